/*
 * Works as a function whose result depends on kind. Kinds 0 to 2 return a PlayerDisposable for the
 * holder; any other kind detaches the item's TextureView from the player.
 */
package app.status

import android.view.TextureView
import app.components.AudioPlayerHolder

internal class ScreenEffectFactory(
    private val kind: Int,
    private val host: AudioPlayerHolder
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        0, 1, 2 -> PlayerDisposable(kind = kind, player = host)
        else -> {
            // Throws if item is null or not a TextureView.
            val textureView = item as TextureView
            textureView.keepScreenOn = false
            host.player.clearVideoTextureView(textureView)
            Unit
        }
    }
}
