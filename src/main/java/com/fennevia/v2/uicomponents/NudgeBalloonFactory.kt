/*
 * Builds pulsing indicator views and balloon tooltips with fixed styling. The create overload that
 * takes a root and a template returns an IndicatorView whose timeout and action listener come from
 * the caller. createTooltip returns a plain balloon builder without an arrow. The other create
 * overload returns a builder with a pill layout, a centred start-side arrow and a rounded overlay.
 * The builders are returned unbuilt, so callers can still add content and anchors.
 */
package com.fennevia.v2.uicomponents

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.eudycontreras.indicatoreffectlib.views.IndicatorView
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.skydoves.balloon.Balloon

import com.eudycontreras.indicatoreffectlib.views.IndicatorView.OnIndicatorActionListener

import com.skydoves.balloon.overlay.BalloonOverlayRoundRect

import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

class NudgeBalloonFactory {

    companion object {

        fun create(
            context: Context,
            timeout: Int,
            root: ViewGroup,
            template: String,
            onIndicatorActionListener: OnIndicatorActionListener
        ): IndicatorView {

            // All four colours are white and the border stroke is off, so the templates differ
            // only in ring count, opacity range, repeat mode and duration.
            val indicatorView = IndicatorView(context, root)
            indicatorView.setIndicatorType(2)
            indicatorView.setIndicatorColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            indicatorView.setIndicatorStrokeColor(ContextCompat.getColor(context, R.color.white))
            indicatorView.setIndicatorColorStart(ContextCompat.getColor(context, R.color.white))
            indicatorView.setIndicatorColorEnd(ContextCompat.getColor(context, R.color.white))
            indicatorView.setIndicatorMaxOpacity(1.0f)

            // "NT_RIPPLE_PULSE_V1" gives one 500 ms ring that keeps at least 75% opacity. Every
            // other template string, unknown ones included, gives three 2000 ms rings that fade
            // fully.
            if (template == "NT_RIPPLE_PULSE_V1") {
                indicatorView.setIndicatorCount(1)
                indicatorView.setIndicatorMinOpacity(0.75f)
                indicatorView.setIndicatorRepeatMode(2)
                indicatorView.setIndicatorDuration(500L)
            } else {
                indicatorView.setIndicatorCount(3)
                indicatorView.setIndicatorMinOpacity(0.0f)
                indicatorView.setIndicatorRepeatMode(1)
                indicatorView.setIndicatorDuration(2000L)
            }

            indicatorView.setIndicatorRepeats(-1)
            indicatorView.setIndicatorTimeout(timeout)
            indicatorView.setIndicatorStrokeWidth(0.0f)
            indicatorView.setShowBorderStroke(false)
            indicatorView.setRevealDuration(0L)
            indicatorView.setUseColorInterpolation(false)
            // Divides 10 by the density scale (densityDpi / 160), so the offset passed in shrinks
            // on denser screens. At 480 dpi it is 10 / 3 ≈ 3.33; at 160 dpi it is exactly 10.
            indicatorView.setOffsetY(10f / (context.resources.displayMetrics.densityDpi / 160f))
            indicatorView.setOnIndicatorActionListener(onIndicatorActionListener)

            return indicatorView
        }

        fun createTooltip(
            context: Context, autoDismissDuration: Int, lifecycle: LifecycleOwner?
        ): Balloon.Builder {
            val builder = Balloon.Builder(context)
            builder.setWidth(BalloonSizeSpec.WRAP)
            builder.setHeight(BalloonSizeSpec.WRAP)
            // Converts 4 dp to pixels with the system display metrics rather than the given
            // context's; at density 2 that is 8 px.
            builder.cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f,
                Resources.getSystem().displayMetrics
            )
            builder.backgroundColor = ContextCompat.getColor(
                context,
                R.color.color_transparent
            )
            // The arrow is turned on here and off again further down; the later call wins, so this
            // tooltip has no arrow.
            builder.setIsVisibleArrow(true)
            builder.setPaddingResource(R.dimen.M)
            builder.lifecycleOwner = lifecycle
            builder.isVisibleOverlay = true
            val animation = BalloonAnimation.FADE
            builder.balloonAnimation = animation
            if (animation == BalloonAnimation.CIRCULAR) {
                builder.isFocusable = false
            }
            builder.setIsVisibleArrow(false)
            // The Int duration is widened to the Long the builder expects.
            builder.autoDismissDuration = autoDismissDuration.toLong()
            builder.setOnBalloonDismissListener { }
            return builder
        }

        /**
         * Starts from the same base as createTooltip, then adds a custom layout, a start-side
         * arrow centred on the balloon, zero elevation and a rounded overlay shape. It shares the
         * name create with the indicator factory; the parameter list tells the two apart.
         */
        fun create(
            context: Context, autoDismissDuration: Int, lifecycle: LifecycleOwner?
        ): Balloon.Builder {
            val builder = Balloon.Builder(context)
            builder.setLayout(R.layout.balloon_pill_with_text_right)
            builder.setArrowOrientation(ArrowOrientation.START)
            builder.setElevation(0)
            builder.setWidth(BalloonSizeSpec.WRAP)
            builder.setHeight(BalloonSizeSpec.WRAP)
            builder.cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f,
                Resources.getSystem().displayMetrics
            )
            // With ArrowPositionRules.ALIGN_BALLOON, 0.5 places the arrow at the middle of the
            // balloon.
            builder.arrowPosition = 0.5f
            builder.setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
            builder.backgroundColor = ContextCompat.getColor(
                context,
                R.color.color_transparent
            )
            builder.setIsVisibleArrow(true)
            builder.setPaddingResource(R.dimen.M)
            builder.lifecycleOwner = lifecycle
            builder.isVisibleOverlay = true
            val animation = BalloonAnimation.FADE
            builder.balloonAnimation = animation
            if (animation == BalloonAnimation.CIRCULAR) {
                builder.isFocusable = false
            }
            builder.setIsVisibleArrow(true)
            // Both overlay corner radii are 40 dp converted to pixels with the given context.
            builder.overlayShape = BalloonOverlayRoundRect(
                DeviceDetails.dpToPx(context, 40, ).toFloat(),
                DeviceDetails.dpToPx(context, 40, ).toFloat()
            )
            builder.autoDismissDuration = autoDismissDuration.toLong()
            builder.setOnBalloonDismissListener { }

            return builder
        }
    }
}
