/*
 * Pairs a reel collection transition with an optional collection id, as an ApiClient page.
 */
package app.reels3

import app.reels.ReelCollectionTransition as ReelPageState

data class Transition(val transition: ReelPageState, val collectionId: String?) : ApiClient
