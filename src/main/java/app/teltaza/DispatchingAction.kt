package app.teltaza

import analytics.events.SankalpFormEventTracker
import analytics.transaction.TransactionAnalytics
import android.content.Context
import android.view.View
import analytics.puja.PujaEventTracker
import app.analytics2.TeltazaAnalytics
import app.analytics2.FormEventTracker
import analytics4.CamAnalyticsTracker
import analytics4.ChannelType
import analytics4.EventAction
import analytics4.PermissionAnalytics
import analytics4.PermissionType
import analytics4.PromptStyle
import app.analytics5.WallpaperAnalyticsTracker
import app.auth.otp.LoginUtils
import app.calendar.MonthlyCalendarUiState
import lorvirel.FormSuccess
import app.checkout.buildMemberFields
import app.compose4.ActionState
import app.compose4.ClockState
import app.compose4.IntStateHolder
import app.compose4.MutableState2
import androidx.compose.runtime.State
import app.coroutines.CoroutineLauncher
import app.dispatch2.ResumableTask
import app.live.ActiveEffect
import app.emoji.EmojiCallback
import app.errors.ActionException
import app.events.EventBuilder
import app.flow2.PujaViewModel
import app.flow4.BottomSheetTracker
import app.flow4.MusicPlayerAnalytics
import app.flow4.MusicPlayerTracker
import app.inapp.support.CommonHelpers
import app.json.JsonObject2
import app.json.JsonObjectBuilder2
import app.lastviewed.CartStore
import app.lastviewed.PujaCartItem
import app.locale.ChoiceLogin
import app.locale.IndiaTimezones
import app.locale.PhoneLogin
import app.music.model.MusicSong
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController
import app.nav.NavController
import app.nav.Navigator
import app.navigation.AudioGuideTracker
import app.navigation2.Interaction
import app.navigation3.NavigationLambda
import app.lanvomex.analytics.LanvomexAnalytics
import app.payment2.PaymentViewModel
import app.paymentui.AnimatedPaymentContent
import app.permission.tracker.NotificationPermissionManager
import app.player2.PlayerControl
import app.player2.PlayerController
import app.player2.VideoAnalytics
import app.player2.VideoAnalyticsContext
import alarm.ui.PlaylistViewModel
import app.profile.AccountViewModel
import puja.form.LorviRelFieldDef
import puja.form.LorviRelSection
import puja.form.ToggleConfig
import app.lorvirel.ui.dispatchSelection
import app.lorsanix.detail.PlayerAction
import app.text.split.JsonFieldWriter
import app.text.StringUtils
import app.time.ElapsedMark
import app.time.TimeScale
import app.time.TimeSpan
import app.transaction.PaymentRequests
import app.transaction.PriceUtils
import app.ui.DispatchLambda2
import app.ui3.MusicScreenUtils
import app.util.AppContextUtils
import app.util.HashCombiner
import app.video.SplitterConfig
import wallpaper.CarouselItem
import wallpaper.SectionGroupSlot
import app.web.UrlEncoder
import app.widgets.FilterOption
import app.widgets.FilterWidget
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.NavigationActions
import com.fennevia.common.navigation.NavigationTabs
import com.fennevia.common.navigation.Screen
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.engine.ViewEngineUtilsKt
import com.moengage.inapp.internal.model.NativeCampaignPayload
import java.util.TimeZone
import kotlin.collections.w0
import kotlin.text.StringsKt
import kotlin.text.v_2
import kotlinx.coroutines.CoroutineScope

/**
 * Deferred UI callback: [dispatchId] selects the branch that [invoke] runs, and the five
 * slots hold the values captured for that branch.
 */
class DispatchingAction : () -> Any? {
    @JvmField
    val dispatchId: Int
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?
    @JvmField
    val quaternary: Any?
    @JvmField
    val quinary: Any?

    constructor(analytics: TransactionAnalytics, transactionState: MutableState2, selectionState: MutableState2, statusState: MutableState2, timerState: MutableState2) {
        // Id 24 matches no explicit branch, so invoke runs the else branch. That branch reads the
        // slots in the order this constructor fills them.
        dispatchId = 24
        primary = analytics
        secondary = transactionState
        quaternary = selectionState
        tertiary = statusState
        quinary = timerState
    }

    /**
     * Slot order differs from parameter order. The second argument goes to tertiary and the third
     * to secondary, and each invoke branch reads by slot, so callers must pass values in the order
     * their branch expects.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, dispatchId: Int) {
        this.dispatchId = dispatchId
        primary = first
        tertiary = second
        secondary = third
        quaternary = fourth
        quinary = fifth
    }

    /**
     * Here the MutableState2 argument always lands in secondary. The remaining values shift into
     * tertiary, quaternary and quinary.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, state: MutableState2, dispatchId: Int) {
        this.dispatchId = dispatchId
        primary = first
        tertiary = second
        quaternary = third
        quinary = fourth
        secondary = state
    }

    /**
     * Both state arguments go to secondary and quaternary. The third plain value goes to quinary.
     */
    constructor(first: Any?, second: Any?, third: Any?, state: MutableState2, extraState: MutableState2, dispatchId: Int) {
        this.dispatchId = dispatchId
        primary = first
        tertiary = second
        quinary = third
        secondary = state
        quaternary = extraState
    }

    /**
     * Id 13 hands all five slots straight to EmojiCallback.handle, in the same order they are
     * stored.
     */
    constructor(onComplete: () -> Unit, paymentViewModel: PaymentViewModel, scope: CoroutineScope, first: String, second: String) {
        dispatchId = 13
        this.primary = onComplete
        this.secondary = paymentViewModel
        this.tertiary = scope
        this.quaternary = first
        this.quinary = second
    }

    override fun invoke(): Any? {
        return when (dispatchId) {
            0 -> {
                val permissionAnalytics = primary as PermissionAnalytics
                val scope = tertiary as CoroutineScope
                val countState = secondary as MutableState2
                val sheetVisible = quaternary as MutableState2
                val permissionManager = quinary as NotificationPermissionManager
                val permissionName = ChannelType.NOTIFICATION.value
                val elementType = PromptStyle.BOTTOMSHEET.value
                val elementName = PermissionType.NOTIFICATION_PERMISSION.value
                // The dismiss count is sent as text.
                val elementDetails = (countState.value as Number).toInt().toString()
                val logMessage = CommonHelpers.appendAll(
                    com.google.android.gms.measurement.internal.a_2.q("", "sectionName", "", "sectionPosition", "\uD83D\uDD25 App_Permission_Dismiss: permission="),
                    permissionName,
                    " screen=Mandir type=",
                    elementType,
                )
                val tracker = permissionAnalytics.tracker
                (tracker as CamAnalyticsTracker).trackWidget(
                    ScreenName.APP,
                    Widget.PERMISSION,
                    Action.DISMISS,
                    PermissionAnalytics.buildParams(permissionName, "Mandir", elementType, elementName, elementDetails),
                )
                // The sheet is hidden before the permission work is launched, so dismissal does
                // not wait for it.
                sheetVisible.value = false
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    DispatchingSuspendAction(permissionManager, null, 1),
                    3,
                )
                Unit
            }

            1 -> {
                val song = primary as MusicSong
                val analytics = tertiary as MusicPlayerAnalytics
                val source = quaternary as String
                val onOpen = quinary as (String) -> Unit
                // Position is converted from milliseconds to whole seconds. For example, 65400 ms
                // becomes 65.
                val positionSeconds = ((secondary as MutableState2).value as MusicPlaybackState).currentPositionMs / 1000
                val title = song.title
                val id = song.id
                val godId = song.godId
                val details = LoginUtils.appendAndBuild(
                    godId ?: "NA",
                    "\"}",
                    StringUtils.builderOf("{\"name\":\"", title, "\",\"id\":\"", id, "\",\"position\":\"NA\",\"category\":\"NA\",\"god_id\":\""),
                )
                MusicPlayerAnalytics.trackNudgeClick(
                    analytics,
                    source,
                    "open_player",
                    song.title,
                    song.id,
                    details,
                    positionSeconds,
                )
                // The song id is passed on after the click is tracked.
                onOpen.invoke(id)
                Unit
            }

            2 -> {
                val interaction = primary as Interaction
                val onInteraction = tertiary as (String) -> Unit
                val effects = secondary as MutableList<ActiveEffect>
                val scales = quaternary as Map<String, Float>
                val counter = quinary as IntStateHolder
                val banner = interaction.banner
                val key = interaction.key
                if (banner != null) {
                    var mediaUrl: String? = banner.mediaUrl
                    if (mediaUrl != null) {
                        if (!v_2.n(mediaUrl, ".riv", true)) {
                            mediaUrl = null
                        }
                        if (mediaUrl != null) {
                            // Keep at most 12 queued effects.
                            if (effects.size >= 12) {
                                // The oldest effect is dropped first, so the list never grows past
                                // 12 entries.
                                effects.removeAt(0)
                            }
                            // The scale defaults to 1.0. A stored scale replaces it only when it
                            // is positive, so zero or negative entries are ignored.
                            var scale = 1.0f
                            if (key != null) {
                                val stored = scales[key]
                                if (stored != null && stored > 0.0f) {
                                    scale = stored
                                }
                            }
                            val counterState = counter as ActionState
                            // The counter is read and then advanced, so each queued effect gets a
                            // distinct, increasing index.
                            val index = counterState.getIntValue()
                            counterState.setIntValue(index + 1)
                            effects.add(ActiveEffect(mediaUrl, index, scale))
                        }
                    }
                }
                // The key callback runs whether or not an effect was queued, including when the
                // banner or its media URL is missing.
                if (key != null) {
                    onInteraction.invoke(key)
                }
                Unit
            }

            3 -> {
                val lanvomexAnalytics = primary as LanvomexAnalytics
                val source = tertiary as String
                val calendarState = quinary as MonthlyCalendarUiState
                val lorsanixState = secondary as MutableState2
                val sheetVisible = quaternary as MutableState2
                // The sheet closes only after the lorsanix selection is tracked.
                lanvomexAnalytics.trackLorsanixSelection("Lorsanix_BS", "", lorsanixState.value as String, "", "", "Monthly", source, calendarState.selectedDate)
                sheetVisible.value = false
                Unit
            }

            4 -> {
                ViewEngineUtilsKt.o(
                    primary as View,
                    tertiary as Context,
                    secondary as SdkInstance,
                    quaternary as View,
                    quinary as NativeCampaignPayload,
                )
            }

            5 -> {
                val tracker = primary as MusicPlayerTracker
                val song = tertiary as MusicSong
                val source = secondary as String
                val deeplinkHandler = quaternary as DeeplinkHandler
                val position = (quinary as ClockState).getLongValue()
                tracker.trackAction("Mandir", MusicPlayerTracker.buildSongDetails(song, position, source))
                val godId = song.godId
                // A missing or blank god id falls back to the plain mandir deeplink. Otherwise the
                // id is URL-encoded into the query.
                val deeplink = if (godId == null || StringsKt.T(godId)) {
                    "exampleapp://app/mandir"
                } else {
                    CommonHelpers.concat("exampleapp://app/mandir?god_id=", UrlEncoder.encode(godId, false))
                }
                HashCombiner.appendAndLog(
                    StringUtils.builderOf("MusicPlayer | listenInTemple tap | songId=", song.id, " | godId=", godId, " | deeplink="),
                    deeplink,
                    "MandirGodNav",
                    "tag",
                    "message",
                )
                // The deeplink is handled only after the tap is tracked and logged.
                deeplinkHandler.handleChain(deeplink, false)
                Unit
            }

            6 -> {
                val tracker = primary as MusicPlayerTracker
                val song = tertiary as MusicSong
                val source = secondary as String
                val navigator = quaternary as Navigator
                val position = (quinary as ClockState).getLongValue()
                tracker.trackAction("Alarm", MusicPlayerTracker.buildSongDetails(song, position, source))
                val id = song.id
                val title = song.title
                // Missing song fields become empty strings, because the alarm screen takes
                // non-null values.
                val thumbnail = song.thumbnailImage ?: ""
                val audioUrl = song.audioUrl ?: ""
                val singer = song.singer ?: ""
                Navigator.navigateTo(navigator, Screen.MusicSetAlarm(id, title, thumbnail, audioUrl, singer))
                Unit
            }

            7 -> {
                val song = primary as MusicSong
                val source = tertiary as String
                val sheetTracker = secondary as BottomSheetTracker
                val playback = quaternary as PlaybackController
                val playbackState = quinary as State
                // The action label comes from the state before toggling, so "pause" is logged when
                // playback was playing.
                val action = if ((playbackState.value as MusicPlaybackState).isPlaying) "pause" else "play"
                val details = MusicScreenUtils.songDetails(song.title, song.id, source, null)
                sheetTracker.trackClick(action, null, "mini_player", 0, MusicScreenUtils.elementDetails(action, song.title, null), details, null, null, action)
                // The playback state is read again here. It must still show the pre-toggle value
                // so the correct call is made.
                if ((playbackState.value as MusicPlaybackState).isPlaying) {
                    playback.pause()
                } else {
                    playback.play()
                }
                Unit
            }

            8 -> {
                val song = primary as MusicSong
                val playlistViewModel = tertiary as PlaylistViewModel
                val menuSong = secondary as MutableState2
                val lyricsSong = quaternary as MutableState2
                val lyricsVisible = quinary as MutableState2
                // The menu closes even when the song has no lyrics. Lyrics open only when a lyrics
                // URL exists.
                menuSong.value = null
                val lyricsUrl = song.lyricsUrl
                if (lyricsUrl != null) {
                    // The lyrics song is set before loading starts and before the sheet becomes
                    // visible.
                    lyricsSong.value = song
                    playlistViewModel.loadLyrics(lyricsUrl)
                    lyricsVisible.value = true
                }
                Unit
            }

            9 -> {
                val analytics = primary as MusicPlayerAnalytics
                val song = tertiary as MusicSong
                val details = quaternary as String
                val navigator = quinary as Navigator
                // The same millisecond-to-second conversion as branch 1 applies here.
                val positionSeconds = ((secondary as MutableState2).value as MusicPlaybackState).currentPositionMs / 1000
                MusicPlayerAnalytics.trackNudgeClick(
                    analytics,
                    "Favourites_playlist",
                    "open_player",
                    song.title,
                    song.id,
                    details,
                    positionSeconds,
                )
                NavigationActions.open(navigator, Screen.MusicPlayer(song.id, song.title, null))
                Unit
            }

            10 -> {
                val tracker = primary as FormEventTracker
                var previousScreen: String? = tertiary as String
                val screenState = quaternary as State
                val nameState = quinary as State
                val autoFilledState = secondary as MutableState2
                val screen = screenState.value as String
                val name = ScreenName.TELTAZA_L1
                // A blank previous screen is reported as null rather than as an empty string.
                if (StringsKt.T(previousScreen)) {
                    previousScreen = null
                }
                val enteredName = nameState.value as String
                // A blank entered name is reported as null. The raw name is still written into the
                // details JSON.
                val nameOrNull = if (StringsKt.T(enteredName)) null else enteredName
                val details = JsonObjectBuilder2()
                JsonFieldWriter.put(details, "name", nameState.value as String)
                val autoFilled = autoFilledState.value as Boolean
                JsonFieldWriter.put(details, "fill_type", AppContextUtils.fillType(nameState.value as String, autoFilled))
                FormEventTracker.trackBottomSheetImpression(
                    tracker,
                    screen,
                    name,
                    previousScreen,
                    nameOrNull,
                    details.build().toString(),
                )
                Unit
            }

            11 -> {
                val analytics = primary as TeltazaAnalytics
                val previousScreen = tertiary as String
                val onProfileClick = quaternary as () -> Unit
                val widgetState = quinary as State
                val filterState = secondary as MutableState2
                val filterWidget = widgetState.value as FilterWidget?
                val filterPosition: Int? = filterWidget?.items?.let { options ->
                    val index = options.indexOfFirst { option -> (option as FilterOption).id == filterState.value as String? }
                    // An unmatched filter gives -1 from indexOfFirst, which becomes null. That
                    // null is reported as "NA" for the filter position.
                    if (index < 0) null else index
                }
                // A filter counts as applied whenever a selection id exists, even if that id
                // matches no option.
                val filterApplied = filterState.value as String? != null
                var filterSelected = ""
                val selectedValue = filterState.value as String?
                if (selectedValue != null) {
                    filterSelected = selectedValue
                }
                com.google.android.gms.measurement.internal.a_2.v(analytics, previousScreen, "previousScreen", filterSelected, "filterSelected")
                val tracker = analytics.tracker
                val name = ScreenName.TELTAZA_L1
                val widget = Widget.PROFILE
                val action = Action.CLICK
                val params = EventBuilder()
                params.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                params.put(EventProperty.ELEMENT_TYPE, "Icon")
                params.put(EventProperty.ELEMENT_NAME, "Profile")
                params.put(EventProperty.SECTION_NAME, "Header")
                params.put(EventProperty.ELEMENT_POSITION, "0")
                params.put(EventProperty.SECTION_POSITION, "0")
                params.put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                params.put(EventProperty.SOURCE, name.value)
                params.put(EventProperty.FILTER_APPLIED, filterApplied.toString())
                val property: EventProperty = EventProperty.FILTER_POSITION
                val position = filterPosition?.toString() ?: "NA"
                params.put(property, position)
                // Blank values are sent as "NA" rather than as empty strings.
                params.put(EventProperty.FILTER_SELECTED, if (StringsKt.T(filterSelected)) "NA" else filterSelected)
                params.put(ScreenProperty.PREVIOUS_SCREEN, if (StringsKt.T(previousScreen)) "NA" else previousScreen)
                val built = params.build()
                (tracker as CamAnalyticsTracker).trackWidget(name, widget, action, built)
                // The profile callback runs after tracking, so navigation cannot cut off the
                // event.
                onProfileClick.invoke()
                Unit
            }

            12 -> {
                val tracker = primary as FormEventTracker
                val screen = tertiary as String
                val previousScreen = quaternary as String
                val nameState = quinary as State
                val autoFilledState = secondary as MutableState2
                val name = ScreenName.TELTAZA_L2
                val enteredName = nameState.value as String
                val nameOrNull = if (StringsKt.T(enteredName)) null else enteredName
                val details = JsonObjectBuilder2()
                JsonFieldWriter.put(details, "name", nameState.value as String)
                val autoFilled = autoFilledState.value as Boolean
                JsonFieldWriter.put(details, "fill_type", AppContextUtils.fillType(nameState.value as String, autoFilled))
                FormEventTracker.trackBottomSheetImpression(
                    tracker,
                    screen,
                    name,
                    previousScreen,
                    nameOrNull,
                    details.build().toString(),
                )
                Unit
            }

            13 -> {
                EmojiCallback.handle(
                    primary as () -> Unit,
                    secondary as PaymentViewModel,
                    tertiary as CoroutineScope,
                    quaternary as String,
                    quinary as String,
                )
                Unit
            }

            14 -> {
                val onConfirm = primary as () -> Unit
                val onCountChanged = tertiary as (Int) -> Unit
                val selections = quinary as Map<*, *>
                val confirmState = secondary as MutableState2
                val pendingState = quaternary as MutableState2
                if (confirmState.value as Boolean) {
                    // The confirm callback runs only when the confirm flag is true. The count
                    // callback always runs, and the pending value is always cleared.
                    onConfirm.invoke()
                }
                onCountChanged.invoke(selections.size)
                pendingState.value = null
                Unit
            }

            15 -> {
                val playerController = primary as PlayerController?
                val onClose = tertiary as () -> Unit
                val guideState = secondary as MutableState2
                val positionState = quaternary as MutableState2
                val durationState = quinary as MutableState2
                (guideState.value as AudioGuideTracker).onControlClick(
                    PlayerAction.CLOSE,
                    (positionState.value as Number).toLong(),
                    (durationState.value as Number).toLong(),
                )
                // The player, when present, is paused before close runs, after the control click
                // is recorded with the current position and duration.
                if (playerController != null) {
                    playerController.pause()
                }
                onClose.invoke()
                Unit
            }

            16 -> {
                val sections = primary as Map<*, *>
                val item = tertiary as CarouselItem
                val tracker = quaternary as WallpaperAnalyticsTracker
                val category = quinary as String
                val currentScreen = secondary as MutableState2
                val slot = sections[item.sectionId] as SectionGroupSlot?
                val group = slot?.group
                val sectionName = group?.name ?: ""
                // A section missing from the map is reported with an empty name and position 0.
                val sectionPosition = group?.position ?: 0
                tracker.trackScreen(
                    ScreenName.WALLPAPER_L1,
                    Widget.WIDGET,
                    Action.CLICK,
                    DispatchLambda2(sectionName, sectionPosition, tracker, category, 6),
                )
                // The current screen is set after tracking the click.
                currentScreen.value = "Wallpaper_L1"
                Unit
            }

            17 -> {
                val videoAnalytics = primary as VideoAnalytics
                val analyticsContext = tertiary as VideoAnalyticsContext
                val videoUrl = secondary as String
                val fileTitle = quaternary as String
                val config = quinary as SplitterConfig
                VideoAnalytics.trackControlClick(
                    videoAnalytics,
                    analyticsContext,
                    PlayerControl.DOWNLOAD_CTA,
                    12,
                )
                // A blank URL skips the download, but the download tap is still tracked.
                if (!StringsKt.T(videoUrl)) {
                    val fileName: String = if (!StringsKt.T(fileTitle)) {
                        // A non-blank title gets ".mp4" appended; for example, "Aarti" becomes
                        // "Aarti.mp4". Otherwise the last URL segment is used, and "video.mp4" is
                        // used when that segment is blank.
                        fileTitle + ".mp4"
                    } else {
                        val lastSegment = StringsKt.j0(videoUrl, "/")
                        if (StringsKt.T(lastSegment)) {
                            "video.mp4"
                        } else {
                            lastSegment
                        }
                    }
                    (config.onDownload as (String, String) -> Unit).invoke(videoUrl, fileName)
                }
                Unit
            }

            18 -> {
                val viewModel = primary as AccountViewModel
                val navigator = tertiary as Navigator
                val nameState = secondary as MutableState2
                val aboutState = quaternary as MutableState2
                val photoState = quinary as MutableState2
                val name = nameState.value as String
                val about = aboutState.value as String
                val photo = photoState.value as String?
                CoroutineLauncher.launch(
                    androidx.lifecycle.z0_2.i(viewModel),
                    null,
                    null,
                    ResumableTask(viewModel, name, about, photo, null, 13),
                    3,
                )
                // Navigation goes back right away. The save runs in the view model's scope, so it
                // is not tied to this screen.
                NavigationActions.back(navigator)
                Unit
            }

            19 -> {
                val formSuccess = primary as FormSuccess
                val eventTracker = tertiary as SankalpFormEventTracker
                val storeId = quaternary as String
                val cartDetails = quinary as JsonObject2?
                (secondary as MutableState2).value = System.currentTimeMillis()
                val fieldValues = formSuccess.fieldValues
                val form = formSuccess.form
                var filledMembers = 0
                if (!fieldValues.isEmpty()) {
                    for (entry in fieldValues.entries) {
                        // Count filled member names, ignoring the delivery address fields.
                        if (!v_2.u(entry.key as String, "delivery_address", false) &&
                            StringsKt.I(entry.key as CharSequence, ".name", false) &&
                            !StringsKt.T(entry.value as CharSequence)
                        ) {
                            filledMembers++
                        }
                    }
                }
                // At least one member is always reported. For example, if no ".name" field has a
                // value, totalMembers is 1.
                val totalMembers = if (filledMembers < 1) {
                    1
                } else {
                    filledMembers
                }
                val memberDetails = buildMemberFields(form, fieldValues, true)
                val ashirwadBox = formSuccess.ashirwadBoxSelected
                val variation = form.variation
                val tracker = eventTracker.tracker
                val name = ScreenName.PUJA_CART
                val widget = Widget.BOTTOMSHEET
                val action = Action.IMPRESSION
                val params = EventBuilder()
                params.put(EventProperty.ACTION_TYPE, action.value)
                params.put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                params.put(EventProperty.ELEMENT_NAME, "Information_review_bottomsheet")
                params.put(EventProperty.ELEMENT_POSITION, "4")
                params.put(EventProperty.SECTION_NAME, "Information_review_bottomsheet")
                params.put(EventProperty.SECTION_POSITION, "4")
                params.put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
                params.put(EventProperty.STORE_ID, storeId)
                params.put(EventProperty.ASHIRWAD_BOX_DETAILS, ashirwadBox.toString())
                params.put(EventProperty.TOTAL_MEMBERS_FILLED, totalMembers.toString())
                params.put(EventProperty.ENTRY_SOURCE, "sankalp_form_proceed")
                params.put(EventProperty.TOUCHPOINT, "sankalp_form_proceed")
                // Variation is sent only when it is not blank, and cart details only when present.
                // Otherwise those keys are left out.
                if (!StringsKt.T(variation)) {
                    params.put(EventProperty.VARIATION, variation)
                }
                params.put(EventProperty.MEMBER_DETAILS_JSON, memberDetails)
                if (cartDetails != null) {
                    params.put(EventProperty.CART_DETAILS, cartDetails)
                }
                SankalpFormEventTracker.addLocationDetails(storeId, params)
                val built = params.build()
                (tracker as CamAnalyticsTracker).trackWidget(name, widget, action, built)
                Unit
            }

            20 -> {
                dispatchSelection(
                    primary as LorviRelFieldDef,
                    tertiary as LorviRelSection,
                    secondary as AnimatedPaymentContent,
                    quaternary as ToggleConfig,
                    quinary as (Any?) -> Unit,
                    false,
                )
                Unit
            }

            21 -> {
                val deeplinkHandler = primary as DeeplinkHandler
                val navigator: Navigator = tertiary as NavController
                val timezones = secondary as IndiaTimezones
                val loggedInState = quaternary as State
                val lanvomexLandingState = quinary as State
                val isLoggedIn = loggedInState.value as Boolean?
                val timeoutMessage = "NavGraph onTimeout | isLoggedIn=" + isLoggedIn
                // A null login state counts as logged out, the same as false.
                if (isLoggedIn == true) {
                    // A start on Lanvomex is only requested when no deeplink is pending, so a
                    // pending deeplink keeps its own destination.
                    val landsOnLanvomex = if (lanvomexLandingState.value as Boolean && deeplinkHandler.pendingDeeplink.value == null) 1 else 0
                    // Even when Lanvomex is requested, the Lanvomex tab is used only if that tab
                    // is shown. Otherwise the value stays 0.
                    val lanvomexTab = if (landsOnLanvomex == 0 || !(NavigationTabs.showLanvomex.value as Boolean)) 0 else 1
                    // Home opens on tab 3 when the Lanvomex tab is used and on tab 2 otherwise.
                    val startTab = if (lanvomexTab == 0) 2 else 3
                    navigator.navigate(Screen.Home(startTab), NavigationLambda(13))
                    // Lanvomex was wanted but its tab is hidden, so the Lanvomex screen is pushed
                    // on top of Home.
                    if (landsOnLanvomex != 0 && lanvomexTab == 0) {
                        Navigator.navigateTo(navigator, Screen.Lanvomex())
                    }
                } else {
                    // The login screen depends on the device time zone.
                    val zoneId = TimeZone.getDefault().id
                    // Device zones listed in IndiaTimezones get phone login. Every other zone gets
                    // the login choice screen.
                    val loginType = if (IndiaTimezones.timezoneIds.contains(zoneId)) PhoneLogin else ChoiceLogin
                    val screen: Screen = if (loginType is ChoiceLogin) {
                        Screen.LoginChoice
                    } else {
                        if (loginType !is PhoneLogin) {
                            // Only PhoneLogin and ChoiceLogin are expected here. Any other value
                            // stops with ActionException instead of navigating.
                            throw ActionException(0)
                        }
                        Screen.Login
                    }
                    val navigationMessage = "NavGraph \u2192 navigating to " + screen + " (loginType=" + loginType + ")"
                    navigator.navigate(screen, NavigationLambda(14))
                }
                Unit
            }

            22 -> {
                val eventTracker = primary as PujaEventTracker
                val cartItem = tertiary as PujaCartItem
                val cartDetails = secondary as JsonObject2?
                val pujaViewModel = quaternary as PujaViewModel
                val onCartClick = quinary as (PujaCartItem) -> Unit
                val price = cartItem.price
                val cartValue: Double = PriceUtils.parsePrice(price)
                val storeId = cartItem.storeId
                val filterDetails = pujaViewModel.selectedEntriesText()
                val filterCategory = pujaViewModel.selectedKeys()
                val filterCount = pujaViewModel.selectedCount()
                val visibleCards = pujaViewModel.visibleCardCount()
                val storeName = cartItem.pujaName
                val packageName = cartItem.packageName
                val tracker = eventTracker.tracker
                val name = ScreenName.PUJA_L1
                val widget = Widget.CART
                val action = Action.CLICK
                val params = EventBuilder()
                val actionType = EventProperty.ACTION_TYPE
                val clicked = EventAction.CLICKED
                params.put(actionType, clicked.value)
                params.put(EventProperty.ELEMENT_TYPE, "Widget")
                params.put(EventProperty.ELEMENT_NAME, "Cart_nudge")
                params.put(EventProperty.SECTION_NAME, "Page_bottom")
                params.put(EventProperty.SECTION_POSITION, "0")
                val currentScreen = EventProperty.CURRENT_SCREEN
                params.put(currentScreen, "Puja_L1")
                val nudgeType = EventProperty.NUDGE_TYPE
                params.put(nudgeType, "cart_recovery")
                val cartValueKey = EventProperty.CART_VALUE
                params.put(cartValueKey, cartValue.toString())
                val itemCountKey = EventProperty.CART_ITEM_COUNT
                params.put(itemCountKey, "1")
                params.put(EventProperty.FILTER_DETAILS, PujaEventTracker.parseFilterDetails(filterDetails))
                params.put(EventProperty.FILTER_CATEGORY, if (StringsKt.T(filterCategory)) "all" else filterCategory)
                params.put(EventProperty.TOTAL_FILTERS_SELECTED, filterCount.toString())
                params.put(EventProperty.MAX_CARD_POSITION_SEEN, "0")
                params.put(EventProperty.VISIBLE_CARD_COUNT, visibleCards.toString())
                params.put(EventProperty.CART_DETAILS, cartDetails)
                if (!StringsKt.T(storeId)) {
                    params.put(EventProperty.STORE_ID, storeId)
                }
                if (!StringsKt.T(storeName)) {
                    params.put(EventProperty.STORE_NAME, storeName)
                }
                if (!StringsKt.T(packageName)) {
                    params.put(EventProperty.SELECTED_PACKAGE_NAME, packageName)
                }
                val built = params.build()
                val camTracker = tracker as CamAnalyticsTracker
                camTracker.trackWidget(name, widget, action, built)
                // The follow-up CART_NUDGE success event carries only these five fields, not the
                // filter or store fields of the click event.
                val pairs = arrayOfNulls<Pair<EventProperty, String>>(5)
                // The price is parsed a second time here, so both events report the same cart
                // value for the same price text.
                val nudgeCartValue = PriceUtils.parsePrice(price)
                val nudgeWidget = Widget.CART_NUDGE
                val nudgeAction = Action.SUCCESS
                val clickedValue = clicked.value
                pairs[0] = Pair(actionType, clickedValue)
                pairs[1] = Pair(currentScreen, "Puja_L1")
                pairs[2] = Pair(nudgeType, "cart_recovery")
                val nudgeCartValueText = nudgeCartValue.toString()
                pairs[3] = Pair(cartValueKey, nudgeCartValueText)
                val itemCount: String = "1"
                pairs[4] = Pair(itemCountKey, itemCount)
                camTracker.trackWidget(name, nudgeWidget, nudgeAction, w0.g(pairs))
                // The cart callback runs only after both events are tracked.
                onCartClick.invoke(cartItem)
                Unit
            }

            23 -> {
                val eventTracker = primary as PujaEventTracker
                val cartItem = tertiary as PujaCartItem
                val cartDetails = secondary as JsonObject2?
                val pujaViewModel = quaternary as PujaViewModel
                val cartStore = quinary as CartStore
                val cartValue = PriceUtils.parsePrice(cartItem.price)
                val storeId = cartItem.storeId
                val filterDetails = pujaViewModel.selectedEntriesText()
                val filterCategory = pujaViewModel.selectedKeys()
                val filterCount = pujaViewModel.selectedCount()
                val visibleCards = pujaViewModel.visibleCardCount()
                val tracker = eventTracker.tracker
                val name = ScreenName.PUJA_L1
                val widget = Widget.CART
                val action = Action.DISMISS
                val params = EventBuilder()
                params.put(EventProperty.ACTION_TYPE, EventAction.CLOSED.value)
                params.put(EventProperty.ELEMENT_TYPE, "Widget")
                params.put(EventProperty.ELEMENT_NAME, "Cart_nudge")
                params.put(EventProperty.SECTION_NAME, "Page_bottom")
                params.put(EventProperty.SECTION_POSITION, "0")
                params.put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                params.put(EventProperty.NUDGE_TYPE, "cart_recovery")
                params.put(EventProperty.CART_VALUE, cartValue.toString())
                params.put(EventProperty.CART_ITEM_COUNT, "1")
                params.put(EventProperty.FILTER_DETAILS, PujaEventTracker.parseFilterDetails(filterDetails))
                params.put(EventProperty.FILTER_CATEGORY, if (StringsKt.T(filterCategory)) "all" else filterCategory)
                params.put(EventProperty.TOTAL_FILTERS_SELECTED, filterCount.toString())
                params.put(EventProperty.MAX_CARD_POSITION_SEEN, "0")
                params.put(EventProperty.VISIBLE_CARD_COUNT, visibleCards.toString())
                params.put(EventProperty.CART_DETAILS, cartDetails)
                // Store id is sent only when it is not blank.
                if (!StringsKt.T(storeId)) {
                    params.put(EventProperty.STORE_ID, storeId)
                }
                if (!StringsKt.T("")) {
                    params.put(EventProperty.STORE_NAME, "")
                }
                if (!StringsKt.T("")) {
                    params.put(EventProperty.SELECTED_PACKAGE_NAME, "")
                }
                val built = params.build()
                (tracker as CamAnalyticsTracker).trackWidget(name, widget, action, built)
                // The cart is cleared after the dismiss event is built, so the event still
                // describes the item being dismissed.
                cartStore.clear()
                Unit
            }

            else -> {
                val analytics = primary as TransactionAnalytics
                val transactionState = secondary as MutableState2
                val selectionState = quaternary as MutableState2
                val statusState = tertiary as MutableState2
                val timerState = quinary as MutableState2
                val context = PaymentRequests.buildPaymentRequest(transactionState, selectionState, statusState)
                analytics.trackImpression(context)
                val mark = timerState.value as ElapsedMark?
                val elapsedSeconds = if (mark != null) {
                    val elapsed = ElapsedMark.elapsedSince(mark.reading)
                    TimeSpan.toUnit(elapsed, TimeScale.SECONDS)
                } else {
                    0L
                }
                // The impression is tracked first. Then "view_details" is tracked with the same
                // request context.
                analytics.trackEvent(context, "view_details", elapsedSeconds)
                Unit
            }
        }
    }
}
