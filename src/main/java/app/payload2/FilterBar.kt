/*
 * Wraps a FilterBarPayload as a data-class subtype of PayloadBase, which is imported under the
 * alias ReelTextTheme.
 */
package app.payload2

import app.payload2.PayloadBase as ReelTextTheme
import puja.model.FilterBarPayload

data class FilterBar(val payload: FilterBarPayload) : ReelTextTheme()
