package app.reels.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import app.reels3.ReelsReaction

/** The reel page's floating overlays: reaction bursts still rising and prompt chips still shown. */
class ReelOverlayState {
    val pending = mutableStateListOf<ReactionBurstItem>()
    val completed = mutableStateListOf<FloatingPromptItem>()
    private var nextReactionId = 0

    /** Starts a burst of [reaction] from [origin], in the page's coordinates. */
    fun addReaction(reaction: ReelsReaction, origin: Offset) {
        pending.add(ReactionBurstItem(nextReactionId++, reaction, origin))
    }
}
