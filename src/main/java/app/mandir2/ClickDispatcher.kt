/*
 * Passes one-argument UI events on to a two-argument callback, and the kind number fixed at
 * construction decides how the argument becomes the pair that is passed. The layout kinds turn
 * LayoutCoordinates into root-space bounds or a top-centre point. The animation kind splits a
 * frame into its value and velocity, and the other kinds pair the argument with a flag, a reaction
 * or a label. Every branch except kind 5 dereferences callback with !!, so only kind 5 tolerates a
 * null callback.
 */
package app.mandir2

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize
import app.music.model.MusicSong
import app.dispatch6.MusicSongWidget
import app.navigation.NavigationAction
import app.reels3.ReelsReaction
import kotlin.text.z_2

class ClickDispatcher(
    private val kind: Int,
    private val callback: ((Any?, Any?) -> Unit)?
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val coordinates = arg as LayoutCoordinates
                val position = coordinates.positionInRoot()
                val size = coordinates.size.toSize()
                // Rect takes left, top, right and bottom, so right and bottom are the offset plus
                // the size; for example, position (10, 20) with size 100×50 gives (10, 20, 110,
                // 70).
                val bounds = Rect(
                    position.x,
                    position.y,
                    size.width + position.x,
                    size.height + position.y
                )
                callback!!("gods_tabs", bounds)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = arg as AnimationScope<Float, AnimationVector1D>
                val value = scope.value
                // The velocity is held as a one-dimensional vector, and converting it back yields
                // the Float velocity that is passed with the current animated value.
                val velocity = Float.VectorConverter.convertFromVector(scope.velocityVector)
                callback!!(value, velocity)
            }
            // Kinds 2 and 3 forward the argument unchanged and differ only in the Boolean passed
            // second.
            2 -> callback!!(arg, false)
            3 -> callback!!(arg, true)
            4 -> {
                val coordinates = arg as LayoutCoordinates
                val position = coordinates.positionInRoot()
                // Horizontal centre of the element, top edge
                val centerX = coordinates.size.width / 2.0f + position.x
                // For a width of 200 at x = 30, the first value is 130 and the second is the top
                // edge in root coordinates.
                callback!!(centerX, position.y)
            }
            5 -> {
                val song = arg as MusicSong
                val deeplink = song.deeplink
                // A song without a deeplink yields no action, and in that case the callback is not
                // called at all.
                val action = if (deeplink != null) {
                    NavigationAction("deeplink", deeplink, null, 16380)
                } else {
                    null
                }
                if (action != null) {
                    callback?.invoke(
                        action,
                        MusicSongWidget(song, null, null, null, 100, null, null, 8, true, false)
                    )
                }
            }
            // Kinds 6 to 8 pass a fixed reaction first and the argument second.
            6 -> callback!!(ReelsReaction.OM, arg)
            7 -> callback!!(ReelsReaction.HEART, arg)
            8 -> callback!!(ReelsReaction.PRANAM, arg)
            9 -> {
                val newValue = arg as String
                val builder = StringBuilder()
                // Keeps only the digit characters, in input order; for example, "1a2-3" becomes
                // "123".
                for (i in 0 until newValue.length) {
                    val ch = newValue[i]
                    if (ch.isDigit()) {
                        builder.append(ch)
                    }
                }
                // The callback gets the result of z_2.G applied to 4 and the digit string, along
                // with whether that result has exactly four characters.
                val digits = z_2.G(4, builder.toString())
                callback!!(digits, digits.length == 4)
            }
            // Kind 10 labels the argument "Card", and every kind number not matched above,
            // including negative ones, labels it "CTA".
            10 -> callback!!(arg, "Card")
            else -> callback!!(arg, "CTA")
        }
    }
}
