/*
 * Popup styling with an optional background color spec and optional string metadata read from
 * meta_data.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PopUpTheme(
    val background: ColorComponentV0? = null,
    @SerialName("meta_data") val metaData: Map<String, String>? = null)
