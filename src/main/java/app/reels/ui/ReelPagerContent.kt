/*
 * Renders one pager page from its slot: a ReelItem page gets a reel screen, a TransitionItem page
 * gets a transition screen, and any other content throws. For each page it builds the callbacks
 * the screen needs and caches each in a composer slot. A callback is rebuilt only when a check on
 * the view model, reel, list, scope, pager state or page index it captures returns true. Reel
 * callbacks route to the view model, the three reaction callbacks each carry a fixed type, and the
 * page actions receive the page index, list, scope, isPlaying and pager state.
 */
package app.reels.ui

import app.actions.ReelAction
import app.callbacks.ReelCallback
import app.callbacks.ReelsAnalyticsAction
import app.pager.ReelPageAction
import app.player.ReelsViewModelFunction
import app.reels3.ReelItem
import app.reels3.ReelsSlot
import app.reels3.ReelsUiState
import app.reels3.TransitionItem
import app.sync2.ReelsViewModel
import app.timer.ReelsAnalytics
import app.transition.TransitionPageAction
import kotlinx.coroutines.CoroutineScope

class ReelPagerContent(
    private val pagerState: w1.b_2,
    private val reels: List<ReelsSlot>,
    private val cache: BillingInfo,
    private val reelOverlay: ReelsAnalytics,
    private val uiState: ReelsUiState,
    private val reelContainer: ReelsViewModel,
    private val onReelsFinished: () -> Unit,
    private val onReactionSelected: Function1<*, *>,
    private val scope: CoroutineScope,
    private val isAutoplay: Boolean,
    private val isPlaying: r2.z0_2,
    private val isMuted: r2.z0_2,
) : j80.m_2 {

    override fun invoke(
        scope: Any?,
        pageIndex: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val page = pageIndex as Int
        val composerImpl = composer as r2.s_2
        val changedFlags = changed as Int
        // isPresented compares this page index with pagerState.q(), and both screen kinds receive
        // it.
        val isPresented = pagerState.q() == page
        // Indexing reels by page throws IndexOutOfBoundsException if the pager reports a page
        // beyond the list.
        val content = reels[page].page
        val empty = r2.n_2.a
        if (content is ReelItem) {
            // Each branch opens a group with its own key and closes it with q(false) before
            // returning.
            composerImpl.d0(41641621)
            val reel = content.reel
            // The player is looked up by the slot's id, not by the page index.
            val reelPlayer = cache.players[reels[page].id]
            // A reel without a collection looks up a null key, and a missing entry falls back to
            // an empty list.
            val collectionReels = uiState.collections[reel.collection?.id] ?: emptyList()

            val eventChanged = composerImpl.i(reelContainer)
            var onReelEvent = composerImpl.R()
            if (eventChanged || onReelEvent === empty) {
                // The three ReelsViewModelFunction callbacks depend only on reelContainer, so they
                // survive page and reel changes.
                onReelEvent = ReelsViewModelFunction(reelContainer, 1)
                composerImpl.o0(onReelEvent)
            }
            val stateChanged = composerImpl.i(reelContainer)
            var onReelStateChange = composerImpl.R()
            if (stateChanged || onReelStateChange === empty) {
                onReelStateChange = ReelsViewModelFunction(reelContainer, 3)
                composerImpl.o0(onReelStateChange)
            }
            val progressChanged = composerImpl.i(reelContainer)
            var onReelProgress = composerImpl.R()
            if (progressChanged || onReelProgress === empty) {
                onReelProgress = ReelsViewModelFunction(reelContainer, 4)
                composerImpl.o0(onReelProgress)
            }
            // The page counts as changed when the caller did not mark it stable and it differs, or marked it changed
            val nextChanged = composerImpl.i(reels) or composerImpl.i(this.scope) or composerImpl.g(pagerState) or
                ((((changedFlags and 0x70) xor 0x30) > 32 && composerImpl.e(page)) || (changedFlags and 0x30) == 32)
            var onNextReel = composerImpl.R()
            if (nextChanged || onNextReel === empty) {
                onNextReel = ReelPageAction(page, reels, this.scope, isPlaying, pagerState)
                composerImpl.o0(onNextReel)
            }
            // The reaction, action and value callbacks capture the reel, so a different reel at
            // the same page index rebuilds them.
            val omChanged = composerImpl.i(reelContainer) or composerImpl.g(reel)
            var onOmReaction = composerImpl.R()
            if (omChanged || onOmReaction === empty) {
                onOmReaction = ReactionCallback(reelContainer, reel, 0)
                composerImpl.o0(onOmReaction)
            }
            val heartChanged = composerImpl.i(reelContainer) or composerImpl.g(reel)
            var onHeartReaction = composerImpl.R()
            if (heartChanged || onHeartReaction === empty) {
                onHeartReaction = ReactionCallback(reelContainer, reel, 1)
                composerImpl.o0(onHeartReaction)
            }
            val pranamChanged = composerImpl.i(reelContainer) or composerImpl.g(reel)
            var onPranamReaction = composerImpl.R()
            if (pranamChanged || onPranamReaction === empty) {
                onPranamReaction = ReactionCallback(reelContainer, reel, 2)
                composerImpl.o0(onPranamReaction)
            }
            val actionChanged = composerImpl.i(reelContainer) or composerImpl.g(reel)
            var onReelAction = composerImpl.R()
            if (actionChanged || onReelAction === empty) {
                onReelAction = ReelAction(16, reelContainer, reel)
                composerImpl.o0(onReelAction)
            }
            val valueChanged = composerImpl.i(reelContainer) or composerImpl.g(reel)
            var onReelValueChange = composerImpl.R()
            if (valueChanged || onReelValueChange === empty) {
                onReelValueChange = ReelCallback(11, reelContainer, reel)
                composerImpl.o0(onReelValueChange)
            }
            // The overlay shows only when the UI state enables it, autoplay is off and
            // pagerState.k.a() returns false.
            val showOverlay = uiState.overlayEnabled && !isAutoplay && !pagerState.k.a()
            val signalChanged = composerImpl.i(reelContainer)
            var onReelSignal = composerImpl.R()
            if (signalChanged || onReelSignal === empty) {
                onReelSignal = ReelsViewModelFunction(reelContainer, 2)
                composerImpl.o0(onReelSignal)
            }

            // Render each reel screen
            renderReelScreen(
                reels[page],
                reel,
                reelPlayer,
                isPresented,
                reelOverlay,
                uiState.config.reelColor,
                collectionReels,
                uiState.theme,
                uiState.muted,
                onReelEvent as Function1<*, *>,
                uiState.isPlaybackEnabled,
                onReelStateChange as Function1<*, *>,
                onReelsFinished,
                onReelProgress as Function1<*, *>,
                onReactionSelected,
                onNextReel as Function0<*>,
                onOmReaction as Function0<*>,
                onHeartReaction as Function0<*>,
                onPranamReaction as Function0<*>,
                onReelAction as Function0<*>,
                onReelValueChange as Function1<*, *>,
                showOverlay,
                onReelSignal as Function1<*, *>,
                null,
                composerImpl,
                0
            )
            composerImpl.q(false)
        } else {
            if (content !is TransitionItem) {
                // Content that is neither a reel nor a transition ends rendering by throwing the
                // value n1.r1_2.t returns.
                throw n1.r1_2.t(composerImpl, -1107037078, false)
            }
            composerImpl.d0(-1106980703)
            val transitionScreen = content.transition
            val videoScreen = uiState.theme.transition
            val transitionColor = uiState.config.transitionColor
            val pageChanged =
                (((changedFlags and 0x70) xor 0x30) > 32 && composerImpl.e(page)) || (changedFlags and 0x30) == 32
            // The transition tap action captures the page index, list, scope and pager state, so a
            // change in any of them rebuilds it; unlike the reel page action, it also receives
            // isMuted.
            val tapChanged = composerImpl.i(reels) or pageChanged or composerImpl.i(this.scope) or
                composerImpl.g(pagerState)
            var onVideoTap = composerImpl.R()
            if (tapChanged || onVideoTap === empty) {
                onVideoTap = TransitionPageAction(page, reels, this.scope, isPlaying, pagerState, isMuted)
                composerImpl.o0(onVideoTap)
            }
            val watchedChanged =
                composerImpl.i(reelOverlay) or composerImpl.i(content) or composerImpl.g(onReelsFinished)
            var onVideoWatched = composerImpl.R()
            if (watchedChanged || onVideoWatched === empty) {
                // The watched callback captures this page's content and onReelsFinished along with
                // reelOverlay, so it is rebuilt whenever the page holds different content.
                onVideoWatched = ReelsAnalyticsAction(reelOverlay, content, onReelsFinished, 14)
                composerImpl.o0(onVideoWatched)
            }

            // Render the transition screen
            TransitionScreens.renderTransitionScreen(
                transitionScreen,
                videoScreen,
                transitionColor,
                isPresented,
                onVideoTap as Function0<*>,
                onVideoWatched as Function0<*>,
                null,
                composerImpl,
                0
            )
            composerImpl.q(false)
        }
        return Unit
    }
}
