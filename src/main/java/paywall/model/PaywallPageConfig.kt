/*
 * Holds a paywall page's optional theme and two string-to-string maps, meta_data and event_params,
 * each null when absent.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaywallPageConfig(
    val theme: PaywallTheme? = null,
    @SerialName("meta_data") val metaData: Map<String, String>? = null,
    @SerialName("event_params") val eventParams: Map<String, String>? = null,
)
