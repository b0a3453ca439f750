/*
 * Dispatches on a numeric id to run one of 29 unrelated actions over three captured values:
 * tracking calls, database connection setup, paging and snapshot builders, deeplink handling,
 * Compose state updates and certificate mapping. Each branch casts the captured values to the
 * types it expects and either returns a built object or returns Unit after its side effects. The
 * only link between branches is the shared constructor shape, so the id chosen at construction
 * time alone decides which casts and calls run when the object is invoked.
 */
package app.action

import app.alarm.Alarm
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import androidx.room.e0_2
import androidx.room.i0_2
import app.ui6.AppScreens
import app.ui6.ShareHelper
import app.ui2.CoinsNavigator
import coins.CoinsUrlBuilder
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.NavigationHelper
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.work.DataSyncWorker
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.data.userattributes.UserIdentityHandler
import com.moengage.core.internal.featureusage.FeaturesUsageTracker
import com.moengage.core.internal.integrations.segment.SegmentIntegrationHelper
import com.moengage.core.internal.integrations.segment.SegmentTrackingHandler
import com.moengage.core.internal.model.Event
import com.moengage.inapp.internal.engine.HtmlNudgeViewEngine
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.CampaignPathManager
import com.moengage.trigger.evaluator.internal.Evaluator
import com.moengage.trigger.evaluator.internal.ModuleCacheManager
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import concurrency.launchJob
import darshan.DarshanList
import database.SqliteOpenHelperHolder
import events.EventBuilder
import app.ralmeto.model.LanvomexImportantPayload
import app.music.model.MusicBanner
import androidx.navigation.NavController as Navigator
import network.ChoiceConfig
import network.ChoiceOptions
import network.ClickCallback
import org.json.JSONArray
import org.json.JSONObject
import app.status.PagingSnapshot
import paging.getIntValue
import app.lanvomex.analytics.LanvomexAnalytics
import app.calendar.LanvomexUiState
import app.localities.di.PermissionCtaTracker
import app.api2.RingtonePagingSource
import app.ringtone.RingtoneHolder
import sql.executeSql
import androidx.compose.runtime.MutableState as MutableState2
import app.reward.ui.StateHolder
import app.messages.CoinRewardUpdate
import app.flow4.AlarmAnalytics
import app.flow4.MusicPlayerTracker
import kotlinx.coroutines.CoroutineScope

// Runs one of several bundled actions, chosen by [id], on the captured values.
class ActionRunner(
    @JvmField val target: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val id: Int,
) : () -> Any? {

    // Takes the second and third captured values in swapped order.
    constructor(target: Any?, arg2: Any?, arg1: String?, id: Int) : this(target, arg1, arg2, id)

    /**
     * Pins the id to 15, where the first parameter is passed as the first argument of
     * TestInAppEventHelper.d and the second parameter, stored as target, is passed as its second
     * argument.
     */
    constructor(arg1: String?, target: String?, arg2: List<*>?) : this(target, arg1, arg2, 15)

    /**
     * Every cast is unchecked against the id, so pairing an id with values of other types throws
     * ClassCastException at invoke time rather than at construction; any id outside 0 to 28,
     * negatives included, falls to the else branch.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                DataSyncWorker.c(target as DataSyncWorker, arg1 as String, arg2 as ReportSyncTriggerPoint)
            }
            1 -> {
                CampaignHandler.q(target as CampaignHandler, arg1 as CampaignPathInfo, arg2 as EvaluationTriggerPoint)
            }
            2 -> {
                CampaignHandler.E(target as CampaignHandler, arg1 as String, arg2 as EvaluationTriggerPoint)
            }
            3 -> {
                CampaignPathManager.j(target as CampaignPathManager, arg2 as JSONArray, arg1 as String)
            }
            4 -> {
                Evaluator.d(target as Evaluator, arg1 as EvaluationTriggerPoint, arg2 as CampaignPathInfo)
            }
            5 -> {
                ModuleCacheManager.h(target as ModuleCacheManager, arg1 as CampaignModule, arg2 as Event)
            }
            6 -> {
                // A null tracker only skips the click tracking; the state update below still runs.
                val permissionCtaTracker = target as PermissionCtaTracker?
                val showPrompt = arg1 as MutableState2<Boolean>
                val navigateToSettings = arg2 as MutableState2<Boolean>
                permissionCtaTracker?.trackCtaClick(cta = "Allow")
                // Exactly one of the two flags is raised per call: the prompt flag when location
                // is enabled, otherwise the settings flag.
                if (AppScreens.isLocationEnabled()) {
                    showPrompt.value = true
                } else {
                    navigateToSettings.value = true
                }
                Unit
            }
            7 -> {
                val callback = target as e0_2
                val configuration = arg2 as SqliteOpenHelperHolder
                val fileName = arg1 as String

                // The flag checked here is set only while e0_2.a runs and is cleared in finally,
                // so reentering this branch from inside that call fails this check instead of
                // recursing, and an exception from e0_2.a still leaves the flag cleared.
                check(!callback.b) {
                    "Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?"
                }
                val connection = configuration.driver.open(fileName)
                if (!callback.a) {
                    callback.b = true
                    try {
                        e0_2.a(callback, connection)
                    } finally {
                        callback.b = false
                    }
                } else {
                    e0_2.b(connection)
                    // Write-ahead logging is paired with synchronous NORMAL and any other journal
                    // mode with FULL, so the durability setting follows the journal mode chosen in
                    // the configuration.
                    if (callback.c.g == i0_2.WRITE_AHEAD_LOGGING) {
                        connection.executeSql("PRAGMA synchronous = NORMAL")
                    } else {
                        connection.executeSql("PRAGMA synchronous = FULL")
                    }
                    callback.d.d(connection)
                }
                // The opened connection is returned on both paths, after whichever setup ran.
                connection
            }
            8 -> {
                val darshanList = target as DarshanList
                val lang = arg1 as MutableState2<Int>
                val loadSkus = arg2 as MutableState2<*>
                // The state value is cast to a nullable Boolean, so a null value passes through as
                // a null sort while a non-Boolean value throws.
                val sort = loadSkus.value as Boolean?
                PagingSnapshot(
                    lang = lang.getIntValue(),
                    skus = darshanList.skus(),
                    sort = sort,
                    scope = darshanList.config().scope,
                )
            }
            9 -> {
                val viewModel = target as StateHolder
                val response = arg1 as CoinRewardUpdate
                val deeplinkHandler = arg2 as DeeplinkHandler

                // The state is cleared before the deeplink is followed, so it is reset even when
                // the response carries no deeplink.
                viewModel.mutableState.value = null
                response.streakInfo?.ctaAffirmative?.deeplink?.let {
                    deeplinkHandler.handleChain(url = it, debugOnly = false)
                }
                Unit
            }
            10 -> {
                val coroutineScope = target as CoroutineScope
                val coinsUrlBuilder = arg1 as CoinsUrlBuilder
                val navigator = arg2 as Navigator
                // Only launches the job; Unit is returned without waiting for the navigation to
                // finish.
                coroutineScope.launchJob(
                    block = CoinsNavigator(
                        coinsUrlBuilder = coinsUrlBuilder,
                        navigator = navigator,
                        null,
                    )
                )
                Unit
            }
            11 -> {
                UserAttributeHandler.o(target as UserAttributeHandler, arg1 as String, arg2 as String)
            }
            12 -> {
                UserIdentityHandler.p(target as UserIdentityHandler, arg1 as String, arg2 as String)
            }
            13 -> {
                val viewModel = target as LanvomexAnalytics
                val state = arg1 as LanvomexUiState
                val deeplinkHandler = arg2 as DeeplinkHandler

                viewModel.trackCalendarClick(
                    day = "Daily",
                    location = state.location,
                    diyaState = state.locationState,
                )
                // The click is tracked on every call, but a blank banner deeplink skips
                // navigation.
                if (state.calendarBannerDeeplink.isNotBlank()) {
                    deeplinkHandler.handleChain(
                        url = state.calendarBannerDeeplink,
                        debugOnly = false,
                    )
                }
                Unit
            }
            14 -> {
                (target as ShareHelper).shareImage(
                    sourceUrl = arg1 as String,
                    subject = arg2 as String,
                    null,
                )
                Unit
            }
            15 -> {
                // Arguments are passed in the order arg1, target, arg2, matching the
                // three-argument constructor.
                TestInAppEventHelper.d(arg1 as String, target as String, arg2 as List<String>)
            }
            16 -> {
                val callback = target as ClickCallback
                val certChain = arg2 as List<java.security.cert.Certificate>
                val alias = arg1 as String
                (callback.helpers?.mapRowsTo(alias, certChain) ?: certChain).map {
                    it as java.security.cert.X509Certificate
                }
            }
            17 -> {
                val segmentManager = target as SegmentIntegrationHelper
                // The attributes are passed on without a cast, unlike the Map cast in the next
                // branch.
                val attributes = arg2
                val userId = arg1 as String
                SegmentIntegrationHelper.e(segmentManager, attributes, userId)
            }
            18 -> {
                val segmentManager = target as SegmentIntegrationHelper

                val attributeList = arg2 as Map<String, String>
                val userId = arg1 as String
                SegmentIntegrationHelper.d(segmentManager, attributeList, userId)
            }
            19 -> {
                SegmentTrackingHandler.e(
                    target as SegmentTrackingHandler,
                    arg1 as String,
                    arg2 as JSONObject,
                )
            }
            20 -> {
                HtmlNudgeViewEngine.o(
                    target as HtmlNudgeViewEngine,
                    arg1 as InAppPosition,
                    arg2 as Margin,
                )
            }
            21 -> {
                val module = target as RingtoneHolder
                val query = arg1 as String
                val durationType = arg2 as String
                // Each invocation builds a new paging source bound to the holder's API and the
                // given query and duration type.
                RingtonePagingSource(
                    api = module.ringtoneApi,
                    searchValue = query,
                    durationType = durationType,
                )
            }
            22 -> {
                val viewAll = target as (LanvomexImportantPayload, Int) -> Unit
                val payload = arg1 as LanvomexImportantPayload
                val list = arg2 as ArrayList<*>
                // The count passed is one more than the list size, so a list of 3 items calls
                // viewAll with 4.
                viewAll(payload, list.size + 1)
            }
            23 -> {
                val openPlayer = target as (String) -> Unit
                val trackId = arg1 as String
                val isPlaying = arg2 as MutableState2<Boolean>

                val wasPlaying = isPlaying.value
                // The flag is toggled, and the player opens only when it goes from false to true:
                // false becomes true and opens the track, true becomes false and opens nothing.
                isPlaying.value = !wasPlaying
                if (!wasPlaying) {
                    openPlayer(trackId)
                }
                Unit
            }
            24 -> {
                FeaturesUsageTracker.g(
                    target as FeaturesUsageTracker,
                    arg1 as String,
                    arg2 as String,
                )
            }
            25 -> {
                val onIconClick = target as (() -> Unit)?
                val banner = arg1 as MusicBanner
                val deeplinkHandler = arg2 as DeeplinkHandler

                // The icon callback is optional; the deeplink is followed only when it is not
                // blank.
                onIconClick?.invoke()
                if (banner.cta.deeplink.isNotBlank()) {
                    deeplinkHandler.handleChain(url = banner.cta.deeplink, debugOnly = false)
                }
                Unit
            }
            26 -> {
                val tracker = target as MusicPlayerTracker
                val navigator = arg1 as Navigator
                val isMiniPlayerVisible = arg2 as MutableState2<Boolean>
                // Tracking and re-showing the mini player happen before the back navigation.
                tracker.trackBackClick(null, "back")
                isMiniPlayerVisible.value = true
                NavigationHelper.navigateBack(navigator)
                Unit
            }
            27 -> {
                val onAlarmClick = target as (Alarm) -> Unit
                val history = arg1 as Alarm
                val isCurrentTimeTooltipVisible = arg2 as MutableState2<Boolean>

                // The tooltip is hidden before the click is forwarded, so it is already false when
                // the handler runs.
                isCurrentTimeTooltipVisible.value = false
                onAlarmClick(history)
                Unit
            }
            28 -> {
                val tracker = target as AlarmAnalytics

                val alarms = arg1 as List<Alarm>
                val onAddAlarmClick = arg2 as () -> Unit
                val alarmCount = alarms.size
                // For two alarms of types a and b this gives ALARM_COUNT "2" and details "a; b";
                // an empty list gives "0" and an empty string.
                val alarmsTypes = alarms.joinToString(transform = Alarm::getType, separator = "; ")
                val analyticsTracker = tracker.analytics
                val listOfEvents = EventBuilder()
                listOfEvents.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                listOfEvents.put(EventProperty.ELEMENT_TYPE, "widget")
                listOfEvents.put(EventProperty.ELEMENT_NAME, "Add_alarm_cta")
                listOfEvents.put(EventProperty.SECTION_NAME, "Add_alarm_cta")
                listOfEvents.put(EventProperty.CURRENT_SCREEN, "Alarm")
                listOfEvents.put(EventProperty.NAVIGATION_TAB, "all_alarms")
                listOfEvents.put(EventProperty.ALARM_COUNT, alarmCount.toString())
                alarmsTypes?.let {
                    listOfEvents.put(EventProperty.ELEMENT_DETAILS, it)
                }
                // The previous screen is added only when the tracker has one.
                tracker.previousScreen?.also {
                    listOfEvents.put(ScreenProperty.PREVIOUS_SCREEN, it)
                }
                val eventProperties = listOfEvents.build()
                (analyticsTracker as CamAnalyticsTracker).trackWidget(
                    screen = ScreenName.ALARM,
                    widgetName = Widget.ADD_ALARM,
                    action = Action.CLICK,
                    properties = eventProperties,
                )
                // The add-alarm callback runs only after the event is sent, and its result is this
                // branch's result.
                onAddAlarmClick()
            }
            else -> {
                val callback = target as ClickCallback
                val event = arg2 as ChoiceConfig
                val container = arg1 as ChoiceOptions

                // Unlike branch 16, helpers is asserted non-null here, so a null helpers throws
                // NullPointerException instead of falling back to the input certificates.
                callback.helpers!!.mapRowsTo(event.source.alias, container.certificates())
            }
        }
    }
}
