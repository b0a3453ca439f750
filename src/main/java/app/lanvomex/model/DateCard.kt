/*
 * Carries a DateCardPayload as a Block subtype.
 */
package app.lanvomex.model

data class DateCard(
    val payload: DateCardPayload
) : Block()
