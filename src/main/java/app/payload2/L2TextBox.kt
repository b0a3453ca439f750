/*
 * Wraps a TextBoxCardPayload as a data-class subtype of PayloadBase, which is imported under the
 * alias ReelTextTheme.
 */
package app.payload2

import app.payload2.PayloadBase as ReelTextTheme
import puja.payload.TextBoxCardPayload

data class L2TextBox(val payload: TextBoxCardPayload) : ReelTextTheme()
