/*
 * Defers one of many calls as a zero-argument function: it stores an integer selector, a receiver
 * and a single argument, and casts and uses them only when invoked. Kinds 0 to 28 each pick a
 * branch, and any other value, negatives included, falls to the final branch. Most branches hand
 * the pair to a static helper of the receiver's type and return its result, while block branches
 * that call callbacks or view-model methods return Unit. Kind 25 alone does real work: it scans a
 * slot table for an object and builds the path to it.
 */
package app.lanvomex

import android.media.MediaPlayer
import android.view.View

import app.calendar2.CalendarViewModel
import app.compose4.TreeNodeRef
import app.compose4.TreeUtils
import app.tree.SearchResult
import app.tree.SearchState
import app.tree.TreePosition
import app.tree.TreeSearchUtils

import com.chuckerteam.chucker.internal.ui.MainActivity
import com.fennevia.common.navigation.DeeplinkHandler
import com.moe.pushlibrary.activities.MoEActivity
import com.moe.pushlibrary.activities.`MoEActivity$onCreate$4`
import com.moengage.campaigns.core.internal.observers.CampaignsCoreStateObserver
import com.moengage.core.internal.debugger.crashtracker.CrashExceptionHandler
import com.moengage.core.internal.featureusage.FeaturesUsageTracker
import com.moengage.core.internal.integrations.segment.SegmentIntegrationHelper
import com.moengage.core.internal.model.IntegrationMeta
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.notifier.state.SdkTrackingStateData
import com.moengage.inapp.internal.engine.BaseViewEngine
import com.moengage.inapp.internal.engine.HtmlNudgeViewEngine
import com.moengage.inapp.internal.engine.NativeViewEngine
import com.moengage.inapp.internal.engine.V
import com.moengage.inapp.internal.engine.D
import com.moengage.inapp.internal.engine.builder.nudges.NudgeBuilder
import com.moengage.inapp.internal.engine.builder.nudges.VideoNudgeBuilder
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.enums.ViewAlignment
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppBatchEntity
import com.moengage.inapp.internal.testinapp.TestInAppHelper
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.pelrotro.internal.CampaignHandler

import org.json.JSONObject

/** Runs one of several deferred calls, chosen by [kind], on [target] with [argument]. */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : () -> Any? {
    /**
     * The casts to Function1<Any?, Any?>, Function0 and typed Map or List cannot be checked at
     * runtime because of erasure, so a wrong element type only fails later, inside the callee.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as DeeplinkHandler).handleChain((argument as app.calendar.LanvomexUiState).specialEventsViewAllCtaDeeplink, false); Unit }
        1 -> { (target as CalendarViewModel).setSelectedDate.show(argument as String); Unit }
        // Only the day's isoDate string reaches the callback, and its return value is dropped in
        // favour of Unit.
        2 -> { (target as Function1<Any?, Any?>).invoke((argument as app.calendar.CalendarDay).isoDate); Unit }
        3 -> TestInAppHelper.h(target as TestInAppHelper, argument as TestInAppMeta)
        4 -> TestInAppHelper.m(target as TestInAppHelper, argument as TestInAppBatchEntity)
        5 -> `MoEActivity$onCreate$4`.b(target as MoEActivity, argument as String)
        6 -> SegmentIntegrationHelper.c(target as SegmentIntegrationHelper, argument as IntegrationMeta)
        7 -> SegmentIntegrationHelper.f(target as SegmentIntegrationHelper, argument as String)
        8 -> BaseViewEngine.d(target as BaseViewEngine, argument as Spacing)
        9 -> HtmlNudgeViewEngine.n(target as HtmlNudgeViewEngine, argument as ViewDimension)
        10 -> HtmlNudgeViewEngine.r(target as HtmlNudgeViewEngine, argument as Spacing)
        11 -> NativeViewEngine.p(target as NativeViewEngine, argument as InAppWidget)
        12 -> V(target as View, argument as View)
        13 -> D(target as ViewAlignment, argument as Int?)
        14 -> NudgeBuilder.e(target as NudgeBuilder, argument as InAppPosition)
        15 -> NudgeBuilder.d(target as NudgeBuilder, argument as ViewDimension)
        16 -> VideoNudgeBuilder.J(target as VideoNudgeBuilder, argument as MediaPlayer)
        17 -> CrashExceptionHandler.c(target as CrashExceptionHandler, argument as String)
        18 -> CrashExceptionHandler.d(target as CrashExceptionHandler, argument as Thread)
        // The enum value picks the export: TEXT uses g with "transactions.txt" and HAR uses h with
        // "transactions.har", both called on the activity passed as argument.
        19 -> { val format = target as MainActivity.a_2; with(argument as MainActivity) { when (format) { MainActivity.a_2.TEXT -> g.b("transactions.txt"); MainActivity.a_2.HAR -> h.b("transactions.har") } }; Unit }
        // The state is reset before resetFn runs, so resetFn observes the cleared view-model.
        20 -> (target as CalendarViewModel).let { v -> val resetFn = argument as Function0<Any?>; v.resetState(); resetFn.invoke(); Unit }
        // The selected date is read before resetState, so the callback receives the selection as
        // it was before the reset; reading it afterwards would pass the reset value.
        21 -> (target as CalendarViewModel).let { v -> val callback = argument as Function1<Any?, Any?>; val date = v.selectedIsoDate; v.resetState(); callback(date); Unit }
        22 -> { (target as Function1<Any?, Any?>).invoke(argument as app.calendar.RecurrenceType); Unit }
        23 -> { (target as Function1<Any?, Any?>).invoke(argument as app.calendar.SpecialEventUiItem); Unit }
        24 -> CampaignsCoreStateObserver.a(target as CampaignsCoreStateObserver, argument as SdkTrackingStateData)
        25 -> {
            val composer = (target as SearchState).composer
            val table = composer.table
            // This reader is closed in the finally block even if a slot access throws.
            val reader = table.openReader()
            var group = 0
            var position: TreePosition? = null
            try {
                // Find the first group whose node or one of whose slots is the argument, directly or wrapped.
                search@ while (true) {
                    // After the last group the loop ends with position still null, which yields an
                    // empty result.
                    if (group >= table.groupsSize) break
                    if (reader.isNode(group)) {
                        val node = reader.node(group)
                        // Matching uses identity (===), not equals, and unwraps a TreeNodeRef by
                        // one level only.
                        if (node === argument || (node as? TreeNodeRef)?.wrapped === argument) {
                            // A null data index marks a match on the group's node rather than on
                            // one of its slots.
                            position = TreePosition(group, null)
                            break
                        }
                    }
                    val groups = reader.groups
                    val slotStart = TreeUtils.slotAnchor(groups, group)
                    val next = group + 1
                    // The slots of this group end where the next group's slots begin, or at the end of all slots.
                    val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                    for (index in 0 until slotCount) {
                        val slot = reader.slot(group, index)
                        if (slot === argument || (slot as? TreeNodeRef)?.wrapped === argument) {
                            position = TreePosition(group, index)
                            // The label is needed because a plain break would only leave the slot
                            // loop and go on to the next group.
                            break@search
                        }
                    }
                    group = next
                }
            } finally {
                reader.close()
            }
            SearchResult(
                if (position != null) {
                    // A fresh reader is opened because the search reader is already closed at this
                    // point.
                    val pathReader = table.openReader()
                    val found = try {
                        TreeSearchUtils.collectPath(pathReader, position.group, position.dataIndex)
                    } finally {
                        pathReader.close()
                    }
                    // The collected path is appended after the composer's current trace, so the
                    // result runs from that trace down to the match.
                    composer.currentTrace() + found
                } else {
                    emptyList()
                }
            )
        }
        26 -> CampaignHandler.f(target as CampaignHandler, argument as Map<String, JSONObject>)
        27 -> { (target as Function1<Any?, Any?>).invoke(argument as app.ralmeto.model.RalmetoTabItem); Unit }
        // first() throws NoSuchElementException on an empty list, and only the first item's
        // deeplink is passed on.
        28 -> { (target as Function1<Any?, Any?>).invoke((argument as List<app.ralmeto.model.ZodiacPromotionItem>).first().deeplink); Unit }
        else -> FeaturesUsageTracker.a(target as FeaturesUsageTracker, argument as Map<String, JSONObject>)
    }
}
