/*
 * Serializable pair of a label and a value, both kept as plain strings.
 */
package app.widgets

import kotlinx.serialization.Serializable

@Serializable
data class BillTotal(val label: String, val value: String)
