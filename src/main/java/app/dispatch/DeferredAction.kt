/*
 * Bundles many small callbacks into one function object. The Int selector picks the branch that
 * invoke() runs, and owner, payload, label and extra hold the values that branch casts back to the
 * types it needs. Callers must pass the argument types and order that the chosen selector expects.
 * Most branches log an analytics event and then change Compose state, navigate or call a captured
 * lambda. Branches 18, 27 and 28 return a new paging source, branch 13 returns null, and any
 * selector outside 0 to 28 runs the sheet-closing branch at the end.
 */
package app.dispatch

import alarm.AutoStartHelper
import alarm.PermissionChecker
import io.BooksTracker
import analytics.mandir.GodListingAnalytics
import analytics4.EventAction
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.work.impl.foreground.SystemForegroundService
import app.analytics2.TeltazaAnalytics
import app.analytics4.RalmetoAnalytics
import app.calendar.MonthlyCalendarUiState
import app.calendar.LanvomexUiState
import app.components.CtaComponent
import app.di4.DispatchLambda
import app.flow4.AlarmAnalytics
import app.flow4.BottomSheetTracker
import app.flow5.PlaylistPagingSource
import app.flow6.MusicRemoteSource
import app.mandir2.CardState
import app.mandir2.UnlockAction
import app.music.model.MusicBanner
import app.navigation.FestivalSetupTracker
import app.ordertracker.ChatMessage
import app.ordertracker.OrderStatusTrackerItemV0
import app.lanvomex.analytics.LanvomexAnalytics
import app.ui6.PoojaHistoryUtils
import app.ui6.TransactionSource
import app.preferences.AppPreferences
import puja.form.LorviRelFieldOption
import app.ralmeto.model.LanvomexImportantPayload
import app.ralmeto.model.LanvomexKeyValueItem
import app.ralmeto.model.LanvomexSection
import app.reaction.type.MediaType
import app.reaction.type.StoriesUiState
import app.recommendations.TeltazaPagingSource
import store.network.StoreRepository
import app.stories.analytics.StoryAnalyticsTracker
import app.stories.details.StoryDetailsBuilder
import app.stories.viewer.StoryViewState
import app.ui.ContextHolder
import app.ui3.buildSelectedFilterJson
import app.ui3.permissionCtaName
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.popBackStackSafely
import com.moengage.core.internal.integrations.segment.SegmentIntegrationHelper
import com.moengage.trigger.evaluator.internal.Evaluator
import com.moengage.trigger.evaluator.internal.ModuleCacheManager
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import ga.p_2
import gc.m_2
import gj.b_2
import h4.x0_2
import j1.e_2
import j1.f0_2
import j1.g0_2
import j1.m1_2
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mandir.GodsViewModel
import mandir.network.response.God
import mandir.network.response.ToolItem
import org.json.JSONObject
import wb.o_2

/**
 * Shared deferred handler: [selector] picks the action, the other fields carry its captured values.
 */
class DeferredAction(
    @JvmField val selector: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val label: Any?,
    @JvmField val extra: Any?
) : () -> Any? {

    /**
     * Takes label before owner and reorders the values for the primary constructor, so
     * DeferredAction(3, "x", a, b, c) stores owner=a, payload=b, label="x" and extra=c. Kotlin
     * picks this overload over the primary one when the second argument is statically a String,
     * because String is more specific than Any?.
     */
    constructor(
        selector: Int,
        label: String,
        owner: Any?,
        payload: Any?,
        extra: Any?
    ) : this(selector, owner, payload, label, extra)

    /**
     * Always sets selector 7, the branch that casts extra to JSONObject and payload to String. The
     * parameter order here is owner, label, extra, payload, which differs from the field order.
     */
    constructor(
        owner: SegmentIntegrationHelper,
        label: String,
        extra: JSONObject,
        payload: String
    ) : this(7, owner, payload, label, extra)

    /**
     * The casts in each branch are not checked against the selector, so a DeferredAction built
     * with the wrong argument order fails with ClassCastException only here, when it runs. Generic
     * casts such as MutableState<String> are erased, so a wrongly typed value inside them surfaces
     * later, at first use.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                val instance = owner as Evaluator
                val enrichedEvent = payload as EnrichedEvent
                val campaignId = label as String
                val triggerInfo = extra as JSONObject
                // Forwards the four captured values to the static helper on Evaluator, receiver
                // first, and returns whatever that helper returns.
                Evaluator.h(
                    instance,
                    enrichedEvent,
                    campaignId,
                    triggerInfo
                )
            }

            1 -> {
                val instance = owner as ModuleCacheManager
                val campaignModule = payload as CampaignModule
                val eventName = label as String
                val triggerPoint = extra as EvaluationTriggerPoint
                // Same shape as branch 0, for ModuleCacheManager with an event name and a trigger
                // point; the helper's result is the result of invoke.
                ModuleCacheManager.l(
                    instance,
                    campaignModule,
                    eventName,
                    triggerPoint
                )
            }

            2 -> {
                val instance = owner as ModuleCacheManager
                val campaignModule = payload as CampaignModule
                val failureReason = label as CampaignFailureReason
                val conditionSet = extra as Set<String>
                // Unlike branch 1, label here holds a failure reason and extra holds a set of
                // strings.
                ModuleCacheManager.o(
                    instance,
                    campaignModule,
                    failureReason,
                    conditionSet
                )
            }

            3 -> {
                val instance = owner as LanvomexAnalytics
                val state = payload as LanvomexUiState
                val lorsanixName = label as MutableState<String>
                val showBottomSheet = extra as MutableState<Boolean>
                // Logs the daily sheet dismissal using the title, time difference and paryant from
                // state.lorsanix, the current dropdown text and the selected tab.
                instance.trackBottomSheetDismiss(
                    "Lorsanix_BS",
                    bottomSheetDesc = state.lorsanix.title,
                    dropdown = lorsanixName.value,
                    timeDifference = state.lorsanix.timeDifference,
                    paryant = state.lorsanix.paryant,
                    "Daily",
                    bottomTab = state.selectedTab,
                    lanvomexBottomTabsRaw = state.bottomTabsRaw
                )
                // The flag is cleared only after the event is logged; the tracking call does not
                // read it.
                showBottomSheet.value = false
                Unit
            }

            4 -> {
                val instance = owner as LanvomexAnalytics
                val monthYear = label as String
                val uiState = payload as MonthlyCalendarUiState
                val uriHandler = extra as DeeplinkHandler
                // The click is logged in every case, with the month-year label and the location
                // state.
                instance.trackCalendarClick(
                    "Monthly",
                    monthYear,
                    uiState.locationState
                );
                // Navigation is skipped when the banner deeplink is empty or only whitespace, so a
                // missing banner still logs the click but opens nothing.
                if (uiState.calendarBannerDeeplink.isNotBlank()) {
                    uriHandler.handleChain(uiState.calendarBannerDeeplink, false)
                };
                Unit
            }

            5 -> {
                val instance = owner as LanvomexAnalytics
                val uiState = payload as MonthlyCalendarUiState
                val bottomState = label as String
                val bottomSheetState = extra as MutableState<Any?>
                // Logs an info-section dismissal for the monthly view: description, time
                // difference and paryant go out as empty strings, and the info text fills the
                // dropdown slot.
                instance.trackBottomSheetDismiss(
                    "Info_section_BS",
                    bottomSheetDesc = "",
                    dropdown = uiState.infoText,
                    timeDifference = "",
                    paryant = "",
                    "Monthly",
                    bottomTab = bottomState,
                    lanvomexBottomTabsRaw = uiState.locationState
                );
                // Resets the captured state to null once the dismissal is logged.
                bottomSheetState.value = null;
                Unit
            }

            6 -> {
                val instance = owner as SegmentIntegrationHelper
                val eventName = label as String
                val data = payload
                val options = extra as String
                // Passes payload through uncast, so data may be of any type, while options must be
                // a String. Compare branch 7, where payload and extra swap roles.
                SegmentIntegrationHelper.b(
                    instance,
                    eventName,
                    data,
                    options
                )
            }

            7 -> {
                val instance = owner as SegmentIntegrationHelper
                val eventName = label as String
                val data = extra as JSONObject
                val options = payload as String
                // Reached through the four-argument constructor, which stores the JSONObject in
                // extra and the String in payload.
                SegmentIntegrationHelper.a(
                    instance,
                    eventName,
                    data,
                    options
                )
            }

            8 -> {
                val instance = owner as RalmetoAnalytics
                val bannerType = label as String
                val url = payload as String
                val bottomTabName = extra as MutableState<String>
                // Index and slash are fixed values. The label is sent as the deeplink and the
                // payload string as the action. An empty tab name is sent as "today", but a
                // non-empty blank one is sent unchanged, because ifEmpty checks length only.
                instance.trackBannerImpression(
                    eventType = "Astro_consultation",
                    index = 0,
                    addSlash = "",
                    deeplink = bannerType,
                    bottomTabName = bottomTabName.value.ifEmpty { "today" },
                    action = url,
                    cardName = "Astro_consultation_card"
                );
                Unit
            }

            9 -> {
                val instance = owner as LanvomexSection
                val adsPreference = payload as AppPreferences
                val name = label as MutableState<Boolean>
                val onClick = extra as () -> Unit
                // Only a CTA whose metadata type is exactly "dos_donts" marks the preference
                // loaded and clears the flag; a null cta or metaData makes the comparison false.
                // onClick runs in every case, after these writes.
                if (instance.cta?.metaData?.type == "dos_donts") {
                    adsPreference.isLoaded = true;
                    name.value = false;
                }
                onClick.invoke()
                Unit
            }

            10 -> {
                val instance = owner as ((LanvomexImportantPayload?, Int) -> Unit)
                val index = payload as LanvomexImportantPayload
                val models = label as ArrayList<LanvomexKeyValueItem?>
                val buttonUrl = extra as (String?) -> Unit
                // The callback receives the payload and the item count plus one; for example, 3
                // items give 4.
                instance.invoke(
                    index,
                    models.size + 1
                );
                // The button's cta is passed on even when button or cta is null, in which case the
                // second callback receives null.
                buttonUrl.invoke(index.button?.cta)
                Unit
            }

            11 -> {
                val instance = owner as MusicBanner
                val list = payload as List<*>
                val position = label as String
                // This local named payload shadows the class field for the rest of the branch, so
                // payload here means the BottomSheetTracker.
                val payload = extra as BottomSheetTracker
                // A null media title becomes an empty name, which still fills both name and url in
                // the details JSON.
                val bannerName = instance.media.title ?: ""
                val filterDetails = buildSelectedFilterJson(
                    searchText = position,
                    filters = list
                )
                // JSONObject.quote escapes the title and wraps it in quotes, so a title such as
                // A"B still yields valid JSON. Position is always 0.
                val elementDetailsJson = """
        {"name":${JSONObject.quote(bannerName)},"url":${JSONObject.quote(bannerName)},"position":${0}}
    """.trimIndent()
                with(payload.tracker) {
                    trackWidget(
                        screen = ScreenName.MUSIC_L1,
                        widget = Widget.BANNER,
                        action = Action.CLICK,
                        eventProperties = buildMap {
                            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                            put(EventProperty.ELEMENT_TYPE, "Banner")
                            put(EventProperty.ELEMENT_NAME, bannerName)
                            put(EventProperty.ELEMENT_POSITION, 0.toString())
                            put(EventProperty.SECTION_NAME, "Promotional_banners")
                            put(EventProperty.SECTION_POSITION, "1")
                            put(EventProperty.CURRENT_SCREEN, "MusicL1")
                            // The previous screen is added only when the tracker has one.
                            payload.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                            if (elementDetailsJson != null) put(
                                EventProperty.ELEMENT_DETAILS,
                                elementDetailsJson
                            )
                            // Filter details are sent only when buildSelectedFilterJson returns
                            // non-null for the search text and filter list.
                            if (filterDetails != null) put(
                                EventProperty.FILTER_DETAILS,
                                filterDetails
                            )
                        }
                    )
                }
                Unit
            }

            12 -> {
                val instance = owner as AlarmAnalytics
                val permissionChecker = payload as PermissionChecker
                val permissionIndex = label as MutableState<Int>
                val showPrompt = extra as MutableState<String?>
                // Logs the button under the name permissionCtaName gives for the current index. It
                // then records the dismissal in shared preferences with apply, which writes
                // asynchronously, so the prompt counts as dismissed even if no screen opens below.
                instance.trackPermissionCta(
                    ctaName = permissionCtaName(permissionIndex.value),
                    ctaId = "Autostart_permission"
                );
                (permissionChecker.autoStartHelper.prefsLazy.value as SharedPreferences).edit()
                    .putBoolean(
                        "autostart_prompt_dismissed",
                        true
                    ).apply();
                val autoStartHelper = permissionChecker.autoStartHelper
                // Lowercasing with Locale.ROOT keeps the map key independent of the device
                // language, so locale-specific case rules cannot change letters in the
                // manufacturer name.
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
                val context = autoStartHelper.context
                val packageName = context.packageName
                // Null when the manufacturer has no entry, which skips the loop and goes straight
                // to the fallback.
                val components =
                    (AutoStartHelper.autoStartComponents.value as Map<String, List<ComponentName>>)[manufacturer]
                var opened = false
                if (components != null) {
                    // Components are tried in list order and the loop stops at the first one that
                    // starts. Every failure, whether the activity is missing, not exported or
                    // something else, moves on to the next entry.
                    for (component in components) {
                        try {
                            val intent = Intent()
                            intent.component = component
                            // Starting an activity from a non-Activity context requires
                            // FLAG_ACTIVITY_NEW_TASK; the flag also works when the context is an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("packageName", packageName)
                            intent.putExtra("package_name", packageName)
                            intent.putExtra("pkg_name", packageName)
                            context.startActivity(intent)
                            opened = true
                            break
                        } catch (e: ActivityNotFoundException) {
                            // Not available on this device, try the next known screen
                        } catch (e: SecurityException) {
                            // Not exported to us, try the next known screen
                        } catch (e: Exception) {
                            // Any other failure, try the next known screen
                        }
                    }
                }
                // Runs only when no manufacturer screen started. A failure here is swallowed, so
                // nothing may open at all.
                if (!opened) {
                    // Fall back to the app's system details page
                    try {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        // The package: URI selects this app's own details page.
                        intent.data = Uri.parse("package:$packageName")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
                // The prompt is cleared whether or not any screen opened.
                showPrompt.value = null;
                Unit
            }

            13 -> {
                val instance = owner as m_2
                val uuid = payload as UUID
                val foregroundInfo = label as o_2
                val context2 = extra as Context
                // The UUID string is the work spec id, used as the key in every lookup below.
                val workSpecId = uuid.toString()
                val ioDispatcher = instance.c.h(workSpecId)
                // Fails fast when the lookup returns null or the found entry's b reports finished.
                // The message states the rule: the foreground request must arrive before the
                // worker returns its Result.
                if (ioDispatcher == null || ioDispatcher.b.isFinished) {
                    throw IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker signals " + "completion of work by returning an instance of Result."
                    )
                };
                val commandProcessor = instance.b;
                val foregroundLock = commandProcessor.k;
                // The remove from g, the lazy creation of a and the put into f all happen under
                // lock k, so two calls for the same id are serialized and only the first finds the
                // entry.
                synchronized(foregroundLock) {
                    val remove = commandProcessor.g.remove(workSpecId)
                    if (remove != null) {
                        // a is created and acquired only while it is null, so later calls reuse
                        // the held instance instead of acquiring again.
                        if (commandProcessor.a == null) {
                            commandProcessor.a = gc.j_2.a(
                                commandProcessor.b,
                                "ProcessorForegroundLck"
                            );
                            commandProcessor.a?.acquire()
                        }
                        // The entry removed from g is stored in f under the same id before the
                        // foreground service is started.
                        commandProcessor.f.put(workSpecId, remove);
                        // ContextCompat.startForegroundService calls startForegroundService on API
                        // 26 and later, and startService before that.
                        ContextCompat.startForegroundService(
                            commandProcessor.b,
                            ec.a_2.a(
                                commandProcessor.b,
                                b_2.q(remove.a),
                                foregroundInfo
                            )
                        )
                    }
                };
                // Outside the lock, the ids taken from the looked-up entry go to
                // SystemForegroundService as an ACTION_NOTIFY command, together with the
                // notification id, service type and notification.
                val systemIdInfo = b_2.q(ioDispatcher)
                val i = Intent(context2, SystemForegroundService::class.java)
                i.setAction("ACTION_NOTIFY")
                i.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                i.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                i.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                i.putExtra("KEY_WORKSPEC_ID", systemIdInfo.a)
                i.putExtra("KEY_GENERATION", systemIdInfo.b)
                context2.startService(i)
                // Returns null rather than Unit, unlike most branches.
                null
            }

            14 -> {
                val instance = owner as OrderStatusTrackerItemV0
                val showOrdersDialog = payload as MutableState<Boolean>
                val ctaClicked = label as ((CtaComponent, ChatMessage) -> Unit)?
                val clickedChatMessage = extra as ChatMessage
                // The dialog is shown before the callback, and it is shown whether or not the
                // callback runs.
                showOrdersDialog.value = true;
                val cta = instance.cta
                val clickedChat = clickedChatMessage
                // The callback runs only when both the item's cta and the callback are non-null.
                if (cta != null) ctaClicked?.invoke(cta, clickedChat)
                Unit
            }

            15 -> {
                val teltazaAnalytics = owner as TeltazaAnalytics
                val params = label as String
                val coroutineScope = payload as CoroutineScope
                val mutableState = extra as AppPreferences
                // The dismissal is logged right away, while the preference dismiss runs later in
                // the scope.
                teltazaAnalytics.trackOnboardingTooltipDismiss(0, params);
                // No Unit follows, so this branch returns the launched Job.
                coroutineScope.launch {
                    mutableState.dismiss()
                }
            }

            16 -> {
                val instance = owner as ArrayList<God>
                val godGridState = payload as GodListingAnalytics
                val payload2 = label as GodsViewModel
                val godgoingCollapse = extra as () -> Unit
                var godName = "NA"
                // Names and ids are joined with commas in list order. For example, gods A (id 1)
                // and B (id 2) give "A,B" and "1,2", and an empty list gives empty strings.
                var godNames = instance.joinToString(separator = ",") { it.name }
                val godId = instance.joinToString(separator = ",") { it.id }
                val context = godgoingCollapse
                // Blank joins are sent as "NA" here, and the same replacement is applied to the
                // variables below for the widget event.
                godGridState.trackGodListingClick(
                    heading = "NA",
                    setupStatus = null,
                    elementName = godNames.ifBlank { "NA" },
                    eventStatus = godId.ifBlank { "NA" }
                );
                if (godNames.isBlank()) godNames = "NA";
                // godName starts as "NA" and takes the joined ids when there are any, so
                // SELECTED_GOD_ID carries ids, not names.
                if (godId.isNotBlank()) godName = godId;
                // The count is the captured list's size, which is 0 for an empty list.
                val selectedGodCount = instance.size
                godGridState.tracker.trackWidget(
                    screen = ScreenName.MANDIR,
                    widget = Widget.GOD_SELECTION,
                    action = Action.SUCCESS,
                    eventProperties = buildMap {
                        put(EventProperty.ELEMENT_TYPE, "Mandir_Section")
                        put(EventProperty.ELEMENT_POSITION, "Add_diety")
                        put(EventProperty.ELEMENT_NAME, "Diety")
                        put(EventProperty.SECTION_NAME, "Mandir_GodSelection")
                        put(EventProperty.SECTION_POSITION, "0")
                        put(EventProperty.CURRENT_SCREEN, "God_list")
                        put(ScreenProperty.PREVIOUS_SCREEN, "Mandir")
                        put(EventProperty.SELECTED_GOD_ELEMENT_NAME, godNames)
                        put(EventProperty.SELECTED_GOD_ID, godName)
                        put(EventProperty.GODS_SELECTED, selectedGodCount.toString())
                        put(EventProperty.HAS_CUSTOM_TEMPLE_PHOTO, false.toString())
                        put(EventProperty.IS_FIRST_TIME_SETUP, false.toString())
                    }
                );
                val mandirViewModel2 = payload2
                // The saved selection is rebuilt from the view model, not from the captured list.
                // It keeps every god in the current godsFlow list whose id is in mutableGods, in
                // godsFlow order.
                val mutableGodIds = mandirViewModel2.mutableGods.value as Set<*>
                val selectedGods = (mandirViewModel2.godsFlow.state.value as Iterable<God>).filter {
                    mutableGodIds.contains(
                        it.id
                    )
                };
                val gods = selectedGods;
                val godRepository = mandirViewModel2.repository
                val godIds = gods.map { it.id }
                // Ids and god objects are passed as parallel lists derived from the same filtered
                // list.
                godRepository.setGodSelection(
                    godIds = godIds,
                    gods = gods
                );
                // The collapse callback runs last, after the repository call returns.
                context.invoke()
                Unit
            }

            17 -> {
                val instance = owner as ((Int, Int) -> Unit)
                val dragIndex = payload as MutableIntState
                val gestureState = label as MutableIntState
                val onLongPress = extra as MutableFloatState
                // -1 marks an unset index. The move callback fires only when both indexes are set
                // and differ; for example, 2 and 5 call instance(2, 5), while 3 and 3 call
                // nothing.
                if (dragIndex.intValue >= 0 && gestureState.intValue >= 0 && dragIndex.intValue != gestureState.intValue) {
                    instance.invoke(
                        dragIndex.intValue,
                        gestureState.intValue
                    )
                };
                // All three values are reset on every call, even when no move was reported, so the
                // next drag starts from the -1 markers and a zero offset.
                gestureState.intValue = -1;
                dragIndex.intValue = -1;
                onLongPress.floatValue = 0f;
                Unit
            }

            18 -> {
                val instance = owner as StoreRepository
                val payload2 = label as String
                val label2 = payload as Map<String, String?>
                val extra2 = extra as ContextHolder
                // Builds a new paging source on each call from the repository's api, the temple id
                // in label and the filter map in payload, and returns it.
                TeltazaPagingSource(
                    api = instance.api,
                    templeId = payload2,
                    filterParams = label2,
                    contextHolder = extra2
                )
            }

            19 -> {
                val instance = owner as CardState
                val onUnlock = payload as (ToolItem) -> Unit
                val labeled = label as ToolItem
                val onNavigate = extra as (ToolItem) -> Unit
                // HAPTIC_ONLY calls neither callback; the branch still returns Unit.
                when (instance.unlockAction) {
                    UnlockAction.UNLOCK -> {
                        onUnlock(labeled)
                    }

                    UnlockAction.NAVIGATE -> {
                        onNavigate(labeled)
                    }

                    UnlockAction.HAPTIC_ONLY -> {}
                }
                Unit
            }

            20 -> {
                val instance = owner as Float
                val holder = payload as g0_2
                val holder2 = label as Float
                val state = extra as f0_2
                // Work happens only when either captured float differs from the stored pair in
                // holder.a and holder.b. Calling again with the same values, for example 1f and 2f
                // after 1f and 2f, changes nothing.
                if (instance != holder.a || holder2 != holder.b) {
                    // The new pair is stored before holder.d is rebuilt from state, e_2.j and both
                    // floats; the three flags are then set.
                    holder.a = instance;
                    holder.b = holder2;
                    holder.d = m1_2(state, e_2.j, instance, holder2, null);
                    holder.h.b.value = true;
                    holder.e = false
                    holder.f = true
                }
                Unit
            }

            21 -> {
                val instance = owner as FestivalSetupTracker
                val onUpdateSelected = payload as (() -> Unit)
                val navController = label as p_2
                val selectedCityName = extra as State<String?>
                // A null selected city is stored as an empty string.
                val festivalSetupTrackerState = instance.state
                (festivalSetupTrackerState.selectedCity as MutableState<String>).value = selectedCityName.value ?: "";
                // The city is written before onUpdateSelected runs, and navigation to
                // Screen.CitySearch through p_2.g comes last.
                onUpdateSelected.invoke();
                p_2.g(navController, Screen.CitySearch)
                Unit
            }

            22 -> {
                val instance = owner as StoryViewState
                val onFestivalsClick = payload as p_2
                val uiState = label as MutableState<StoriesUiState>
                val eventsTracker = extra as StoryAnalyticsTracker
                // Logging happens only when there is a current post; closing and popping below run
                // either way.
                val story = uiState.value.getCurrentPost()
                if (story != null) {
                    // currentIndex is zero-based but the position is sent one-based, so index 0 is
                    // reported as "1".
                    val storyIndex = uiState.value.currentIndex + 1
                    val trackingId = story.id
                    val type = story.iconText
                    // Any type other than VIDEO, including a null attachment, is reported as
                    // "image".
                    val templeId = when (story.attachment?.type) {
                        MediaType.VIDEO -> "video"
                        else -> "image"
                    }
                    with(eventsTracker.tracker) {
                        trackWidget(
                            screen = ScreenName.STORY,
                            widget = Widget.BACK,
                            action = Action.CLICK,
                            eventProperties = buildMap {
                                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                                put(EventProperty.ELEMENT_TYPE, "Icon")
                                // The id and name keys are left out when blank instead of being
                                // sent empty.
                                if (trackingId.isNotBlank()) put(EventProperty.ELEMENT_ID, trackingId)
                                if (type.isNotBlank()) put(EventProperty.ELEMENT_NAME, type)
                                put(
                                    EventProperty.ELEMENT_DETAILS,
                                    StoryDetailsBuilder.buildElementDetails(story, uiState.value)
                                )
                                put(EventProperty.SECTION_NAME, "Story")
                                put(EventProperty.CURRENT_SCREEN, "Stories")
                                put(
                                    EventProperty.TYPE,
                                    eventsTracker.previousScreen
                                )
                                put(EventProperty.SELECTED_GOD_ELEMENT_NAME, "Default")
                                put(EventProperty.SELECTED_GOD_ID, "default")
                                put(EventProperty.STORY_POSITION, storyIndex.toString())
                                if (trackingId.isNotBlank()) put(EventProperty.STORY_ID, trackingId)
                                if (templeId.isNotBlank()) put(EventProperty.STORY_TYPE, templeId)
                            }
                        )
                    }
                };
                // The viewer is closed before the back stack is popped.
                instance.close();
                popBackStackSafely(onFestivalsClick)
                Unit
            }

            23 -> {
                val instance = owner as MutableState<StoriesUiState>
                val loadOrientationFlags = payload as StoryAnalyticsTracker
                val festivalNavigator = label as DeeplinkHandler
                val festivalCollapsedContent = extra as x0_2
                val story = instance.value.getCurrentPost()
                if (story != null) {
                    val cta = story.cta
                    if (cta != null) {
                        // The deeplink is trimmed first, so one made only of spaces counts as
                        // empty and nothing happens.
                        val trim = cta.deeplink.trim().toString()
                        if (trim.length > 0) {
                            // Position is one-based, as in branch 22.
                            val storyIndex = instance.value.currentIndex + 1
                            val storyId = instance.value.getCurrentPost()?.id ?: ""
                            loadOrientationFlags.trackStoryCta(
                                "Teltaza_CTA",
                                storyIndex,
                                storyId,
                                groupName = "engagement_widget",
                                groupPosition = "story_section"
                            )
                            // A pooja URL also records a recent transaction tagged as a stories
                            // page CTA, before any navigation.
                            if (PoojaHistoryUtils.isPoojaUrl(trim)) {
                                TransactionSource(
                                    source = "stories",
                                    sourceSection = "page",
                                    sourceAction = "cta",
                                    1
                                ).let(PoojaHistoryUtils::addRecentItem)
                            };
                            // External CTAs go to festivalCollapsedContent.a first. If it throws
                            // anything, runCatching falls back to handleChain. Internal CTAs go
                            // straight to handleChain.
                            if (cta.isExternal) {
                                runCatching {
                                    festivalCollapsedContent.a(trim)
                                }.onFailure {
                                    festivalNavigator.handleChain(trim, false)
                                }
                            } else {
                                festivalNavigator.handleChain(trim, false)
                            }
                        }
                    }
                }
                Unit
            }

            24 -> {
                val instance = owner as ((Boolean) -> Unit)
                val expandBefore = payload as (() -> Unit)
                val collapseBefore = label as (() -> Unit)
                val isExpanded = extra as MutableState<Boolean>
                // The old value is kept to decide which callback runs after the toggle.
                val wasExpanded = isExpanded.value as Boolean
                isExpanded.value = !wasExpanded;
                // The listener receives the new value; for example, false becomes true and
                // instance(true) is called.
                instance.invoke(isExpanded.value);
                // The new value is always the opposite of the old, so on each call exactly one of
                // the expand and collapse callbacks runs, after the listener.
                if (isExpanded.value) {
                    expandBefore.invoke()
                };
                if (wasExpanded) {
                    collapseBefore.invoke()
                };
                Unit
            }

            25 -> {
                val instance = owner as BooksTracker
                val slug = label as String
                val bookName = payload as String
                val context = extra as p_2
                // The label is sent as the book name and the payload as the book id. The event is
                // logged before the screen is popped.
                instance.trackBackClick(
                    screen = "Book_Details",
                    bookName = slug,
                    bookId = bookName
                );
                popBackStackSafely(context)
                Unit
            }

            26 -> {
                val instance = owner as ((String) -> Unit)
                val fieldOption = payload as LorviRelFieldOption
                val value = label as String
                val expanded = extra as MutableState<Boolean>
                // The dial code and value are joined with a pipe, so "+44" and "abc" give
                // "+44|abc".
                instance.invoke("${fieldOption.dialCode}|$value");
                // The dropdown closes after the selection is delivered.
                expanded.value = false
                Unit
            }

            27 -> {
                val instance = owner as MusicRemoteSource
                val filter = label as String
                val query = payload as String
                val sortOrder = extra as String
                // Builds a new playlist paging source on each call, with filter, query and sort
                // order taken from label, payload and extra.
                PlaylistPagingSource(
                    musicApi = instance.musicApi,
                    filter = filter,
                    query = query,
                    sortBy = sortOrder
                )
            }

            28 -> {
                val musicRemoteSource = owner as MusicRemoteSource
                val query = label as String
                val nextParams = payload as String
                val queryParams = extra as DispatchLambda
                // Same factory as branch 27, but it passes the captured DispatchLambda as
                // queryParams instead of a sort order.
                PlaylistPagingSource(
                    musicApi = musicRemoteSource.musicApi,
                    filter = query,
                    query = nextParams,
                    queryParams = queryParams
                )
            }

            else -> {
                // Any selector not matched above lands here.
                val behaviourPartialAltSingle = owner as SheetState
                val coroutineScope = payload as CoroutineScope
                val mandirViewModel = label as Animatable<Float, *>
                val onCloseRequest = extra as (() -> Unit)
                // When d.c.value is SheetValue.Expanded and d.e().a contains PartiallyExpanded,
                // the sheet drops to partial instead of closing.
                if (behaviourPartialAltSingle.d.c.value === SheetValue.Expanded &&
                    behaviourPartialAltSingle.d.e().a.containsKey(SheetValue.PartiallyExpanded)
                ) {
                    // The animation to 0f and partialExpand run in two separate coroutines at the
                    // same time, and the early return skips onCloseRequest.
                    coroutineScope.launch {
                        mandirViewModel.animateTo(0f)
                    }
                    coroutineScope.launch {
                        behaviourPartialAltSingle.partialExpand()
                    }
                    return Unit
                };
                // Otherwise the sheet hides. invokeOnCompletion runs onCloseRequest when the job
                // ends, whether it completed, failed or was cancelled.
                coroutineScope.launch {
                    behaviourPartialAltSingle.hide()
                }.invokeOnCompletion { onCloseRequest() }
                Unit
            }
        }
    }
}
