package puja.form

import kotlinx.serialization.Serializable

/**
 * The defaults let JSON without enabled or defaultValue still decode, as true and null.
 */
@Serializable
data class SarvaPitruToggle(
    val badge: String,
    val title: String,
    val subtitle: String,
    val footerText: String,
    val prompt: String,
    val enabled: Boolean = true,
    val defaultValue: String? = null
)
