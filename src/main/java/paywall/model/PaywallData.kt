/*
 * Holds parsed paywall content: an optional page config, header widgets, body and footer screen
 * elements, and an optional popup.
 */
package paywall.model

import paywall.model.PaywallPageConfig as PageConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import paywall.model.HeaderTitleWidgetV0 as Header
import app.navigation2.ScreenElement

/**
 * Every property has a default, so input that leaves out any key still decodes.
 */
@Serializable
data class PaywallData(
    @SerialName("page_config") val pageConfig: PageConfig? = null,
    val header : List<Header> = emptyList(),
    val widgets: List<ScreenElement> = emptyList(),
    val footer: List<ScreenElement> = emptyList(),
    val popup: PaywallPopup? = null
) {
    companion object
}
