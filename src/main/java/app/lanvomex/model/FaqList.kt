/*
 * Carries a FaqListPayload as a Block subtype.
 */
package app.lanvomex.model

data class FaqList(
    val payload: FaqListPayload
) : Block()
