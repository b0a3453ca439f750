/*
 * Runs one of many unrelated small actions, chosen by the case number given to the constructor:
 * page-entry analytics events, refreshes launched in a view model's scope, state resets, disk
 * journal maintenance, wallpaper change detection and a contacts read. Each call to load casts the
 * payload to the type its case needs and acts on it, so the case number and payload type must be
 * paired correctly. Most cases return Unit, while a few return data such as a result, a file, a
 * wallpaper target or a contact list. Cases 0 and 15 read or write shared holder objects, so they
 * affect state outside this instance.
 */
package app.ui2

import io.BooksTracker
import io.HomeTracker
import analytics4.EventAction
import analytics4.PermissionAnalytics
import android.app.WallpaperManager
import android.content.Context
import android.provider.ContactsContract
import android.webkit.CookieManager
import androidx.lifecycle.viewModelScope
import app.analytics4.PreviousScreenTracker
import app.audio.AudioPolicyController
import app.audio.StoryPageSuccess
import app.checkout.ProductOptionsViewModel
import app.compose3.FocusGuard
import app.compose4.IntStateHolder
import app.compose4.SyncCoroutine
import app.content.ContentKind
import app.core.AppInstance
import app.core.PendingNavigation
import app.feature.FeatureState
import app.flow4.AlarmAnalytics
import app.flow4.BottomSheetTracker
import app.flow4.MusicPlaybackTracker
import app.loading.LoadResult
import app.mandir.experiment.RefreshCoroutine
import app.music.player.MusicQueue
import app.music.util.KindStateHolder
import app.music.util.WorkSpecRecord
import app.navigation.AppNavigator
import app.lanvomex.analytics.LanvomexAnalytics
import app.perf2.RingtoneAnalytics
import app.permissions.RequestPermissionContract
import app.phone.PhoneNumbers
import app.profile.AccountViewModel
import app.profile.InitCoroutine
import app.request.RequestState
import app.rive.runtime.kotlin.core.File
import app.serial.ReferralContactDetail
import app.story.AudioSection
import app.sync.DiskJournal
import app.tasks.ProductOptionsTask
import app.wallpaper.WallpaperIds
import app.wallpaper.WallpaperStateManager
import app.wallpaper.WallpaperTarget
import app.webview.WebViewAnalytics
import app.work.CoroutineTask
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.NavigationUtils
import java.io.IOException
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okio.blackholeSink
import okio.buffer

/** Runs one of several small suspend tasks, selected by [caseId], against [payload]. */
class PageLoader(private val caseId: Int, private val payload: Any?) {

    /**
     * Each case is written so that every path returns. The cast inside a case throws
     * ClassCastException when the payload is of the wrong type; it does not fall through to
     * another case.
     */
    suspend fun load(): Any? {
        when (caseId) {
            // Copies the holder's current value into the shared snapshot, so later readers of
            // IntStateSnapshot see the value from the most recent run of this case.
            0 -> { IntStateSnapshot.lastValue = (payload as IntStateHolder).readValue(); return Unit }
            1 -> { (payload as LanvomexAnalytics).tracker.trackWidget(ScreenName.LANVOMEX, Widget.PAGE, Action.ENTRY, mapOf(EventProperty.ACTION_TYPE to EventAction.VIEWED.value, EventProperty.ELEMENT_TYPE to "Page_load", EventProperty.ELEMENT_NAME to "Lanvomex", EventProperty.SECTION_NAME to "Page", EventProperty.CURRENT_SCREEN to "Lanvomex")); return Unit }
            2 -> { (payload as PreviousScreenTracker).tracker.trackWidget(ScreenName.RALMETO, Widget.LISTING_PAGE, Action.ENTRY, mapOf(EventProperty.ACTION_TYPE to EventAction.VIEWED.value, EventProperty.ELEMENT_TYPE to "Page", EventProperty.ELEMENT_NAME to "Ralmeto", EventProperty.CURRENT_SCREEN to "Ralmeto_listing")); return Unit }
            // Starts the task in the view model's scope and returns at once, without waiting for
            // it; the work is cancelled together with that scope.
            3 -> { val b = payload as AccountViewModel; b.viewModelScope.launch { InitCoroutine(2, b).load() }; return Unit }
            // The previous-screen property is added only when one is known; a null previousScreen
            // leaves the key out rather than sending an empty value.
            4 -> { val b = payload as BottomSheetTracker; b.tracker.trackWidget(ScreenName.MUSIC_L1, Widget.PAGE, Action.ENTRY, buildMap { put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value); put(EventProperty.ELEMENT_TYPE, "Page_Load"); put(EventProperty.ELEMENT_NAME, "Page"); put(EventProperty.SECTION_NAME, "Page"); put(EventProperty.CURRENT_SCREEN, "MusicL1"); b.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) } }); return Unit }
            5 -> { val b = payload as AlarmAnalytics; b.tracker.trackWidget(ScreenName.ALARM, Widget.PAGE, Action.ENTRY, buildMap { put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value); put(EventProperty.ELEMENT_TYPE, "Page_Load"); put(EventProperty.SECTION_NAME, "Page"); put(EventProperty.CURRENT_SCREEN, "Alarm"); b.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) } }); return Unit }
            6 -> { (payload as MutableSet<*>).clear(); return Unit }
            // Starts the task in the view model's scope and returns without waiting, so the caller
            // cannot observe whether it finished.
            7 -> { val b = payload as ProductOptionsViewModel; b.viewModelScope.launch { ProductOptionsTask(25, b).load() }; return Unit }
            8 -> {
                val b = payload as TaskGodViewModel
                // Trace messages are built but not logged.
                val fired = "refreshOnResume | LaunchedEffect fired, godsState=" + b.godsState.value::class.simpleName
                // The first call only sets the flag and returns. This skips a refresh on the
                // initial resume, and every later call goes on to run a refresh.
                if (!b.hasLoaded) {
                    b.hasLoaded = true
                    val d = "REFRESH_RESUME | initial_load_skip | vm=${b.hashCode()} | selected=${b.selectGod.value?.id?.take(6) ?: "null"}"
                    return Unit
                }
                val mode = b.repository.networkStateFlow.value
                val vm = b.hashCode()
                val selId = b.selectGod.value?.id?.take(6) ?: "null"
                val gsDesc = b.godsState.value::class.simpleName
                val d = "REFRESH_RESUME | probe_start | vm=$vm | mode=$mode | selected=$selId | godsState=$gsDesc"
                val sid = b.selectGod.value?.id
                val probing = "refreshOnResume: probing | mode=$mode | selectedGod=$sid | godsState=" + b.sectionState.value::class.simpleName
                val persisted = b.deeplinkHandler.params.value
                val god = b.selectGod.value
                val pgid = god?.id?.takeIf { it != "00000000-0000-0000-0000-000000000000" }
                // Parameters stored by the deeplink handler take priority. If there are none, the
                // selected god's id is sent as god_id, and if that is also missing the map is
                // empty.
                val rawParams: Map<String, String> = if (!persisted.isNullOrEmpty()) persisted else if (pgid != null) mapOf("god_id" to pgid) else emptyMap()
                // Both flags are always added on top of the chosen parameters, so the refresh
                // receives them even when rawParams is empty.
                val params = rawParams + mapOf("change_teltaza_deeplink" to b.changeTeltazaDeeplink.toString(), "show_promotional_avatar" to b.showPromotionalAvatar.toString())
                val pinningCurrentGod = persisted.isNullOrEmpty() && pgid != null
                val pinning = "refreshOnResume | deeplinkParams=$params | pinningCurrentGod=$pinningCurrentGod"
                // Runs on the IO dispatcher with the view model's exception handler, so failures
                // go to that handler and the caller never sees them. load returns before the
                // refresh ends.
                b.viewModelScope.launch(Dispatchers.IO + b.exceptionHandler) { RefreshCoroutine(b, persisted, params, mode).load() }
                return Unit
            }
            9 -> {
                val b = payload as GodViewModel
                // Trace messages are built but not logged.
                val fired = "refreshOnResume | LaunchedEffect fired, godsState=" + b.godsState.value::class.simpleName
                // This uses the same skip-first-resume rule as case 8, applied to this view
                // model's own flag.
                if (!b.isInitialized) {
                    b.isInitialized = true
                    val d = "REFRESH_RESUME | initial_load_skip | vm=${b.hashCode()} | selected=${b.selectedGod.value?.id?.take(6) ?: "null"}"
                    return Unit
                }
                val mode = b.repository.networkStateFlow.value
                var d = "REFRESH_RESUME | probe_start | vm=${b.hashCode()} | mode=$mode | selected=${b.selectedGod.value?.id?.take(6) ?: "null"} | godsState=${b.darshansFlow.value::class.simpleName}"
                val probing = "refreshOnResume: probing | mode=$mode | selectedGod=${b.selectedGod.value?.id} | godsState=" + b.darshansFlow.value::class.simpleName
                val persisted = b.deeplinkHandler.params.value
                val god = b.selectedGod.value
                val pgid = god?.id?.takeIf { it != "00000000-0000-0000-0000-000000000000" }
                // Parameters are chosen as in case 8, but here no extra flags are added before
                // they are passed to SyncCoroutine.
                val rawParams: Map<String, String> = if (!persisted.isNullOrEmpty()) persisted else if (pgid != null) mapOf("god_id" to pgid) else emptyMap()
                val pinningCurrentGod = persisted.isNullOrEmpty() && pgid != null
                d = "refreshOnResume | deeplinkParams=$rawParams | pinningCurrentGod=$pinningCurrentGod"
                b.viewModelScope.launch(Dispatchers.IO + b.exceptionHandler) { SyncCoroutine(b, persisted, rawParams, mode).load() }
                return Unit
            }
            10 -> {
                var param = "NA"
                val b = payload as MusicPlaybackTracker
                val controller = b.playbackController
                val song = controller.playbackStateFlow.value.currentSong
                // The player position is in milliseconds and is turned into whole seconds. For
                // example, 95400 ms gives 95. With no player the value is 0.
                val pos = (controller.player?.currentPosition ?: 0L) / 1000L
                val songs = MusicQueue.songs()
                // A current song that is missing from the queue gives a null index. The event then
                // reports its position as NA, and the JSON details report -1.
                val index = song?.let { current -> songs.indexOfFirst { it.id == current.id }.takeIf { it >= 0 } }
                // Details are built only when a song is playing. The category is the first audio
                // type, or NA when the song has none.
                val trackJson = song?.let { buildJsonObject { put("name", it.title); put("id", it.id); put("position", index ?: -1); put("category", it.audioTypes?.firstOrNull() ?: "NA"); put("section", "Music_track"); put("play_time", pos) }.toString() }
                val tr = b.tracker
                // A blank current screen is reported as NA.
                val pp = mapOf(EventProperty.ELEMENT_NAME to "Playback_heartbeat", EventProperty.ELEMENT_POSITION to (index?.toString() ?: "NA"), EventProperty.SECTION_NAME to "Music_track", EventProperty.CURRENT_SCREEN to CurrentScreenHolder.currentScreen.ifBlank { param }, EventProperty.PLAY_TIME to b.duration.toString())
                tr.trackWidget(ScreenName.MUSIC_PLAYER, Widget.PLAYBACK, Action.SUCCESS, pp + (trackJson?.let { mapOf(EventProperty.ELEMENT_DETAILS to it) } ?: emptyMap()))
                return Unit
            }
            11 -> { (payload as HomeTracker).tracker.trackWidget(ScreenName.HOME, Widget.PAGE, Action.ENTRY, mapOf(EventProperty.ACTION_TYPE to EventAction.VIEWED.value, EventProperty.ELEMENT_TYPE to "Page_load", EventProperty.ELEMENT_NAME to "Home", EventProperty.CURRENT_SCREEN to "Home")); return Unit }
            12 -> {
                val b = payload as WorkSpecRecord
                val w = AppInstance.get()
                Objects.toString(b)
                return Unit
            }
            13 -> {
                val b = payload as AudioPolicyController
                val progress = b.progress
                // Takes the audio of the first audio section on the page, but only when the page
                // state is a success. Any other state gives null.
                val audio = ((b.pageState.value as? StoryPageSuccess)?.page?.items?.firstOrNull { it is AudioSection } as AudioSection?)?.audio
                if (audio != null) {
                    val newId = audio.id
                    // Elapsed time restarts only when the audio id changes. If the same audio is
                    // seen again, its progress is kept.
                    if (newId != progress.currentId) {
                        progress.currentId = newId
                        progress.elapsed = 0L
                    }
                }
                // This runs even when no audio was found, so a missing audio section clears the
                // current value to null.
                progress.current.value = audio
                return Unit
            }
            // The computed value is both stored on the state and returned to the caller.
            14 -> { val b = payload as FeatureState; return CoroutineTask.compute(b.source, b.config).also { b.value = it } }
            // The pending kind name is read and cleared before lookup, so it is used at most once.
            // A name that matches no ContentKind entry is dropped, and the selection stays
            // unchanged. The result is Unit on every path.
            15 -> { val m = PendingNavigation.kindName; PendingNavigation.kindName = null; return run { m?.let { name -> ContentKind.entries.firstOrNull { it.name == name }?.let { kind -> (payload as KindStateHolder).selectedKind.value = kind } } ?: Unit } }
            16 -> { (payload as BooksTracker).tracker.trackWidget(ScreenName.BOOKS, Widget.LISTING, Action.ENTRY, mapOf(EventProperty.ACTION_TYPE to EventAction.VIEWED.value, EventProperty.ELEMENT_TYPE to "Page", EventProperty.ELEMENT_NAME to "Books_Listing", EventProperty.CURRENT_SCREEN to "Books_Listing")); return Unit }
            17 -> { payload as RequestState; return Unit }
            // All work is done under the journal's lock. A journal that is not initialized or is
            // closed is left untouched. A failed trim only sets a flag, and the rebuild is still
            // tried. A rebuild happens only once 2000 or more operations have built up. If it
            // fails, the writer is replaced by a sink that discards all writes.
            18 -> { val b = payload as DiskJournal; synchronized(b.lock) { if (!b.initialized || b.closed) { return Unit }; try { b.trimToSize() } catch (e: IOException) { b.trimFailed = true }; try { if (b.operationCount >= 2000) { b.rebuildJournal() } } catch (e: IOException) { b.rebuildFailed = true; b.journalWriter = blackholeSink().buffer() } }; return Unit }
            19 -> { (payload as FocusGuard).reset(); return Unit }
            // Unlike the other page events, the action type here is the ENTRY action's value, and
            // the current screen comes from the payload.
            20 -> { val b = payload as WebViewAnalytics; b.tracker.trackWidget(ScreenName.WEBVIEW, Widget.PAGE, Action.ENTRY, mapOf(EventProperty.ACTION_TYPE to Action.ENTRY.value, EventProperty.ELEMENT_TYPE to "Page_Load", EventProperty.SECTION_NAME to "Page", EventProperty.CURRENT_SCREEN to b.currentScreen)); return Unit }
            21 -> return payload as LoadResult
            22 -> return File(payload as ByteArray)
            // Writes cookies held in memory to persistent storage.
            23 -> { (payload as CookieManager).flush(); return Unit }
            24 -> {
                val b = payload as WallpaperStateManager
                // Ids held in memory are preferred. If there are none, they come from the picker
                // preferences, but only when the home key is present; a missing lock key defaults
                // to -1.
                val ids = b.wallpaperIds ?: if (!b.pickerPrefs.contains("home_id_before_picker")) null else WallpaperIds(b.pickerPrefs.getInt("home_id_before_picker", -1), b.pickerPrefs.getInt("lock_id_before_picker", -1))
                // With no ids recorded before the picker, there is nothing to compare against, so
                // the result is null.
                if (ids == null) return null
                val mgr = WallpaperManager.getInstance(b.context)
                // Flag 1 is the home (system) wallpaper and flag 2 is the lock wallpaper;
                // getWallpaperId returns -1 for a lock screen with no wallpaper of its own.
                val currentHome = mgr.getWallpaperId(1)
                val currentLock = mgr.getWallpaperId(2)
                // For example, with saved ids home 5 and lock 7: current 9 and -1 gives BOTH,
                // current 9 and 7 gives HOME_SCREEN, current 5 and 8 gives LOCK_SCREEN, and
                // current 5 and 7 gives null.
                val target: WallpaperTarget? = when {
                    currentHome != ids.home && currentLock == -1 -> WallpaperTarget.BOTH
                    currentHome != ids.home -> WallpaperTarget.HOME_SCREEN
                    currentLock != ids.lock -> WallpaperTarget.LOCK_SCREEN
                    else -> null
                }
                return target
            }
            // A null context or null cursor gives an empty list. Contacts are read sorted by
            // upper-case name, and phone rows are read only for contacts that have a number.
            // Numbers that normalize to null are skipped. Entries are keyed by normalized number,
            // so a number shared by two contacts keeps the later contact's name but the position
            // where that number was first added.
            25 -> return run { val ctx = payload as Context? ?: return emptyList<ReferralContactDetail>(); val map = LinkedHashMap<String, ReferralContactDetail>(); val cursor = ctx.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "UPPER(display_name) ASC") ?: return emptyList<ReferralContactDetail>(); cursor.use { c -> while (c.moveToNext()) { val id = c.getString(c.getColumnIndex("_id")) ?: continue; val name = c.getString(c.getColumnIndex("display_name")); if (c.getInt(c.getColumnIndex("has_phone_number")) > 0) { ctx.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", arrayOf(id), null)?.use { pc -> while (pc.moveToNext()) { val number = pc.getString(pc.getColumnIndex("data1")) ?: continue; PhoneNumbers.normalize(number)?.let { norm -> map[norm] = ReferralContactDetail(name, norm) } } } } } }; map.values.toList() }
            26 -> { (payload as PermissionAnalytics).trackPermission("contacts", "Referral"); return Unit }
            // Any case number not listed above, including negative ones, ends here and navigates
            // with the payload.
            27 -> { val b = payload as RingtoneAnalytics; b.trackEvent(Action.IMPRESSION, Action.IMPRESSION.value, "Bottomsheet", "Ringtone_permission", RequestPermissionContract(12)); return Unit }
            else -> { NavigationUtils.navigate(payload as AppNavigator); return Unit }
        }
    }
}
