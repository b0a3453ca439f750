/*
 * Card block that wraps a callout payload and has a compact string form.
 */
package app.lanvomex.model

data class CalloutCard(val payload: CalloutPayload) : Block() {
    override fun toString(): String = "Callout(payload=$payload)"
}
