/*
 * Keeps a mutable copy of the players, an empty per-category count map, and pagerState starting at
 * the player count.
 */
package wallpaper

import androidx.compose.runtime.mutableIntStateOf
import app.components.VideoPlayer as WallpaperAudioPlayer

internal class PlayerPager(players: List<WallpaperAudioPlayer>) {
	val categoryCounts = mutableMapOf<String, Int>()
	val players = players.toMutableList()
	val pagerState = mutableIntStateOf(this.players.size)
}
