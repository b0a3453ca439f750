package analytics.events

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.ConsultationStateStore
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData

/**
 * Records field clicks on the sankalp form within the puja cart; the tracker must be a
 * CamAnalyticsTracker.
 */
class SankalpFormEventTracker(
    private val tracker: AnalyticsTracker
) {

    fun trackFormClick(
        storeId: String,
        fieldName: String,
        fieldType: String,
        variation: String,
        memberDetailsJson: Any? = null,
        totalMembersFilled: Int,
        clickType: String,
        cartDetails: Any?,
        elementPosition: String = "",
        elementDetails: Any? = null
    ) {
        // The map holds non-null values only, so every optional field is added conditionally
        // instead of being put as null.
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, fieldType)
            put(EventProperty.ELEMENT_NAME, fieldName)
            put(EventProperty.SECTION_NAME, "Page")
            put(EventProperty.SECTION_POSITION, "0")
            put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
            put(EventProperty.STORE_ID, storeId)
            put(EventProperty.TOTAL_MEMBERS_FILLED, totalMembersFilled.toString())
            put(EventProperty.CLICK_TYPE, clickType)
            // Blank variation and element position are left out entirely rather than sent empty.
            if (variation.isNotBlank()) {
                put(EventProperty.VARIATION, variation)
            }
            if (memberDetailsJson != null) {
                put(EventProperty.MEMBER_DETAILS_JSON, memberDetailsJson)
            }
            if (cartDetails != null) {
                put(EventProperty.CART_DETAILS, cartDetails)
            }
            if (elementPosition.isNotBlank()) {
                put(EventProperty.ELEMENT_POSITION, elementPosition)
            }
            if (elementDetails != null) {
                put(EventProperty.ELEMENT_DETAILS, elementDetails)
            }
        }
        (tracker as CamAnalyticsTracker).trackWidget(ScreenName.PUJA_CART, Widget.FORM, Action.CLICK, properties)
    }
    companion object {
        @JvmStatic
        fun addLocationDetails(
            storeId: String,
            properties: MutableMap<EventProperty, Any>,
        ) {
            // Adds the remedy tag as source location only when it is not blank, then the
            // consultation details when present; either can be missing independently.
            ConsultationStateStore.getRemedyTag(CtaMetaData(storeId = storeId))
                .takeIf { it.isNotBlank() }
                ?.let { properties[EventProperty.SOURCE_LOCATION] = it }
            ConsultationStateStore.getConsultation(CtaMetaData(storeId = storeId))
                ?.let { properties[EventProperty.CONSULTATION_DETAILS] = it }
        }

    }
}
