/*
 * Reacts to each value a flow emits in one of six ways chosen by kind, reading the four captured
 * values as different types per branch. The branches start or stop a text input session on focus
 * flags, fire calendar impressions once per month and section, select a pager category once the
 * pager settles, report large jumps of a range index, and send swipe or sankalp form analytics.
 * The captured values never change, but the sets and state holders passed in keep state across
 * emissions. Deduplication therefore holds only while one instance stays attached to one flow. Any
 * kind above 4 takes the form-success branch.
 */
package app.ui

import io.BooksTracker
import app.calendar.MonthlyCalendarUiState
import bhakti.chapter.ui.BhaktiChapterScreen
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import counters.IntStateUpdates
import errors.ActionException
import events.EventBuilder
import app.feature.LayoutState
import kotlinx.coroutines.flow.FlowCollector
import functions.ActionCallback
import input.ImeConfig
import input.InputSessionHost
import lists.PageRecord
import app.lanvomex.analytics.LanvomexAnalytics
import lorvirel.FormSuccess
import lorvirel.NavigateToPayment
import lorvirel.LorviRelViewModel
import app.compose4.IntStateHolder
import app.compose4.MutableState2
import analytics.events.SankalpFormEventTracker
import app.coroutine.state.ScrollState
import mandir.network.response.ToolCategory
import mandir.network.response.ToolsData
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import analytics4.ShareOutcome

/**
 * Flow collector with variants selected by [kind]; the meaning of the four captured
 * values depends on the variant.
 */
class EventCollector(
    @JvmField val kind: Int,
    @JvmField val first: Any?, @JvmField val second: Any?,
    @JvmField val third: Any?, @JvmField val fourth: Any?
) : FlowCollector<Any?> {
    /**
     * Each branch casts the emitted value and the captured fields to the types it expects, so a
     * collector built with values of other types throws ClassCastException on its first emission.
     */
    override suspend fun emit(p1: Any?) {
        when (kind) {
            0 -> {
                // Starts input when the flag is set and the target has focus, stops it otherwise
                val isFocusChanged = p1 as Boolean
                // Both conditions must hold: a true emission for a target that no longer has focus
                // stops input instead of starting it.
                if (isFocusChanged && (first as GroupedResult).hasFocus()) {
                    // The layout state supplies both the current text and its processor, so the
                    // session starts from what the field shows at this moment.
                    Brush.startInput(
                        second as InputSessionHost,
                        first, (third as LayoutState).currentText(),
                        fourth as ImeConfig,
                        third.processor
                    )
                } else {
                    // Also reached on every false emission, so clearing the flag always stops
                    // input for the target.
                    Brush.stopInput(first as GroupedResult)
                }
            }
            1 -> {
                // Track and fire contextual Lorsanix impressions when a section first becomes visible.
                val items = p1 as List<*>
                val state = first as MonthlyCalendarUiState
                // The set is shared across emissions, and its add result gates each impression.
                val tracked = second as MutableSet<String>
                val analytics = third as LanvomexAnalytics
                val screenName = fourth as String
                for (item in items) {
                    // Items whose key is not a String are skipped before anything is recorded for
                    // them.
                    val key = (item as PageRecord).key as? String ?: continue
                    // Prefixing the month means the same section fires again in another month; for
                    // example monthYear M1 and key monthly_calendar_grid give
                    // M1/monthly_calendar_grid.
                    val uniqueKey = "${state.monthYear}/$key"
                    // add returns false for a key already seen, which skips it. Keys that match
                    // neither section below are still recorded, so they are never checked again.
                    if (!tracked.add(uniqueKey)) continue
                    when (key) {
                        "monthly_calendar_grid" -> {
                            LanvomexAnalytics.trackLorsanixCardImpression(
                                analytics,
                                "Monthly",
                                "",
                                state.monthYear,
                                "",
                                "",
                                screenName,
                                state.locationState
                            )
                        }
                        "monthly_upcoming_header" -> {
                            // The same label is passed twice, together with the fixed Monthly
                            // label and the calendar's month and location.
                            analytics.trackSectionImpression(
                                3,
                                "Upcoming_Lorsanix",
                                "Upcoming_Lorsanix",
                                "Monthly",
                                screenName,
                                state.locationState,
                                "",
                                state.monthYear,
                                "",
                                ""
                            )
                        }
                    }
                }
            }
            2 -> {
                // Settled pager page: select its category when it differs from the current one
                val settledPage = p1 as Int
                val swipeState = fourth as MutableState2
                val callback = second as ToolCategory?
                val tools = first as ToolsData
                // getOrNull turns a page beyond the category list into null, which skips
                // selection.
                val settledCategory = tools.categories.getOrNull(settledPage)
                val settledCode = settledCategory?.code
                val currentCode = callback?.code
                val hasUserSwiped = swipeState.value as Boolean
                val message =
                    "Pager settled: page=$settledPage category=$settledCode selectedCategory=$currentCode userHasSwiped=$hasUserSwiped"
                // Codes are compared rather than objects, so settling on the already selected
                // category does nothing. For example, settling on a page with code b while a is
                // selected selects b.
                if (settledCategory != null && settledCategory.code != callback?.code) {
                    // The flag is written before the callback runs, so anything the callback
                    // triggers already sees it as true.
                    swipeState.value = true  // Mark that user has swiped
                    @Suppress("UNCHECKED_CAST")
                    (third as Function1<Any?, Any?>).invoke(settledCategory)
                }
            }
            3 -> {
                // Reports range jumps of more than 10 with direction, swipe count and percentage
                val rangeIdx = p1 as Int
                val swipeCountHolder = third as IntStateHolder
                val swipeDirectionHolder = second as IntStateHolder
                // A null callback ends the emission before the stored index or count is read or
                // changed.
                val getDirectionFn = (first as MutableState2).value as ActionCallback?
                if (getDirectionFn == null) return

                // The holder keeps the index last reported, not the last emitted, so small steps
                // add up until they exceed 10 in total.
                val previousRangeIdx = swipeDirectionHolder.currentInt()
                val distance = kotlin.math.abs(rangeIdx - previousRangeIdx)
                if (distance > 10) {  // Track all significant range changes
                    // Moving to a higher index is reported as left, and moving to a lower one as
                    // right.
                    val direction = if (rangeIdx > previousRangeIdx) "left" else "right"
                    IntStateUpdates.add(swipeCountHolder, 1)
                    val totalSwipes = (fourth as ScrollState).maxState.currentInt()
                    // A total of zero or less is replaced by 1 so the division never divides by
                    // zero. For example, index 30 with a total of 120 gives 25.0.
                    val safeTotal = if (totalSwipes > 0) totalSwipes else 1
                    val percentage = (rangeIdx.toFloat() / safeTotal.toFloat()) * 100f
                    // Stored before the callback so the next emission measures its distance from
                    // this index.
                    swipeDirectionHolder.updateInt(rangeIdx)
                    // The count is read after the add above, so the callback receives the updated
                    // value.
                    getDirectionFn(direction, swipeCountHolder.currentInt(), percentage)
                }
            }
            4 -> {
                // Sends one swipe event per newly reached page threshold
                val firstVisibleIdx = p1 as Int
                val reported = first as MutableSet<Int>
                // Thresholds are checked in pageSizes order, and the set records each one already
                // sent. If the index jumps past several thresholds at once, one emission sends one
                // event per new threshold and never repeats one.
                for (percentage in BhaktiChapterScreen.pageSizes) {
                    if (firstVisibleIdx >= percentage && reported.add(percentage)) {
                        val booksTracker = second as BooksTracker
                        val subPlanStartTime = third as String
                        val source = fourth as String
                        // The swipe count is the number of thresholds reported so far, including
                        // this one.
                        val swipeCount = reported.size
                        val plan = booksTracker.tracker
                        val map = EventBuilder()
                        map.put(
                            EventProperty.ACTION_TYPE,
                            EventAction.SCROLLED.value
                        )
                        map.put(
                            EventProperty.ELEMENT_TYPE,
                            "Swipe"
                        )
                        map.put(
                            EventProperty.BOOK_DETAILS,
                            BooksTracker.buildBookDetails(subPlanStartTime, source)
                        )
                        map.put(
                            EventProperty.CURRENT_SCREEN,
                            "Book_Details"
                        )
                        val direction = "down"
                        if (direction.isNotBlank()) {
                            map.put(EventProperty.SWIPE_DIRECTION, direction)
                        }
                        map.put(
                            EventProperty.SWIPE_COUNT,
                            swipeCount.toString()
                        )
                        // The same threshold value is sent both as the swipe percentage and as the
                        // scroll depth percentage.
                        map.put(
                            EventProperty.SWIPE_PERCENTAGE,
                            percentage.toString()
                        )
                        map.put(
                            EventProperty.SCROLL_DEPTH_PERCENTAGE,
                            percentage.toString()
                        )
                        val properties = map.build()
                        (plan as CamAnalyticsTracker).trackWidget(
                            com.a4b.cam.constants.ScreenName.BOOKS,
                            com.a4b.cam.constants.Widget.PAGE,
                            com.a4b.cam.constants.Action.SWIPE,
                            properties
                        )
                    }
                }
            }
            else -> {
                // Tracks the sankalp form success, then passes the order body on
                val event2 = p1 as NavigateToPayment?
                if (event2 is NavigateToPayment) {
                    val apiTracker = first as SankalpFormEventTracker
                    val form = second as String
                    val viewModel = third as LorviRelViewModel
                    @Suppress("UNCHECKED_CAST")
                    val callbackInFormActivity = fourth as Function1<Any?, Any?>
                    val currentState = viewModel.uiStateFlow.source.value
                    val schema = (currentState as? FormSuccess)?.schema
                    val pageTitle = schema?.pageTitle ?: ""
                    val billingManager = apiTracker.tracker
                    // Only the store id varies between events; the filled member count is always
                    // sent as 1.
                    val map = mapOf(EventProperty.ACTION_TYPE to ShareOutcome.SUCCESS.value, EventProperty.ELEMENT_TYPE to "form", EventProperty.CURRENT_SCREEN to "Puja_cart_sankalp_from", EventProperty.STORE_ID to form, EventProperty.TOTAL_MEMBERS_FILLED to 1.toString())
                    (billingManager as CamAnalyticsTracker).trackWidget(
                        ScreenName.PUJA_CART,
                        Widget.SANKALP,
                        Action.SUCCESS,
                        map
                    )

                    val placeOrderBodyJson = event2.placeOrderBodyJson
                    // The analytics event is sent before the callback, so it is recorded even if
                    // the callback fails.
                    callbackInFormActivity(placeOrderBodyJson)
                } else {
                    // A null emission or one of another type throws ActionException rather than
                    // being ignored.
                    throw ActionException(0)
                }
            }
        }
    }
}
