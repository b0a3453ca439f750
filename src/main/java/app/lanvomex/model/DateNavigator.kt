/*
 * Wraps a DateNavigatorPayload as a Block2 subtype, adding no other fields.
 */
package app.lanvomex.model

data class DateNavigator(val payload: DateNavigatorPayload) : Block2()
