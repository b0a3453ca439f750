/*
 * A skip checkbox's label and optional default values, read from JSON with snake_case key names.
 */
package puja.form

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LorviRelSkipCheckbox(
    val label: String,
    @SerialName("default_value") val defaultValue: String? = null,
    @SerialName("default_gotra") val defaultGotra: String? = null,
    @SerialName("unknown_key") val unknownKey: String? = null
)
