/*
 * Packs a click or dismiss action and the values it needs into one no-argument callback, so a
 * caller can hand a single Function0 object to the UI. The object holds a kind number and eight
 * untyped slots; invoke() picks a branch by kind, casts the slots to the types that branch expects
 * and runs it. The branches record analytics events, write Compose state owned by the caller, and
 * drive permission prompts, playlist loading and clip playback. Callers must put each value in the
 * slot its branch reads, because a wrong type fails with a ClassCastException only when invoke()
 * runs, not at construction.
 */
package app.teltaza

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import analytics.events.AddonEventTracker
import app.analytics.events.EventBuilder
import analytics.puja.PujaEventTracker2
import app.analytics6.AnalyticsTrackerImpl
import analytics4.ChannelType
import analytics4.ConsultationStateStore
import analytics4.EventAction
import app.analytics6.PermissionAnalyticsTracker
import analytics4.PermissionDecision
import analytics4.PermissionType
import analytics4.PromptStyle
import app.analytics2.CartEventTracker
import app.compat.PermissionCompat
import app.launcher.ActivityLauncher
import mandir.GodViewModel
import mandir.TaskGodViewModel
import app.music.model.MusicSong
import app.music.player.PlaybackController
import alarm.ui.PlaylistViewModel
import app.flow4.MusicPlayerTracker
import app.payload2.StoreCard
import app.permission.tracker.NotificationPermissionManager
import app.playback.PlaybackHandle
import app.puja.view.PujaViewState
import app.puja2.PujaSection
import app.dorretro.PlayMode
import app.dorretro.DorreTroClip
import app.dorretro.DorreTroController
import app.dorretro.DorreTroPlaybackState
import app.dorretro.DorreTroStateHolder
import dralarix.model.CartAddOnItem
import dralarix.model.LocalityRequest
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.NavigationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * All constructors end here; invoke() reads the slots purely by position, so the slot a value
 * lands in matters, not the order the caller wrote it in.
 */
class BridgeContext private constructor(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val arg7: Any?,
    val arg8: Any?,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {

    /**
     * Parameter order differs from slot order: the second through fourth arguments fill arg6, arg7
     * and arg8, and the next four fill arg2 to arg5. This shape, a view model followed by states,
     * matches what kinds 3 and 6 read.
     */
    constructor(
        arg1: ViewModel,
        arg6: MutableState<*>,
        arg7: MutableState<*>,
        arg8: MutableState<*>,
        arg2: MutableState<*>,
        arg3: MutableState<*>,
        arg4: MutableState<*>,
        arg5: MutableState<*>,
        kind: Int,
    ) : this(kind, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8)

    /**
     * Kind is fixed to 1 here. The MutableLongState is the sixth parameter but is stored in arg8,
     * where kind 1 reads its song count.
     */
    constructor(
        arg1: MusicPlayerTracker,
        arg2: MusicSong,
        arg3: String,
        arg4: String,
        arg5: PlaylistViewModel,
        arg8: MutableLongState,
        arg6: MutableState<*>,
        arg7: MutableState<*>,
    ) : this(1, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8)

    /**
     * Only the last slot is typed, so the compiler checks little here; this shape fits branches
     * whose arg8 is a MutableState, such as kinds 0, 4 and 5.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        arg6: Any?,
        arg7: Any?,
        arg8: MutableState<*>,
        kind: Int,
    ) : this(kind, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8)

    /**
     * Matches what kind 2 reads: a nullable map in arg4, a nullable string in arg7 and the
     * bottom-sheet state in arg6, which is passed last before the kind.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Map<*, *>?,
        arg5: Any?,
        arg7: String?,
        arg8: Any?,
        arg6: MutableState<*>,
        kind: Int,
    ) : this(kind, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8)

    /**
     * Any kind other than 0 to 7 falls to the last branch. Casts to generic types such as
     * MutableState<Boolean> check only the outer class, so a wrong element type fails later, at
     * the first read of the value.
     */
    override fun invoke(): kotlin.Unit {
        when (kind) {
            // The session id is sent as text, so a state value of 7 becomes "7". The event is
            // recorded before any prompt or settings screen opens, and is recorded for both paths
            // below.
            0 -> { @Suppress("UNCHECKED_CAST") val analytics = arg1 as PermissionAnalyticsTracker; @Suppress("UNCHECKED_CAST") val scope = arg2 as CoroutineScope; @Suppress("UNCHECKED_CAST") val context = arg3 as Context; @Suppress("UNCHECKED_CAST") val permissionLauncher = arg4 as ActivityLauncher; @Suppress("UNCHECKED_CAST") val notificationPermissionManager = arg5 as NotificationPermissionManager; @Suppress("UNCHECKED_CAST") val sessionIdState = arg6 as MutableState<Int>; @Suppress("UNCHECKED_CAST") val settingsClickedState = arg7 as MutableState<Boolean>; @Suppress("UNCHECKED_CAST") val openAppSettingsAfterPermissionFlowState = arg8 as MutableState<Boolean>
                        analytics.trackPermissionClick(
                            channel = ChannelType.NOTIFICATION.value, screenName = "Mandir",
                            promptStyle = PromptStyle.BOTTOMSHEET.value,
                            permissionType = PermissionType.NOTIFICATION_PERMISSION.value,
                            sessionId = sessionIdState.value.toString(),
                            decision = PermissionDecision.ALLOW.value
                        )
                        // The flag is reset on every allow click, whichever of the two paths below
                        // then runs.
                        settingsClickedState.value = false
                        // The re-engagement check runs in its own coroutine and is not awaited;
                        // the Activity search and the prompt or settings launch below go ahead at
                        // once.
                        scope.launch { notificationPermissionManager.reEngagePermissionIfAppropriate() }
                        // Walk the context chain to find the hosting Activity
                        var searchContext: Context = context
                        var activity: Activity? = null
                        // The loop stops at the first Activity it meets or at the first context
                        // that is not a ContextWrapper. If no Activity is found, activity stays
                        // null and the settings path below is taken.
                        while (searchContext is ContextWrapper) {
                            if (searchContext is Activity) {
                                activity = searchContext
                                break
                            }
                            searchContext = searchContext.baseContext
                        }
                        // The launcher asks again only when the rationale check returns true for
                        // the found Activity; a false result or a null Activity sends the user to
                        // the settings screen instead.
                        if (activity != null && PermissionCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            // No rationale available: open the system notification settings instead
                            openAppSettingsAfterPermissionFlowState.value = true
                            // The intent is started from the manager's context, not from the
                            // context passed in.
                            val appContext = notificationPermissionManager.context
                            val intent: Intent
                            // On Android 8.0 (API 26) and later the app's own notification
                            // settings page is opened with the package name as an extra; older
                            // versions only have the general app details page, addressed by a
                            // package URI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                intent.putExtra("android.provider.extra.APP_PACKAGE", appContext.packageName)
                            } else {
                                intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                intent.data = Uri.fromParts("package", appContext.packageName, null)
                            }
                            // A new-task flag is required when an activity is started from a
                            // context that is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            appContext.startActivity(intent)
                        }
            }
            // The song count read from arg8 is sent along with the song properties and section id
            // in the "Lyrics" event, before the branch decides what to load.
            1 -> { @Suppress("UNCHECKED_CAST") val analytics = arg1 as MusicPlayerTracker; @Suppress("UNCHECKED_CAST") val song = arg2 as MusicSong; @Suppress("UNCHECKED_CAST") val sectionId = arg3 as String; @Suppress("UNCHECKED_CAST") val sectionTitle = arg4 as String; @Suppress("UNCHECKED_CAST") val playlistViewModel = arg5 as PlaylistViewModel; @Suppress("UNCHECKED_CAST") val capturedTab = arg6 as MutableState<String?>; @Suppress("UNCHECKED_CAST") val isLoadingPlaylist = arg7 as MutableState<Boolean>; @Suppress("UNCHECKED_CAST") val mandirSongsForThisClick = arg8 as MutableLongState
                        val totalMandirSongs = mandirSongsForThisClick.longValue
                        analytics.track(
                            "Lyrics",
                            MusicPlayerTracker.songProperties(song, totalMandirSongs, sectionId)
                        )
                        val resourceId = song.resourceId
                        // A song with a null or empty resource id loads nothing and only records
                        // the section title in capturedTab. Otherwise the playlist load is started
                        // and the loading flag is set to true right after the call.
                        if (resourceId.isNullOrEmpty()) {
                            capturedTab.value = sectionTitle
                        } else {
                            // Load the playlist for the song's resource id first
                            playlistViewModel.loadPlaylist(resourceId)
                            isLoadingPlaylist.value = true
                        }
            }
            // Kind 2 logs the dismissal of the address-form payment bottom sheet on the Teltaza
            // cart and then hides the sheet.
            2 -> { @Suppress("UNCHECKED_CAST") val analyticsTracker = arg1 as CartEventTracker; @Suppress("UNCHECKED_CAST") val storeId = arg2 as String; @Suppress("UNCHECKED_CAST") val cartState = arg3 as Map<String, Any?>?; @Suppress("UNCHECKED_CAST") val memberDetails = arg4 as Map<String, Any?>?; @Suppress("UNCHECKED_CAST") val effectivePreviousScreen = arg5 as String?; @Suppress("UNCHECKED_CAST") val fulfillmentType = arg7 as String?; @Suppress("UNCHECKED_CAST") val eventBuilder = arg8 as String?; @Suppress("UNCHECKED_CAST") val showBottomSheet = arg6 as MutableState<Any?>
                        // Optional properties are added only when present: a blank store id,
                        // powered-by text or fulfilment type is left out, and so is any null map
                        // or previous screen. For example, a store id of "" sends no STORE_ID.
                        val properties = EventBuilder().apply {
                            put(EventProperty.ACTION_TYPE, EventAction.CLOSED.value)
                            put(EventProperty.ELEMENT_TYPE, "CTA")
                            put(EventProperty.ELEMENT_NAME, "Payment_cta")
                            put(EventProperty.SECTION_NAME, "Bottomsheet")
                            put(EventProperty.CURRENT_SCREEN, "Address_form")
                            put(EventProperty.CLICK_TYPE, "Dismiss")
                            if (storeId.isNotBlank()) {
                                put(EventProperty.STORE_ID, storeId)
                            }
                            if (eventBuilder != null && eventBuilder.isNotBlank()) {
                                put(EventProperty.POWERED_BY, eventBuilder)
                            }
                            if (fulfillmentType != null && fulfillmentType.isNotBlank()) {
                                put(EventProperty.FULFILMENT_TYPE, fulfillmentType)
                            }
                            // The cart and member maps are put as they are, with no copying or
                            // filtering here.
                            cartState?.let { put(EventProperty.ELEMENT_DETAILS, it) }
                            effectivePreviousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                            memberDetails?.let { put(EventProperty.MEMBER_DETAILS_JSON, it) }
                        }.build()
                        (analyticsTracker.tracker as AnalyticsTrackerImpl).track(
                            screenName = ScreenName.TELTAZA_CART,
                            widget = Widget.BOTTOMSHEET,
                            action = Action.DISMISS,
                            properties = properties
                        )
                        // The sheet state is cleared only after the event has been handed to the
                        // tracker; the tracker cast above throws if it is not an
                        // AnalyticsTrackerImpl, and the sheet then stays shown.
                        showBottomSheet.value = null
            }
            // Resets all selection state for the task screen: three collections are emptied, the
            // flag goes false and the deep-link value is cleared. Both playback handles are
            // stopped only if present, and the item is deselected last.
            3 -> { @Suppress("UNCHECKED_CAST") val taskGodViewModel = arg1 as TaskGodViewModel; @Suppress("UNCHECKED_CAST") val pendingPlaylist = arg6 as MutableState<Map<String, Any?>>; @Suppress("UNCHECKED_CAST") val coroutineScope = arg7 as MutableState<List<Any?>>; @Suppress("UNCHECKED_CAST") val sectionClickSourceState = arg8 as MutableState<Map<String, Any?>>; @Suppress("UNCHECKED_CAST") val dorreTroController = arg2 as MutableState<Boolean>; @Suppress("UNCHECKED_CAST") val onDeeplink = arg3 as MutableState<Any?>; @Suppress("UNCHECKED_CAST") val viewModel = arg4 as State<PlaybackHandle?>; @Suppress("UNCHECKED_CAST") val context = arg5 as State<PlaybackHandle?>
                        pendingPlaylist.value = emptyMap()
                        coroutineScope.value = emptyList()
                        sectionClickSourceState.value = emptyMap()
                        dorreTroController.value = false
                        onDeeplink.value = null
                        // A null handle is skipped through the safe call, so a screen with no
                        // active playback is still reset.
                        viewModel.value?.stop()
                        context.value?.stop()
                        taskGodViewModel.selectItem(null)
            }
            // The two flags are written before any check, so they change even when auto-play is
            // skipped below. Slot arg2 is not read by this branch.
            4 -> { @Suppress("UNCHECKED_CAST") val pendingPlaylist = arg1 as List<DorreTroClip>; @Suppress("UNCHECKED_CAST") val handler = arg3 as PlaybackController; @Suppress("UNCHECKED_CAST") val taskId = arg4 as DorreTroController; @Suppress("UNCHECKED_CAST") val options = arg5 as DorreTroStateHolder; @Suppress("UNCHECKED_CAST") val state = arg6 as MutableState<Boolean>; @Suppress("UNCHECKED_CAST") val expanded = arg7 as MutableState<Boolean>; @Suppress("UNCHECKED_CAST") val handle = arg8 as MutableState<Boolean>
                        state.value = false
                        expanded.value = true
                        val musicPlayerState = handler.state.value
                        val taskState = taskId.state.value
                        // Skip auto-play while task audio is paused, music is active or the music sheet is open
                        val musicIsPlaying = options.isPaused.value || musicPlayerState.isPlaying || musicPlayerState.isPreparing
                        // A true value in arg8 also blocks auto-play, as does any of the
                        // conditions in the comment above.
                        if (musicIsPlaying || handle.value) {
                            return
                        }
                        // Auto-play starts only with a non-empty list and no clip already loaded,
                        // so a clip that is playing or paused is never replaced. The whole list is
                        // queued in AUTO mode.
                        if (pendingPlaylist.isEmpty() || taskState.currentClip != null) return
                        taskId.playQueue(
                            playlist = pendingPlaylist,
                            playMode = PlayMode.AUTO
                        )
            }
            // Toggles task audio: it pauses a playing clip, resumes a loaded one, or starts the
            // list from its first clip when nothing is loaded.
            5 -> { @Suppress("UNCHECKED_CAST") val playlist = arg1 as List<DorreTroClip>; @Suppress("UNCHECKED_CAST") val currentClip = arg2 as DorreTroClip?; @Suppress("UNCHECKED_CAST") val clipRef = arg3 as DorreTroStateHolder; @Suppress("UNCHECKED_CAST") val isCard = arg4 as DorreTroController; @Suppress("UNCHECKED_CAST") val taskViewModel = arg5 as TaskGodViewModel; @Suppress("UNCHECKED_CAST") val taskId = arg6 as State<DorreTroPlaybackState>; @Suppress("UNCHECKED_CAST") val expanded = arg7 as MutableState<Boolean>; @Suppress("UNCHECKED_CAST") val handle = arg8 as MutableState<Boolean>
                        // When expanded is true it is collapsed and the arg8 flag is set to true;
                        // this runs before the empty-list check, so it happens even with no clips.
                        // That flag is the kind kind 4 tests to block auto-play.
                        if (expanded.value) {
                            expanded.value = false
                            handle.value = true
                        }
                        // With no clips there is nothing to toggle.
                        if (playlist.isEmpty()) return
                        // Pause or resume the current clip
                        if (currentClip != null) {
                            // The paused flag is written before the controller call in both paths.
                            // Resuming also reports the current clip's link to the view model, so
                            // the selection matches the clip that plays.
                            if (taskId.value.isPlaying) {
                                clipRef.pausedState.value = true
                                isCard.pause()
                            } else {
                                clipRef.pausedState.value = false
                                taskViewModel.onClipSelected(currentClip.link)
                                isCard.resume()
                            }
                        } else {
                            // Start the playlist from its first clip
                            clipRef.pausedState.value = false
                            taskViewModel.onClipSelected(playlist.first().link)
                            isCard.playQueue(playlist, playMode = null)
                        }
            }
            // Same reset as kind 3, with the same slots and order, but it deselects the item on a
            // GodViewModel.
            6 -> { @Suppress("UNCHECKED_CAST") val godViewModel = arg1 as GodViewModel; @Suppress("UNCHECKED_CAST") val pendingPlaylist = arg6 as MutableState<Map<String, Any?>>; @Suppress("UNCHECKED_CAST") val coroutineScope = arg7 as MutableState<List<Any?>>; @Suppress("UNCHECKED_CAST") val sectionClickSourceState = arg8 as MutableState<Map<String, Any?>>; @Suppress("UNCHECKED_CAST") val dorreTroController = arg2 as MutableState<Boolean>; @Suppress("UNCHECKED_CAST") val onDeeplink = arg3 as MutableState<Any?>; @Suppress("UNCHECKED_CAST") val viewModel = arg4 as State<PlaybackHandle?>; @Suppress("UNCHECKED_CAST") val context = arg5 as State<PlaybackHandle?>
                        pendingPlaylist.value = emptyMap()
                        coroutineScope.value = emptyList()
                        sectionClickSourceState.value = emptyMap()
                        dorreTroController.value = false
                        onDeeplink.value = null
                        viewModel.value?.stop()
                        context.value?.stop()
                        godViewModel.selectItem(null)
            }
            // Records the dismissal of the add-ons bottom sheet on the puja cart, with the clicked
            // add-on's position, time on screen and details, and then clears the selected add-on.
            7 -> { @Suppress("UNCHECKED_CAST") val profileItem = arg1 as LocalityRequest; @Suppress("UNCHECKED_CAST") val storeId = arg2 as AddonEventTracker; @Suppress("UNCHECKED_CAST") val isVerified = arg3 as JsonObject?; @Suppress("UNCHECKED_CAST") val source = arg4 as JsonObject?; @Suppress("UNCHECKED_CAST") val context = arg5 as CartAddOnItem; @Suppress("UNCHECKED_CAST") val tracker = arg7 as String; @Suppress("UNCHECKED_CAST") val activity = arg8 as MutableLongState; @Suppress("UNCHECKED_CAST") val senderUid = arg6 as MutableState<CartAddOnItem?>

                        // Calculate the absolute position of the clicked item across all categories
                        val allItems = profileItem.categories.flatMap { it.items }
                        // The position is counted across all categories flattened in order. For
                        // example, with categories [a, b] and [c], clicking c gives 2. An id not
                        // found gives -1, which is reported as 0.
                        val addOnPosition = allItems
                            .indexOfFirst { it.id == context.id }
                            .let { if (it < 0) 0 else it }

                        // Calculate time spent on this screen
                        val currentTime = System.currentTimeMillis()
                        // The start time in arg8 is in milliseconds. The difference is divided by
                        // 1000 and truncated, so 12,750 ms gives 12 seconds, then converted to
                        // Int.
                        val timeSpentOnScreen =
                            ((currentTime - activity.longValue) / 1000).toInt()
                        // Create element details JSON for the clicked add-on
                        val elementDetails = buildJsonObject {
                            put("id", context.id)
                            put("title", context.title)
                            put("price", context.price)
                        }

                        // Track dismiss event for add-ons bottom sheet
                        (storeId.tracker as AnalyticsTrackerImpl).track(
                            screenName = ScreenName.PUJA_CART,
                            widget = Widget.BOTTOMSHEET,
                            action = Action.DISMISS,
                            properties = EventBuilder().apply {
                                put(EventProperty.ACTION_TYPE, EventAction.CLOSED.value)
                                put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                                // A blank add-on title is reported as "Add_ons".
                                put(
                                    EventProperty.ELEMENT_NAME,
                                    context.title.ifBlank { "Add_ons" })
                                put(
                                    EventProperty.ELEMENT_POSITION,
                                    addOnPosition.toString()
                                )
                                put(EventProperty.SECTION_NAME, "Add_ons")
                                // The section position comes from arg7; a blank string is reported
                                // as "NA".
                                put(
                                    EventProperty.SECTION_POSITION,
                                    tracker.ifBlank { "NA" })
                                put(
                                    EventProperty.CURRENT_SCREEN,
                                    "Puja_Cart")
                                put(
                                    EventProperty.TOUCHPOINT,
                                    "cart_review")
                                put(
                                    EventProperty.DISMISS_METHOD,
                                    "close_icon")
                                put(
                                    EventProperty.DISMISS_TYPE,
                                    "close_icon")
                                put(
                                    EventProperty.TIME_SPENT_SEC,
                                    timeSpentOnScreen.toString()
                                )
                                put(EventProperty.ELEMENT_DETAILS, elementDetails)
                                // The cart and store JSON objects are added only when non-null.
                                isVerified?.let {
                                    put(EventProperty.CART_DETAILS, it)
                                }
                                source?.let {
                                    put(EventProperty.STORE_DETAILS, it)
                                }
                            }.build()
                        )

                        // The selected add-on state is cleared only after the event has been
                        // tracked.
                        senderUid.value = null
            }
            else -> { @Suppress("UNCHECKED_CAST") val listItem = arg1 as PujaSection; @Suppress("UNCHECKED_CAST") val displayList = arg2 as PujaViewState; @Suppress("UNCHECKED_CAST") val analyticsTracker = arg3 as PujaEventTracker2; @Suppress("UNCHECKED_CAST") val storeId = arg4 as String; @Suppress("UNCHECKED_CAST") val item = arg5 as NavigationSource; @Suppress("UNCHECKED_CAST") val onPackageClick = arg6 as (NavigationSource) -> Unit; @Suppress("UNCHECKED_CAST") val clickTarget = arg7 as NavigationSource; @Suppress("UNCHECKED_CAST") val packageClickSource = arg8 as MutableIntState
                // Track CLICKED event for package list section (section level)
                if (listItem == PujaSection.PUJA_PACKAGE_LIST) {
                    // Only the package-list section sends this event; the onPackageClick callback
                    // at the end runs for every section, after the event when there is one.
                    val packageListState = displayList.page
                    val sectionTitle = displayList.title
                    val page = packageListState.components

                    // Extract store name from header component
                    var storeName = ""
                    // The first StoreCard among the page components supplies the store name; with
                    // no StoreCard, or a null header, store or name, it stays "".
                    page
                        .filterIsInstance<StoreCard>()
                        .firstOrNull()
                        ?.let { headerComponent: StoreCard ->
                            storeName =
                                headerComponent.header?.store?.name ?: ""
                        }

                    // Package name from the view state
                    val packageName = sectionTitle ?: ""

                    // This map always has both keys, even when the name is "", so STORE_DETAILS is
                    // always added below.
                    val storeDetailsMap =
                        mapOf<String, Any>("store_name" to storeName, "store_id" to storeId)

                    // Package name and tab details both come from the view-state title, each ""
                    // when it is null.
                    val tabDetails = sectionTitle ?: ""
                    val position = packageClickSource.intValue

                    // Source location and consultation details are looked up for the same
                    // navigation source; the location is sent only when not blank, and the details
                    // only when non-null.
                    val consultationId =
                        ConsultationStateStore.sourceLocation(item)
                    val consultationDetails =
                        ConsultationStateStore.consultationDetails(
                            item
                        )

                    // Build JSON details for ELEMENT_DETAILS property
                    val elementDetails = buildJsonObject {
                        put("package_name", packageName)
                        put("member_count", 1)
                        put("position", position)
                    }

                    val selectedTab = ""

                    (analyticsTracker.tracker as AnalyticsTrackerImpl).track(
                        screenName = ScreenName.PUJA_L2,
                        widget = Widget.PACKAGE,
                        action = Action.CLICK,
                        properties = EventBuilder().apply {
                            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                            put(EventProperty.ELEMENT_TYPE, "CTA")
                            put(
                                EventProperty.ELEMENT_NAME,
                                packageName
                            )
                            put(
                                EventProperty.ELEMENT_POSITION,
                                position.toString()
                            )
                            put(
                                EventProperty.ELEMENT_DETAILS,
                                elementDetails
                            )
                            put(EventProperty.SECTION_NAME, "Package_listing")
                            put(EventProperty.SECTION_POSITION, "3")
                            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                            put(EventProperty.STORE_ID, storeId)
                            put(EventProperty.QUANTITY, 1.toString())
                            put(
                                EventProperty.SELECTED_PACKAGE_NAME,
                                packageName
                            )
                            put(EventProperty.CLICK_TYPE, "proceed")
                            put(EventProperty.INTERACTION_TYPE, "proceed")
                            if (storeDetailsMap.isNotEmpty()) {
                                put(
                                    EventProperty.STORE_DETAILS,
                                    storeDetailsMap
                                )
                            }
                            if (selectedTab.isNotBlank()) {
                                put(EventProperty.SELECTED_TAB, selectedTab)
                            }
                            // Tab details are added only when buildTabDetails returns a non-null
                            // value for the title text.
                            PujaEventTracker2.buildTabDetails(
                                tabDetails
                            )
                                ?.let { put(EventProperty.TAB_DETAILS, it) }
                            if (consultationId.isNotBlank()) {
                                put(EventProperty.SOURCE_LOCATION, consultationId)
                            }
                            consultationDetails?.let {
                                put(
                                    EventProperty.CONSULTATION_DETAILS,
                                    it
                                )
                            }
                        }.build()
                    )
                }

                // Call the onPackageClick callback
                onPackageClick(clickTarget)
            }
        }
    }
}
