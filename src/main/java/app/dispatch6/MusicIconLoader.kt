/*
 * Maps each icon constant to a suspend loader that reads its bytes and publishes them to a Compose
 * produceState scope. The two path-bearing constants read their own resource, the story constant
 * asks PanchangamStoriesLoader for its bytes, and DEFAULT reads the ACTIVE_MUSIC resource.
 */
package app.dispatch6

import androidx.compose.runtime.ProduceStateScope
import org.jetbrains.compose.resources.readResourceBytes
import app.components.PanchangamStoriesLoader

enum class MusicIconLoader(val iconPath: String? = null) {
    MUSIC_PLAYING("composeResources/com.fennevia.common.generated.resources/files/music_playing.gif"),
    ACTIVE_MUSIC("composeResources/com.fennevia.common.generated.resources/files/active_music.gif"),
    PANCHANGAM_STORY_ANGRY_GIF(null),
    DEFAULT(null);

    suspend fun load(scope: ProduceStateScope<Any?>) {
        when (this) {
            MUSIC_PLAYING, ACTIVE_MUSIC -> {
                // The non-null assertion holds here because both of these constants are declared
                // with a path.
                val bytes = readResourceBytes(iconPath!!)
                scope.value = bytes
            }

            PANCHANGAM_STORY_ANGRY_GIF -> {
                val bytes = PanchangamStoriesLoader.loadStoryFile()
                scope.value = bytes
            }

            // Falls back to null when the resource can't be read
            DEFAULT -> {
                scope.value = runCatching {
                    readResourceBytes(ACTIVE_MUSIC.iconPath!!)
                }.getOrNull()
            }
        }
    }
}
