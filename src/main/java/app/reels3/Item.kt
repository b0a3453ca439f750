/*
 * Wraps a single Reel as an ApiClient page that a ReelsSlot can hold.
 */
package app.reels3

import app.reels.Reel

data class Item(val reel: Reel) : ApiClient
