/*
 * Groups the optional order details, FAQ section and support-call parts of a sheet, each keyed in
 * snake case.
 */
package live.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LiveSheetData(
    @SerialName("order_details") public val orderDetails: OrderDetailsData? = null,
    @SerialName("faq_section") public val faqSection: FaqSectionData? = null,
    @SerialName("call_support") public val callSupport: CallSupportData? = null
)
