/*
 * Forwards Android lifecycle events to one of several kinds of objects, picking the handler branch
 * from the integer `kind` and casting the stored `target` to match it. The dispatcher keeps no
 * state of its own: every branch reads and writes fields on its target, such as flags, pending
 * requests and player state. `Restarter.attach` registers one of these with kind 0 on its owner's
 * lifecycle, which keeps `Restarter.started` up to date.
 */
package app.restart

import app.analytics8.VideoPlayer
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import backstack.BackStackEntry
import com.fennevia.common.navigation.NavigationWorker
import app.components.AudioPlayerHolder
import app.compose4.MutableState2
import app.compose4.RestoreJob
import coroutine.CoroutineLauncher
import app.permission.WebPermissionManager
import picker.SongPickerStore
import app.playback2.StreamPlayer
import app.player.PermissionResult
import app.player.PermissionScreen
import app.player.RingtoneUiState
import app.player.RingtoneViewModel
import app.player.SongSelectCoroutine
import app.ui3.NavigationTrackingAction

/**
 * `target` and `kind` must agree: the cast happens on the first event, so a mismatched pair throws
 * ClassCastException there. Any kind outside 0 to 8 is treated as a StreamPlayer.
 */
class LifecycleEventDispatcher(
    val target: Any,
    val kind: Int,
) : LifecycleEventObserver {
    /**
     * Dispatches each lifecycle event to the stored target. [kind] selects
     * the target type and the handled events:
     *
     * 0. [Restarter] — sets the `started` flag on START / STOP.
     * 1. [NavigationTrackingAction] — invoked on ON_STOP.
     * 2. [MutableState2] — set to "background" on STOP when empty and
     *    cleared on START.
     * 3. [SongPickerStore] — records the target state and passes it on to
     *    every entry.
     * 4. () -> Unit — invoked on ON_STOP.
     * 5. [AudioPlayerHolder] — pauses on PAUSE and plays again on RESUME if
     *    that was requested.
     * 6. [WebPermissionManager] — relaunches the pending request once the
     *    page is resumed after the settings round trip.
     * 7. [VideoPlayer] — pauses on PAUSE while its flag is set.
     * 8. [RingtoneViewModel] — on RESUME relaunches the pending selection and
     *    finishes the in-settings permission step; stops the preview on STOP.
     * 9. [StreamPlayer] — pauses on STOP and reloads the current stream on
     *    START if it was playing.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // The branch is chosen on every event, including events that the chosen branch then
        // ignores.
        when (kind) {
            0 -> {
                val restarter = target as Restarter
                if (event == Lifecycle.Event.ON_START) {
                    // The constructor that takes an owner already sets `started` to true, so this
                    // only matters after a STOP has cleared it.
                    restarter.started = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    restarter.started = false
                }
            }

            1 -> {
                val action = target as NavigationTrackingAction
                if (event == Lifecycle.Event.ON_STOP) {
                    action.invoke()
                }
            }

            2 -> {
                val state = target as MutableState2
                // The null check keeps a value that is already set; only an empty state becomes
                // "background".
                if (event == Lifecycle.Event.ON_STOP && state.value == null) {
                    state.value = "background"
                }
                if (event == Lifecycle.Event.ON_START) {
                    // Any START clears the value, whatever was there before.
                    state.value = null
                }
            }

            3 -> {
                val store = target as SongPickerStore
                // `lastEvent` is updated on every event, even when `current` is null and no entry
                // is touched.
                store.lastEvent = event.targetState
                if (store.current != null) {
                    // `toList` iterates over a copy, so changes to `entries` made during the loop
                    // don't change which entries are visited.
                    store.entries.toList().forEach { entry ->
                        val stateHolder = entry.stateHolder
                        (stateHolder.entry as BackStackEntry).lifecycleState = event.targetState
                        // Both lifecycle fields are set before `updateState`, so it sees the new
                        // target state.
                        stateHolder.hostState = event.targetState
                        stateHolder.updateState()
                    }
                }
            }

            4 -> {
                val callback = target as () -> Unit
                if (event == Lifecycle.Event.ON_STOP) {
                    callback.invoke()
                }
            }

            5 -> {
                val holder = target as AudioPlayerHolder
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // The flag is set before the player pauses, and it is set on every pause.
                        holder.paused = true
                        holder.player.pause()
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        holder.paused = false
                        // `paused` is cleared on every resume, but playback restarts only when a
                        // resume was requested.
                        if (holder.resumeRequested) {
                            holder.player.play()
                        }
                    }

                    else -> Unit
                }
            }

            6 -> {
                val manager = target as WebPermissionManager
                // Nothing happens unless the manager is waiting for a return from settings, so
                // ordinary resumes are ignored.
                if (event == Lifecycle.Event.ON_RESUME && manager.awaitingSettingsReturn) {
                    manager.awaitingSettingsReturn = false
                    val request = manager.pendingRequest
                    // The flag and the pending request are cleared before the launch, so a later
                    // resume can't launch the same request again.
                    manager.pendingRequest = null
                    // This flag is set even when no request was pending.
                    manager.allowBlockedPrompt = true
                    if (request != null) {
                        CoroutineLauncher.launch(
                            manager.scope,
                            null,
                            null,
                            RestoreJob(manager, request, null),
                            3,
                        )
                    }
                }
            }

            7 -> {
                val player = target as VideoPlayer
                val playWhenReady = player.playWhenReadyState
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // The state value is cast to Boolean, so a non-Boolean value throws here.
                        // The player pauses only when the value is true.
                        if (playWhenReady.state.value as Boolean) player.pause()
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        playWhenReady.state.value as Boolean
                    }

                    else -> Unit
                }
            }

            8 -> {
                val vm = target as RingtoneViewModel
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        val resumeJob = vm.pendingSourceId
                        // A pending source is retried only when the membership is missing or not
                        // entitled; when the membership is entitled, the pending source is left as
                        // it is.
                        if (resumeJob != null) {
                            val membership = vm.membershipRepository.membership.state.value
                            if (membership == null || !membership.entitled) {
                                CoroutineLauncher.launch(
                                    vm.viewModelScope,
                                    null,
                                    null,
                                    SongSelectCoroutine(vm, resumeJob, null, 1),
                                    3,
                                )
                            }
                        }

                        // Permission flow handling
                        if ((vm.mutableState.value as RingtoneUiState).setStep != PermissionScreen.InSettings) {
                            // This `return` ends `onStateChanged` itself, which is safe only
                            // because nothing follows the `when`.
                            return
                        }
                        // `Settings.System.canWrite` tells whether the app may now modify system
                        // settings. The same value is posted as a PermissionResult and passed to
                        // NavigationWorker.
                        val hasPermission = Settings.System.canWrite(vm.ringtoneHelper.context)
                        vm.eventChannel.post(PermissionResult(hasPermission))
                        CoroutineLauncher.launch(
                            vm.viewModelScope,
                            null,
                            null,
                            NavigationWorker(vm, hasPermission, null, 2),
                            3,
                        )
                    }

                    Lifecycle.Event.ON_STOP -> {
                        vm.previewPlayer.stop()
                    }

                    else -> Unit
                }
            }

            else -> {
                val streamPlayer = target as StreamPlayer
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        val exoPlayer = streamPlayer.exoPlayer
                        // `isPlaying` is read before `pause()`; reading it afterwards would always
                        // give false. For example, if the stream was playing at STOP, `paused`
                        // becomes true and the next START reloads it.
                        streamPlayer.paused = exoPlayer.isPlaying()
                        exoPlayer.pause()
                    }

                    Lifecycle.Event.ON_START -> {
                        // The stream reloads only if it was playing at the last STOP. If
                        // `currentUrl` is null, the flag is still cleared and nothing loads.
                        if (streamPlayer.paused) {
                            streamPlayer.paused = false
                            streamPlayer.currentUrl?.let { streamPlayer.loadStream(it) }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
