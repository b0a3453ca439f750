/*
 * Wraps a WhatsIncludedPayload as a data-class subtype of PayloadBase, which is imported under the
 * alias ReelTextTheme.
 */
package app.payload2

import app.payload2.PayloadBase as ReelTextTheme
import puja.payload.WhatsIncludedPayload

data class L2WhatsIncluded(val payload: WhatsIncludedPayload) : ReelTextTheme()
