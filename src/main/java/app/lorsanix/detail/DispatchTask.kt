/*
 * DispatchTask packs an integer selector and two untyped slots into a zero-argument function, and
 * invoke casts target and arg to the types that the selected branch expects before running it. The
 * kind is fixed when the object is built, so the values stored in target and arg must match what
 * that branch reads, or the casts throw ClassCastException. A branch either forwards to a static
 * helper, calls a stored lambda, launches a coroutine, builds an object, or computes a value. Any
 * kind that no branch matches, such as a negative number or 29 and above, reaches the final
 * AuthenticationHandler.b call.
 */
package app.lorsanix.detail

import android.content.Context
import app.actions4.LambdaDispatcher
import app.compose3.ActionBindings
import app.compose3.CardTokenizer
import app.compose3.FlowSource
import app.compose3.FocusGuard
import app.compose3.RefreshTask
import app.compose3.SelectionState
import androidx.compose.material3.SheetState
import app.compose3.ViewModelRef
import app.compose4.FloatProvider
import androidx.compose.runtime.State
import app.content.FilterState
import app.coroutines.CoroutineLauncher
import app.coroutines3.FocusRequest
import kotlinx.coroutines.flow.FlowCollector
import app.events.EventBuilder
import app.flags.FlagChecker
import app.json.JsonObject2
import androidx.core.math.MathUtils
import app.paywall.PaywallAnalytics
import app.paywall.PaywallTrackerConfig
import app.pages.PagedPageRepository
import app.lanvomex.model.ScreenContent
import app.reaction.type.ReactionBurstType
import app.state4.AstroConsultationWidget
import app.state4.FeaturedCardWidget
import app.state4.SpecialItem
import app.state4.SpecialsWidget
import app.util.CtaUtils
import analytics4.CamAnalyticsTracker
import paywall3.PaywallViewModel2
import generic.screen.GenericScreenPagingSource
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.moengage.core.Properties
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.DeviceIdHandler
import com.moengage.core.internal.analytics.AnalyticsHandler
import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.model.ActivityMetaData
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.rest.NetworkAuthenticationData
import com.moengage.core.internal.utils.CoreUtility
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.model.SdkState
import com.moengage.core.model.authentication.OnAuthenticationError
import com.moengage.firebase.MoEFireBaseMessagingService
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.pushbase.internal.observers.PushBaseAppStateObserver
import com.moengage.pushbase.internal.repository.ActionParser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Deferred action that, when invoked, runs the callback selected by [kind] on [target] and [arg].
 */
class DispatchTask(val kind: Int, val target: Any?, val arg: Any?) : () -> Any? {

    /**
     * Fixes kind 9 and swaps the order, so block becomes target and source becomes arg, which is
     * the order the kind 9 branch reads when it builds a CardTokenizer.
     */
    constructor(source: FlowSource, block: Function1<*, *>) : this(9, block, source)

    /**
     * Side-effect branches return Unit, the two coroutine-launching branches (8 and 14) return
     * true, and all others return whatever their call produced.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Only the cta of the ScreenContent reaches the callback, not the whole content
            // object.
            0 -> {
                (target as (String) -> Unit).invoke((arg as ScreenContent).cta)
                return Unit
            }
            1 -> {
                (target as (ReactionBurstType) -> Unit).invoke(arg as ReactionBurstType)
                return Unit
            }
            // Kinds 2 through 7 forward target and arg unchanged, in that order, to the named
            // static helper and return its result.
            2 -> return Properties.a(target as Properties, arg as String)
            3 -> return CoreUtility.a(target as CoreUtility, arg as Array<String>)
            4 -> return CoreUtils.y(target as String, arg as JSONObject)
            5 -> return ComplianceHelper.h(target as Context, arg as ComplianceHelper)
            6 -> return ComplianceHelper.c(target as ComplianceHelper, arg as SdkState)
            7 -> return DeviceIdHandler.e(target as DeviceIdHandler, arg as String)
            8 -> {
                val scaffoldState = target as SheetState
                val coroutineScope = arg as CoroutineScope
                // The refresh is launched only when the sheet's anchor answers true for
                // PartiallyExpanded, yet the branch returns true either way.
                if ((scaffoldState.anchor.expandable(ActionBindings.PartiallyExpanded) as Boolean)) {
                    CoroutineLauncher.launch(coroutineScope, null, null, RefreshTask(scaffoldState, null, 7), 3)
                }
                return true
            }
            9 -> return CardTokenizer(arg as FlowSource, target as (Any?) -> Any?)
            10 -> {
                val cardTokenizer = target as CardTokenizer
                val floatAnimationSpec = arg as FloatProvider
                val maxValue = floatAnimationSpec.maxValue()
                // Maps progress so that a current value equal to maxValue gives 0 and a current
                // value of 0 gives 1. For example, with maxValue 200 and current 50, (50 - 200) /
                // (0 - 200) = 0.75, and results outside 0..1 are clamped.
                val clamped = MathUtils.clamp((((cardTokenizer.progress.currentValue()) - maxValue) / (0.0f - maxValue)), 0.0f, 1.0f)
                return clamped
            }
            11 -> {
                val viewModelRef = target as ViewModelRef
                val selectionState = arg as SelectionState
                // Returns early when the target is already the selected reference, using equals,
                // so nothing is applied and no invalidation happens.
                if (viewModelRef == selectionState.selected) return Unit
                kotlin.collections.h0_2.C(selectionState.items, LambdaDispatcher(viewModelRef, 26))
                // Invalidation happens only after the items have been processed, and is skipped
                // when no update scope is set.
                selectionState.updateScope?.invalidate()
                return Unit
            }
            // Kinds 12 and 13 forward to their static helpers in the same target, arg order.
            12 -> return MoEFireBaseMessagingService.c(target as MoEFireBaseMessagingService, arg as String)
            13 -> return PushBaseAppStateObserver.b(target as PushBaseAppStateObserver, arg as AppStateData)
            14 -> {
                val coroutineScope = target as CoroutineScope
                val focusGuard = arg as FocusGuard
                // Starts the FocusRequest on the given scope and returns true at once, without
                // waiting for it to finish.
                CoroutineLauncher.launch(coroutineScope, null, null, FocusRequest(focusGuard, null, 0), 3)
                return true
            }
            15 -> return FlagChecker.check(target as FlagChecker, arg as Ref.BooleanRef)
            16 -> {
                (target as (Map<*, *>) -> Unit).invoke((arg as AstroConsultationWidget).eventParams ?: kotlin.collections.w0.d())
                return Unit
            }
            17 -> {
                val featuredCardWidget = target as FeaturedCardWidget
                val action = arg as ((JsonObject2, Any?) -> Any?)?
                val cta = featuredCardWidget.cta
                // The action runs only when both the widget's cta and the action are non-null, and
                // it receives the widget itself as its second argument.
                if (cta == null || action == null) return Unit
                action(cta, featuredCardWidget)
                return Unit
            }
            18 -> {
                val specialsWidget = target as SpecialsWidget
                // this.arg is the same field as arg, so this branch behaves like kind 17 but for a
                // SpecialsWidget.
                val action = this.arg as ((JsonObject2, Any?) -> Any?)?
                val cta = specialsWidget.cta
                if (cta == null || action == null) return Unit
                action(cta, specialsWidget)
                return Unit
            }
            19 -> {
                (target as (SpecialItem) -> Unit).invoke(arg as SpecialItem)
                return Unit
            }
            // The paging source is bound to the repository's genericScreenApi and uses the string
            // in arg as its card id.
            20 -> return GenericScreenPagingSource(pagedPageRepository = (target as PagedPageRepository).genericScreenApi, cardId = arg as String)
            21 -> {
                val flowCollector = target as FlowCollector
                val action = arg as ((JsonObject2, Any?) -> Any?)?
                val componentWidget = flowCollector.component
                // All three must be present: the component, its cta and the action. The action's
                // second argument is the collector, not the component.
                if (componentWidget != null) {
                    val cta = componentWidget.cta
                    if (cta != null && action != null) action(cta, flowCollector)
                }
                return Unit
            }
            // Kinds 22 through 25 forward to their static helpers in the same target, arg order.
            22 -> return AnalyticsHandler.D(target as AnalyticsHandler, arg as Event)
            23 -> return AnalyticsHandler.a(target as AnalyticsHandler, arg as ActivityMetaData)
            24 -> return MoEInAppHelper.o(target as MoEInAppHelper, arg as InAppLifeCycleListener)
            25 -> return ActionParser.a(target as ActionParser, arg as String)
            26 -> {
                val fallbackId = arg as String
                // Params {"god_id": "x"} yields "x". If params is null, the key is missing or its
                // value is null, the fallback in arg is used. A non-string value fails the String?
                // cast.
                val godId = ((target as PaywallViewModel2).params?.get("god_id") as String?) ?: fallbackId
                return godId
            }
            27 -> {
                val trackerConfig = target as PaywallTrackerConfig
                // The selection is resolved from the current FilterState value when invoke runs,
                // not when the task was created.
                val selection = CtaUtils.resolveSelection(trackerConfig.widgets, (arg as State<FilterState>).value)
                val trackWidget = trackerConfig.analytics.tracker
                // Plan details are preferred over SKU details. If both are null, PLAN_DETAILS is
                // left out of the event.
                val eventPlanMap = selection.planDetails ?: selection.skuDetails
                // "default" requires both the plan and the SKU to be defaults. Only a paymentType
                // of exactly "subscription" yields "two_option".
                val planSelected = if (selection.planIsDefault && selection.skuIsDefault) "default" else "custom"
                val variant = if (trackerConfig.paymentType == "subscription") "two_option" else "single_option"
                val variantName = trackerConfig.variantName
                val tracker = trackWidget
                val screenName = ScreenName.PAYWALL
                val bottomsheet = Widget.BOTTOMSHEET
                val impression = Action.IMPRESSION
                val eventBuilder = EventBuilder()
                // These three properties are constant for every impression this branch sends.
                eventBuilder.put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                eventBuilder.put(EventProperty.SECTION_NAME, "Guilt_popup")
                eventBuilder.put(EventProperty.CURRENT_SCREEN, "Paywall")
                if (eventPlanMap != null) {
                    val jsonObject = PaywallAnalytics.toJsonObject(eventPlanMap)
                    eventBuilder.put(EventProperty.PLAN_DETAILS, jsonObject)
                }
                eventBuilder.put(EventProperty.PLAN_SELECTED, planSelected)
                eventBuilder.put(EventProperty.VARIANT, variant)
                // VARIANT_NAME is added only when the config provides one.
                if (variantName != null) eventBuilder.put(EventProperty.VARIANT_NAME, variantName)
                val build = eventBuilder.build()
                (tracker as CamAnalyticsTracker).trackWidget(screenName, bottomsheet, impression, build)
                return Unit
            }
            28 -> return AuthenticationHandler.s(target as AuthenticationHandler, arg as NetworkAuthenticationData)
        }
        // Catch-all for every kind that no branch above handles.
        return AuthenticationHandler.b(target as AuthenticationHandler, arg as OnAuthenticationError)
    }
}
