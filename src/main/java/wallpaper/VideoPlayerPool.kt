package wallpaper

import app.components.VideoPlayer

/**
 * A fixed set of players shared by the video cards of the wallpaper listing. A card takes a free
 * player under its key and gives it back when it leaves composition; a card that finds none free
 * gets null and shows only its still image.
 */
class VideoPlayerPool(private val players: List<VideoPlayer>) {

    private val holders = HashMap<String, VideoPlayer>()

    /** The player already held under [key], else a free one (now held under [key]), else null. */
    fun acquire(key: String): VideoPlayer? {
        holders[key]?.let { return it }
        val free = players.firstOrNull { it !in holders.values } ?: return null
        holders[key] = free
        return free
    }

    /** Frees the player held under [key], pausing it so the next card starts from its own video. */
    fun release(key: String) {
        holders.remove(key)?.pause()
    }
}
