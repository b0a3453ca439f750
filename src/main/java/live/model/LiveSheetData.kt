package live.model

import kotlinx.serialization.Serializable

/**
 * Each section is optional; a null one means that part of the sheet is absent.
 */
@Serializable
public data class LiveSheetData(
    public val orderDetails: OrderDetailsData? = null,
    public val faqSection: FaqSectionData? = null,
    public val callSupport: CallSupportData? = null
)
