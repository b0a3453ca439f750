/*
 * Pairs an Int id and a ReelsReaction with an Offset anchor.
 */
package app.reels.ui

import androidx.compose.ui.geometry.Offset
import app.reels3.ReelsReaction

data class ReactionBurstItem(
    val id: Int,
    val reaction: ReelsReaction,
    val anchor: Offset,
)
