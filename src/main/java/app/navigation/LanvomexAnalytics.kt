/*
 * Builds and sends Lanvomex analytics events. Every track method funnels into trackEvent, which
 * casts the tracker to CamAnalyticsTracker and fills an EventBuilder with the screen name and
 * experiment cohort. Depending on its flags, it also adds location and calendar system from the
 * user. It then runs a caller-supplied block that adds the event-specific fields before build() is
 * handed to trackWidget. updateUserProperties sets user, global and device properties separately,
 * while the audio and page-load helpers write fields into an event map passed to them.
 */
package app.navigation

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import builders.EventBuilder
import app.teltaza.CapturedLambda
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.DeviceSuperProperty
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.UserProperty
import com.a4b.cam.constants.Widget
import com.bumptech.glide.b_2
import kotlinx.serialization.json.JsonObjectBuilder
import app.mandir.SwitchThunk
import app.text.split.JsonFieldWriter
import app.ui.SwitchLambda
import util.MathUtils

class LanvomexAnalytics(
    val tracker: AnalyticsTracker,
    val experimentCohort: String?,
    val userContext: SwitchThunk,
) {
    /**
     * Read by addAudioProperties to fill PREVIOUS_SCREEN on audio events; it stays null until a
     * caller sets it.
     */
    var previousScreen: String? = null
    var position: Int = 0
    var impressionState: String = "not_shown"

    fun updateUserProperties(
        calendarSystem: String?,
        language: String?,
        city: String?,
        state: String?,
    ) {
        // Only non-null, non-blank values survive the filter. For example, city "" and state null
        // leave just calendar system and language in the map.
        val userProps = mapOf(
            UserProperty.CALENDAR_SYSTEM.value to calendarSystem,
            UserProperty.LANGUAGE.value to language,
            UserProperty.CITY.value to city,
            UserProperty.STATE.value to state,
        )
            .filterValues { it != null && it.isNotBlank() }
            .mapValues { it.value }
        // The cast throws ClassCastException if the tracker is any other AnalyticsTracker
        // implementation; trackEvent relies on the same cast.
        val cam = tracker as CamAnalyticsTracker
        cam.setUserProperties(userProps)
        // Language alone also becomes a global property, only when non-blank, and it is never
        // written to device properties.
        val normalizedLanguage = language?.takeIf { it.isNotBlank() }
        normalizedLanguage?.let { cam.setGlobalProperties(mapOf(SuperProperty.LANGUAGE to it)) }
        // Device properties take calendar system, city and state under the same non-blank rule as
        // the user properties.
        cam.setDeviceProperties(
            EventBuilder().apply {
                calendarSystem?.takeIf { it.isNotBlank() }?.let {
                    put(DeviceSuperProperty.CALENDAR_SYSTEM, it)
                }
                city?.takeIf { it.isNotBlank() }?.let {
                    put(DeviceSuperProperty.CITY, it)
                }
                state?.takeIf { it.isNotBlank() }?.let {
                    put(
                        DeviceSuperProperty.STATE,
                        it,
                    )
                }
            }.build(),
        )
    }

    fun trackEvent(
        widget: Widget,
        action: Action,
        includeLocation: Boolean = false,
        includeCalendarSystem: Boolean = true,
        user: ChoiceTextPayload = userContext.invoke() as ChoiceTextPayload,
        block: (MutableMap<Any, Any?>) -> Unit,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(ScreenName.LANVOMEX, widget, action, EventBuilder().apply {
            put(EventProperty.CURRENT_SCREEN, "Lanvomex")
            // The experiment cohort is attached to every Lanvomex event that goes through here.
            b_2.R(this, SuperProperty.EXPERIMENT_COHORT, experimentCohort)
            // Location is off by default, so only callers passing includeLocation = true carry
            // city and state.
            if (includeLocation) {
                b_2.R(this, EventProperty.CITY_NAME, user.city)
                b_2.R(this, EventProperty.STATE, user.state)
            }
            if (includeCalendarSystem) {
                // A missing or blank calendar system is reported as "default"
                put(
                    EventProperty.CALENDAR_SYSTEM,
                    user.calendarSystem?.takeIf { it.isNotBlank() }?.let { b_2.f0(it) } ?: "default",
                )
            }
            // The block runs after the common fields, so any key it writes replaces theirs, for
            // example CALENDAR_SYSTEM.
            block(this)
        }.build())
    }

    fun trackCardClick(
        elementType: String,
        elementName: String,
        sectionName: String? = null,
        sectionPosition: String? = null,
        isSelected: Boolean? = null,
        festivalNames: List<String> = emptyList(),
    ) {
        trackEvent(
            Widget.CARD,
            Action.CLICK,
            block = CapturedLambda(elementType, elementName, sectionName, sectionPosition, isSelected, festivalNames, 5),
        )
    }

    /**
     * Only the element name varies; the section, selection and festival fields keep their
     * defaults.
     */
    fun trackArrowClick(elementName: String) = trackCardClick(
        elementType = "Arrow",
        elementName = elementName,
    )

    fun trackSectionClick(
        position: Int?,
        sectionName: String,
        elementType: String,
        elementName: String,
        sectionPosition: String?,
        impressionState: String?,
    ) {
        trackEvent(
            Widget.SECTION,
            Action.CLICK,
            block = ElementClickLambda(elementType, elementName, sectionPosition, position, sectionName, impressionState, 0),
        )
    }

    fun trackBottomSheetClick(
        sectionName: String,
        selectedDate: String?,
        previousValue: String?,
        calendarSystem: String? = null,
        language: String? = null,
    ) {
        // When a calendar system is given, the common calendar field is skipped. TrackingLambda
        // variant 0 writes the given value instead, along with the language under
        // SELECTED_LANGUAGE.
        trackEvent(
            Widget.BOTTOMSHEET,
            Action.CLICK,
            includeCalendarSystem = calendarSystem == null,
            block = TrackingLambda(0, sectionName, calendarSystem, language, previousValue, selectedDate),
        )
    }

    fun trackSectionImpression(
        sectionName: String,
        position: Int?,
        elementNames: ArrayList<String>,
        impressionWidgetType: String?,
        sectionPosition: String?,
        user: ChoiceTextPayload,
    ) {
        // The user is passed in rather than read from userContext, so the impression's location
        // and calendar system come from the caller's snapshot.
        trackEvent(
            Widget.SECTION,
            Action.IMPRESSION,
            user = user,
            block = SwitchLambda(elementNames, impressionWidgetType, sectionName, position, sectionPosition, 22),
        )
    }

    fun trackBottomSheetClick(
        position: Int?,
        elementType: String,
        elementName: String,
        sectionName: String,
        previousValue: String?,
        selectedDate: String?,
    ) {
        // This overload never adds the common calendar system field, whatever the user holds.
        trackEvent(
            Widget.BOTTOMSHEET,
            Action.CLICK,
            includeCalendarSystem = false,
            block = ElementClickLambda(elementType, elementName, sectionName, position, previousValue, selectedDate, 1),
        )
    }

    fun trackShare(
        sectionName: String,
        shareType: String,
        selectedDate: String?,
        elementDetails: String?,
        elementType: String,
    ) {
        // Variant 2 maps elementType to the element type, elementDetails to details, sectionName
        // to the section and shareType to the share type, regardless of the lambda's field names.
        trackEvent(
            Widget.SHARE,
            Action.CLICK,
            block = TrackingLambda(2, elementType, elementDetails, sectionName, shareType, selectedDate),
        )
    }

    /**
     * Writes the audio fields into one event map. The details JSON holds the duration in whole
     * seconds, truncated, so 90500 ms gives 90.
     */
    fun addAudioProperties(map: MutableMap<Any, Any?>, audio: AudioGuideInfo) {
        b_2.R(map, EventProperty.ELEMENT_ID, audio.id)
        map[EventProperty.ELEMENT_DETAILS] = JsonObjectBuilder().apply {
            JsonFieldWriter.putString(this, "audio_id", audio.id)
            JsonFieldWriter.putString(this, "name", "Audio_guide")
            JsonFieldWriter.putString(this, "category", "lanvomex_audio_guide")
            JsonFieldWriter.putNumber(this, "audio_duration", audio.durationMs / 1000)
        }.build().toString()
        map[EventProperty.SECTION_NAME] = "Audio_player"
        map[EventProperty.SECTION_POSITION] = "NA"
        b_2.R(map, EventProperty.AUDIO_LANGUAGE, audio.language)
        b_2.R(map, EventProperty.AUDIO_DATE, audio.date)
        // A zero duration still appears as 0 in the details JSON but leaves AUDIO_DURATION_SEC
        // out, as for an info built with 0 ms.
        if (audio.durationMs > 0) map[EventProperty.AUDIO_DURATION_SEC] = audio.durationMs / 1000
        b_2.R(map, ScreenProperty.PREVIOUS_SCREEN, previousScreen)
    }

    companion object {
        /**
         * Uses no instance state, so the previous screen and entry point are passed in rather than
         * read from the fields.
         */
        fun trackPageLoad(
            map: MutableMap<Any, Any?>,
            previousScreen: String?,
            entryPoint: String?,
        ) {
            map[EventProperty.ACTION_TYPE] = EventAction.VIEWED.value
            map[EventProperty.ELEMENT_TYPE] = "Page_load"
            map[EventProperty.ELEMENT_NAME] = "Lanvomex"
            map[EventProperty.SECTION_NAME] = "Page"
            map[EventProperty.SECTION_POSITION] = "NA"
            b_2.R(map, ScreenProperty.PREVIOUS_SCREEN, previousScreen)
            b_2.R(map, EventProperty.ENTRY_POINT, entryPoint)
        }

        fun addPlaybackProgress(map: MutableMap<Any, Any?>, audio: AudioGuideInfo, positionMs: Long) {
            // Play time is truncated to whole seconds, so 45900 ms gives 45.
            map[EventProperty.PLAY_TIME_SEC] = positionMs / 1000
            // The guard avoids a Long division by zero. The percent uses integer division and is
            // then clamped: 45000 of 120000 ms gives 37, and 130000 ms gives 108, which is clamped
            // to 100.
            if (audio.durationMs > 0) {
                map[EventProperty.LISTEN_PERCENT] = MathUtils.clamp(
                    positionMs * 100 / audio.durationMs,
                    0L,
                    100L
                )
            }
        }
    }
}
