/*
 * When invoked, sends one reel's user reaction to the view model, mapping reactionType 0 to OM, 1
 * to HEART and any other value to PRANAM.
 */
package app.reels.ui

import app.reels.Reel
import app.reels3.ReelsReaction
import app.sync2.ReelsViewModel

internal class ReactionCallback(
    private val viewModel: ReelsViewModel,
    private val reel: Reel,
    private val reactionType: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.sendUserReaction(
            reel, when (reactionType) {
                0 -> ReelsReaction.OM
                1 -> ReelsReaction.HEART
                else -> ReelsReaction.PRANAM
            }
        )
    }
}
