/*
 * A loaded feed: its stories, the index shown first, and an optional swipe hint.
 */
package app.audio

data class Success(
    val stories: ArrayList<*>,
    val startIndex: Int,
    val swipeHint: String?
) : FeedState
