/*
 * Turns one UI Interaction into analytics events and then a call to dispatchInteraction, so an
 * InteractionHandler can be handed anywhere an (Interaction) -> Unit callback is expected. The
 * variant picks which view model the shared viewModel is cast to and which writer and action
 * objects are built. Both branches run the same steps in the same order: stop unless both video
 * players exist, reset the audio controller, log analytics for the interaction type, then read
 * every state afresh and pass those values plus the writers to dispatchInteraction. Because the
 * states are read on each call, dispatchInteraction sees the values current at that moment, not
 * those at construction.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import androidx.lifecycle.ViewModel
import app.audio.AudioController
import app.common.StatePairAction
import app.compose.MutableObservableState
import app.compose.ObservableState
import app.navigation2.Interaction
import app.music.player.PlaybackController
import app.ui.StateSetter
import app.analytics8.VideoPlayer
import com.google.android.gms.measurement.internal.a_2
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.CoroutineScope
import mandir.GodViewModel
import mandir.TaskGodViewModel
import mandir.network.response.God
import mandir.network.response.ToolsData
import app.ui6.ActionType
import app.ui6.AppRemoteConfig

/**
 * The class keeps no state of its own beyond these state references, the collaborators and the
 * variant, so the same instance can serve every interaction on the screen.
 */
class InteractionHandler(
    val audioController: AudioController,
    val analytics: MandirAnalytics,
    val viewModel: ViewModel,
    val playbackController: PlaybackController,
    val scope: CoroutineScope,
    val deeplinkHandler: DeeplinkHandler,
    val source: String,
    val isEnabled: Boolean,
    val firstPlayerState: MutableObservableState<VideoPlayer?>,
    val secondPlayerState: MutableObservableState<VideoPlayer?>,
    val isSoundOnState: MutableObservableState<Boolean>,
    val selectedIdsState: MutableObservableState<Set<String>>,
    soundFlagState: MutableObservableState<Boolean>,
    val musicEnabledState: MutableObservableState<Boolean>,
    val statusMapState: MutableObservableState<Map<String, String>>,
    val selectedTextState: MutableObservableState<String?>,
    flagState: MutableObservableState<Boolean>,
    godState: MutableObservableState<God?>,
    val toolsDataState: MutableObservableState<ToolsData?>,
    primaryMapState: MutableObservableState<Map<String, String>>,
    secondaryMapState: MutableObservableState<Map<String, String>>,
    val cachedMapState: MutableObservableState<Map<String, String>>,
    val remoteConfigState: MutableObservableState<AppRemoteConfig>,
    val itemsState: ObservableState<Any?>,
    val pendingState: MutableObservableState<Any?>,
    val firstPairState: MutableObservableState<Any?>,
    val secondPairState: MutableObservableState<Any?>,
    val extraState: MutableObservableState<Any?>,
    val variant: Int,
) : (Interaction) -> Unit {

    // These five arrive as mutable states but are stored only as read-only views, so this class
    // only reads them; the other mutable states are also handed to the writers and actions built
    // below.
    val soundFlagState: ObservableState<Boolean> = soundFlagState
    val flagState: ObservableState<Boolean> = flagState
    val godState: ObservableState<God?> = godState
    val primaryMapState: ObservableState<Map<String, String>> = primaryMapState
    val secondaryMapState: ObservableState<Map<String, String>> = secondaryMapState

    // Variant 0 drives a GodViewModel, every other variant a TaskGodViewModel.
    override fun invoke(interaction: Interaction) {
        // The cast at the start of each branch throws ClassCastException when the variant and the
        // supplied viewModel do not match.
        when (variant) {
            0 -> {
                val godViewModel = viewModel as GodViewModel
                // A missing player ends the call before any audio change, analytics or dispatch,
                // so an interaction that arrives before both players are ready is dropped.
                val player = firstPlayerState.value ?: return
                val secondPlayer = secondPlayerState.value ?: return
                audioController.setState(0)
                val key = interaction.type
                val action = interaction.action
                // Any key that fromKey does not map to MUTE, SHARE or INSTRUMENT falls to the else
                // branch, where only the action type decides what, if anything, is logged.
                val type = InteractionType.fromKey(key)
                when (type) {
                    InteractionType.MUTE -> {
                        val isSoundOn = isSoundOnState.value
                        val selectedIds = selectedIdsState.value
                        // Both events are sent before onSoundToggled runs, so they record the
                        // sound state as it was before the toggle.
                        analytics.trackSoundToggled(isSoundOn, isGodSoundFlagOn(soundFlagState), selectedIds)
                        analytics.trackSoundState(isSoundOnState.value, soundFlagState.value, selectedIdsState.value)
                        godViewModel.onSoundToggled()
                    }
                    InteractionType.SHARE -> {
                        // A null key is logged as an empty string.
                        analytics.trackInteractionClicked(key ?: "", selectedIdsState.value)
                        analytics.trackInteractionViewed(key ?: "", selectedIdsState.value)
                    }
                    InteractionType.INSTRUMENT -> {
                        val selectedIds = selectedIdsState.value
                        val soundUrl = interaction.sound?.url
                        // A null, empty or whitespace-only URL such as "  " yields a null label,
                        // and any other URL yields "Sound".
                        val soundLabel = if (soundUrl != null && !soundUrl.isBlank()) "Sound" else null
                        analytics.trackInstrumentClicked(
                            soundLabel,
                            if (selectedIdsState.value.contains(InteractionType.INSTRUMENT.id)) "On" else "Off",
                            selectedIds,
                        )
                    }
                    else -> {
                        // The two action-type checks are independent ifs, so an action that
                        // matches neither key logs nothing.
                        if (action.actionType == ActionType.OPEN_MUSIC_BOTTOM_SHEET.key) {
                            val song = playbackController.repository.playbackState.value.song
                            // With no song in the playback state, name and id are both logged as
                            // "NA" and the combined value as an empty string.
                            val songName = song?.name ?: "NA"
                            val songId = song?.id ?: "NA"
                            val combined = if (song != null) a_2.f(song.name, ",", song.id) else null
                            analytics.trackMusicSheetOpened(
                                songName,
                                songId,
                                combined ?: "",
                                if (!musicEnabledState.value) "Off" else "On",
                                selectedIdsState.value,
                            )
                        }
                        if (action.actionType == ActionType.REDIRECTION.key) {
                            val selectedIds = selectedIdsState.value
                            val params = action.params
                            // A null params map becomes an empty map, so trackRedirection always
                            // gets a map.
                            analytics.trackRedirection(selectedIds, params ?: emptyMap())
                        }
                    }
                }
                // These reads come after the analytics calls and any onSoundToggled, so
                // dispatchInteraction sees whatever those changed; it gets plain values to read
                // and the writer and action objects below to make changes.
                val statusMap = statusMapState.value
                val selectedIds = selectedIdsState.value
                val isSoundOn = isSoundOnState.value
                val selectedText = selectedTextState.value
                val isFlagged = flagState.value
                val god = godState.value
                // Null when no ToolsData is loaded.
                val toolsId = toolsDataState.value?.id
                val primaryMap = primaryMapState.value
                val secondaryMap = secondaryMapState.value
                val cachedMap = cachedMapState.value
                val configKey = remoteConfigState.value.experimentKey
                // Writers are created fresh on each call and bound to the same states the values
                // above were read from.
                val statusMapSetter = StateSetter(statusMapState, 26)
                val selectedIdsSetter = StateSetter(selectedIdsState, 27)
                val soundOnSetter = StateSetter(isSoundOnState, 28)
                val selectedTextSetter = StateSetter(selectedTextState, 29)
                val itemsAction = GodItemsAction(godViewModel, itemsState, 1)
                val viewModelAction = GodViewModelAction(godViewModel, 3)
                // The two selection actions share the same four states and differ only in their
                // integer argument, as do the two view-model actions.
                val selectionAction = SelectionAction(selectedIdsState, statusMapState, cachedMapState, pendingState, 1)
                val pairAction = StatePairAction(firstPairState, secondPairState, 4)
                val extraUpdater = StateUpdater(extraState, 0)
                val secondViewModelAction = GodViewModelAction(godViewModel, 0)
                val secondSelectionAction = SelectionAction(selectedIdsState, statusMapState, cachedMapState, pendingState, 0)
                // Arguments are positional and several neighbours share a type (the three maps,
                // the two players, the two view-model actions, the two selection actions), so a
                // swapped pair would still compile; keep this order matched to
                // dispatchInteraction's parameters.
                dispatchInteraction(
                    interaction, statusMap, selectedIds, isSoundOn, player, secondPlayer, isFlagged, god, scope,
                    toolsId, deeplinkHandler, primaryMap, secondaryMap, cachedMap, statusMapSetter,
                    selectedIdsSetter, soundOnSetter, selectedTextSetter, itemsAction, viewModelAction,
                    selectionAction, pairAction, extraUpdater, secondViewModelAction, configKey, source, isEnabled,
                    secondSelectionAction,
                )
            }
            else -> {
                // Same steps as variant 0; only the view model type, the sound-flag helper, the
                // writer and action classes and their integers differ.
                val taskViewModel = viewModel as TaskGodViewModel
                val player = firstPlayerState.value ?: return
                val secondPlayer = secondPlayerState.value ?: return
                audioController.setState(0)
                val key = interaction.type
                val action = interaction.action
                val type = InteractionType.fromKey(key)
                when (type) {
                    InteractionType.MUTE -> {
                        val isSoundOn = isSoundOnState.value
                        val selectedIds = selectedIdsState.value
                        // isTaskSoundFlagOn takes the place of isGodSoundFlagOn, and the events
                        // are still sent before onSoundToggled.
                        analytics.trackSoundToggled(isSoundOn, isTaskSoundFlagOn(soundFlagState), selectedIds)
                        analytics.trackSoundState(isSoundOnState.value, soundFlagState.value, selectedIdsState.value)
                        taskViewModel.onSoundToggled()
                    }
                    InteractionType.SHARE -> {
                        analytics.trackInteractionClicked(key ?: "", selectedIdsState.value)
                        analytics.trackInteractionViewed(key ?: "", selectedIdsState.value)
                    }
                    InteractionType.INSTRUMENT -> {
                        val selectedIds = selectedIdsState.value
                        val soundUrl = interaction.sound?.url
                        val soundLabel = if (soundUrl != null && !soundUrl.isBlank()) "Sound" else null
                        analytics.trackInstrumentClicked(
                            soundLabel,
                            if (selectedIdsState.value.contains(InteractionType.INSTRUMENT.id)) "On" else "Off",
                            selectedIds,
                        )
                    }
                    else -> {
                        if (action.actionType == ActionType.OPEN_MUSIC_BOTTOM_SHEET.key) {
                            val song = playbackController.repository.playbackState.value.song
                            val songName = song?.name ?: "NA"
                            val songId = song?.id ?: "NA"
                            val combined = if (song != null) a_2.f(song.name, ",", song.id) else null
                            analytics.trackMusicSheetOpened(
                                songName,
                                songId,
                                combined ?: "",
                                if (!musicEnabledState.value) "Off" else "On",
                                selectedIdsState.value,
                            )
                        }
                        if (action.actionType == ActionType.REDIRECTION.key) {
                            val selectedIds = selectedIdsState.value
                            val params = action.params
                            analytics.trackRedirection(selectedIds, params ?: emptyMap())
                        }
                    }
                }
                val statusMap = statusMapState.value
                val selectedIds = selectedIdsState.value
                val isSoundOn = isSoundOnState.value
                val selectedText = selectedTextState.value
                val isFlagged = flagState.value
                val god = godState.value
                val toolsId = toolsDataState.value?.id
                val primaryMap = primaryMapState.value
                val secondaryMap = secondaryMapState.value
                val cachedMap = cachedMapState.value
                val configKey = remoteConfigState.value.experimentKey
                // StateUpdater fills the role StateSetter has in variant 0, bound to the same four
                // states.
                val statusMapUpdater = StateUpdater(statusMapState, 10)
                val selectedIdsUpdater = StateUpdater(selectedIdsState, 11)
                val soundOnUpdater = StateUpdater(isSoundOnState, 12)
                val selectedTextUpdater = StateUpdater(selectedTextState, 13)
                val itemsAction = TaskItemsAction(taskViewModel, itemsState, 0)
                val viewModelAction = TaskViewModelAction(taskViewModel, 2)
                val selectionAction = SelectionAction(selectedIdsState, statusMapState, cachedMapState, pendingState, 5)
                val pairAction = StatePairAction(firstPairState, secondPairState, 7)
                val extraUpdater = StateUpdater(extraState, 14)
                val secondViewModelAction = TaskViewModelAction(taskViewModel, 3)
                val secondSelectionAction = SelectionAction(selectedIdsState, statusMapState, cachedMapState, pendingState, 4)
                // Passed in the same order as in variant 0, so the same care with same-typed
                // neighbours applies.
                dispatchInteraction(
                    interaction, statusMap, selectedIds, isSoundOn, player, secondPlayer, isFlagged, god, scope,
                    toolsId, deeplinkHandler, primaryMap, secondaryMap, cachedMap, statusMapUpdater,
                    selectedIdsUpdater, soundOnUpdater, selectedTextUpdater, itemsAction, viewModelAction,
                    selectionAction, pairAction, extraUpdater, secondViewModelAction, configKey, source, isEnabled,
                    secondSelectionAction,
                )
            }
        }
    }
}
