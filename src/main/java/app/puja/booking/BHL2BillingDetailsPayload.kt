/*
 * Describes the billing details block of a booking as a serializable data class. It holds styling
 * (inset, background color, three dividers), a section header, title, subtitle and image, the
 * deliverables and charges lists, the total and a download button, and a collapsed flag with one
 * icon for each state. Every property has a default, so a key missing from the input decodes to
 * null, an empty list or false.
 */
package app.puja.booking

import app.components2.ButtonComponent
import app.components2.ColorComponent
import app.components2.DividerComponent
import app.components2.IconComponent
import app.components2.Inset
import app.components2.MediaComponent
import app.components2.TitleComponent
import app.puja.booking.BHL1SectionHeaderPayload as BillingInfo
import app.puja.booking.BHL2BillingCharge as BHL2PriceItem
import app.puja.booking.BHL2BillingDeliverable as BHL2DeliverableItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The section header is typed through the BillingInfo alias, which names BHL1SectionHeaderPayload,
 * and the lists use the aliases for BHL2BillingDeliverable and BHL2BillingCharge.
 */
@Serializable data class BHL2BillingDetailsPayload(
    val inset: Inset? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("section_header") val sectionHeader: BillingInfo? = null,
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val image: MediaComponent? = null,
    @SerialName("divider_external") val dividerExternal: DividerComponent? = null,
    @SerialName("divider_internal") val dividerInternal: DividerComponent? = null,
    @SerialName("section_divider") val sectionDivider: DividerComponent? = null,
    val deliverables: List<BHL2DeliverableItem> = emptyList(),
    val charges: List<BHL2PriceItem> = emptyList(),
    @SerialName("total_price") val totalPrice: TitleComponent? = null,
    val total: BHL2BillingTotal? = null,
    val download: ButtonComponent? = null,
    val collapsed: Boolean = false,
    @SerialName("collapsed_icon") val collapsedIcon: IconComponent? = null,
    @SerialName("expanded_icon") val expandedIcon: IconComponent? = null
) {
}
