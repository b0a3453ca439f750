/*
 * Event asking the UI to show the paywall for one song.
 */
package app.player

data class OpenPaywall(val songId: String) : PlayerEvent
