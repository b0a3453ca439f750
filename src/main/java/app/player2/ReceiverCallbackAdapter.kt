/*
 * Adapts one-argument callbacks from several view models and the player into a single Function1,
 * so one class can stand in for many method references. The second constructor derives owner, name
 * and signature from kind, which FunctionReferenceImpl uses for its metadata and equality; the
 * first lets a caller pass them directly. invoke casts the receiver and the argument to the types
 * each kind expects, so a kind paired with the wrong receiver or argument fails with
 * ClassCastException. Several branches cancel a stored job before launching a new one, so only the
 * latest request keeps running.
 */
package app.player2

import android.view.TextureView
import androidx.lifecycle.viewModelScope
import app.addons.AddonsContent
import app.addons.AddonsViewModel
import app.flow2.DralaRixViewModel
import app.flow5.SuspendTask
import app.json.LiveStreamViewModel
import app.options.ReceiverArgTask
import app.options.ReceiverTask
import app.ui6.LoadingState
import app.prompt.PromptViewModel
import app.reels.Reel
import app.reels3.ReelEntry
import app.settings.ToggleSettings
import app.sync2.ReelsViewModel
import app.sync2.StateUpdateLambda
import app.ui.SuspendBlockLambda
import dralarix.model.SuccessState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.model.LiveMenuItem
import paywall.model.FilterItemV0
import paywall3.PaywallViewModel2
import androidx.media3.exoplayer.ExoPlayer as w_2
import x80.f1_2

// Bound function reference shared by several screens; [kind] selects the member invoked on the receiver.
class ReceiverCallbackAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Kinds not matched below fall back to ReelsViewModel and onMutedChange, which fit kind 1;
     * arity is 1 and flags are 0.
     */
    constructor(receiver: Any?, kind: Int) : super(
        1,
        receiver,
        when (kind) {
            9 -> PaywallViewModel2::class.java
            15 -> LiveStreamViewModel::class.java
            17 -> AddonsViewModel::class.java
            else -> ReelsViewModel::class.java
        },
        when (kind) {
            2 -> "onCollectionFtuxFinished"
            3 -> "onFullscreenChange"
            4 -> "onCollectionReelSelected"
            9 -> "onFilterItemClick"
            15 -> "onMenuItemClick"
            17 -> "onPrasadToggled"
            else -> "onMutedChange"
        },
        when (kind) {
            2 -> "onCollectionFtuxFinished(Z)V"
            3 -> "onFullscreenChange(Z)V"
            4 -> "onCollectionReelSelected(Lcom/fennevia/features/reels/domain/model/Reel;)V"
            9 -> "onFilterItemClick(Lcom/fennevia/features/paywall/model/FilterItemV0;)V"
            15 -> "onMenuItemClick(Ljava/lang/String;)V"
            17 -> "onPrasadToggled(Z)V"
            else -> "onMutedChange(Z)V"
        },
        0
    ) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val view = p1 as TextureView
                (receiver as w_2).z(view)
                return Unit
            }
            1 -> {
                val isMuted = p1 as Boolean
                (receiver as ReelsViewModel).uiState.update { it.copy(isMuted = isMuted) }
                return Unit
            }
            2 -> {
                val viewModel = receiver as ReelsViewModel
                viewModel.uiState.update { it.copy(showCollectionFtux = false) }
                // The flag is cleared before the launch, so a repeated call cannot start a second
                // load; nothing is launched when no load was pending.
                if (viewModel.hasPendingCollectionLoad) {
                    viewModel.hasPendingCollectionLoad = false
                    viewModel.viewModelScope.launch(block = StateUpdateLambda(viewModel, null, 2))
                }
                return Unit
            }
            3 -> {
                val isFullscreen = p1 as Boolean
                (receiver as ReelsViewModel).uiState.update { it.copy(isFullscreen = isFullscreen) }
                return Unit
            }
            4 -> {
                val reel = p1 as Reel
                val viewModel = receiver as ReelsViewModel
                val currentReelId = viewModel.currentReelId
                // The selection runs only when the current reel is found in reelList and the
                // tapped reel has no id or a different id from the reel in that slot. Example:
                // with reel 7 current at index 3, tapping reel 7 does nothing. Tapping reel 9 of
                // collection 2 launches with that collection's cached reels, or with an empty list
                // if none are cached.
                if (currentReelId != null) {
                    val position = viewModel.reelList.indexOfReel(currentReelId.toLong())
                    val index: Int? = if (position < 0) null else position
                    if (index != null) {
                        val slot = viewModel.reelList.items.toList()[index].slot
                        val currentReel = (slot as? ReelEntry)?.reel
                        val reelId = reel.id
                        val collection = reel.collection
                        if (reelId == null || reelId != currentReel?.id) {
                            val collectionId = collection?.id
                            val reels = collectionId?.let { viewModel.uiState.value.collectionReels[it] } ?: emptyList()
                            // Page state is carried over only for the active collection,
                            // preferring the one saved in collectionPageStates over the
                            // collection's own.
                            val pageState = if (collectionId != null && collectionId == viewModel.activeCollectionId) {
                                viewModel.collectionPageStates[collectionId] ?: collection?.pageState
                            } else {
                                null
                            }
                            // Cancelling first keeps a single selection job, so the latest tap
                            // wins.
                            viewModel.reelSelectionJob?.cancel()
                            viewModel.reelSelectionJob = viewModel.viewModelScope.launch(
                                block = SuspendBlockLambda(viewModel, reel, reels, pageState, index, null)
                            )
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val continuation = p1 as Continuation<Any?>
                // Runs the suspend member directly on the caller's continuation and returns either
                // its value or COROUTINE_SUSPENDED when it suspends, so this adapter can serve as
                // a suspend function reference.
                val task: suspend () -> Any? = (receiver as SuspendTask)::run
                return task.startCoroutineUninterceptedOrReturn(continuation)
            }
            6 -> {
                val isVisible = p1 as Boolean
                (receiver as DralaRixViewModel).isHidden = !isVisible
                return Unit
            }
            7 -> {
                val intValue = (p1 as Number).toInt()
                val viewModel = receiver as DralaRixViewModel
                viewModel.selectedTipIndex = intValue
                // selectedTipIndex is stored in every case, but only a SuccessState is rewritten,
                // with the index copied into tipSection. Any other state is returned unchanged,
                // and a null tipSection stays null.
                viewModel.uiState.update { state ->
                    if (state is SuccessState) {
                        val data = state.data
                        SuccessState(data.copy(tipSection = data.tipSection?.copy(selectedIndex = intValue)), true)
                    } else {
                        state
                    }
                }
                viewModel.tipUpdateJob?.cancel()
                viewModel.tipUpdateJob = viewModel.viewModelScope.launch(block = ReceiverTask(viewModel, null, 6))
                return Unit
            }
            8 -> {
                val offeringId = p1 as String
                val viewModel = receiver as DralaRixViewModel
                // Cancelling the earlier job first means rapid calls leave only the last
                // offeringId with an active job.
                viewModel.offeringJob?.cancel()
                viewModel.offeringJob = viewModel.viewModelScope.launch(
                    block = ReceiverArgTask(13, viewModel, offeringId, null)
                )
                return Unit
            }
            9 -> {
                val filterItem = p1 as FilterItemV0
                (receiver as PaywallViewModel2).onFilterItemClick(filterItem)
                return Unit
            }
            10 -> {
                // Kind 10 does the same as kind 9.
                val filterItem = p1 as FilterItemV0
                (receiver as PaywallViewModel2).onFilterItemClick(filterItem)
                return Unit
            }
            11 -> {
                val e = p1 as Throwable?
                (receiver as f1_2).j(e)
                return Unit
            }
            12 -> {
                val result = p1 as Boolean
                val viewModel = receiver as PromptViewModel
                // Cleared after completing, so a later call finds null and the safe call skips it.
                viewModel.pendingResult?.complete(result)
                viewModel.pendingResult = null
                return Unit
            }
            13 -> {
                val values = p1 as List<*>
                val settings = ToggleSettings()
                val fallback: Any = 0
                // Each slot falls back to 0 when the list is too short, and the two flags are true
                // only for a value of exactly 1. Example: [3, 1] gives level 3, first enabled and
                // second disabled; an empty list gives 0, false, false.
                settings.level = ((if (values.size > 0) values[0] else fallback) as Number).toInt()
                settings.isFirstEnabled = ((if (1 < values.size) values[1] else fallback) as Number).toInt() == 1
                settings.isSecondEnabled = ((if (2 < values.size) values[2] else fallback) as Number).toInt() == 1
                return settings
            }
            14 -> {
                val continuation = p1 as Continuation<Any?>
                // Same bridging as kind 5, for refresh.
                val refresh: suspend () -> Any? = (receiver as LiveStreamViewModel)::refresh
                return refresh.startCoroutineUninterceptedOrReturn(continuation)
            }
            15 -> {
                val menuItemId = p1 as String
                val viewModel = receiver as LiveStreamViewModel
                val state = viewModel.uiState
                // An unknown id yields null: the menu still closes, the selection becomes null and
                // the click is logged with the raw id, but nothing is handled or deferred.
                val menuItem = LiveMenuItem.entries.firstOrNull { it.id == menuItemId }
                state.update { it.copy(isMenuOpen = false, selectedMenuItem = menuItem) }
                viewModel.analytics.logMenuOption(Action.CLICK, menuItemId)
                if (menuItem != null) {
                    // While the player is still loading, the item is handled later.
                    if (state.value.playerState is LoadingState) {
                        viewModel.pendingMenuItem = menuItem
                    } else {
                        viewModel.handleMenuItem(menuItem)
                    }
                }
                return Unit
            }
            16 -> {
                val reactionType = p1 as String
                val viewModel = receiver as LiveStreamViewModel
                val analytics = viewModel.analytics
                val streamId = viewModel.currentStreamId()
                val action = Action.CLICK
                val properties = buildMap<EventProperty, Any?> {
                    putAll(analytics.commonProperties("Icon", "Live_Player", streamId, "Live", null))
                    // Added after putAll, so these two entries replace any matching keys from the
                    // common properties.
                    put(EventProperty.ACTION_TYPE, action.value)
                    put(EventProperty.REACTION_TYPE, reactionType)
                }
                analytics.tracker.logEvent(ScreenName.LIVE, Widget.REACTION, action, properties)
                return Unit
            }
            else -> {
                // Reached by kind 17 and by any other unmatched kind; only an AddonsContent state
                // changes.
                val isSelected = p1 as Boolean
                (receiver as AddonsViewModel).uiState.update { state ->
                    if (state is AddonsContent) state.copy(isPrasadSelected = isSelected) else state
                }
                return Unit
            }
        }
    }
}
