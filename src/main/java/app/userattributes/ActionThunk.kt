/*
 * Bundles many small UI actions behind one no-argument function object. ActionThunk stores six
 * untyped captured values and a case number, and invoke casts those captures to the types its case
 * expects before running it. Most branches record an analytics event, through a tracker's
 * analyticsTracker or a tracking helper, and then change Compose state, navigate, or launch a
 * coroutine task. The state objects are captured by reference, so writes made here are visible to
 * anything else holding the same state. Case 0 returns its delegate's result and case 10 returns a
 * Boolean or null; every other branch returns Unit.
 */
package app.userattributes

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.NavigationActions
import com.fennevia.common.navigation.Screen
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.database.entity.AttributeEntity

import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import alarm.AlarmPermission
import alarm.PermissionChecker

import app.alarm.Alarm

import analytics.ActionType
import analytics4.PlaybackCommand

import app.auth.analytics.AuthAnalytics
import auth.LoginScreenState

import authui.LoginActions

import cartnudge.NudgeDismissTask

import cartpayload.CartPayloads

import teltaza.data.CheckoutCta

import app.analytics2.CartEventTracker
import app.analytics2.TeltazaAnalytics

import chadhavalist.TeltazaListViewModel

import chadhavastore.StoreDetails

import checkout.CheckoutScreenAnalytics
import checkout.PaymentAnalytics

import checkoutui.CheckoutSnapshots

import app.mandir2.PhotoDarshanComponent

import app.widgets.FilterWidget

import json.JsonPayload

import login.EmailOtpTask
import app.coroutine.LoginViewModel

import mandir.network.response.God
import mandir.TaskStreak

import mandiranalytics.MandirTaskTrayAnalytics

import mandir.TaskGodViewModel

import app.music.model.MusicSong

import app.flow4.AlarmAnalytics
import musicanalytics.MiniPlayerTracker
import app.flow4.MusicPlayerTracker

import alarm.ui.AlarmViewModel
import musicplayer.PlayerController

import app.ui3.AlarmHelpers
import app.ui3.MusicScreenUtils

import nav.Navigator

import pager.PagerUtils

import pages.PageState

import paging.PagedItems

import app.paywall.PaywallAnalytics

import app.ui.customwidget.MediaWidget
import paywallui.PaywallPriceState

import app.music.player.MusicPlaybackState

import app.perf2.RingtoneAnalytics

import app.player.RingtoneViewModel

import lorvirel.LorviRelViewModel
import sankalp.SankalpFormLoaded
import sankalp.SankalpPayloads

import analytics.events.SankalpFormEventTracker

import saveable.SavedValueHolder
import saveable.StateRegistry
import saveable.ValueSaver

import share.ShareTarget

import sharetasks.StoryShareTask

import sharing.ShareLauncher

import songanalytics.SongListAnalytics

import songs.SongItem

import songsections.SongSection

import app.dashboard.StoryUiItem

import storyanalytics.StoryAnalytics

import storylabels.StoryLabels

import storynav.StoryNavigation

import storytypes.StoryTypes

import app.story.chrome.StoriesVisit

import uicommon.FormPaymentTask
import uicommon.PlaybackStates

import urls.UrlParser

import app.player2.VideoAnalytics
import app.player2.VideoAnalyticsContext
import video.VideoCta
import app.player2.VideoScreenViewModel

import videoshare.ShareVideoTask

/**
 * Implements () -> Any? so one class can stand for many different actions. The meaning of each
 * capture depends entirely on switchCase. A capture whose runtime type does not match the cast in
 * the selected branch throws ClassCastException when invoke runs, not when the object is built.
 */
class ActionThunk(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val capture5: Any?,
    val switchCase: Int
) : () -> Any? {
    /**
     * Dispatches on switchCase, which is fixed at construction. Each invocation re-reads the
     * current values of the captured states rather than values copied at construction time, so the
     * same instance can behave differently on later calls.
     */
    override fun invoke(): Any? {
        when (switchCase) {
            // Passes all six captures to the handler's static entry point in their stored order
            // and returns whatever that call returns. Casting capture5 to Ref.ObjectRef lets the
            // callee write a result into a reference that the creator of this thunk also holds.
            0 -> return UserAttributeHandler.e(
                capture0 as UserAttributeHandler,
                capture1 as Context,
                capture2 as Event,
                capture3 as AttributeEntity,
                capture4 as AttributeEntity,
                capture5 as Ref.ObjectRef<Any?>
            )
            // Rebinds a SavedValueHolder to a possibly new registry, key and saver. It
            // re-registers only when the owner or the key actually changed.
            1 -> {
                val owner2 = capture0 as SavedValueHolder
                val source = capture1 as ValueSaver
                val owner = capture2 as StateRegistry
                val key = capture3 as String?
                val collectionKey = capture5 as Array<Any?>?
                var reset = false
                // Compares the owner by identity (!==), so an equal but distinct registry still
                // counts as a change and triggers re-registration.
                if (owner2.owner !== owner) { owner2.owner = owner; reset = true }
                // Compares the key structurally, and null is a valid key. Going from "a" to null,
                // or from null to "a", counts as a change.
                if (owner2.key != key) { owner2.key = key; reset = true }
                // The source, payload and extras are always overwritten, even when nothing else
                // changed. A later save through the existing registration therefore uses the
                // newest values without needing to re-register.
                owner2.source = source
                owner2.payload = capture4
                owner2.extras = collectionKey
                val task = owner2.job
                // Re-registers only when a registration already exists. If job is null, nothing is
                // registered here, even when reset is true.
                if (task != null && reset) {
                    // The old listener is removed and job is cleared before register() runs, and
                    // register() sees the owner and key written above. Reversing this order would
                    // register against the stale owner or key, or leave two listeners attached.
                    task.removeListener()
                    owner2.job = null
                    owner2.register()
                }
                return Unit
            }
            // Handles the play/pause control on the music player screen. It records the click and
            // then toggles playback.
            2 -> {
                val tracker = capture0 as MusicPlayerTracker
                val song = capture1 as MusicSong?
                val source = capture2 as String
                val controller = capture3 as PlayerController
                val playbackState = capture4 as MutableState<MusicPlaybackState>
                val positionState = capture5 as MutableLongState
                // Reads isPlaying before togglePlayback runs, so the event describes the action
                // the user took. If the track is playing, clickType is "pause" and elementName is
                // "Pause_button"; if it is stopped, they are "play" and "Play_button".
                val clickType = if (playbackState.value.isPlaying) "pause" else "play"
                val elementName = if (playbackState.value.isPlaying) "Pause_button" else "Play_button"
                val position = positionState.longValue
                // Element details are derived from the song, the current playback position in the
                // long state, and the source. A null result is left out of the event rather than
                // sent as null.
                val elementDetails = MusicPlayerTracker.elementDetails(song, position, source)
                tracker.analyticsTracker.trackEvent(ScreenName.MUSIC_PLAYER, Widget.TRACK, Action.CLICK, buildMap {
                    put(EventProperty.ACTION_TYPE, ActionType.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    put(EventProperty.ELEMENT_NAME, elementName)
                    put(EventProperty.SECTION_NAME, "Music_track")
                    put(EventProperty.CURRENT_SCREEN, "Music_player")
                    // The previous screen is optional on the tracker. When it is null, the key is
                    // simply absent from the map.
                    val previousScreen = tracker.previousScreen
                    if (previousScreen != null) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                    if (elementDetails != null) {
                        put(EventProperty.ELEMENT_DETAILS, elementDetails)
                    }
                    put(EventProperty.CLICK_TYPE, clickType)
                })
                val wasPlaying = playbackState.value.isPlaying
                val command = PlaybackCommand.PLAY
                // The toggle runs after the analytics event is built. Moving it earlier would make
                // the event report the opposite action.
                controller.togglePlayback()
                return Unit
            }
            // Handles the header back button on the music player.
            3 -> {
                val tracker = capture0 as MusicPlayerTracker
                val song = capture1 as MusicSong?
                val source = capture2 as String
                val navigator = capture3 as Navigator
                val positionState = capture4 as MutableLongState
                val exitRequested = capture5 as MutableState<Boolean>
                val position = positionState.longValue
                // The "back" header click is tracked with details built from the song, position
                // and source.
                tracker.trackHeaderClick(MusicPlayerTracker.elementDetails(song, position, source), "back")
                // The exit flag is set before goBack so that any observer of this state sees it
                // set while navigation happens.
                exitRequested.value = true
                NavigationActions.goBack(navigator)
                return Unit
            }
            // Handles the wallpaper shortcut on the music player.
            4 -> {
                val tracker = capture0 as MusicPlayerTracker
                val song = capture1 as MusicSong?
                val source = capture2 as String
                val wallpaperUrl = capture3 as String
                val navigator = capture4 as Navigator
                val position = (capture5 as MutableLongState).longValue
                // The wallpaper click is tracked even when there is no wallpaper URL.
                tracker.trackWidgetClick("Wallpaper", MusicPlayerTracker.elementDetails(song, position, source))
                // Navigates only for a non-blank URL. An empty or whitespace-only URL records the
                // click but stays on the screen.
                if (!wallpaperUrl.isBlank()) {
                    navigator.navigate(Screen.WallpaperDetails(wallpaperUrl, isFromMusicPlayer = true))
                }
                return Unit
            }
            // Handles a tap on the mini player. It reports "open_player" and then asks the
            // callback to open the full player, using a title and playlist id that the song's
            // deeplink may override.
            5 -> {
                val tracker = capture0 as MiniPlayerTracker
                var title = capture1 as String
                var playlistId = capture2 as String
                val onOpenPlayer = capture3 as ((Any?, Any?, Any?, Any?) -> Any?)?
                val playbackState = capture4 as State<MusicPlaybackState>
                val fallbackTitle = capture5 as State<String?>
                val song = playbackState.value.currentSong
                // The analytics song name falls back to "NA" when there is no current song or the
                // song has no name.
                var songName = "NA"
                if (song != null) {
                    val name = song.name
                    if (name != null) {
                        songName = name
                    }
                }
                // The content details argument is null when no song is playing. The element
                // payload is always built, using "NA" in that case.
                tracker.trackClick(
                    "open_player",
                    null,
                    "mini_player",
                    0,
                    MusicScreenUtils.elementPayload("open_player", songName, null),
                    if (song != null) MusicScreenUtils.contentDetails(song.name, song.id, title, null) else null,
                    null,
                    null,
                    "open_player"
                )
                // Without a current song, only the click is tracked and onOpenPlayer is never
                // called.
                if (song != null) {
                    // A null deeplink is parsed as an empty string. Any exception thrown by the
                    // parser becomes a null parsedUrl, which skips both query overrides below.
                    val parsedUrl = runCatching { UrlParser.parse(song.deeplink ?: "") }.getOrNull()
                    val queryParameters = parsedUrl?.queryParameters
                    val titleParameter = queryParameters?.get("title")
                    // Title priority is: the deeplink's "title" query parameter, then a non-blank
                    // fallbackTitle, then the captured title. For example, with no "title"
                    // parameter and fallbackTitle "   ", the captured title is kept.
                    if (titleParameter != null) {
                        title = titleParameter
                    } else {
                        var value = fallbackTitle.value
                        if (value == null || value.isBlank()) {
                            value = null
                        }
                        if (value != null) {
                            title = value
                        }
                    }
                    // The "playlist_id" parameter replaces the captured playlistId only when it is
                    // present. A deeplink without it keeps the captured value.
                    if (parsedUrl != null) {
                        val parameters = parsedUrl.queryParameters
                        if (parameters != null) {
                            val playlistParameter = parameters.get("playlist_id")
                            if (playlistParameter != null) {
                                playlistId = playlistParameter
                            }
                        }
                    }
                    // The call is skipped when the callback is null. The playlist context is read
                    // from the state at this moment, not from the time of capture.
                    onOpenPlayer?.invoke(song.id, title, playlistId, playbackState.value.playlistContext)
                }
                return Unit
            }
            // Handles the full-screen-intent permission prompt on the alarm screen. It either
            // moves on to the next missing permission or saves the pending alarm.
            6 -> {
                val analytics = capture0 as AlarmAnalytics
                val permissionChecker = capture1 as PermissionChecker
                val viewModel = capture2 as AlarmViewModel
                val tabIndex = capture3 as MutableState<Int>
                val pendingAlarm = capture4 as MutableState<Alarm?>
                val missingPermission = capture5 as MutableState<AlarmPermission?>
                // The analytics tab name is derived from the current tab index by AlarmHelpers.
                analytics.trackPermissionClick(AlarmHelpers.navigationTab(tabIndex.value), "Fullscreen_intent_permission")
                val alarm = pendingAlarm.value
                var nextPermission = permissionChecker.nextMissingPermission()
                // A result of FULL_SCREEN_INTENT is treated the same as no missing permission, so
                // this branch never re-prompts for that permission.
                if (nextPermission == null || nextPermission == AlarmPermission.FULL_SCREEN_INTENT) {
                    nextPermission = null
                }
                // If a different permission is still missing, it is stored and the pending alarm
                // stays unsaved. The alarm is saved only once no other permission is reported
                // missing.
                if (nextPermission != null) {
                    missingPermission.value = nextPermission
                } else if (alarm != null) {
                    // The alarm is saved first, and then both the pending alarm and the missing
                    // permission are cleared, so the prompt state ends empty.
                    viewModel.saveAlarm(alarm)
                    pendingAlarm.value = null
                    missingPermission.value = null
                } else {
                    missingPermission.value = null
                }
                return Unit
            }
            // Handles the selected-song widget on the alarm screen. It tracks the click, passes
            // the current song id back to the previous screen, and opens music browsing.
            7 -> {
                val analytics = capture0 as AlarmAnalytics
                val navigator = capture1 as Navigator
                val tabIndex = capture2 as MutableState<Int>
                val songName = capture3 as MutableState<String>
                val artistName = capture4 as MutableState<String>
                val songId = capture5 as MutableState<String?>
                val navigationTab = AlarmHelpers.navigationTab(tabIndex.value)
                // A blank song name is reported as "Unknown" in the element name. The details
                // string still uses the raw name.
                var elementName = songName.value
                if (elementName.isBlank()) {
                    elementName = "Unknown"
                }
                // Builds the details as "song: <name>", appending ", artist: <artist>" only when
                // the artist is not blank. For example, name "Om" with a blank artist gives "song:
                // Om".
                val builder = StringBuilder()
                builder.append("song: " + songName.value)
                if (!artistName.value.isBlank()) {
                    builder.append(", artist: " + artistName.value)
                }
                val elementDetails = builder.toString()
                analytics.analyticsTracker.trackEvent(ScreenName.ALARM, Widget.SONG, Action.CLICK, buildMap {
                    put(EventProperty.ACTION_TYPE, ActionType.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    put(EventProperty.ELEMENT_NAME, elementName)
                    put(EventProperty.SECTION_NAME, "Selected_song")
                    put(EventProperty.CURRENT_SCREEN, "Alarm")
                    put(EventProperty.NAVIGATION_TAB, navigationTab)
                    put(EventProperty.SECTION_POSITION, "0")
                    put(EventProperty.ELEMENT_DETAILS, elementDetails)
                    val previousScreen = analytics.previousScreen
                    if (previousScreen != null) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                })
                // The song id, which may be null, is written under "current_song_id" into the
                // previous back-stack entry's saved state. This happens before navigate is called.
                // Nothing is written if there is no previous entry or it has no handle.
                val entry = navigator.controller.previousEntry()
                if (entry != null) {
                    val handle = entry.savedStateHandle()
                    if (handle != null) {
                        handle.set("current_song_id", songId.value)
                    }
                }
                navigator.navigate(Screen.BrowseMusicForAlarm)
                return Unit
            }
            // Records an impression of the add-on item on the cart screen, with store and cart
            // context. This branch only tracks and does not change state.
            8 -> {
                val tracker = capture0 as CartEventTracker
                val storeId = capture1 as String
                val elementDetails = capture2 as JsonPayload?
                val previousScreen = capture3 as String?
                val store = capture4 as StoreDetails
                // The cart items payload is derived from the current map in the captured state,
                // which maps strings to counts. A null payload is left out of the event.
                val cartItems = CartPayloads.cartItems((capture5 as State<Map<String, Int>>).value)
                val rawFulfilmentType = store.fulfilmentType
                // A blank fulfilment type is turned into null so that it is omitted below. The
                // second isBlank check in the map is therefore already satisfied.
                val fulfilmentType = if (rawFulfilmentType.isBlank()) null else rawFulfilmentType
                val poweredBy = store.poweredBy()
                tracker.analyticsTracker.trackEvent(ScreenName.TELTAZA_CART, Widget.ITEM, Action.IMPRESSION, buildMap {
                    put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    put(EventProperty.ELEMENT_NAME, "Astro Add on")
                    put(EventProperty.SECTION_NAME, "Add_ons")
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
                    put(EventProperty.STORE_ID, storeId)
                    // powered-by is added only when it is non-null and not blank.
                    if (poweredBy != null && !poweredBy.isBlank()) {
                        put(EventProperty.POWERED_BY, poweredBy)
                    }
                    if (fulfilmentType != null && !fulfilmentType.isBlank()) {
                        put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                    }
                    // The element and section positions are fixed at "0" for this impression.
                    put(EventProperty.ELEMENT_POSITION, 0.toString())
                    put(EventProperty.SECTION_POSITION, 0.toString())
                    if (previousScreen != null) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                    if (elementDetails != null) {
                        put(EventProperty.ELEMENT_DETAILS, elementDetails)
                    }
                    if (cartItems != null) {
                        put(EventProperty.CART_ITEMS, cartItems)
                    }
                })
                return Unit
            }
            // Handles dismissing the cart nudge on the list screen. It tracks the close with the
            // filter context and then launches a dismiss task.
            9 -> {
                val analytics = capture0 as TeltazaAnalytics
                val cta = capture1 as CheckoutCta?
                val previousScreen = capture2 as String
                val viewModel = capture3 as TeltazaListViewModel
                val filterWidget = capture4 as State<FilterWidget?>
                val selectedFilter = capture5 as MutableState<String?>
                val widget = filterWidget.value
                // filterPosition is the zero-based index of the first option whose id equals the
                // selected filter. It is null when there is no widget, no options, or no match.
                val filterPosition: Int?
                if (widget != null) {
                    val options = widget.options
                    if (options != null) {
                        // This is a linear scan. For example, with option ids [a, b, c] and "b"
                        // selected, the loop stops at position 1; if nothing matches, position
                        // becomes -1 and is mapped to null.
                        val iterator = options.iterator()
                        var position = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                position = -1
                                break
                            }
                            if (iterator.next().id == selectedFilter.value) {
                                break
                            }
                            position++
                        }
                        filterPosition = if (position < 0) null else position
                    } else {
                        filterPosition = null
                    }
                } else {
                    filterPosition = null
                }
                // filterApplied depends only on whether a filter value is set, not on whether that
                // value was found among the options.
                val filterApplied = selectedFilter.value != null
                var filterSelected = selectedFilter.value
                if (filterSelected == null) {
                    filterSelected = ""
                }
                var cardName = ""
                // The card name is the CTA title when there is one, and otherwise an empty string,
                // which is reported as "NA".
                val ctaTitle = if (cta != null) cta.title else null
                if (ctaTitle != null) {
                    cardName = ctaTitle
                }
                analytics.analyticsTracker.trackEvent(ScreenName.TELTAZA_L1, Widget.CART, Action.DISMISS, buildMap {
                    put(EventProperty.ACTION_TYPE, ActionType.CLOSED.value)
                    put(EventProperty.ELEMENT_TYPE, "Nudge")
                    put(EventProperty.ELEMENT_NAME, "Cart")
                    put(EventProperty.SECTION_NAME, "Bottom_Section")
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                    // Blank values are reported as "NA": the previous screen, the filter selection
                    // and the card name all follow this rule, and a null filter position also
                    // becomes "NA".
                    put(ScreenProperty.PREVIOUS_SCREEN, if (previousScreen.isBlank()) "NA" else previousScreen)
                    put(EventProperty.FILTER_APPLIED, filterApplied.toString())
                    put(EventProperty.FILTER_POSITION, filterPosition?.toString() ?: "NA")
                    put(EventProperty.FILTER_SELECTED, if (filterSelected.isBlank()) "NA" else filterSelected)
                    put(EventProperty.CARD_POSITION, 0.toString())
                    put(EventProperty.CARD_NAME, if (cardName.isBlank()) "NA" else cardName)
                    put(EventProperty.CARD_CATEGORY, "Cart_nudge")
                })
                // The dismiss task runs on a new CoroutineScope on the IO dispatcher, not on the
                // view model's scope. It starts only after the event has been tracked.
                CoroutineScope(Dispatchers.IO).launch(block = NudgeDismissTask(viewModel, null, 3))
                return Unit
            }
            // Decides whether the photo-darshan item that a pending pager move will land on has an
            // image. It returns false for one fixed god id, true or false when the target is a
            // PhotoDarshanComponent, and null otherwise.
            10 -> {
                val godPager = capture0 as PageState
                val viewModel = capture1 as TaskGodViewModel
                val contentPager = capture2 as PageState
                val contentItems = capture3 as PagedItems
                val gods = capture4 as MutableState<List<God>>
                val contentIndexByGod = capture5 as MutableState<Map<String, Int>>
                // A pending move on the god pager takes precedence. The content pager is consulted
                // only when the god pager's pending offset is 0.
                val godOffset = PagerUtils.pendingOffset(godPager)
                if (godOffset != 0) {
                    val godList = gods.value
                    if (!godList.isEmpty()) {
                        // Wraps the target page into range. For example, with 3 gods, current page
                        // 0 and offset -1, index is -1 % 3 = -1, and (3 + -1) % 3 = 2, which
                        // selects the last god.
                        val index = (godPager.currentPage() + godOffset) % godList.size
                        val godId = godList[(godList.size + index) % godList.size].id
                        // When the target god's id equals this constant, the branch returns false
                        // immediately without looking at any content.
                        if (godId == "00000000-0000-0000-0000-000000000000") {
                            return false
                        }
                        // Uses the content index remembered for this god, defaulting to 0 when
                        // none has been stored yet.
                        val contentIndex = contentIndexByGod.value[godId] ?: 0
                        val contents = viewModel.godContents.value[godId]
                        if (contents != null) {
                            val lastIndex = contents.lastIndex
                            // Clamps the index into the list. For example, with 3 items a stored
                            // index of 5 becomes 2. For an empty list the upper bound is forced to
                            // 0, and getOrNull(0) returns null, so the branch falls through to
                            // null.
                            val item = contents.getOrNull(contentIndex.coerceIn(0, if (lastIndex < 0) 0 else lastIndex))
                            val component = item as? PhotoDarshanComponent
                            if (component != null) {
                                return component.imageUrl != null
                            }
                        }
                    }
                } else {
                    val contentOffset = PagerUtils.pendingOffset(contentPager)
                    if (contentOffset != 0) {
                        // The target item in the content pager is the current page plus its
                        // pending offset, looked up through PagerUtils.
                        val item = PagerUtils.itemAt(contentItems, contentPager.currentPage() + contentOffset)
                        val component = item as? PhotoDarshanComponent
                        if (component != null) {
                            return component.imageUrl != null
                        }
                    }
                }
                // Reached when no move is pending, when the god list is empty, when the god has no
                // contents, or when the target is not a PhotoDarshanComponent.
                return null
            }
            // Handles a click on the mandir task tray nudge. It tracks the click with streak data
            // and then opens the tray.
            11 -> {
                val analytics = capture0 as MandirTaskTrayAnalytics
                val trayState = capture1 as String
                val variant = capture2 as String
                val streakState = capture3 as State<TaskStreak?>
                val clickSource = capture4 as MutableState<String>
                val showTray = capture5 as MutableState<Boolean>
                // A missing streak reports 0 for both the streak count and the attendance count.
                val streakCount = streakState.value?.streakCount ?: 0
                val attendanceCount = streakState.value?.attendanceCount ?: 0
                val logMessage = "\ud83d\udd25 Mandir_Nudge_Click: trayState=" + trayState + " variant=" + variant
                analytics.analyticsTracker.trackEvent(ScreenName.MANDIR, Widget.NUDGE, Action.CLICK, buildMap {
                    put(EventProperty.ELEMENT_TYPE, "Nudge")
                    put(EventProperty.ELEMENT_NAME, "Task_Tray")
                    put(EventProperty.ELEMENT_POSITION, "NA")
                    put(EventProperty.SECTION_NAME, "Mandir_Tray")
                    put(EventProperty.SECTION_POSITION, "NA")
                    put(EventProperty.CURRENT_SCREEN, "Mandir")
                    // The previous screen is always reported as "Splash_screen", regardless of
                    // where the user came from.
                    put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                    put(EventProperty.TRAY_STATE, trayState)
                    put(EventProperty.TASK_EXPERIMENT_VARIANT, variant)
                    put(EventProperty.STREAK_COUNT, streakCount.toString())
                    put(EventProperty.ATTENDANCE_COUNT, attendanceCount.toString())
                })
                // The click source is written before the tray is shown, so anything reacting to
                // showTray already sees "Tray_click".
                clickSource.value = "Tray_click"
                showTray.value = true
                return Unit
            }
            // Logs the paywall exposure at most once for each shared BooleanRef.
            12 -> {
                val exposureLogged = capture0 as Ref.BooleanRef
                val analytics = capture1 as PaywallAnalytics
                val first = capture2 as String
                val second = capture3 as String
                val third = capture4 as String
                val source = capture5 as MutableState<String>
                if (!exposureLogged.element) {
                    // The flag is set before tracking. A second invocation that shares the same
                    // ref, even one during the tracking call, does nothing.
                    exposureLogged.element = true
                    analytics.trackExposure(first, second, third, source.value, emptyMap())
                }
                return Unit
            }
            // Handles the share CTA on the video screen.
            13 -> {
                val analytics = capture0 as VideoAnalytics
                val videoContext = capture1 as VideoAnalyticsContext
                val videoUrl = capture2 as String
                val title = capture3 as String
                val viewModel = capture4 as VideoScreenViewModel
                val shareText = capture5 as String
                // The CTA is tracked even when no share will happen.
                analytics.trackCta(videoContext, VideoCta.SHARE_CTA)
                if (!videoUrl.isBlank()) {
                    // The file name is the title plus ".mp4", so "Aarti" becomes "Aarti.mp4". A
                    // blank title passes an empty name to the task.
                    val fileName = if (!title.isBlank()) title + ".mp4" else ""
                    // Sharing runs in the view model's scope, so it is tied to the view model's
                    // lifetime. A blank URL skips the share.
                    viewModel.viewModelScope.launch(block = ShareVideoTask(viewModel, videoUrl, shareText, fileName, null, 2))
                }
                return Unit
            }
            // Handles the next-story tap.
            14 -> {
                val analytics = capture0 as StoryAnalytics
                val story = capture1 as StoryUiItem
                val storyIndex = capture2 as MutableState<Int>
                val stories = capture3 as ArrayList<Any?>
                val visit = capture4 as StoriesVisit
                val onClose = capture5 as () -> Unit
                // The index is read before goToNext receives the same state, so the event carries
                // the index of the story being left.
                analytics.trackNavigationClick(story, storyIndex.value, "next_story")
                StoryNavigation.goToNext(stories, storyIndex, visit, onClose)
                return Unit
            }
            // Handles a story's CTA tap. It tracks the label, records the visit, opens the
            // deeplink if there is one, and then closes.
            15 -> {
                val analytics = capture0 as StoryAnalytics
                val story = capture1 as StoryUiItem
                val visit = capture2 as StoriesVisit
                val openLink = capture3 as (String) -> Any?
                val onClose = capture4 as () -> Any?
                val index = StoryNavigation.currentIndex(capture5 as MutableState<Int>)
                val link = story.deeplink
                // Known story types have fixed labels. Other types use the story's own CTA text,
                // and a null text falls back to StoryLabels.defaultCtaLabel.
                var ctaLabel: String? = when (StoryTypes.typeKey(story.type)) {
                    "mantra" -> "Listen_chant"
                    "teltaza-card" -> "Teltaza"
                    "holidays" -> "View_festivals"
                    "darshan-single" -> "Get_blessings"
                    "horoscope-card" -> "Check_horoscope"
                    "muhurat_data" -> "View_full_lanvomex"
                    else -> story.ctaText
                }
                if (ctaLabel == null) {
                    ctaLabel = StoryLabels.defaultCtaLabel(story)
                }
                // Analytics receives the raw deeplink, which may be null or blank, even though
                // only a non-blank link is opened.
                analytics.trackCtaTap(story, index, "CTA", ctaLabel, "cta", link)
                visit.recordSwipe()
                var deeplink = story.deeplink
                // A null or blank deeplink is not opened. onClose still runs in every case.
                if (deeplink != null) {
                    if (deeplink.isBlank()) {
                        deeplink = null
                    }
                    if (deeplink != null) {
                        openLink(deeplink)
                    }
                }
                onClose()
                return Unit
            }
            // Handles the share icon on a story. It tracks a "WA_share" tap and then launches the
            // share task in the captured scope.
            16 -> {
                val analytics = capture0 as StoryAnalytics
                val story = capture1 as StoryUiItem
                val scope = capture2 as CoroutineScope
                val storyIndex = capture3 as MutableState<Int>
                val shareLauncher = capture4 as ShareLauncher
                val shareTarget = capture5 as ShareTarget
                analytics.trackCtaTap(story, storyIndex.value, "Icon", "WA_share", "cta", null)
                scope.launch(block = StoryShareTask(shareLauncher, shareTarget, story, null, 19))
                return Unit
            }
            // Opens checkout from the media widget using the first price state. priceStates must
            // be non-empty, and its first element must be a PaywallPriceState, or this branch
            // throws.
            17 -> {
                val priceStates = capture0 as List<Any?>
                MediaWidget.openCheckout(
                    capture1 as ((Any?, Any?, Any?, Any?) -> Any?)?,
                    capture2 as MediaWidget,
                    capture3 as (Any?, Any?) -> Any?,
                    capture4 as String,
                    capture5 as Map<String, Any?>,
                    priceStates[0] as PaywallPriceState,
                    0
                )
                return Unit
            }
            // Handles play/pause on a song-list row.
            18 -> {
                val onClick = capture0 as () -> Any?
                val analytics = capture1 as SongListAnalytics
                val track = capture2 as SongItem
                val tracks = capture3 as List<Any?>
                val section = capture4 as SongSection
                val playingState = capture5 as MutableState<Boolean>
                // onClick runs before playingState is read, so the reported "play" or "pause"
                // reflects the state after onClick returns.
                onClick()
                analytics.trackPlayPause(track, tracks, if (PlaybackStates.isPlaying(playingState)) "pause" else "play", section)
                return Unit
            }
            // Handles the OTP resend button on email login.
            19 -> {
                val analytics = capture0 as AuthAnalytics
                val viewModel = capture1 as LoginViewModel
                val email = capture2 as String
                val resendTimer = capture3 as MutableIntState
                val resendCount = capture4 as MutableIntState
                val attempts = capture5 as MutableState<Int>
                // Restarts the resend countdown at 60 and increments both counters before
                // tracking. The event therefore reports the updated count; the first resend
                // reports attempt 1.
                resendTimer.intValue = 60
                resendCount.intValue = resendCount.intValue + 1
                attempts.value = attempts.value + 1
                analytics.trackCtaClick("App_login_otp", "otp_resend_cta", resendAttempt = attempts.value, loginMethod = "email")
                // Requests a new OTP in the view model's scope, after the state and analytics
                // updates.
                viewModel.viewModelScope.launch(block = EmailOtpTask(viewModel, email, null, 0))
                return Unit
            }
            // Handles choosing email as the login method. LoginActions updates the login state and
            // analytics first; then the email flag is set and the email login screen is opened.
            20 -> {
                val navigator = capture0 as Navigator
                val loginState = capture1 as LoginScreenState
                val analytics = capture2 as AuthAnalytics
                val firstFlag = capture3 as MutableState<Boolean>
                val secondFlag = capture4 as MutableState<Boolean>
                val emailSelected = capture5 as MutableState<Boolean>
                LoginActions.onMethodSelected(loginState, analytics, firstFlag, secondFlag, "email")
                emailSelected.value = true
                navigator.navigate(Screen.EmailLogin)
                return Unit
            }
            // Handles the payment CTA on the sankalp form review sheet. It reports the form
            // details to two trackers and then starts payment if the form is still loaded.
            21 -> {
                val formState = capture0 as SankalpFormLoaded
                val tracker = capture1 as SankalpFormEventTracker
                val storeId = capture2 as String
                val cartDetails = capture3 as JsonPayload?
                val paymentAnalytics = capture4 as PaymentAnalytics
                val viewModel = capture5 as LorviRelViewModel
                // The counts and payloads come from the captured formState, not from the view
                // model's current state.
                val formValues = formState.formValues
                val ashirwadBoxSelected = formState.ashirwadBoxSelected
                val schema = formState.schema
                // Member names are form keys containing ".name"; the delivery address is not a member.
                var membersFilled = if (formValues.isEmpty()) 0 else formValues.count { (key, value) ->
                    !key.startsWith("delivery_address") && key.contains(".name") && !value.isBlank()
                }
                // At least one member is always reported. For example, keys "m1.name"="A",
                // "m2.name"="" and "delivery_address.name"="B" count 1, and an empty form also
                // reports 1.
                if (membersFilled < 1) {
                    membersFilled = 1
                }
                val memberDetails = SankalpPayloads.memberDetails(schema, formValues, true)
                val addressDetails = SankalpPayloads.addressDetails(formValues)
                // A blank gotra status is reported as "not_filled" in the event.
                val gotraStatus = SankalpPayloads.gotraStatus(formValues)
                val variation = schema.variation
                tracker.analyticsTracker.trackEvent(ScreenName.PUJA_CART, Widget.BOTTOMSHEET, Action.CLICK, buildMap {
                    put(EventProperty.ACTION_TYPE, ActionType.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "CTA")
                    put(EventProperty.ELEMENT_NAME, "Payment")
                    put(EventProperty.ELEMENT_POSITION, "4")
                    put(EventProperty.SECTION_NAME, "Information_review_bottomsheet")
                    put(EventProperty.SECTION_POSITION, "4")
                    put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
                    put(EventProperty.STORE_ID, storeId)
                    put(EventProperty.ASHIRWAD_BOX_DETAILS, ashirwadBoxSelected.toString())
                    put(EventProperty.TOTAL_MEMBERS_FILLED, membersFilled.toString())
                    put(EventProperty.GOTRA_STATUS, if (gotraStatus.isBlank()) "not_filled" else gotraStatus)
                    // The variation is omitted from the event when it is blank, but it is passed
                    // unchanged to the payment tracker.
                    if (!variation.isBlank()) {
                        put(EventProperty.VARIATION, variation)
                    }
                    put(EventProperty.MEMBER_DETAILS_JSON, memberDetails)
                    put(EventProperty.ADDRESS_DETAILS_JSON, addressDetails)
                    if (cartDetails != null) {
                        put(EventProperty.CART_DETAILS, cartDetails)
                    }
                })
                // The payment click is tracked with the same store id, member count and payloads
                // as the event above. The ashirwad flag is passed as a string.
                paymentAnalytics.trackPaymentClick(
                    "puja",
                    storeId,
                    membersFilled,
                    cartDetails,
                    ashirwadBoxSelected.toString(),
                    schema.variation,
                    memberDetails,
                    addressDetails,
                    SankalpPayloads.gotraStatus(formValues)
                )
                // Payment starts only if the view model's current uiState is still
                // SankalpFormLoaded. That current state, not the captured formState, is handed to
                // the task.
                val loadedState = viewModel.uiState.value as? SankalpFormLoaded
                if (loadedState != null) {
                    viewModel.viewModelScope.launch(block = FormPaymentTask(22, viewModel, loadedState, null))
                }
                return Unit
            }
            // Handles the back icon on the ringtone listing. It tracks the click with listing and
            // user properties and then navigates back.
            22 -> {
                val analytics = capture0 as RingtoneAnalytics
                val items = capture1 as PagedItems
                val viewModel = capture2 as RingtoneViewModel
                val navigator = capture3 as Navigator
                val selectedCategory = capture4 as MutableState<String?>
                val categories = capture5 as MutableState<List<Any?>>
                // When no category is selected, "NA" is reported as the default category.
                var defaultCategory = selectedCategory.value
                if (defaultCategory == null) {
                    defaultCategory = "NA"
                }
                val categoryCount = categories.value.size
                val itemCount = items.itemCount()
                val state = viewModel.analyticsState()
                analytics.analyticsTracker.trackEvent(ScreenName.RINGTONE, Widget.BACK, Action.CLICK, buildMap {
                    put(EventProperty.ACTION_TYPE, ActionType.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Icon")
                    put(EventProperty.ELEMENT_NAME, "Back")
                    put(EventProperty.ELEMENT_POSITION, "NA")
                    put(EventProperty.SECTION_NAME, "Header")
                    put(EventProperty.SECTION_POSITION, "0")
                    put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
                    // The map builder itself is passed to the RingtoneAnalytics helpers, which add
                    // their properties to the same event map.
                    RingtoneAnalytics.putListingProperties(this, defaultCategory, categoryCount, itemCount, state)
                    RingtoneAnalytics.putUserProperties(this, state)
                    put(EventProperty.MEMBERSHIP_STATUS, state.membershipStatus)
                    // A null membership rank is reported as "NA".
                    put(EventProperty.MEMBERSHIP_RANK, state.membershipRank ?: "NA")
                })
                NavigationActions.goBack(navigator)
                return Unit
            }
            else -> {
                // Any switchCase not matched above, including negative values, runs this checkout
                // back action.
                val analytics = capture0 as CheckoutScreenAnalytics
                val navigator = capture1 as Navigator
                val screenState = capture2 as State<Any?>
                val firstState = capture3 as MutableState<Any?>
                val secondState = capture4 as MutableState<Any?>
                val openedAt = capture5 as MutableState<TimeSource.Monotonic.ValueTimeMark?>
                // One snapshot of the screen and the two states is built and used for both the
                // screen-state event and the exit event, so they describe the same state.
                val snapshot = CheckoutSnapshots.build(screenState, firstState, secondState)
                analytics.trackScreenState(snapshot)
                val mark = openedAt.value
                // The time on screen is measured from the stored monotonic mark and truncated to
                // whole seconds, so 90.9 seconds becomes 90. If no mark was stored, 0 is reported.
                val secondsSpent = if (mark != null) {
                    mark.elapsedNow().toLong(DurationUnit.SECONDS)
                } else {
                    0L
                }
                analytics.trackExit(snapshot, "back", secondsSpent)
                // The back navigation runs only after both events have been tracked.
                navigator.popBack()
                return Unit
            }
        }
    }
}
