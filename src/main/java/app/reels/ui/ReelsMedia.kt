/*
 * Pairs a Long slotId with a url string as a value-compared data class.
 */
package app.reels.ui

data class ReelsMedia(val slotId: Long, val url: String)
