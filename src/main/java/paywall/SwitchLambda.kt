/*
 * Bundles many unrelated small actions into one zero-argument function object: three captured
 * values and an integer case number decide, inside invoke, how the values are cast and what runs.
 * Callers use the primary constructor with a case number, or one of the two secondary
 * constructors, which reorder their arguments so the callback lands in first and fix the case to
 * 19 or 10. Each case casts first, second and third to the types it expects, so a value of the
 * wrong type for its case fails with a ClassCastException only when invoked. Most cases return
 * Unit; the rest return a built object or whatever a delegated call returns.
 */
package paywall

import account.AccountAction
import analytics.screens.SettingsTracker
import analytics4.PermissionAnalytics
import android.app.Activity
import android.view.View
import android.view.Window
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import app.analytics8.VideoPlayer
import app.api5.ApiResponse
import app.banner.OrderComparator
import cart.AstroAddOnPayload
import app.compose4.ComputedState
import app.compose4.GroupMarker
import app.compose4.MutableBoolState
import app.compose4.TagListResult
import app.navigation2.BannerComponent as CardItem
import app.navigation2.CtaComponent
import app.navigation2.CtaContainer
import app.navigation2.Section
import app.navigation2.TextComponent
import app.permission.WebPermissionManager
import app.player2.PlayerControl
import app.player2.VideoAnalytics
import app.player2.VideoAnalyticsContext
import app.profile.AccountViewModel
import app.profile2.ContactItem
import app.reels3.ReelsReactionMarker
import app.reels3.ReelsSlot
import app.reels3.TransitionItem
import app.timer.ReelsAnalytics
import app.util.RangeHolder
import app.work2.LogoutAction
import callbacks.AnalyticsCallback
import capture.CaptureTask
import com.a4b.cam.constants.Action
import com.moengage.core.internal.notifier.state.UserStateNotifier
import com.moengage.inapp.internal.html.HtmlJavaScriptInterface
import com.moengage.inapp.internal.html.InAppWebViewClient
import com.moengage.richnotification.internal.IntentActionHandler
import functions.ActionCallback
import functions.ItemContent
import launcher.ActivityLauncher
import layout.IndexedContent
import androidx.compose.foundation.lazy.LazyItemScope
import lazylist.ListContent
import lazylist.ListItemsProvider
import lazylist.ListState
import app.membership.MembershipAnalytics
import app.membership.MembershipManageData
import app.membership.MembershipState
import paging.SearchPager
import paywall.model.HeaderBarWidgetV0
import paywall.model.HeaderLeadingIcon
import paywall3.PaywallViewModel
import profile.response.ReferralRegisteredContact
import profile.response.ShareAndAppVersionItems
import referral.ContactAction
import referral.ContactRow
import replay.ReplayRecorder
import results.ResultCallback
import androidx.navigation.NavController as Navigator
import search.SearchEntry
import search.SearchResult
import search.TreeSearchUtils
import sharing.ShareEvent
import kotlin.jvm.internal.Ref

/** Runs one of several actions, selected by [case], over the three captured values. */
class SwitchLambda(val first: Any?, val second: Any?, val third: Any?, val case: Int) :
    () -> Any? {

    /**
     * Stores onToggle in first and payload in second, so case 19 finds each where it reads it; the
     * parameter order here differs from the stored order.
     */
    constructor(payload: AstroAddOnPayload, callback: ActionCallback, onToggle: (Any?, Any?) -> Any?) :
        this(onToggle, payload, callback, 19)

    /**
     * Stores onClick in first and container in second to match the reads in case 10; onClick may
     * be null, and then invoking does nothing.
     */
    constructor(container: CtaContainer, onClick: ((Any?, Any?) -> Any?)?, target: CtaContainer) :
        this(onClick, container, target, 10)

    /**
     * Any case value not matched by 0 through 28, negative numbers included, falls to the logout
     * branch at the end.
     */
    override fun invoke(): Any? {
        return when (case) {
            0 -> {
                // The click callback is optional; when it is null this case only returns Unit.
                // When present it receives the icon's size and the whole widget.
                val onIconClick = first as ((Any?, Any?) -> Any?)?
                val icon = second as HeaderLeadingIcon
                val widget = third as HeaderBarWidgetV0
                if (onIconClick != null) {
                    onIconClick.invoke(icon.size, widget)
                }
                Unit
            }

            1 -> {
                val marker = first as GroupMarker?
                val tags = second as TagListResult
                val pager = third as SearchPager
                // With a marker, the cursor moves by the gap between the marker's position and the
                // current one, so afterwards tags.position equals the marker's position; without
                // one the position stays put.
                if (marker != null) {
                    tags.moveBy(tags.positionOf(marker) - tags.position)
                }
                val position = tags.position
                var lastPosition: Int? = null
                // The last entry found from the current position supplies lastPosition, which
                // stays null when nothing is found.
                val entries = TreeSearchUtils.findEntries(tags, null, position, null)
                val lastEntry = entries.lastOrNull()
                if (lastEntry != null) {
                    lastPosition = lastEntry.position
                }
                var pagerEntries = pager.entriesFor(lastPosition)
                // When both exist, the pager's first entry moves to the end with its position
                // replaced by lastPosition and its middle field cleared; for example pager entries
                // [A, B] with lastPosition 7 become [B, SearchEntry(A.key, null, 7)].
                if (lastPosition != null && !pagerEntries.isEmpty()) {
                    val head = pagerEntries.first()
                    val rest = pagerEntries.drop(1)
                    val key = head.key
                    pagerEntries = rest + listOf(SearchEntry(key, null, lastPosition))
                }
                // Pager entries come before the tree entries in the result.
                SearchResult(pagerEntries + entries)
            }

            2 -> {
                val recorder = first as ReplayRecorder
                val view = second as View
                val window = third as Window
                // A capture is handed to the recorder's executor only when recording is enabled
                // and the configured SDK name is not the literal "posthog-flutter"; otherwise
                // nothing is captured.
                if (recorder.isEnabled && recorder.config.sdkName != "posthog-flutter") {
                    recorder.executor.submit(CaptureTask(recorder, view, window, 4))
                }
                Unit
            }

            3 -> {
                val analytics = first as VideoAnalytics
                val context = second as VideoAnalyticsContext
                val fullscreenState = third as MutableBoolState
                // The fullscreen control is tracked before the flag flips.
                VideoAnalytics.trackControl(analytics, context, PlayerControl.FULLSCREEN, 12)
                // Toggles the stored flag; the state must hold a Boolean, or the cast fails.
                fullscreenState.value = !(fullscreenState.value as Boolean)
                Unit
            }

            4 -> {
                val analytics = first as MembershipAnalytics
                val data = second as MembershipManageData
                val viewModel = third as PaywallViewModel
                // Tracking happens on each invoke, even while the view model is processing; the
                // plan id passed is null when details or plan is missing.
                analytics.trackManage(data.state, false, data.details?.plan?.id)
                // While the view model is processing, the plan selection is left unchanged.
                if (!viewModel.isProcessing.value) {
                    val plans = viewModel.availablePlans()
                    // With no plans the view model is asked to select null; otherwise the first
                    // plan is written straight into selectedPlan.
                    if (plans.isEmpty()) {
                        viewModel.selectPlan(null)
                    } else {
                        viewModel.selectedPlan.value = plans.first()
                    }
                }
                Unit
            }

            5 -> {
                // The shared BooleanRef makes this one-shot: the first invoke sets it and tracks
                // the exit, and later invokes sharing the same ref do nothing.
                val handled = first as Ref.BooleanRef
                val analytics = second as MembershipAnalytics
                val stateProvider = third as MutableBoolState
                if (!handled.element) {
                    handled.element = true
                    // The state holds a function that is called here, so the membership state is
                    // read at the moment of exit.
                    val state = (stateProvider.value as () -> MembershipState).invoke()
                    analytics.trackAction(Action.EXIT, state, AnalyticsCallback(analytics, 14))
                }
                Unit
            }

            6 -> {
                val contentState = first as ComputedState
                val listState = second as ListState
                val itemScope = third as LazyItemScope
                // Content and visible range are read at invoke time, so the provider reflects the
                // list state as it is now.
                val content = contentState.value as ListContent
                val keys = RangeHolder(listState.position.visibleRange.value, content)
                ListItemsProvider(listState, content, itemScope, keys)
            }

            7 -> {
                UserStateNotifier.r(
                    first as UserStateNotifier, second as Map<String, Any>, third as Map<String, Any>
                )
            }

            8 -> {
                IntentActionHandler.b(
                    first as IntentActionHandler, second as String, third as String
                )
            }

            9 -> {
                val onClick = first as ((Any?, Any?) -> Any?)?
                val card = second as CardItem
                val target = third as CardItem
                if (onClick != null) {
                    onClick.invoke(card.cta, target)
                }
                Unit
            }

            10 -> {
                // The callback is read from first because the secondary constructor stored it
                // there.
                val container = second as CtaContainer
                val onClick = first as ((Any?, Any?) -> Any?)?
                val target = third as CtaContainer
                val cta = container.cta
                // Both the container's cta and the callback must be non-null; a missing cta skips
                // the call silently.
                if (cta != null && onClick != null) {
                    onClick.invoke(cta, target)
                }
                Unit
            }

            // Unlike cases 9, 10, 12 and 20, the callback is cast as non-null here, so a null
            // first throws instead of being skipped.
            11 -> {
                (first as (Any?, Any?) -> Any?).invoke(second as CtaComponent, third as Section)
                Unit
            }

            12 -> {
                val onClick = first as ((Any?, Any?) -> Any?)?
                val cta = second as CtaComponent
                val text = third as TextComponent
                if (onClick != null) {
                    onClick.invoke(cta, text)
                }
                Unit
            }

            13 -> {
                val manager = first as WebPermissionManager
                val activity = second as Activity
                val launcher = third as ActivityLauncher
                // Both fields are overwritten on each invoke, so the manager keeps the activity
                // and launcher from the latest call.
                manager.activity = activity
                manager.resultCallback = ResultCallback(launcher, 4)
                Unit
            }

            14 -> {
                val analytics = first as ReelsAnalytics
                val marker = second as ReelsReactionMarker
                val onDone = third as () -> Any?
                analytics.trackTransition(marker as TransitionItem)
                onDone.invoke()
                Unit
            }

            15 -> {
                val analytics = first as ReelsAnalytics
                val slot = second as ReelsSlot
                val onResult = third as (Boolean) -> Any?
                analytics.trackSlot(slot, true)
                // The slot is tracked with true, and onResult then receives false each time.
                onResult.invoke(false)
                Unit
            }

            16 -> {
                // The third value is passed without a cast, so any type reaches the call.
                HtmlJavaScriptInterface.r(
                    first as HtmlJavaScriptInterface, second as String, third
                )
            }

            17 -> {
                HtmlJavaScriptInterface.m(
                    first as HtmlJavaScriptInterface, second as View,
                    third as com.moengage.inapp.model.actions.Action
                )
            }

            18 -> {
                // Both the error and the request are passed as nullable.
                InAppWebViewClient.b(
                    first as InAppWebViewClient, second as WebResourceError?, third as WebResourceRequest?
                )
            }

            19 -> {
                val payload = second as AstroAddOnPayload
                val callback = third as ActionCallback
                val onToggle = first as (Any?, Any?) -> Any?
                val product = payload.product
                // A missing product or id becomes an empty string, so a blank id skips both
                // callbacks.
                var id: String? = if (product != null) product.id else null
                if (id == null) {
                    id = ""
                }
                if (!id.isBlank()) {
                    val selected = if (payload.isSelected) 1 else 0
                    // The new state flips the current selection: selected 1 gives newState 0 and
                    // action "remove", selected 0 gives newState 1 and action "add".
                    val newState = selected xor 1
                    val action = if (selected != 0) "remove" else "add"
                    // The callback is told first, then onToggle receives the id and new state;
                    // payload.isSelected itself is not changed here.
                    callback.invoke(payload, newState, action)
                    onToggle.invoke(id, newState)
                }
                Unit
            }

            20 -> {
                val onClick = first as ((Any?, Any?) -> Any?)?
                val cta = second as CtaComponent
                val response = third as ApiResponse<*>
                if (onClick != null) {
                    // The callback receives the response's data, which may be null, not the
                    // response itself.
                    onClick.invoke(cta, response.data)
                }
                Unit
            }

            21 -> {
                val contentState = first as MutableBoolState
                val keyState = second as MutableBoolState
                val countProvider = third as () -> Number
                // Both states hold values read at invoke time; the count is truncated to Int, so a
                // provider returning 3.7 gives 3.
                IndexedContent(
                    contentState.value as ItemContent, keyState.value as (Any?) -> Any?,
                    countProvider.invoke().toInt()
                )
            }

            22 -> {
                val player = first as VideoPlayer
                val interactedState = second as MutableBoolState
                val enabledState = third as MutableBoolState
                // Interaction is recorded before the enabled flag picks onEnabled or onDisabled on
                // the player.
                interactedState.value = true
                if (enabledState.value as Boolean) {
                    player.onEnabled()
                } else {
                    player.onDisabled()
                }
                Unit
            }

            23 -> {
                val items = first as ShareAndAppVersionItems?
                val onLink = second as (Any?) -> Any?
                val onMissing = third as () -> Any?
                val url = items?.shareSection?.link?.url
                // A null items object, a missing section, link or url, or a blank url all lead to
                // onMissing; exactly one of the two callbacks runs.
                if (url != null && !url.isBlank()) {
                    onLink.invoke(url)
                } else {
                    onMissing.invoke()
                }
                Unit
            }

            24 -> {
                val viewModel = first as AccountViewModel
                val onResult = second as (Any?) -> Any?
                val navigator = third as Navigator
                // The contact action carries the result callback and navigator to the view model.
                viewModel.dispatch(ContactAction(onResult, navigator, 0))
                Unit
            }

            25 -> {
                val viewModel = first as AccountViewModel
                val dialogState = second as MutableBoolState
                val navigator = third as Navigator
                // The dialog is closed before the action is dispatched.
                dialogState.value = false
                viewModel.dispatch(AccountAction(navigator, 23))
                Unit
            }

            26 -> {
                val contacts = first as List<ReferralRegisteredContact>
                val fallbackContacts = second as List<ReferralRegisteredContact>
                val savedContactsState = third as MutableBoolState
                // The fallback list is used only when the first is empty, not when the first
                // merely has no registered contacts.
                val source = if (contacts.isEmpty()) fallbackContacts else contacts
                // Only contacts whose isRegistered is exactly true are kept, so null counts as
                // false; duplicates by phone number keep the first occurrence, and the finished
                // rows are sorted with the comparator.
                source
                    .filter { it.isRegistered == true }
                    .distinctBy { it.phoneNumber }
                    .map { registered ->
                        val savedContact = (savedContactsState.value as Iterable<ContactItem>)
                            .firstOrNull { it.phoneNumber == registered.phoneNumber }
                        val properties = registered.properties
                        // Fallback numbers are used only when numbers is null, not when it is an
                        // empty list.
                        val phones = properties?.numbers ?: properties?.fallbackNumbers
                        var subtitle: String? = null
                        if (phones != null && !phones.isEmpty()) {
                            val parts = ArrayList<String>()
                            for (phone in phones) {
                                val code = phone.countryCode?.trim() ?: ""
                                val number = phone.number?.trim() ?: ""
                                // A phone contributes a part only when both its trimmed code and
                                // trimmed number are non-empty; a code of " " trims to empty and
                                // the phone is skipped.
                                val part = if (code.length > 0 && number.length > 0) {
                                    com.google.android.gms.measurement.internal.a_2.f(code, " ", number)
                                } else {
                                    null
                                }
                                if (part != null) {
                                    parts.add(part)
                                }
                            }
                            // Parts are joined with a spaced middle dot; when no phone produced a
                            // part the joined text is blank and subtitle becomes null.
                            subtitle = parts.joinToString(" \u00b7 ")
                            if (subtitle.isBlank()) {
                                subtitle = null
                            }
                        }
                        // Prefer the saved contact's name, then the display name, then the number.
                        var name = savedContact?.name
                        // A blank saved name counts as missing.
                        if (name != null && name.isBlank()) {
                            name = null
                        }
                        if (name == null) {
                            val displayName = registered.properties?.displayName
                            // A blank display name also falls through to the phone number, so a
                            // row always gets a name.
                            name = if (displayName != null && !displayName.isBlank()) {
                                displayName
                            } else {
                                registered.phoneNumber
                            }
                        }
                        ContactRow(40, name, registered.phoneNumber, subtitle, true)
                    }
                    .sortedWith(OrderComparator(6))
            }

            27 -> {
                val analytics = first as PermissionAnalytics
                val promptState = second as MutableBoolState
                val requestState = third as MutableBoolState
                // Tracks the contacts permission event for Referral, then hides the prompt and
                // raises the request flag, in that order.
                PermissionAnalytics.trackEvent(analytics, "contacts", "Referral", null, null, null, null, 956)
                promptState.value = false
                requestState.value = true
                Unit
            }

            28 -> {
                val extras = first as Map<*, *>
                val code = second as String
                (third as MutableBoolState).value =
                    ShareEvent(80, "referral", "landing_screen", null, code, extras)
                Unit
            }

            else -> {
                // Reached for any case not listed above, out-of-range numbers included.
                val tracker = first as SettingsTracker
                val viewModel = second as AccountViewModel
                val dialogState = third as MutableBoolState
                // Tracks the logout confirmation, closes the dialog, then dispatches the logout
                // action, in that order.
                tracker.track("Confirm_logout")
                dialogState.value = false
                viewModel.dispatch(LogoutAction(7))
                Unit
            }
        }
    }
}
