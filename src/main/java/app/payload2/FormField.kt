/*
 * Wraps a FormFieldPayload as a data-class subtype of PayloadBase, which is imported under the
 * alias ReelTextTheme.
 */
package app.payload2

import app.payload2.PayloadBase as ReelTextTheme
import app.puja.cart.FormFieldPayload

data class FormField(val payload: FormFieldPayload) : ReelTextTheme()
