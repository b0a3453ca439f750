/*
 * Fills a lazy list in a fixed order: optional header, today panel, sticky month switcher with its
 * calendar, filter chips, the upcoming-events section and a closing spacer. Each optional section
 * is added only when its data is non-null. The upcoming data comes from selectionState when that
 * holds a value, and from upcomingData otherwise. The "month_switcher" and "chips" keys are the
 * ones CalendarLayoutBlock's kind 0 looks up to find its positions, so renaming them here breaks
 * that lookup.
 */
package app.calendar3

import app.ui.DispatchLambda
import app.ui.SectionContent
import app.ui.SectionItemContent
import app.status.ComposeScreenLambda
import app.lanvomex.ListItemGetter
import app.mandir.ContentPageRenderer
import app.widgets.ItemLambda
import app.lorsanix.detail.DeeplinkExecutorCallback
import app.lorsanix.detail.FilterChipsState
import app.lorsanix.detail.LanvomexScreens
import app.lorsanix.detail.UpcomingIdMapper
import app.lanvomex.model.Calendar2
import app.lanvomex.model.FilterChips
import app.lanvomex.model.TodayPanel
import app.lanvomex.model.UpcomingEventGroup
import app.lanvomex.model.UpcomingEvents

/**
 * Holds every input for one build of the list. Each invoke adds all sections again from these
 * values.
 */
class CalendarLazyContent(
    private val showHeader: Boolean,
    private val todayData: TodayPanel?,
    private val monthData: Calendar2?,
    private val chipData: FilterChips?,
    private val selectionState: MonthSelection,
    private val upcomingData: UpcomingEvents?,
    private val palette: e5.c_2,
    private val pageStyle: FilterChipsState,
    private val onMonthChange: (Any?) -> Unit,
    private val selectedDate: Long,
    private val calendarState: r2.d3_2,
    private val onDayClick: (Any?) -> Unit,
    private val onChipClick: (Any?) -> Unit,
    private val onCtaClick: (Any?) -> Unit
) : (t1.g) -> Unit {
    override fun invoke(lazyList: t1.g) {
        // The header needs both palette and pageStyle and ignores the nullable payloads.
        if (showHeader) {
            t1.g.q(
                lazyList,
                "header",
                z2.d_2(SectionContent(9, palette, pageStyle), true, -1836210861),
                2
            )
        }
        todayData?.let { todayPanel ->
            t1.g.q(
                lazyList,
                "today",
                z2.d_2(SectionContent(10, todayPanel, onMonthChange), true, 1128504508),
                2
            )
        }
        monthData?.let { monthPayload ->
            t1.g.t(
                lazyList,
                "month_switcher",
                z2.d_2(
                    LanvomexMonthStickyHeader(
                        selectedDate,
                        calendarState,
                        selectionState,
                        monthPayload,
                        onMonthChange
                    ),
                    true,
                    944674390
                )
            )
            t1.g.q(
                lazyList,
                "calendar",
                z2.d_2(
                    ComposeScreenLambda(
                        selectionState,
                        monthPayload,
                        onDayClick,
                        5
                    ),
                    true,
                    -2020310966
                ),
                2
            )
        }
        chipData?.let { chipsPayload ->
            t1.g.q(
                lazyList,
                "chips",
                z2.d_2(
                    ComposeScreenLambda(
                        chipsPayload,
                        selectionState,
                        onChipClick,
                        6
                    ),
                    true,
                    1373631084
                ),
                2
            )
        }
        // Upcoming data already loaded into selectionState wins over the initial upcomingData
        // payload. When both are null, the whole upcoming section is skipped.
        val upcomingPayload = selectionState.upcoming ?: upcomingData?.payload
        if (upcomingPayload != null) {
            val loading = selectionState.upcomingLoading
            // The section header is added only when its title text is non-null and not blank.
            upcomingPayload.header?.takeIf {
                !it.title?.text.isNullOrBlank()
            }?.let { headerSection ->
                t1.g.q(
                    lazyList,
                    "upcoming_header",
                    z2.d_2(
                        SectionContent(17, headerSection, onCtaClick),
                        true,
                        -1163337094
                    ),
                    2
                )
            }
            // Loading takes priority over the data. While upcomingLoading is true, no empty
            // message and no groups are shown, even if groups are present.
            if (loading) {
                t1.g.s(
                    lazyList,
                    4,
                    DeeplinkExecutorCallback(19),
                    LanvomexScreens.defaultConfig,
                    4
                )
            } else if (upcomingPayload.groups.isEmpty()) {
                // An empty group list with no emptyMessage adds nothing, so the section shows at
                // most its header.
                upcomingPayload.emptyMessage?.let { emptyText ->
                    t1.g.q(
                        lazyList,
                        "upcoming_empty",
                        z2.d_2(SectionItemContent(emptyText, 13), true, 448936309),
                        2
                    )
                }
            } else {
                val dateConfig = upcomingPayload.dateConfig
                // Group header keys include the group index, so each key is unique within one
                // build. A group whose header text is blank still adds its events, just with no
                // header item.
                upcomingPayload.groups.forEachIndexed { index, group ->
                    val eventGroup = group as UpcomingEventGroup
                    eventGroup.header?.takeIf {
                        !it.text.isNullOrBlank()
                    }?.let { eventHeader ->
                        t1.g.q(
                            lazyList,
                            "upcoming_group_$index",
                            z2.d_2(
                                ItemLambda(eventHeader, dateConfig, index, 1),
                                true,
                                -1053888103
                            ),
                            2
                        )
                    }
                    // Each group gets its own UpcomingIdMapper built from its index and passed to
                    // DispatchLambda together with that group's events.
                    val eventIdMapper = UpcomingIdMapper(index)
                    val events = eventGroup.events
                    // Adds events.size items in one call. An empty events list adds no items but
                    // still keeps the group's header.
                    lazyList.r(
                        events.size,
                        DispatchLambda(25, eventIdMapper, events),
                        ListItemGetter(events, 22),
                        z2.d_2(
                            ContentPageRenderer(
                                events,
                                onCtaClick,
                                eventGroup,
                                3
                            ),
                            true,
                            2039820996
                        )
                    )
                }
            }
        }
        // Added last in every build, whatever the other sections hold, and given selectionState.
        t1.g.q(
            lazyList,
            "end_spacer",
            z2.d_2(SectionItemContent(selectionState, 7), true, -1738405490),
            2
        )
    }
}
