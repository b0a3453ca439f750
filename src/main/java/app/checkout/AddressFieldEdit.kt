/*
 * Holds one address field edit as a field id, its new value and an element position.
 */
package app.checkout

data class AddressFieldEdit(val fieldId: String, val value: String, val elementPosition: Int)
