/*
 * Holds impression, click, interaction and duration handlers, each defaulting to a no-op.
 */
package app.content

class InteractionCallbacks(
    val onImpression: Function2<Int, String, Unit> = { _, _ -> },
    val onClick: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
    val onInteraction: (Any?, Any?, Any?, Any?) -> Unit = { _, _, _, _ -> },
    val onDuration: (Any) -> Unit = {}
)
