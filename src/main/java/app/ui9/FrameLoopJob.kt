/*
 * Drives a pinch-and-pan gesture from raw pointer events into three Animatables: scale, pan X and
 * pan Y. After the first touch, each event's zoom is multiplied into a scale kept within 1 to 3,
 * and pan is added only while zoomed. Each event then launches a job that snaps the Animatables to
 * the shared refs. When no pointer is pressed, all three spring back to scale 1 and zero pan in
 * parallel. It must run inside a pointer-input scope because it extends AwaitPointerEventScope.
 */
package app.ui9

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FrameLoopJob(
    private val scope: CoroutineScope,
    private val animA: Animatable<Float, AnimationVector1D>,
    private val animB: Animatable<Float, AnimationVector1D>,
    private val animC: Animatable<Float, AnimationVector1D>
)  {
    suspend fun AwaitPointerEventScope.run() {
        awaitFirstDown()

        val lastScale = Ref.FloatRef()
        lastScale.element = 1f
        val panX = Ref.FloatRef()
        val panY = Ref.FloatRef()

        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)

            // Scale stays between 1x and 3x; panning only accumulates while zoomed in.
            lastScale.element = (lastScale.element * event.calculateZoom()).coerceIn(1f, 3f)

            // Example: at scale 2.5, a zoom of 1.4 gives 3.5, which is clamped to 3; at scale 1,
            // pan is dropped, so content cannot move while unzoomed.
            if (lastScale.element > 1f) {
                val centroid = event.calculatePan()
                panX.element += centroid.x
                panY.element += centroid.y
            }

            scope.launch { FloatAnimationJob(animA, lastScale, animB, panX, animC, panY).run() }

            if (event.changes.none { it.pressed }) {
                break // All fingers have been lifted.
            }
        }

        // Child launches let the three values return at the same time, each with animateTo's
        // default spring.
        scope.launch {
            launch { animA.animateTo(1f) }
            launch { animB.animateTo(0f) }
            launch { animC.animateTo(0f) }
        }
    }
}
