/*
 * Holds the text, optional deeplink and action for a call-to-action.
 */
package app.mandir2

data class CtaState(
    val description: String?,
    val ctaText: String,
    val deeplink: String?,
    val action: CtaAction,
    val secondaryText: String?
)
