/*
 * Holds one immutable snapshot of the reels screen: loading and error state, config and theme,
 * shown slots and queued items, an optional slot to scroll to, and mute, fullscreen and first-use
 * flags.
 */
package app.reels3

import app.reels.Reel
import app.reels.ReelsConfig
import app.reels.ReelsTheme
import app.ui6.ErrorSource

data class ReelsUiState(
  val isLoading: Boolean,
  val isError: Boolean,
  val errorType: ErrorSource?,
  val config: ReelsConfig,
  val theme: ReelsTheme,
  val slots: List<ReelsSlot>,
  val queuedReels: List<Item>,
  val scrollToSlotId: Long?,
  val collections: Map<String, List<Reel>>,
  val arrivedForward: Boolean,
  val muted: Boolean,
  val isFullscreen: Boolean,
  val reelFtuxPending: Boolean,
  val reelFtuxActive: Boolean,
  val collectionFtuxPending: Boolean,
)
