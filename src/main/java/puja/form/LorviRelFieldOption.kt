/*
 * Holds one form field option: label and value, plus optional flag, dial code and phone length.
 */
package puja.form

import kotlinx.serialization.Serializable

@Serializable(with = LorviRelFieldOptionSerializer::class)
data class LorviRelFieldOption(
    val label: String,
    val value: String,
    val flag: String? = null,
    val dialCode: String? = null,
    val phoneLength: Int? = null
) {
    companion object
}
