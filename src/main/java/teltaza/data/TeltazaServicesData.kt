/*
 * Holds a services screen's content. Cards defaults to an empty list, while header, widgets,
 * footer, page_config and popup default to null, so an absent section stays distinct from an empty
 * one.
 */
package teltaza.data

import app.navigation2.ScreenElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import paywall.model.PaywallPageConfig as PageConfig
import paywall.model.PaywallPopup

@Serializable
data class TeltazaServicesData(
    val cards: List<ScreenElement> = emptyList(),
    @SerialName("page_config") val pageConfig: PageConfig? = null,
    val header: List<ScreenElement>? = null,
    val widgets: List<ScreenElement>? = null,
    val footer: List<ScreenElement>? = null,
    val popup: PaywallPopup? = null
)
