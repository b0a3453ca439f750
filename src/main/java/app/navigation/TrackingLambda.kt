/*
 * Fills the event map for a Lanvomex click or view through one class whose five string fields
 * change meaning by variant. LanvomexAnalytics builds variant 0 in its calendar-aware bottom sheet
 * click and variant 2 in trackShare, passing the instance as trackEvent's block.
 */
package app.navigation

import analytics4.EventAction
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenProperty
import com.bumptech.glide.b_2

// Fills the event for a proceed click (0), a bottom sheet view (1) or a share click (other variants).
class TrackingLambda(
    val variant: Int,
    val primary: String,
    val detail: String?,
    val entryPoint: String?,
    val previousValue: String?,
    val selectedDate: String?,
) : Function1<MutableMap<Any, Any?>, Unit> {
    override fun invoke(map: MutableMap<Any, Any?>) {
        when (variant) {
            0 -> {
                map[EventProperty.ACTION_TYPE] = EventAction.CLICKED.value
                map[EventProperty.ELEMENT_TYPE] = "CTA"
                map[EventProperty.ELEMENT_NAME] = "Proceed"
                map[EventProperty.SECTION_NAME] = primary
                // Here detail carries the calendar system and entryPoint the selected language, in
                // the order trackBottomSheetClick passes them.
                b_2.R(map, EventProperty.CALENDAR_SYSTEM, detail?.let { b_2.f0(it) })
                b_2.R(map, EventProperty.SELECTED_LANGUAGE, entryPoint)
                b_2.R(map, EventProperty.PREVIOUS_VALUE, previousValue)
                b_2.R(map, EventProperty.SELECTED_DATE, selectedDate)
                Unit
            }

            1 -> {
                map[EventProperty.ACTION_TYPE] = EventAction.VIEWED.value
                map[EventProperty.ELEMENT_TYPE] = "Bottomsheet"
                map[EventProperty.ELEMENT_NAME] = primary
                map[EventProperty.SECTION_NAME] = "Bottomsheet"
                // For this variant, detail is the previous screen, previousValue is the selected
                // date and selectedDate fills LORSANIX_DETAILS.
                b_2.R(map, ScreenProperty.PREVIOUS_SCREEN, detail)
                b_2.R(map, EventProperty.ENTRY_POINT, entryPoint)
                b_2.R(map, EventProperty.SELECTED_DATE, previousValue)
                b_2.R(map, EventProperty.LORSANIX_DETAILS, selectedDate)
                Unit
            }

            else -> {
                map[EventProperty.ACTION_TYPE] = EventAction.CLICKED.value
                map[EventProperty.ELEMENT_TYPE] = primary
                map[EventProperty.ELEMENT_NAME] = "WA_share"
                b_2.R(map, EventProperty.ELEMENT_DETAILS, detail)
                // Section name and share type are written with a plain put rather than through
                // b_2.R, so a null is stored as a null value.
                map[EventProperty.SECTION_NAME] = entryPoint
                map[EventProperty.SHARE_TYPE] = previousValue
                b_2.R(map, EventProperty.SELECTED_DATE, selectedDate)
                Unit
            }
        }
    }
}
