package paywall.model

import kotlinx.serialization.Serializable

/**
 * Every field is optional and defaults to null, so an empty object decodes.
 */
@Serializable
data class PaywallPageConfig(
    val theme: PaywallTheme? = null,
    val metaData: Map<String, String>? = null,
    val eventParams: Map<String, String>? = null,
)
