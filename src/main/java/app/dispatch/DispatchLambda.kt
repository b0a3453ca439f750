package app.dispatch

import android.view.View

import androidx.lifecycle.viewModelScope

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.executor.TaskHandlerImpl
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.SdkStatus
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.engine.HtmlInAppViewEngine
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.trigger.evaluator.internal.ModuleCacheManager
import com.moengage.trigger.evaluator.internal.models.CampaignModule

import kotlinx.coroutines.CoroutineScope

import analytics4.EventAction
import analytics4.CamAnalyticsTracker

import analytics.puja.PujaEventTracker

import app.compose3.CardTokenizer
import app.compose3.FlowSource
import app.compose3.LoadTask

import app.localities.di.PermissionCtaTracker

import app.coroutine.state.StateMachineLambda

import app.coroutine2.CoroutineLauncher

import lazylayout.ListState

import app.analytics5.KeyValuePair

import deeplink.DeepLinkState

import app.wallpaper2.WallpaperScreenViewModel
import app.wallpaper2.WallpaperScreenState

import androidx.compose.runtime.MutableState

import app.ui6.WebViewState

/**
 * One Function0 that runs the branch chosen by kind. Each kind casts target and argument to fixed
 * types, so a mismatched pair throws ClassCastException when invoked.
 */
class DispatchLambda(val target: Any?, val flag: Boolean, val argument: Any?, val kind: Int) : Function0<Any?> {
    /**
     * Same fields as the primary constructor, with the parameters in a different order.
     */
    constructor(target: Any?, argument: Any?, flag: Boolean, kind: Int) : this(target, flag, argument, kind)
    /**
     * Same fields again, with flag first.
     */
    constructor(flag: Boolean, target: Any?, argument: Any?, kind: Int) : this(target, flag, argument, kind)

    override fun invoke(): Any? {
        when (kind) {
            // Forwarding kinds return the helper's result unchanged.
            0 -> return ModuleCacheManager.i(target as ModuleCacheManager, argument as CampaignModule, flag)
            1 -> {
                val tracker = target as PermissionCtaTracker?
                val onAllow = argument as Function0<Unit>
                // A null tracker skips only the event, and onAllow still runs. Nothing happens
                // when flag is false.
                if (flag) {
                    (tracker?.tracker as CamAnalyticsTracker?)?.trackWidget(
                        screenName = ScreenName.APP,
                        widget = Widget.PERMISSION,
                        action = Action.DISMISS,
                        prop =
                            mapOf(
                                EventProperty.ACTION_TYPE to EventAction.CLOSED.value,
                                EventProperty.ELEMENT_TYPE to "Popup",
                                EventProperty.ELEMENT_NAME to "Location",
                                EventProperty.SECTION_NAME to "Location_popup",
                                EventProperty.CURRENT_SCREEN to "Lanvomex",
                                EventProperty.CLICK_TYPE to "Other",
                                EventProperty.CTA_NAME to "Dismiss",
                            ),
                    )
                    onAllow()
                }
                return Unit
            }
            2 -> return HtmlInAppViewEngine.s(target as HtmlInAppViewEngine, argument as View, flag)
            3 -> return TaskHandlerImpl.a(target as TaskHandlerImpl, argument as Job, flag)
            4 -> {
                val state = target as ListState
                val items = argument as List<*>
                // When flag is set, items must not be empty because the index wraps by its size.
                // For example, index 7 with 3 items gives 1.
                return if (flag) state.scrollState.position.getFirstVisibleItemIndex() % items.size else state.scrollState.position.getFirstVisibleItemIndex()
            }
            5 -> return ComplianceHelper.p(target as ComplianceHelper, argument as SdkStatus, flag)
            6 -> {
                val tokenizer = target as CardTokenizer
                val scope = argument as CoroutineScope
                // The load starts only if confirmStateChange accepts the Closed transition.
                if (flag && (tokenizer.confirmStateChange(FlowSource.Closed) as Boolean)) {
                    CoroutineLauncher.launch(scope, null, null, LoadTask(tokenizer, null, 0), 3)
                }
                return Unit
            }
            7 -> {
                val pair = target as KeyValuePair
                val screen = argument as String
                val uri = DeepLinkState.uri
                // Stays true only for a new deep link from a notification that opens a wallpaper screen
                var fromWallpaperNotification = true
                var source = "notification"
                // Storing the uri means a repeated deep link never counts as from a notification
                // again.
                if (pair.lastDeepLink != uri) {
                    pair.lastDeepLink = uri
                    val currentSource = DeepLinkState.source
                    // A blank source falls back to DeepLinkState.defaultSource.
                    if ((if (currentSource.isBlank()) DeepLinkState.defaultSource else currentSource) == "notification") {
                        val path = uri.substringAfter("://", uri).substringBefore('?').trimEnd('/')
                        val lastSegment = path.substringAfterLast('/', path)
                        if (lastSegment != "wallpaper" && lastSegment != "wallpaper_list") {
                            fromWallpaperNotification = false
                        }
                    } else {
                        fromWallpaperNotification = false
                    }
                } else {
                    fromWallpaperNotification = false
                }
                // A false flag always gives "view_all", whatever the deep link was.
                if (!flag) {
                    source = "view_all"
                } else if (!fromWallpaperNotification) {
                    source = if (screen == "Home") "home_touchpoint" else "deeplink"
                }
                return source
            }
            8 -> {
                val viewModel = target as WallpaperScreenViewModel
                val stateRef = argument as MutableState<WallpaperScreenState>
                // The state machine starts only while no filters are loaded. Otherwise page 1
                // reloads for the selected filter, or nothing happens when none is selected.
                if (flag && (stateRef.value as WallpaperScreenState).filters.isEmpty()) {
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, StateMachineLambda(viewModel, null, 20), 3)
                } else {
                    (viewModel.uiState.value as WallpaperScreenState).selectedFilterId?.let { catId ->
                        viewModel.loadWallpapers(1, catId)
                    }
                }
                return Unit
            }
            9 -> {
                val webState = target as WebViewState
                val backEnabled = argument as MutableState<Function0<Any>>
                val currentUrl = (webState.errorMessage.value as String?) ?: ""
                // The query is cut first, so ".../faqs?x=1" still matches.
                val isFaqs = currentUrl.substringBefore("?", currentUrl).endsWith("/faqs")
                // Handling stays in the page only when it can go back. Otherwise backEnabled's
                // function runs.
                if (flag || isFaqs) {
                    if (webState.canGoBack.value as Boolean) {
                        webState.onRetry()
                        return Unit
                    }
                }
                backEnabled.value()
                return Unit
            }
            10 -> {
                val engineState = target as WebViewState
                val fallback = argument as Function0<Any?>
                // In this branch fallback is never called, even if the page defines no
                // handleAndroidBack.
                if (flag && (engineState.isLoading.value as Boolean)) {
                    engineState.onUrlChange("if (typeof window.handleAndroidBack === 'function') { window.handleAndroidBack(); }")
                } else {
                    fallback()
                }
                return Unit
            }
            11 -> return InAppModuleManager.c(target as InAppPosition, flag, argument as String)
            12 -> {
                val onStatsFetched = target as (Boolean) -> Unit
                val execute = argument as MutableState<Boolean>
                if (flag) {
                    // Set before the callback, so onStatsFetched already sees true.
                    execute.value = true
                    onStatsFetched(true)
                }
                return Unit
            }
            13 -> return DeviceAttributeHandler.m(target as DeviceAttributeHandler, argument as Attribute, flag)
            14 -> return ReportsHandler.a(target as ReportsHandler, argument as ReportSyncTriggerPoint, flag)
            else -> {
                // Every kind above 14 lands here.
                val tracker = target as PujaEventTracker
                val onPitruPaksha = argument as MutableState<Boolean>
                if (flag) {
                    tracker.trackWidgetClick(0, "Pitru_paksha_vishesh_filter", "", "", "promotional", emptyMap())
                    onPitruPaksha.value = true
                }
                return Unit
            }
        }
    }
}
