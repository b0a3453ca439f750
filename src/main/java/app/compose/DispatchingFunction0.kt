/*
 * Packs many unrelated no-argument callbacks into one class: each instance holds an int and two
 * untyped captured values, and invoke casts them to whatever the branch picked by kind expects.
 * Some branches forward to a typed callback with the int as an index or position, some build and
 * send an analytics click event, some change snapshot or map state, and a few compute and return a
 * value. The captured values must have exactly the types their branch casts to, or invoke throws
 * ClassCastException. Any kind outside 0 to 24 lands in the final scroll-fraction branch.
 */
package app.compose

import android.util.DisplayMetrics
import android.view.KeyEvent
import app.flow4.AlarmAnalytics
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import analytics4.StringCache
import app.analytics.events.PropertyMapBuilder
import functions.ActionCallback
import app.callbacks.ItemClickCallback
import app.cardlist.CardItem
import app.cardlist.CardListPayload
import live.model.OrderChipItemData
import app.formatting.tagInt
import app.widgets.SkuLineItem
import app.lists.ListState
import analytics.mandir.TaskL1Analytics
import app.math.clamp
import app.pandit.CustomEventAdapter
import app.planner.CalendarPlanner
import app.puja.booking.PujaOrderRatingComponent
import app.ralmeto.model.DateOption
import androidx.compose.runtime.MutableState
import app.runtime.SnapshotMutableIntState
import app.screens.alarmTabName
import kotlinx.serialization.internal.EnumDescriptor
import app.serialization.GeneratedDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import app.serialization.descriptors.SerialKinds
import app.startup.appStartTimeMillis
import app.state.ToggleStateMap
import status.network.StatusFilter
import teltaza.data.FeaturedStoresCardItemV0
import app.strings.joinWith
import app.strings.tagLong
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler
import com.moengage.core.internal.data.events.EventHandler
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Event
import com.moengage.inapp.internal.Evaluator
import com.moengage.inapp.internal.engine.HtmlInAppViewEngine
import com.moengage.inapp.internal.html.InAppWebView
import com.moengage.inapp.internal.model.meta.CampaignMeta
import com.moengage.pushbase.internal.UtilsKt
import com.moengage.richnotification.internal.builder.TemplateHelper
import kotlin.jvm.internal.Ref
import mandir.network.response.MandirTaskStreakResponse

/**
 * No-argument callback whose body is picked by [kind]; [intArg], [first] and [second] are the captured values.
 */
class DispatchingFunction0(
    val intArg: Int,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Both secondary constructors only reorder the same four values so a call site can put the int
     * in another slot; nothing else differs from the primary constructor.
     */
    constructor(first: Any?, intArg: Int, second: Any?, kind: Int) : this(intArg, first, second, kind)

    constructor(first: Any?, second: Any?, intArg: Int, kind: Int) : this(intArg, first, second, kind)

    /**
     * Plain callback branches return Unit, branches that forward to a static helper return that
     * helper's result, and kinds 11, 20, 23 and the else branch return a computed Boolean, String,
     * descriptor array or Float.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val onChipClick = first as ActionCallback
                val data = second as OrderChipItemData
                val itemId = data.id
                val label = data.label
                val text = label?.text
                // A missing label or label text is sent as an empty string, never null, and intArg
                // goes along as the chip's position.
                onChipClick.invoke(itemId, text ?: "", intArg)
                Unit
            }
            1 -> {
                val onSelect = first as Function2<StatusFilter, Int, Unit>
                val filter = second as StatusFilter
                onSelect.invoke(filter, intArg)
                Unit
            }
            2 -> {
                val handler = first as UserAttributeHandler
                val param = second as Ref.ObjectRef<*>
                UserAttributeHandler.D(handler, param, intArg)
            }
            3 -> {
                val engine = first as HtmlInAppViewEngine
                val keyEvent = second as KeyEvent
                HtmlInAppViewEngine.o(engine, intArg, keyEvent)
            }
            4 -> {
                val onSelect = first as Function2<DateOption, Int, Unit>
                val result = second as DateOption
                // The select callback gets intArg plus one, so an index of 0 arrives as 1, unlike
                // kind 1, which passes intArg unchanged.
                onSelect.invoke(result, intArg + 1)
                Unit
            }
            5 -> {
                val currentIndex = intArg
                val analytics = first as AlarmAnalytics
                val selectedTab = second as MutableState<Any?>
                // The click is only logged when the tapped tab differs from the one held in
                // selectedTab. That state must hold a Number or the cast throws.
                if (currentIndex != (selectedTab.value as Number).toInt()) {
                    val tabName = alarmTabName(currentIndex)
                    val tracker = analytics.tracker
                    val properties = PropertyMapBuilder()
                    properties.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    properties.put(EventProperty.ELEMENT_TYPE, "Toggle")
                    properties.put(EventProperty.ELEMENT_NAME, "Navigation_tab")
                    properties.put(EventProperty.ELEMENT_DETAILS, tabName)
                    properties.put(EventProperty.SECTION_NAME, "Page")
                    properties.put(EventProperty.CURRENT_SCREEN, "Alarm")
                    properties.put(EventProperty.NAVIGATION_TAB, tabName)
                    val previousScreen = analytics.previousScreen
                    // The previous-screen property is only added when the analytics object knows
                    // one, so the event may lack that key.
                    if (previousScreen != null) {
                        properties.put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                    (tracker as CamAnalyticsTracker).track(ScreenName.ALARM, Widget.NAVIGATION, Action.CLICK, properties.build())
                }
                // The assignment runs whether or not an event was logged, so tapping the selected
                // tab again writes the same index and logs nothing.
                selectedTab.value = currentIndex
                Unit
            }
            6 -> {
                val analytics = first as TaskL1Analytics
                val progressPercent = intArg
                val streakResponse = second as MutableState<*>
                // The state is read twice, once per field. A null value gives a streak and
                // attendance count of 0 rather than failing.
                val streak = streakResponse.value as MandirTaskStreakResponse?
                val streakCount = if (streak != null) streak.streakCount else 0
                val latest = streakResponse.value as MandirTaskStreakResponse?
                val totalDays = if (latest != null) latest.totalDays else 0
                val message = "🔥 TaskL1_Back_Click: progress=" + progressPercent + " streak=" + streakCount
                val tracker = analytics.tracker
                val properties = PropertyMapBuilder()
                properties.put(EventProperty.ELEMENT_TYPE, "Icon")
                properties.put(EventProperty.ELEMENT_NAME, "Back")
                properties.put(EventProperty.ELEMENT_POSITION, "NA")
                properties.put(EventProperty.SECTION_NAME, "Page")
                properties.put(EventProperty.SECTION_POSITION, "NA")
                properties.put(EventProperty.CURRENT_SCREEN, "TaskL1")
                properties.put(ScreenProperty.PREVIOUS_SCREEN, "Mandir")
                // Progress, streak and attendance counts are sent as decimal strings, for example
                // progressPercent 40 becomes "40".
                properties.put(EventProperty.TASK_PROGRESS_PERCENT, progressPercent.toString())
                properties.put(EventProperty.STREAK_COUNT, streakCount.toString())
                properties.put(EventProperty.ATTENDANCE_COUNT, totalDays.toString())
                (tracker as CamAnalyticsTracker).track(ScreenName.TASK_L1, Widget.BACK, Action.CLICK, properties.build())
                Unit
            }
            7 -> {
                val result = first as Function2<Any?, Int, Unit>
                val rating = second as PujaOrderRatingComponent
                val button = rating.rateNowButton
                // The callback receives the rate-now button's cta, or null when the component has
                // no button.
                result.invoke(button?.cta, intArg)
                Unit
            }
            8 -> {
                val clickHandler = first as UniversalLinkClickHandler
                val clickMeta = second as UniversalLinkClickMeta
                UniversalLinkClickHandler.o(clickHandler, clickMeta, intArg)
            }
            9 -> {
                val adapterHolder = first as CustomEventAdapter
                val item = second as FeaturedStoresCardItemV0
                // The callback is read from the adapter on every invocation, so a callback swapped
                // in later is the one used.
                val callback = adapterHolder.callback as Function2<FeaturedStoresCardItemV0, Int, Unit>
                callback.invoke(item, intArg)
                Unit
            }
            10 -> {
                val onSelect = first as Function2<Any?, Int, Unit>
                val payload = second as SkuLineItem
                // Only a positive intArg fires the callback, and it receives intArg minus one: 3
                // gives 2, while 0 does nothing.
                if (intArg > 0) {
                    onSelect.invoke(payload.id, intArg - 1)
                }
                Unit
            }
            11 -> {
                val planner = first as CalendarPlanner?
                val holder = second as ListState
                val afterIndex = intArg
                // Returns true only when a planner exists and the list's first visible index has
                // reached intArg. With afterIndex 5, index 4 gives false and index 5 gives true.
                planner != null && holder.scrollPosition.index.intValue >= afterIndex
            }
            12 -> {
                UtilsKt.e(first as String, intArg, second as Map<*, *>)
            }
            13 -> {
                val payload = first as CardListPayload
                val index = intArg
                val listener = second as ItemClickCallback
                // index must lie within payload.items or this throws. A missing title is sent as
                // an empty string with two empty trailing strings.
                val title = (payload.items[index] as CardItem).title
                val text = title?.text
                listener.invoke(text ?: "", index, "", "")
                Unit
            }
            14 -> {
                val toggleStates = first as ToggleStateMap
                val keyIndex = intArg
                val callback = second as () -> Unit
                val current = toggleStates.get(keyIndex) as Boolean?
                val wasSet: Boolean = if (current != null) current else false
                // The entry is always flipped, so two calls restore the original value.
                toggleStates.put(keyIndex, !wasSet)
                // The callback runs only on the true-to-false transition, that is, when the entry
                // was true before this flip.
                if (wasSet) callback.invoke()
                Unit
            }
            15 -> {
                val onPosition = first as Function1<Int, Unit>
                val totalSize = intArg
                val position = second as SnapshotMutableIntState
                // The position is reported before it is advanced, so the listener sees the value
                // from before this call.
                onPosition.invoke(position.intValue)
                val nextPosition = position.intValue + 1
                // The advance is capped at totalSize: with totalSize 10, position 9 becomes 10,
                // and position 10 stays 10.
                position.intValue = if (nextPosition <= totalSize) nextPosition else totalSize
                Unit
            }
            16 -> {
                val evaluator = first as Evaluator
                val campaignMeta = second as CampaignMeta
                Evaluator.m(evaluator, campaignMeta, intArg)
            }
            17 -> {
                val webView = first as InAppWebView
                val keyEvent = second as KeyEvent
                InAppWebView.a(webView, intArg, keyEvent)
            }
            18 -> {
                val templateHelper = first as TemplateHelper
                val someRef = second as Ref.IntRef
                TemplateHelper.c(templateHelper, someRef, intArg)
            }
            19 -> {
                val templateHelper = first as TemplateHelper
                val metrics = second as DisplayMetrics
                TemplateHelper.d(templateHelper, metrics, intArg)
            }
            20 -> {
                val cache = first as StringCache
                val deviceId = second as String
                val index = intArg
                val userId = cache.userId ?: ""
                val startTimeMillis = appStartTimeMillis
                var result = ""
                // A missing or blank user id yields an empty string and no tags are built.
                if (!userId.isBlank()) {
                    val indexTag = tagInt(index, "I")
                    val timeTag = tagLong(startTimeMillis, "T")
                    // With a non-empty deviceId, the user id, "__D", the device id, "__PAND__" and
                    // the index tag are built up and joined with the time tag through joinWith
                    // using "__". Otherwise the layout is userId, "__PAND__", index tag, "__",
                    // time tag.
                    result = if (deviceId.length > 0) {
                        joinWith("__", timeTag,
                            StringBuilder().append(userId).append("__D").append(deviceId).append("__PAND__").append(indexTag))
                    } else {
                        userId + "__PAND__" + indexTag + "__" + timeTag
                    }
                }
                result
            }
            21 -> {
                val dialog = first as () -> Unit
                val z = intArg
                val baseAction = second as () -> Unit
                // An intArg of 0 runs dialog and then baseAction. Any other value runs only
                // dialog.
                if (z == 0) {
                    dialog.invoke()
                    baseAction.invoke()
                } else dialog.invoke()
                Unit
            }
            22 -> {
                val eventHandler = first as EventHandler
                val event = second as Event
                EventHandler.f(eventHandler, event, intArg)
            }
            23 -> {
                val count = intArg
                val serialName = first as String
                val descriptor: GeneratedDescriptor = second as EnumDescriptor
                // One object-kind descriptor is built per enum element, named serialName plus "."
                // plus the element name, so "Mode" with element "DARK" gives "Mode.DARK". count
                // must not exceed the descriptor's element names or indexing throws.
                val elements = arrayOfNulls<SerialDescriptor>(count)
                for (i in 0 until count) {
                    elements[i] = android.support.v4.media.session.b_2.X(serialName + "." + descriptor.elementNames[i],
                        SerialKinds.OBJECT, emptyArray<SerialDescriptor>())
                }
                elements
            }
            24 -> {
                val reportsHandler = first as ReportsHandler
                val value = second as String
                ReportsHandler.f(reportsHandler, value, intArg)
            }
            else -> {
                val totalCount = first as SnapshotMutableIntState
                val offset = intArg
                val holder = second as ListState
                // The remaining count is floored at 1, so a total equal to or below offset cannot
                // divide by zero or flip the sign.
                val remaining = totalCount.intValue - offset
                val divisor = if (remaining >= 1) remaining else 1
                // While the first visible item is index 0, the result is its scroll offset divided
                // by the divisor, clamped to 0..1. Total 300, offset 100 and scroll offset 50 give
                // 50/200 = 0.25. Once scrolled past that item the result is 1.
                if (holder.scrollPosition.index.intValue == 0) {
                    clamp(holder.scrollPosition.offset.intValue.toFloat() / divisor, 0.0f, 1.0f)
                } else {
                    1.0f
                }
            }
        }
    }
}
