/*
 * Runs one of several unrelated coroutine bodies, chosen by caseIndex, each taking its inputs from
 * flag and the three untyped value slots through unchecked casts. A caller must fill value1,
 * value2 and value3 with exactly the types the chosen branch casts to, or run() fails at the cast
 * with a ClassCastException. The branches deliver splash results, clear and compact a Room
 * database, check onboarding preferences, store install attribution, observe list scrolling, feed
 * flow results to view models and drive animations. Branches that collect a flow stay suspended
 * until that flow ends or the coroutine is cancelled.
 */
package app.ui

import analytics.puja.PujaEventTracker
import androidx.room.RoomDatabase
import androidx.room.TransactionType
import androidx.room.PooledSqlTransactor
import androidx.room.l0_2
import androidx.compose.animation.core.Animatable as Animatable2
import app.animation.AnimationSpec2
import app.animation.ExitPolicy
import app.checkout.StoreSelectViewModel
import app.compose4.ComposeUtils
import app.compose4.ListState
import androidx.compose.runtime.MutableState as MutableState2
import app.coroutine.CoroutineLauncher
import app.coroutine.state.SelectionBase
import app.coroutine.state.SplashTimeouts
import app.coroutines2.RalmetoCollector
import app.coroutines2.RalmetoViewModel
import app.deeplink.AppsFlyerDeeplink
import app.dispatch2.Flow2
import app.dispatch2.SwitchingCollector
import app.dispatch2.distinctUntilChanged
import app.dispatch2.first
import app.flow2.AstroSuggestionsListUiState
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import app.flow2.SectionViewModel
import app.flow2.ValueCollector
import app.lastviewed.CartSuspendLambda
import app.music.util.FlowUtils
import app.lanvomex.PageStateSupplier
import app.lanvomex.setBooleanState
import app.permission.tracker.OnboardingPermissionRequester
import app.preferences.AppPreferences
import app.puja2.ListScrollCheck
import app.puja2.PujaEventCollector
import app.recommendations.RecommendationsFetchFlow
import app.splash.SplashAction
import app.splash.SplashResult
import app.splash.SplashResultHolder
import app.splash.SplashResultWrapper
import app.ui3.IndexedItemCollector
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashLogger
import app.json.JsonObject2
import app.session.SessionManager2
import app.session.ForcedFailure
import app.exit.ExitScope
import app.camera.SessionLambda
import com.fennevia.MainApplication
import com.fennevia.common.navigation.DeeplinkHandler
import util.execSql
import wallpaper.AttributionTask
import org.json.JSONObject

/**
 * Holds a branch selector and its arguments; what flag means depends on the branch that reads it.
 */
class SuspendTask3(
    public val caseIndex: Int,
    public val flag: Boolean,
    public val value1: Any?,
    public val value2: Any?,
    public val value3: Any?,
) {
    public suspend fun run() {
        // Any caseIndex other than 0 through 14 falls through to the else branch, which reads the
        // slots as a Puja view model, tracker and success state.
        when (caseIndex) {
            0 -> {
                val state = value2 as MutableState2<SplashResult?>
                // With no pending result the branch returns before the action is called and leaves
                // the state untouched.
                val result = state.value ?: return
                val onResult = value3 as SplashAction?
                val t = if (flag) SplashResultHolder(result) else SplashResultWrapper(result)
                onResult?.invoke(t)
                // Clearing the state after delivery means a later run finds null and returns
                // early, so one result is delivered at most once per stored value.
                state.setValue(null)
            }
            1 -> {
                val db = value2 as RoomDatabase
                val tx = value1 as PooledSqlTransactor
                val tables = value3 as Array<String>
                // Sync before clearing unless already inside a transaction; checkpoint and vacuum only once no transaction is open.
                if (!tx.b()) {
                    db.invalidationTracker.d()
                }
                tx.a(TransactionType.IMMEDIATE, l0_2(flag, tables, null))
                if (tx.b()) return
                // SQLite does not allow VACUUM inside a transaction, and the full checkpoint first
                // moves write-ahead log pages into the main database file so the vacuum works on
                // current data.
                execSql(tx, "PRAGMA wal_checkpoint(FULL)")
                execSql(tx, "VACUUM")
                val tracker = db.invalidationTracker
                tracker.c.e(tracker.f, tracker.g)
            }
            2 -> {
                val preferences = value3 as AppPreferences
                val state = value1 as MutableState2<Boolean>
                val refreshing = value2 as MutableState2<Boolean>
                val locationDone = preferences.isLanvomexLocationBsShown()
                val sessionId = preferences.onboardingDeitySkippedFlow.first()
                // Outcomes: location sheet not shown and skip value blank sets state and edits
                // preferences; location sheet not shown alone only edits preferences; sheet shown
                // but value blank starts a refresh; otherwise nothing happens.
                when {
                    !locationDone && sessionId.isNullOrBlank() -> {
                        setBooleanState(state, true)
                        FlowUtils.edit(preferences.dataStore, CartSuspendLambda(2, 27, null))
                    }
                    !locationDone -> FlowUtils.edit(preferences.dataStore, CartSuspendLambda(2, 27, null))
                    sessionId.isNullOrBlank() && !preferences.isRefreshing -> {
                        // Setting the preference flag before the UI state means a repeated run
                        // sees isRefreshing true and does not trigger a second refresh.
                        preferences.isRefreshing = true
                        refreshing.setValue(true)
                    }
                }
            }
            3 -> {
                val activity = value1 as DeeplinkHandler
                val referrerMap = value2 as LinkedHashMap<String, String?>
                val installBegin = value3 as String
                // Only when flag is true are the UTM and click-id values saved; keys missing from
                // the map are passed as null.
                if (flag) {
                    activity.userPreferences.saveProfile(referrerMap["utm_source"], referrerMap["utm_medium"], referrerMap["utm_campaign"], referrerMap["utm_content"], referrerMap["utm_term"], referrerMap["fbclid"], referrerMap["gclid"])
                }
                // Without an error reporter the branch stops, and the referrer property is not
                // updated.
                val reporter = activity.errorReporter ?: return
                val propertyManager = (reporter.application as MainApplication).camGlobalPropertyManager
                // When flag is false the referrer property is set to an empty string instead of
                // installBegin.
                propertyManager.updateProperties(referrer = if (flag) installBegin else "")
            }
            4 -> {
                val listState = value1 as ListState<*>
                val prefix = value2 as List<Any?>
                val suffix = value3 as Function1<Any?, Unit>
                // distinctUntilChanged drops repeated snapshot values so the collector only runs
                // on real changes; collect suspends for as long as the snapshot flow is observed.
                val changes = ComposeUtils.snapshotFlow(PageStateSupplier(listState, 9)).distinctUntilChanged()
                changes.collect(IndexedItemCollector(flag, prefix, suffix))
            }
            5 -> {
                val viewModel = value1 as StoreSelectViewModel
                val storeId = value2 as String
                val productIds = value3 as List<*>
                // flag is passed into the fetch flow, and each emission is handed to the view
                // model through the switching collector.
                val skuFlow = Flow2(RecommendationsFetchFlow(null, viewModel.repository.storeRepository, storeId, viewModel.productId, viewModel.skuItems as List<*>, productIds, flag))
                skuFlow.collect(SwitchingCollector(viewModel, 13))
            }
            6 -> {
                val state = value2 as SelectionBase
                val result = value1 as SplashResult
                val action = value3 as SplashAction
                // The action runs only after the delay completes, and the result is recorded
                // afterwards; flag decides whether it becomes the active or the pending result.
                CoroutineLauncher.delay(SplashTimeouts.delayMillis)
                action.invoke(result)
                if (flag) state.activeResult = result
                else state.pendingResult = result
            }
            7 -> {
                // With flag true nothing is written and onSuccess is never called.
                if (flag) return
                val onSuccess = value2 as Function1<Any?, Unit>
                val write = value3 as suspend () -> Any?
                val result = write.invoke()
                onSuccess.invoke(result)
            }
            8 -> {
                val viewModel = value1 as RalmetoViewModel
                val params = value2 as Map<*, *>
                val body = value3 as JsonObject2
                // Query parameters are built from the map before the page request flow is created.
                val queryParams = viewModel.buildQueryParams(params)
                val totalFlow = Flow2(PageFetchTask(viewModel.api, viewModel.pageName, body, queryParams, null, 18))
                totalFlow.collect(RalmetoCollector(viewModel, flag))
            }
            9 -> {
                val deeplink = value3 as AppsFlyerDeeplink
                val data = value2 as Map<String, Any?>?
                val preferences = deeplink.userPreferencesManager
                // A null data map fails the cast inside the try, so it takes the same path as a
                // serialization error: the error is reported and the stored value falls back to
                // "{}", so both edits still receive valid JSON.
                val conversionJson = try {
                    val rawMap = data
                    JSONObject(rawMap as Map<*, *>).toString()
                } catch (e: Exception) {
                    val ex = e
                    val logger = CrashLogger.instance()
                    logger.report(Exception("AppsFlyer conversionData JSON serialize failed", ex))
                    "{}"
                }
                FlowUtils.edit(preferences.dataStore, AttributionTask(conversionJson, null, 7))
                // The second edit receives the same JSON string and only runs when flag is true.
                if (flag) FlowUtils.edit(preferences.dataStore, AttributionTask(conversionJson, null, 15))
                // Properties are synced only after the preference edits have returned.
                deeplink.camGlobalPropertyManager.syncProperties()
            }
            10 -> {
                val animatable = value1 as Animatable2
                // flag true animates to 1.0 and false to 0.0; animateTo suspends until the
                // animation ends, so cancellation skips the callback.
                val selectedPageTarget = if (flag) 1.0f else 0.0f
                animatable.animateTo(selectedPageTarget, value2 as AnimationSpec2)
                (value3 as Function0<Unit>).invoke()
            }
            11 -> {
                val manager = value1 as SessionManager2
                val spec = value2 as ExitPolicy
                val scope = value3 as ExitScope
                try {
                    // With flag true the animation restarts from 0.0; otherwise it continues from
                    // the current value, and the finally block resets the animating state even on
                    // cancellation or error.
                    if (flag) manager.animatable.snapTo(0.0f)
                    manager.animatable.animateTo(1.0f, spec, block = SessionLambda(scope, manager, 0))
                } finally {
                    manager.setAnimating(false)
                }
            }
            12 -> {
                val helper = value2 as OnboardingPermissionRequester
                // The state is set and the callback runs only after the permission flow call has
                // returned.
                helper.runOnboardingPermissionFlow(flag)
                (value1 as MutableState2<Boolean>).setValue(true)
                (value3 as Function0<Unit>).invoke()
            }
            13 -> {
                val uiState = value1 as MutableState2<AstroSuggestionsListUiState>
                val gridState = value2 as ListState<*>
                val vm = value3 as SectionViewModel
                // Threshold is the card count plus one when flag is true; with 10 cards and flag
                // true it is 11, with flag false it is 10.
                val thresholdIndex = uiState.value.cards.size + (if (flag) 1 else 0)
                val scrollFlow = ComposeUtils.snapshotFlow(ListScrollCheck(gridState, thresholdIndex))
                scrollFlow.collect(ValueCollector(vm, 1))
            }
            14 -> {
                if (flag) {
                    val page = value2 as CheckoutSuccessState?
                    if (page == null) return
                    val text = page.page.text
                    if (text.isBlank()) return
                    // The callback fires three seconds later; cancellation during the delay means
                    // it never runs.
                    CoroutineLauncher.delay(3000L)
                    val callback = value3 as Function1<String, Unit>
                    callback.invoke(text)
                }
            }
            else -> {
                // Events from the view model's refresh source go to the Puja collector together
                // with flag, the tracker and the optional success state.
                val vm = value1 as PujaViewModel
                val events = vm.refreshEvents
                val tracker = value2 as PujaEventTracker
                val successState = value3 as CheckoutSuccessState?
                events.source.collect(PujaEventCollector(flag, tracker, successState, vm, 0))
                // Collecting the events is not expected to return.
                throw ForcedFailure(0)
            }
        }
    }
}
