/*
 * Holds toggle text and state decoded with kotlinx.serialization; footer_text and default_value
 * map to camelCase fields, enabled defaults to true and defaultValue to null.
 */
package puja.form

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SarvaPitruToggle(
    val badge: String,
    val title: String,
    val subtitle: String,
    @SerialName("footer_text") val footerText: String,
    val prompt: String,
    val enabled: Boolean = true,
    @SerialName("default_value") val defaultValue: String? = null
)
