/*
 * Wraps a FloatingPromoPayload as a data-class subtype of PayloadBase, which is imported under the
 * alias ReelTextTheme.
 */
package app.payload2

import app.payload2.PayloadBase as ReelTextTheme
import puja.model.FloatingPromoPayload

data class FloatingPromo(val payload: FloatingPromoPayload) :ReelTextTheme()
