/*
 * Wraps a ButtonCardPayload as a data-class subtype of PayloadBase, which is imported under the
 * alias ReelTextTheme.
 */
package app.payload2

import app.payload2.PayloadBase as ReelTextTheme
import app.puja.booking.ButtonCardPayload

data class ButtonCard(val payload: ButtonCardPayload) : ReelTextTheme()
