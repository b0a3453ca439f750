/*
 * Sends analytics for live widgets and promotional chips on the L1 screen as a Function2 chosen by
 * caseIndex. Each event uses lazyGridItemScope, an Int, as the section position, along with the
 * fixed previousScreen. Case 0 builds its impression property map itself and sends it through the
 * tracker. Cases 1 and 2 delegate to trackLiveWidgetClick and differ only in the "Video" or "CTA"
 * label. Any other index reads chip metadata with defaults.
 */
package app.cart

import analytics4.EventParamMapper
import app.analytics2.TeltazaL1EventTracker
import teltaza.data.TeltazaScreensItem
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * Live widget and promotional chip tracking on the Teltaza L1 screen; [caseIndex] selects
 * impression (0), video click (1), CTA click (2) or chip click (3).
 */
class WidgetTrackingLambda(
    val cartEventTracker: TeltazaL1EventTracker,
    val lazyGridItemScope: Int,
    val previousScreen: String,
    val caseIndex: Int,
) : Function2<Any, Any, Unit> {
    /**
     * The first and second arguments are cast per case. Cases 0 to 2 expect a TeltazaScreensItem
     * and an Int position, and case 3 expects a metadata map as the second argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any, second: Any) {
        // The arguments are cast per case, and a value of the wrong type throws
        // ClassCastException.
        when (caseIndex) {
            0 -> {
                val liveWidget = first as TeltazaScreensItem
                val index = second as Int
                // The stream ID, element name and details are read once and added only when
                // non-blank.
                val streamId = liveWidget.liveStreamId()
                val elementName = liveWidget.liveElementName()
                val elementDetails = liveWidget.liveElementDetails()
                val isLive = liveWidget.isLiveNow()
                // Null event params become an empty map so the mapper always gets a map.
                val eventParams = liveWidget.eventParams ?: emptyMap()
                val action = Action.IMPRESSION
                val properties = buildMap<Any, Any> {
                    put(EventProperty.ACTION_TYPE, action.value)
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    put(EventProperty.ELEMENT_POSITION, index.toString())
                    if (streamId.isNotBlank()) {
                        put(EventProperty.ELEMENT_ID, streamId)
                    }
                    if (elementName.isNotBlank()) {
                        put(EventProperty.ELEMENT_NAME, elementName)
                    }
                    if (elementDetails.isNotBlank()) {
                        put(EventProperty.ELEMENT_DETAILS, elementDetails)
                    }
                    put(EventProperty.WIDGET_TYPE, "live_widget")
                    put(EventProperty.IS_LIVE, isLive.toString())
                    put(EventProperty.SECTION_NAME, "Live_Widgets")
                    // The section position is the constructor Int in string form, for example 3
                    // becomes "3".
                    put(EventProperty.SECTION_POSITION, lazyGridItemScope.toString())
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                    // Only case 0 leaves out a blank previous screen. Cases 1 and 2 pass it to the
                    // tracker as it is.
                    if (previousScreen.isNotBlank()) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                    // putAll runs last, so a mapped event param whose key equals one put above
                    // replaces that value.
                    putAll(EventParamMapper.toEventProperties(eventParams))
                }
                cartEventTracker.tracker.trackEvent(ScreenName.TELTAZA_L1, Widget.LIVE_WIDGET, action, properties)
            }
            1 -> {
                val liveWidget = first as TeltazaScreensItem
                val index = second as Int
                // Cases 1 and 2 send the same live-widget fields, in the same order, as the
                // impression event.
                cartEventTracker.trackLiveWidgetClick(
                    index,
                    lazyGridItemScope,
                    liveWidget.liveStreamId(),
                    liveWidget.liveElementName(),
                    liveWidget.liveElementDetails(),
                    liveWidget.isLiveNow(),
                    previousScreen,
                    "Video",
                    liveWidget.eventParams ?: emptyMap(),
                )
            }
            2 -> {
                val liveWidget = first as TeltazaScreensItem
                val index = second as Int
                cartEventTracker.trackLiveWidgetClick(
                    index,
                    lazyGridItemScope,
                    liveWidget.liveStreamId(),
                    liveWidget.liveElementName(),
                    liveWidget.liveElementDetails(),
                    liveWidget.isLiveNow(),
                    previousScreen,
                    "CTA",
                    liveWidget.eventParams ?: emptyMap(),
                )
            }
            else -> {
                // Every caseIndex other than 0 to 2 lands here. The first argument is ignored, and
                // the second must be a map.
                val metaData = second as Map<String, Any?>
                // A missing or null element_name falls back to "chips_hero", and a missing
                // section_name to "promotional". A non-string value throws ClassCastException. The
                // whole metadata map is also forwarded as the event params.
                val elementName = metaData["element_name"] as String?
                val sectionName = metaData["section_name"] as String?
                cartEventTracker.trackWidgetClick(
                    elementName ?: "chips_hero",
                    sectionName ?: "promotional",
                    sectionPosition = lazyGridItemScope,
                    previousScreen = previousScreen,
                    eventParams = metaData,
                )
            }
        }
    }
}
