/*
 * Adapts an Android Drawable to a Compose Painter, forwarding alpha, color filter and layout
 * direction and drawing onto the native canvas at the painter's size. The drawable's callback is
 * attached in onRemembered and detached when the painter is forgotten or abandoned. While
 * attached, each invalidation bumps version, which onDraw reads, so Compose redraws. Animation
 * frames go to a Handler for the calling thread's Looper.
 */
package painter

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable] and supports [Animatable] drawables.
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * A counter whose only meaning is change. It is incremented on each invalidation so that the
     * snapshot read in onDraw schedules a redraw.
     */
    val version = mutableStateOf(0)

    /**
     * Starts from BillingInfo.intrinsicSize for the drawable and is replaced from the same call on
     * each invalidation, so intrinsicSize can change over time.
     */
    private val intrinsicSizeState = mutableStateOf(BillingInfo.intrinsicSize(drawable))

    init {
        // Android reports -1 for a missing intrinsic dimension. Bounds are set here only when both
        // dimensions are known; otherwise onDraw sets them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    private val callback: Lazy<Drawable.Callback> =
        lazy {

            object : Drawable.Callback {

                private val painter = this@DrawablePainter

                // One handler per looper, so a frame can be removed through the handler that
                // posted it.
                private val handlers = HashMap<Looper, Handler>()

                private fun handlerFor(looper: Looper): Handler =
                    synchronized(handlers) { handlers.getOrPut(looper) { Handler(looper) } }

                override fun invalidateDrawable(d: Drawable) {
                    version.value = painter.version.value + 1

                    intrinsicSizeState.value = BillingInfo.intrinsicSize(d)
                }

                override fun scheduleDrawable(
                    d: Drawable,
                    what: Runnable,
                    whole: Long
                ) {
                    // If the calling thread has no Looper, nothing is posted. Otherwise the time
                    // is given to postAtTime, which treats it as uptime milliseconds.
                    val handler = handlerFor(Looper.myLooper() ?: return)
                    handler.postAtTime(what, whole)
                }

                override fun unscheduleDrawable(
                    d: Drawable,
                    what: Runnable
                ) {
                    val handler = handlerFor(Looper.myLooper() ?: return)
                    handler.removeCallbacks(what)
                }
            }
        }

    override fun onAbandoned() {
        onForgotten()
    }

    /**
     * Stops any animation, hides the drawable and detaches the callback, so later invalidations no
     * longer reach this painter.
     */
    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    /**
     * The callback is attached before setVisible and start, so frames those calls schedule reach
     * this painter's handlers.
     */
    override fun onRemembered() {
        val drawableCallback = callback.value
        drawable.callback = drawableCallback

        /* Updates the drawable's visibility to true regardless of what it was before. */
        drawable.setVisible(true, true)

        if (drawable is Animatable) drawable.start()
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255 with rounding and clamping. For example, 0.5 gives 127.5, which
        // rounds to 128, and 1.2 gives 306, which is clamped to 255.
        val alphaInt = (alpha * 255).roundToInt().coerceIn(0, 255)
        drawable.alpha = alphaInt
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean =
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )

    override val intrinsicSize: Size get() = intrinsicSizeState.value

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        /* Reading this value is necessary to let the snapshot system know we drew the Drawable. This lets compose
           know that it needs to be redrawn when the Drawable is invalidated. */
        version.value
        try {
            canvas.save()
            // Animated image drawables on API 28-30 are scaled instead of getting new bounds.
            val sdkVersion = Build.VERSION.SDK_INT
            // Here the canvas is scaled by draw size over intrinsic size. For example, a 100 by 50
            // image drawn at 200 by 100 gets a scale of 2.0 on each axis. In every other case, the
            // bounds are set to the rounded draw size.
            if (sdkVersion in 28..30 && drawable is AnimatedImageDrawable) {
                canvas.scale(
                    size.width /
                            intrinsicSize.width,
                    size.height /
                            intrinsicSize.height
                )
            } else {
                drawable.setBounds(
                    /* left = */0,
                    /* top = */ 0,
                    /* right = */ size.width.roundToInt(),
                    /* bottom = */ size.height.roundToInt()
                )
            }
            drawable.draw(canvas.nativeCanvas)
        } finally {
            // Pairs with save, so the scale does not carry into later drawing on the same canvas,
            // even if draw throws.
            canvas.restore()
        }
    }
}
