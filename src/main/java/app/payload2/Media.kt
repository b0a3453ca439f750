/*
 * Wraps a MediaCardPayload as a data-class subtype of PayloadBase, which is imported under the
 * alias ReelTextTheme.
 */
package app.payload2

import app.payload2.PayloadBase as ReelTextTheme

data class Media(val payload: MediaCardPayload) : ReelTextTheme()
