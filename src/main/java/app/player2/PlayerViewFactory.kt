/*
 * A one-argument callback whose kind selects how a view is tied to the ExoPlayer. Kind 0 creates a
 * TextureView from the given Context, passes it to the player and returns it. Kind 1 builds a y_2
 * from the Context, passes the player to it, makes its c view transparent and zeroes its b
 * layout's c field. Any other kind receives an existing y_2 and passes the player to it again.
 */
package app.player2

import android.content.Context
import android.view.TextureView
import fa.y_2
import androidx.media3.exoplayer.ExoPlayer as w_2

class PlayerViewFactory(val exoPlayer: w_2, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (this.kind) {
            0 -> {
                val context = p0 as Context
                val textureView = TextureView(context)
                this.exoPlayer.J0(textureView)
                return textureView
            }
            1 -> {
                val context = p0 as Context
                val player = y_2(context)
                player.f(this.exoPlayer)
                player.g()
                val surfaceView = player.c
                if (surfaceView != null) {
                    surfaceView.setBackgroundColor(0)
                }
                val aspectRatioFrameLayout = player.b
                // Checked first, so requestLayout, which the new value needs to take effect, runs
                // only when the value actually changes.
                if (aspectRatioFrameLayout.c != 0) {
                    aspectRatioFrameLayout.c = 0
                    aspectRatioFrameLayout.requestLayout()
                }
                return player
            }
            else -> {
                val player2 = p0 as y_2
                player2.f(this.exoPlayer)
                return Unit
            }
        }
    }
}
