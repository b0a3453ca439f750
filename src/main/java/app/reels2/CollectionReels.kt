/*
 * Holds a collection's reels together with a page transition, which may be null.
 */
package app.reels2

import app.reels.Reel
import app.reels.ReelCollectionTransition as ReelPageState

data class CollectionReels(val reels: List<Reel>, val transition: ReelPageState?)
