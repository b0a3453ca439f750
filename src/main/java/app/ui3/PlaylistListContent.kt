/*
 * This class acts as a composable content lambda over a list of playlists. It records in the dirty
 * bits whether the list changed, and it skips when the composer allows. Otherwise it reads the
 * queue, profile and query states and renders CtaComponent. Four callbacks are cached in the
 * composer's remembered slots, read in a fixed order, and each is rebuilt only when its inputs
 * change. That read order must stay the same on every execution so that each read meets its own
 * slot. The other constructor values go straight to CtaComponent.
 */
package app.ui3

import androidx.compose.runtime.Composer
import app.compose4.MutableState2
import app.music.model.MusicBanner
import app.music.player.MusicPlaybackState
import app.ui.PlaylistAction
import app.ui2.NavigationCallback
import app.flow4.BottomSheetTracker
import app.analytics8.VideoPlayer
import app.music.player.PlaybackController
import app.ui.DarshanList
import app.dispatch2.SuspendDispatchContinuation
import alarm.ui.PlaylistSelectionViewModel
import analytics4.AnalyticsTracker
import androidx.navigation.NavController as Navigator
import lazylist.ListState
import app.ui6.CtaClickHandler
import functions.ActionCallback
import kotlinx.coroutines.CoroutineScope

class PlaylistListContent(
    private val host: DarshanList,
    private val ioDispatcher: VideoPlayer,
    private val defaultDispatcher: VideoPlayer,
    private val service: BottomSheetTracker,
    private val sourceId: String,
    private val timeoutMillis: Long,
    private val navigator: CtaClickHandler,
    private val playerController: PlaybackController,
    private val queueHandler: PlaylistSelectionViewModel,
    private val scope: CoroutineScope,
    private val listState: ListState,
    private val onDismiss: () -> Unit,
    private val compact: Boolean,
    private val query: MutableState2,
    private val playbackRepository: Navigator,
    private val settings: AnalyticsTracker,
    private val queueState: MutableState2,
    private val profileState: MutableState2,
) : ActionCallback {
    override fun invoke(playlistsArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val playlists = playlistsArg as List<*>
        val composer = composerArg as Composer
        var dirty = changedArg as Int
        // If the caller has not already reported whether the list changed (bits 0x6 clear), the
        // composer is asked. 0x4 marks the list as changed and 0x2 as unchanged.
        if (dirty and 0x6 == 0) {
            dirty = dirty or if (composer.changed(playlists)) 0x4 else 0x2
        }
        // The test dirty and 0x13 != 18 is false only when bits 0x10 and 0x2 are set and 0x1 is
        // clear, for example dirty 0x12. Then the composer may skip. Below, flags forwards dirty
        // bits 0xe shifted into 0x70000000. For example, dirty 0x4 adds 0x20000000 to the
        // constant.
        if (composer.shouldExecute(dirty and 0x1, dirty and 0x13 != 18)) {
            // The three states are read on each execution and passed on as nullable values.
            val queueStateMaterial = queueState.value as MusicPlaybackState?
            val profile = profileState.value as MusicBanner?
            val queryText = query.value as String?
            val flags = 0x11b1248 or (dirty shl 27 and 0x70000000)
            // The queue action captures the view model, the scope and the list state, so a change
            // in any of them replaces the cached PlaylistAction.
            val invalid = composer.changedInstance(queueHandler) or composer.changedInstance(scope) or composer.changed(listState)
            val remembered = composer.rememberedValue
            // Composer.Empty means this slot has never been filled, as on the first composition.
            val onQueueAction = if (invalid || remembered === Composer.Empty) {
                val newRv = PlaylistAction(queueHandler, scope, listState, 15)
                composer.updateRememberedValue(newRv)
                newRv
            } else {
                remembered
            } as (Any?) -> Unit
            // The result dirty and 0xe == 4 means the playlists argument was reported changed.
            // This forces a new action that captures the new list, the query state and the
            // navigator.
            val invalid2 = (dirty and 0x0000000e == 4) or composer.changed(query) or composer.changedInstance(playbackRepository)
            val remembered2 = composer.rememberedValue
            val onPlaylistAction = if (invalid2 || remembered2 === Composer.Empty) {
                val newRv2 = PlaylistAction(playlists, playbackRepository, query, 16)
                composer.updateRememberedValue(newRv2)
                newRv2
            } else {
                remembered2
            } as (Any?) -> Unit
            // The navigation callback depends only on the navigator instance.
            val invalid3 = composer.changedInstance(playbackRepository)
            val remembered3 = composer.rememberedValue
            val onNavigate = if (invalid3 || (remembered3 === Composer.Empty)) {
                val newRv3 = NavigationCallback(playbackRepository, 8)
                composer.updateRememberedValue(newRv3)
                newRv3
            } else {
                remembered3
            } as () -> Unit
            // The dispatch callback is rebuilt only when the queue view model instance changes.
            val invalid4 = composer.changedInstance(queueHandler)
            val remembered4 = composer.rememberedValue
            val onDispatch = if (invalid4 || (remembered4 === Composer.Empty)) {
                val newRv4 = SuspendDispatchContinuation(queueHandler, null, 4)
                composer.updateRememberedValue(newRv4)
                newRv4
            } else {
                remembered4
            } as ActionCallback
            CtaComponent(
                host, ioDispatcher, defaultDispatcher,
                queueStateMaterial, service, sourceId, timeoutMillis,
                navigator, playerController, playlists, profile, queryText,
                onQueueAction, onDismiss, compact, onPlaylistAction, onNavigate, onDispatch,
                listState, settings, composer, flags,
            )
        } else {
            // Skipping leaves the earlier output and every remembered slot untouched.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
