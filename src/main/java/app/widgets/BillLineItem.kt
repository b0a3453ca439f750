/*
 * Line-item data, serialized through BillLineItemSerializer; only label and value are required.
 */
package app.widgets

import kotlinx.serialization.Serializable

@Serializable(with = BillLineItemSerializer::class)
data class BillLineItem(
    val label: String,
    val value: String,
    val originalValue: String? = null,
    val subLabel: String? = null,
)
