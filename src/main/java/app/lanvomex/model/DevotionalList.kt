/*
 * Carries a DevotionalListPayload as a Block subtype.
 */
package app.lanvomex.model

data class DevotionalList(
    val payload: DevotionalListPayload
) : Block()
