/*
 * Builds property maps for festival screen events and sends them through the analytics tracker
 * under the festival screen name. track adds the fixed screen, cohort, name and id keys and then
 * runs the caller's block. setPageLoad and setCalendarProperties are map extensions that callers
 * apply inside that block to add page-load and calendar details.
 */
package app.navigation

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import app.lanvomex.model.Image
import app.lanvomex.model.MediaCarousel
import app.lanvomex.model.Section
import app.lanvomex.model.LorsanixDetailPage
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.Widget
import com.bumptech.glide.b_2
import util.CtaUtils

/**
 * Tracks analytics events of the festival screen.
 */
internal class FestivalTracker(
    private val tracker: AnalyticsTracker,
    private val festivalId: String,
    private val festivalDate: String?,
    private val experimentCohort: String?,
    private val calendarSystem: () -> String?,
) {
    fun MutableMap<Any, Any>.setPageLoad(
        entryPoint: String?,
        previousScreen: String?,
        page: LorsanixDetailPage?,
    ) {
        put(EventProperty.ELEMENT_TYPE, "Page_load")
        b_2.R(this, EventProperty.ENTRY_POINT, entryPoint)
        // A null or blank calendar system is sent as "default"; any other value is sent as its
        // b_2.f0 key.
        put(
            EventProperty.CALENDAR_SYSTEM,
            calendarSystem()?.takeIf { it.isNotBlank() }?.let { b_2.f0(it) } ?: "default",
        )
        b_2.R(this, ScreenProperty.PREVIOUS_SCREEN, previousScreen)
        // The constructor date wins when non-blank; otherwise the page's "date" metadata is used.
        // With neither, no date or days-to-festival key is added.
        val dateStr = festivalDate?.takeIf { it.isNotBlank() }
            ?: page?.let { FestivalFormatter.metadataField(it, "date") }
        if (dateStr != null) {
            put(EventProperty.FESTIVAL_DATE, dateStr)
            CtaUtils.daysUntil(dateStr)?.let { put(EventProperty.DAYS_TO_FESTIVAL, it.toInt()) }
        }
    }

    fun track(
        widget: Widget,
        action: Action,
        page: LorsanixDetailPage?,
        extra: MutableMap<Any, Any>.() -> Unit,
    ) {
        val props = buildMap<Any, Any> {
            put(EventProperty.CURRENT_SCREEN, "Festival")
            b_2.R(this, SuperProperty.EXPERIMENT_COHORT, experimentCohort)
            b_2.R(this, EventProperty.ELEMENT_NAME, page?.let { FestivalFormatter.festivalName(it) })
            put(EventProperty.ELEMENT_ID, festivalId)
            // The caller's block runs last, so its puts overwrite any of the fixed keys above.
            extra(this)
        }
        (tracker as CamAnalyticsTracker).track(
            ScreenName.FESTIVAL,
            widget,
            action,
            props,
        )
    }

    companion object {
        @JvmStatic
        fun MutableMap<Any, Any>.setCalendarProperties(page: LorsanixDetailPage) {
            b_2.R(this, EventProperty.MASA, FestivalFormatter.metadataField(page, "masa"))
            b_2.R(this, EventProperty.PAKSHA, FestivalFormatter.metadataField(page, "paksha"))

            val blocks = page.blocks
            // Distinct section titles, in first-seen order, are joined by commas: titles Puja,
            // Story, Puja give "Puja,Story".
            b_2.R(
                this,
                EventProperty.CONTENT_BLOCKS_SHOWN,
                blocks.filterIsInstance<Section>()
                    .mapNotNull { FestivalFormatter.sectionTitle(it) }
                    .distinct()
                    .joinToString(","),
            )
            // Counts carousel images plus the Image blocks directly inside sections; e.g. a
            // carousel of 3 and a section holding 2 images and a text block give 5. Images nested
            // deeper than that are not counted.
            put(
                EventProperty.IMAGE_COUNT,
                blocks.sumOf {
                    when (it) {
                        is MediaCarousel -> it.gallery.images.size
                        is Section ->
                            it.blocks
                                .count { sub -> sub is Image }
                        else -> 0
                    }
                },
            )
        }
    }
}
