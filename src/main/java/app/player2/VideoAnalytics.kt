/*
 * Turns a video analytics context plus element details into the property map the tracker expects,
 * and sends player control clicks as CLICK events on the video page. buildEventProperties is the
 * shared builder: trackControlClick and the view model's page events add their own action-specific
 * keys on top of its map.
 */
package app.player2

import analytics4.AnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Builds the event-level properties (including the details JSON) and emits analytics events. */
class VideoAnalytics(val tracker: AnalyticsTracker) {

    companion object {
        fun buildEventProperties(
            ctx: VideoAnalyticsContext,
            elementType: String,
            sectionName: String,
            elementName: String,
            position: Int?,
            details: String,
        ): Map<Property, String> {
            // Keys are typed Property because EventProperty and ScreenProperty keys share one map.
            return buildMap<Property, String> {
                // A blank element name, url, deeplink, details value, current screen or previous
                // screen becomes "NA"; elementType and sectionName are written exactly as passed.
                put(EventProperty.ELEMENT_TYPE, elementType)
                put(EventProperty.ELEMENT_NAME, elementName.ifBlank { "NA" })
                // A null position is written as "NA", otherwise as its decimal text, so 2 becomes
                // "2".
                put(EventProperty.ELEMENT_POSITION, position?.toString() ?: "NA")
                put(
                    EventProperty.ELEMENT_DETAILS,
                    buildJsonObject {
                        // The details entry is a JSON object serialised to a string, for example
                        // {"url":"NA","deeplink":"NA","value":"NA"} when all three inputs are
                        // blank.
                        put("url", ctx.videoUrl.ifBlank { "NA" })
                        put("deeplink", ctx.deeplink.ifBlank { "NA" })
                        put("value", details.ifBlank { "NA" })
                    }.toString(),
                )
                put(EventProperty.SECTION_NAME, sectionName)
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, ctx.currentScreen.ifBlank { "NA" })
                put(ScreenProperty.PREVIOUS_SCREEN, ctx.previousScreen.ifBlank { "NA" })
            }
        }
    }

    /**
     * The control supplies the element name and position; details defaults to "NA", and the
     * element type can be overridden per call.
     */
    fun trackControlClick(
        ctx: VideoAnalyticsContext,
        control: PlayerControl,
        details: String = "NA",
        elementType: String = control.elementType,
    ) {
        tracker.trackWidget(
            screen = ScreenName.VIDEO,
            widget = Widget.PAGE,
            action = Action.CLICK,
            properties = buildMap<Property, String> {
                putAll(
                    buildEventProperties(
                        ctx = ctx,
                        elementType = elementType,
                        sectionName = "video_player",
                        elementName = control.elementName,
                        position = control.position,
                        details = details,
                    ),
                )
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            },
        )
    }
}
