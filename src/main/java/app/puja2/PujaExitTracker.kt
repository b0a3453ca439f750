/*
 * Sends a page-exit analytics event when a Compose disposable effect is disposed, choosing its
 * content by pageId. For "puja-l1" the event goes through analytics, and only while isExitEnabled
 * is true. For "puja-l2" it always goes through pujaAnalytics. Any other pageId sends nothing. The
 * MutableState fields are read inside dispose, so the event carries their values at exit.
 */
package app.puja2

import analytics.puja.PujaEventTracker
import analytics.puja.PujaEventTracker2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.flow2.PujaViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import kotlinx.datetime.Clock

class PujaExitTracker(
    val pageId: String,
    val analytics: PujaEventTracker,
    val filterSource: PujaViewModel,
    val enterTime: Long,
    val navigationState: CtaMetaData?,
    val pujaAnalytics: PujaEventTracker2,
    val isBackExit: MutableState<Boolean>,
    val isExitEnabled: MutableState<Boolean>,
    val l1ScreenProps: MutableState<Map<EventProperty, Any>>,
    val storeName: MutableState<String>,
    val l2ScreenProps: MutableState<Map<EventProperty, Any>>
) : DisposableEffectResult {
    override fun dispose() {
        val s = pageId
        if (s == "puja-l1") {
            if (isExitEnabled.value) {
                val filterDetails = filterSource.selectedFilterEntries
                // Time on page is now minus enterTime in epoch milliseconds, e.g. entering at 1000
                // and leaving at 6500 gives "5500"; a zero or negative delta is left out.
                val delta = Clock.System.now().toEpochMilliseconds() - enterTime
                val screenProps = l1ScreenProps.value
                val properties = buildMap<EventProperty, Any> {
                    put(EventProperty.ACTION_TYPE, Action.EXIT.value)
                    put(EventProperty.ELEMENT_TYPE, "Page")
                    put(EventProperty.ELEMENT_NAME, "Puja_L1")
                    put(EventProperty.SECTION_NAME, "NA")
                    put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                    put(EventProperty.FILTER_DETAILS, PujaEventTracker.parseFilterDetails(filterDetails))
                    if (delta > 0L) {
                        put(EventProperty.TIME_SPENT_ON_PAGE, delta.toString())
                    }
                    // putAll runs last, so any screen property with a key already set above
                    // replaces that value.
                    putAll(screenProps)
                }
                analytics.tracker.trackWidget(ScreenName.PUJA_L1, Widget.PAGE, Action.EXIT, properties)
                return
            }
        } else if (s == "puja-l2") {
            // Without navigation state the store id is sent as an empty string.
            val storeId = navigationState?.storeId ?: ""
            val delta = Clock.System.now().toEpochMilliseconds() - enterTime
            val name = storeName.value
            // The exit type is "back" when isBackExit is set and "forward" otherwise.
            val exitType = if (isBackExit.value) "back" else "forward"
            val screenProps = l2ScreenProps.value
            val properties = buildMap<EventProperty, Any> {
                put(EventProperty.ACTION_TYPE, Action.EXIT.value)
                put(EventProperty.ELEMENT_TYPE, "Page")
                put(EventProperty.ELEMENT_NAME, "Puja_L2")
                put(EventProperty.SECTION_NAME, "NA")
                put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                put(EventProperty.STORE_ID, storeId)
                if (exitType.isNotBlank()) {
                    put(EventProperty.EXIT_TYPE, exitType)
                }
                if (delta > 0L) {
                    put(EventProperty.TIME_SPENT_ON_PAGE, delta.toString())
                }
                if (name.isNotBlank()) {
                    put(EventProperty.STORE_DETAILS, PujaEventTracker2.buildStoreDetails(storeId, name))
                }
                // As on L1, the L2 screen properties are merged last and override the same keys
                // set above.
                putAll(screenProps)
            }
            pujaAnalytics.tracker.trackWidget(ScreenName.PUJA_L2, Widget.PAGE, Action.EXIT, properties)
        }
    }
}
