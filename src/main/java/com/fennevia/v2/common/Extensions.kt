/*
 * Collects top-level extension helpers used across the app's screens: view visibility and property
 * animations, path-following animations run in a main-thread coroutine, image loading through
 * Glide (wrapped in CustomGlideUrl) or Coil for SVG, and navigation helpers that route deep-link
 * URIs. Most Glide loaders share one pattern: on failure they report through
 * MainActivity.checkAndFireImageLoadingErrorEvent when the view's context is that activity, and
 * return false so Glide still applies its own placeholder or error drawable. Deep links flow from
 * safeNavigateToDeepLink, which hands tab screens to the activity's deeplinkHandler after
 * checkAndPopToRoot, rewrites query parameters with addUriParameter, and ends in
 * moveToScreenUsingUri, which navigates only when the graph has a matching deep link. The
 * ViewPropertyAnimator helpers set listeners on each view's shared animator, so the order in which
 * they are called on one view matters.
 */
package com.fennevia.v2.common

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.InputFilter
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.request.SuccessResult
import coinreward.CoinRewardBottomSheet
import app.preferences.AppPreferences as MqttNotificationCohort
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.CoinRewardsHelper
import com.fennevia.helper.DeviceDetails
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.ui.fragment.mahabhandar.gatha.WatchActivity
import com.fennevia.ui.fragment.mahabhandar.gatha.YoutubeActivity
import com.fennevia.v2.common.util.CustomTabUtil
import com.fennevia.v2.glide.CustomGlideUrl
import com.fennevia.v2.glide.CustomGlideUrl.Companion.checkIfUrlIsEmptyOrNull
import com.bumptech.glide.Glide
import com.fennevia.v2.kundali.ui.screen.KundliVideoFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.mandirHome.utils.GenericAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import org.json.JSONObject
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.function.Predicate
import kotlin.math.roundToInt
import timber.log.Timber

//region: View specific
// View extensions
fun ImageView.addGreyFilter() {
    // Saturation 0 removes all colour, so the image is drawn in grey tones; this replaces any
    // colorFilter that was already set.
    val matrix = ColorMatrix()
    matrix.setSaturation(0f)
    colorFilter = ColorMatrixColorFilter(matrix)
}

/**
 * Restores colour by applying a saturation-1 matrix, which leaves colours unchanged, rather than
 * clearing colorFilter; any other filter set earlier is replaced as well.
 */
fun ImageView.removeGreyFilter() {
    val matrix = ColorMatrix()
    matrix.setSaturation(1f)
    colorFilter = ColorMatrixColorFilter(matrix)
}

/**
 * True only for VISIBLE; INVISIBLE and GONE both give false, and the visibility of parent views is
 * not considered.
 */
fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * Writes GONE only when the view is not already gone.
 */
fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Without animation the view becomes INVISIBLE at once and completed is never invoked. With
 * animation it fades to alpha 0, then turns INVISIBLE and resets alpha to 1 so a later visible()
 * shows it fully opaque, and only then calls completed.
 */
fun View.invisible(animate: Boolean = false, duration: Long = 500, completed: (() -> Unit)? = null) {
    if (!animate) {
        visibility = View.INVISIBLE
    } else {
        // The listener is set on the view's shared ViewPropertyAnimator, so it stays attached for
        // later animate() calls on this view until another listener replaces it.
        animate().setDuration(duration).alpha(0f)
            .setListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                /* no-op */
                }

                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.INVISIBLE
                    alpha = 1f
                    completed?.invoke()
                }

                // A cancelled fade leaves the view visible at its partial alpha, and completed is
                // not called.
                override fun onAnimationCancel(animation: Animator) {
                /* no-op */
                }

                override fun onAnimationRepeat(animation: Animator) {
                /* no-op */
                }
            }).start()
    }
}

/**
 * Taps are ignored for 500 ms after each accepted one. Re-enabling happens through a delayed post,
 * so if action disables the view itself, the view is still enabled again once that delay passes.
 */
fun View.onSingleClick(action: (v: View) -> Unit) {
    setOnClickListener { v ->
        // Disable the view briefly so that rapid taps trigger the action only once
        isEnabled = false
        action(v)
        postDelayed({
            isEnabled = true
        }, 500)
    }
}

/**
 * The wait is measured from the end of the last accepted action. With the default 1000 ms, a tap
 * 600 ms after the action finished is dropped and a tap 1100 ms after it runs. lastClickTime
 * starts at 0 and elapsedRealtime counts from boot, so the first tap runs.
 */
fun View.setOnClickListenerDebounced(debounceTime: Long = 1000L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            action()
            // The timestamp is taken after action returns, so a slow action lengthens the blocked
            // window by its own running time.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Fades the view out and makes it gone.
 * @param duration duration time of fade out effect
 */
fun View.fadeGone(duration: Long = 500) {

    // Only a VISIBLE view is faded; INVISIBLE or GONE views are left as they are.
    if (visibility != View.VISIBLE) return
    this.animate()
        .setDuration(duration)
        .alpha(0f)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            // When the fade completes, the view is made gone and alpha is set back to 1 so the
            // next show starts opaque. A cancelled fade skips both steps.
            override fun onAnimationEnd(animation: Animator) {
                gone()
                alpha = 1f
            }
        })
        ?.start()

}

/**
 * Fades the view out while sliding it up by its own height, using the older Animation framework.
 * That framework only draws the motion, so the view's layout position and translation properties
 * stay unchanged.
 */
fun View.fadeGoneBottomToTop(duration: Long = 500) {
    if (visibility != View.VISIBLE) return
    // Create a fade out animation
    val fadeOut = AlphaAnimation(1f, 0f)
    fadeOut.duration = duration

    // Create a slide out animation
    val slideOut = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
    )
    // Both animations get the same duration, so the fade and the slide finish together. The Y
    // delta goes from 0 to -1.0 of the view's own height: a 200 px tall view ends 200 px above its
    // start.
    slideOut.duration = duration

    // Set up an AnimationSet to run the animations together
    val animationSet = AnimationSet(true)
    // AnimationSet(true) makes the set's interpolator apply to both child animations.
    animationSet.addAnimation(fadeOut)
    animationSet.addAnimation(slideOut)

    // Start the animation on the view
    animationSet.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // Make the view gone after the animation ends
            gone()
            // The view is hidden first, then the finished animation is detached from it.
            clearAnimation()
        }
        override fun onAnimationRepeat(animation: Animation) {}
    })
    startAnimation(animationSet)
}
//endregion

/**
 * Zooms the view in from double size and makes it visible.
 * @param duration duration time of the zoom effect
 * @param completed any callback when animation ends
 */
fun View.zoomIn(duration: Long = 400, completed:(()->Unit)?=null) {

    // Returns at once for a view that is already visible, and completed is not called in that
    // case. Otherwise the view starts at twice its size and shrinks to normal over duration;
    // completed runs only when the animation ends normally.
    if (visibility == View.VISIBLE) return

    scaleX = 2f
    scaleY = 2f
    visibility = View.VISIBLE
    animate()
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(duration)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                completed?.invoke()
            }
        })
        ?.start()

}
//endregion

//region : Animations extensions
fun View.fadeVisible(
    duration: Long = 400,
    completed: (() -> Unit)? = null,
) {

    // Views that are already visible are skipped and completed is not invoked for them. Otherwise
    // alpha is set to 0 before the view becomes visible, so it is never shown opaque for a frame.
    if (visibility == View.VISIBLE) return

    alpha = 0f

    visibility = View.VISIBLE

    animate().setDuration(duration).alpha(1f)
        .setListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                /* no-op */
            }
            override fun onAnimationEnd(animation: Animator) {
                completed?.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {
                /* no-op */
            }
            override fun onAnimationRepeat(animation: Animator) {
                /* no-op */
            }
        })
        ?.start()
}

/**
 * Moves the view down by yDistance, or by its own height when yDistance is null, while fading it
 * to alpha 0. At the end alpha goes back to 1 but translationY stays, so the view remains offset
 * and visible until slideVisible or another animation moves it back.
 */
fun View.slideAndAlpha(duration: Long = 200, yDistance: Float? = null, onEnd: (() -> Unit)? = null) {
    animate().setDuration(duration)
        .translationY(yDistance ?: height.toFloat())
        .alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                alpha = 1f
                onEnd?.invoke()
            }
        }).start()
}

/**
 * Pairs with slideAndAlpha: returns translationY to 0 in 20 ms.
 */
fun View.slideVisible() {
    visibility = View.VISIBLE
    // setListener(null) clears any listener an earlier helper left on this view's shared animator;
    // without it, that listener would fire again when this animation ends.
    animate().setDuration(20).translationY(0f).setListener(null).start()
}

/**
 * Moves the view to the absolute x and y (layout position plus translation) and scales it. There
 * is no start() call because a ViewPropertyAnimator starts by itself on the next frame.
 * onCompleted runs only when the animation ends normally.
 */
fun View.animateTranslationAndScale(
    x: Float,
    y: Float,
    duration: Long,
    scale: Float,
    onCompleted: (() -> Unit)? = null
) {
    animate().setListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onCompleted?.invoke()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }).setDuration(duration).x(x).y(y).scaleX(scale).scaleY(scale)
}

/**
 * Sets translation relative to the layout position rather than absolute coordinates, over a fixed
 * 1000 ms; onCompleted runs only when the animation ends normally.
 */
fun FrameLayout.translateToCordinates(x: Float, y: Float, onCompleted: () -> Unit) {
    animate().setListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onCompleted()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }).translationX(x).translationY(y).setDuration(1000).start()
}

/**
 * The returned animator is the first, shrinking step. Each step starts the next through
 * withEndAction: shrink to scaleFrom, grow to scaleTo, and, when isInfinite, start over through
 * bounceScaleAnimation() called with its default arguments. With the defaults, one cycle takes
 * 1200 ms.
 */
fun View.bounceScaleAnimation(
    isInfinite: Boolean = true,
    scaleFrom: Float = 0.7f,
    scaleTo: Float = 1.2f,
    duration: Long = 600
): ViewPropertyAnimator {
    return animate()
        .scaleX(scaleFrom) // Start by scaling down
        .scaleY(scaleFrom) // Start by scaling down
        .setDuration(duration)
        .withEndAction {
            // After scaling down, scale up
            animate()
                .scaleX(scaleTo)
                .scaleY(scaleTo)
                .setDuration(duration)
                .withEndAction {
                    // Check if we need to continue the animation indefinitely
                    if (isInfinite) bounceScaleAnimation()
                }
        }
}

/**
 * Loops between scale 0.8 and 1.0, 900 ms each way by default. Each new cycle calls the function
 * with its default duration, and the loop stops only when something cancels or replaces the view's
 * animation.
 */
fun View.bounceScaleAnimationForThaliNudge(duration: Long = 900): ViewPropertyAnimator {
    return animate()
        .scaleX(.8f) // Start by scaling down
        .scaleY(.8f) // Start by scaling down
        .setDuration(duration)
        .withEndAction {
            // After scaling down, scale up
            animate()
                .scaleX(1f) // Scale up to original size
                .scaleY(1f) // Scale up to original size
                .setDuration(duration)
                .withEndAction { bounceScaleAnimationForThaliNudge() }
        }
}

/**
 * Runs in a new main-thread CoroutineScope that belongs to no lifecycle, so the caller must keep
 * the returned Job to cancel it. Both views are placed at one start point and scaled over 1000 ms;
 * after a 1200 ms pause they move together along an oval. Cancelling the Job before the pause ends
 * stops the path motion from starting, but once started the ValueAnimator is not tied to the Job.
 */
fun moveInCircleAndSettleToInitialPosition(
    rounds: Int = 0,
    lavAura: LottieAnimationView,
    lavTool: ImageView,
    onEnded: ((ImageView, LottieAnimationView) -> Unit)? = null
): Job {
    return CoroutineScope(Dispatchers.Main).launch {
        val deviceWidth = DeviceDetails.getDeviceWidth(lavAura.context)
        // The offsets move the oval's origin by 18% of the screen's width and height; a 1000x2000
        // px screen gives offsetX 180 and offsetY 360.
        val offsetX = (deviceWidth * 0.18).toInt()
        val offsetY = (DeviceDetails.getDeviceHeight(lavAura.context) * 0.18).toInt()
        // Oval path made of two half arcs that the views travel along
        val path = Path()
        // The oval's bounding box is 56% by 60% of the screen width: 560x600 px on a 1000 px wide
        // screen.
        val bounds = RectF(0f, 0f, (0.56 * deviceWidth).toFloat(), (deviceWidth * 0.6).toFloat())
        // Arc angles are measured clockwise from 3 o'clock, and -270 is the same as 90, the
        // bottom. This half sweeps from the bottom through the left side to the top; the next half
        // goes from the top through the right side back to the bottom, which closes the oval.
        path.arcTo(bounds, -270f, 180f)
        path.arcTo(bounds, 270f, 180f)
        val pathMeasure = PathMeasure(path, false)
        // The animator runs over the distance along the path, so getPosTan can turn each frame's
        // value into a point on the oval.
        val animator = ValueAnimator.ofFloat(0f, pathMeasure.length)
        val position = FloatArray(2)
        // For the 560x600 box: startX = 560 - 60 = 500 and startY = 600 + 360 = 960.
        val startX = bounds.right - bounds.height() * 0.1f
        val startY = bounds.bottom + bounds.height() * 0.6f
        lavAura.apply {
            visible()
            scaleX = 0.5f
            scaleY = 0.5f
            // Setting x and y writes translation relative to the layout position; the update
            // listener later overwrites that translation with points on the path.
            x = startX
            y = startY
        }
        lavTool.apply {
            visible()
            scaleX = 4f
            scaleY = 5f
            x = startX
            y = startY
        }
        animator?.apply {
            addUpdateListener { animation ->
                pathMeasure.getPosTan(animation.animatedValue as Float, position, null)
                // On the first frame the point is the oval's bottom centre, (280, 600) for the
                // example box; with the example offsets this gives translations of 460 and 960.
                lavTool.translationX = position[0] + offsetX
                lavTool.translationY = position[1] + offsetY
                lavAura.translationX = position[0] + offsetX
                lavAura.translationY = position[1] + offsetY
            }
            addListener(object : AnimatorListenerAdapter() {
                // Fires once, after all repeats have finished; the tool view is passed first.
                override fun onAnimationEnd(animation: Animator) {
                    onEnded?.invoke(lavTool, lavAura)
                }
            })
            duration = 3000
            repeatMode = ValueAnimator.RESTART
            // repeatCount counts extra passes: rounds 0 gives one 3000 ms loop, and rounds 2 gives
            // three loops lasting 9000 ms in all.
            repeatCount = rounds
            interpolator = LinearInterpolator()
        }
        // The tool shrinks from a scale of (4, 5) to 2.6 and the aura grows from 0.5 to 5.5, both
        // over 1000 ms. The 1200 ms delay lets this finish before the path motion starts.
        lavTool.animate().scaleX(2.6f).scaleY(2.6f).setDuration(1000).start()
        lavAura.animate().scaleX(5.5f).scaleY(5.5f).setDuration(1000).start()
        delay(1000L + 200)
        animator.start()
    }
}

/**
 * Uses the same scheme as moveInCircleAndSettleToInitialPosition with a single view: a smaller
 * oval, one 2500 ms pass, and a shrink from 1.8 to normal size before the motion begins. onEnded
 * is required here.
 */
fun moveThaliInCircleAndSettleToInitialPosition(
    lottieAnimationView: LottieAnimationView,
    onEnded: (LottieAnimationView) -> Unit
): Job {
    return CoroutineScope(Dispatchers.Main).launch {
        val deviceWidth = DeviceDetails.getDeviceWidth(lottieAnimationView.context)
        val offsetX = (deviceWidth * 0.18).toInt()
        val offsetY = (DeviceDetails.getDeviceHeight(lottieAnimationView.context) * 0.18).toInt()
        // Oval path made of two half arcs that the view travels along
        val path = Path()
        // The box is 34% by 40% of the screen width: 340x400 px on a 1000 px wide screen, which
        // gives startX = 340 - 32 = 308 and startY = 400 + 400 = 800.
        val bounds = RectF(0f, 0f, (0.34 * deviceWidth).toFloat(), (deviceWidth * 0.4).toFloat())
        path.arcTo(bounds, -270f, 180f)
        path.arcTo(bounds, 270f, 180f)
        val pathMeasure = PathMeasure(path, false)
        val animator = ValueAnimator.ofFloat(0f, pathMeasure.length)
        val position = FloatArray(2)
        val startX = bounds.right - bounds.height() * 0.08f
        val startY = bounds.bottom + bounds.height() * 1.0f
        lottieAnimationView.apply {
            visible()
            scaleX = 1.8f
            scaleY = 1.8f
            x = startX
            y = startY
            requestLayout()
        }
        animator?.apply {
            addUpdateListener { animation ->
                pathMeasure.getPosTan(animation.animatedValue as Float, position, null)
                lottieAnimationView.translationX = position[0] + offsetX
                lottieAnimationView.translationY = position[1] + offsetY
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnded(lottieAnimationView)
                }
            })
            duration = 2500
            repeatCount = 0
            interpolator = LinearInterpolator()
        }
        lottieAnimationView.animate().scaleX(1f).scaleY(1f).setDuration(1000).start()
        delay(1000L + 200)
        animator.start()
    }
}
//endregion

//region: Context specific
fun Context?.isAvailable() = try {
    when (this) {
        null -> {
            false
        }
        is Application -> {
            true
        }
        is FragmentActivity -> {
            !this.isDestroyed
        }
        is Activity -> {
            !this.isDestroyed
        }
        else -> true
    }
} catch (ex: Exception) {
    false
}
//endregion

//region: List specific
// List extensions
fun <E> List<E>?.toArrayListOrNull(): ArrayList<E>? = this?.let { ArrayList(it) }

/**
 * Returns the index of the first match, or 0 when nothing matches. In listOf(5, 7, 9), a search
 * for 5 and a search for 8 therefore both return 0.
 */
fun <T> List<T>.indexOfFirstElseZero(predicate: (T) -> Boolean): Int {
    var idx = 0
    for (i in this) {
        idx++
        if (predicate(i)) return idx - 1
    }
    return 0
}

/**
 * Matching elements are collected first and removed afterwards, so the list is not changed while
 * filter walks it. Each remove drops the first equal element, so every matching duplicate is
 * removed: [1, 2, 2, 3] with "is 2" becomes [1, 3].
 */
fun <T> ArrayList<T>.removeWithCondition(predicate: Predicate<T>) {
    filter { predicate.test(it) }.forEach { remove(it) }
}
//endregion

//region: glide extensions
// Glide extensions
fun ImageView.loadCircularImage(mediaUrl: String, placeholder: Int?) {
    // Crops the image into a circle and decodes it as ARGB_8888, which keeps full colour and alpha
    // around the round edge; a null placeholder becomes resource id -1. Failures are reported only
    // when the view's context is MainActivity, and returning false lets Glide finish the request
    // normally.
    Glide.with(this).load(CustomGlideUrl(mediaUrl)).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                errorMessage = e?.message,
                checkIfUrlIsEmptyOrNull(mediaUrl)
            )
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }).apply(
        RequestOptions()
            .placeholder(
                placeholder ?: -1
            ) // Use the defaultPlaceholder parameter
            .transform(CircleCrop()).format(DecodeFormat.PREFER_ARGB_8888)
    ).into(this)
}

/**
 * Centre-crops into a horizontal frame and shows the same horizontal default image while loading
 * and on failure. The placeholder is set twice, in options and on the builder, both times with the
 * same drawable.
 */
fun ImageView.loadHeroImage(url: String) {
    val options = RequestOptions().transforms(CenterCrop()).placeholder(
        R.drawable.img_default_horizontal_lg
    )
    Glide.with(this).load(CustomGlideUrl(url)).apply(options).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                errorMessage = e?.message,
                checkIfUrlIsEmptyOrNull(url)
            )
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }).placeholder(R.drawable.img_default_horizontal_lg)
        .error(R.drawable.img_default_horizontal_lg).into(this)
}

/**
 * Same flow as loadHeroImage, using the small vertical default image for loading and errors.
 */
fun ImageView.loadLanvomexOrStoryImage(url: String) {
    val options = RequestOptions().transforms(CenterCrop()).placeholder(
        R.drawable.img_default_vertical_sm
    )

    Glide.with(this).load(CustomGlideUrl(url)).apply(options).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                errorMessage = e?.message,
                checkIfUrlIsEmptyOrNull(url)
            )
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }).placeholder(R.drawable.img_default_vertical_sm)
        .error(R.drawable.img_default_vertical_sm).into(this)
}

/**
 * An empty url skips the request entirely, so the view keeps whatever it showed before. Otherwise
 * it loads like loadHeroImage, using the large vertical default image.
 */
fun ImageView.loadContentCollectionImage(url: String) {

    if (url.isNotEmpty()) {
        val options = RequestOptions().transforms(CenterCrop()).placeholder(
            R.drawable.img_default_vertical_lg
        )

        Glide.with(this).load(CustomGlideUrl(url)).apply(options).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                    errorMessage = e?.message,
                    checkIfUrlIsEmptyOrNull(url)
                )
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }).placeholder(R.drawable.img_default_vertical_lg)
            .error(R.drawable.img_default_vertical_lg).into(this)
    }
}

/**
 * Loads with centre crop and the small square default image for loading and failure, and reports
 * failures like the other loaders.
 */
fun ImageView.loadImage(url: String) {
    val options = RequestOptions().transforms(CenterCrop()).placeholder(
        R.drawable.img_default_square_sm
    )

    Glide.with(this).load(CustomGlideUrl(url)).apply(options)
        .placeholder(R.drawable.img_default_square_sm)
        .error(R.drawable.img_default_square_sm)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                    errorMessage = e?.message,
                    checkIfUrlIsEmptyOrNull(url)
                )
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }).into(this)
}

/**
 * A null url does nothing and never calls isSuccess. Otherwise isSuccess(true) or isSuccess(false)
 * follows Glide's outcome, and a loaded image fades in over 300 ms. Glide is bound to the context
 * rather than the view, and an exception while building the request is only logged.
 */
fun ImageView.loadImage(
    url: String?,
    isSuccess: (Boolean) -> Unit
) {
    try {
        if (url != null) {
            val requestBuilder =
                Glide.with(context).load(CustomGlideUrl(url)).listener(object :
                    RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        isSuccess(true)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                            errorMessage = e?.message,
                            checkIfUrlIsEmptyOrNull(url)
                        )
                        isSuccess(false)
                        return false
                    }
                })

            // Apply the transition before into()
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade(300)).into(this)
        }
    } catch (e: Exception) {
        Timber.e("LoadImage error : $e")
    }
}

/**
 * Uses a Coil loader that decodes SVG, with other animated formats decoded by ImageDecoder on API
 * 28 and later and by GifDecoder before that. A new ImageLoader is built on every call. The temple
 * loading image covers both waiting and errors, and exceptions during setup are swallowed.
 */
fun ImageView.loadSVGImage(url: String?) {
    try {
        val imageLoader = ImageLoader.Builder(context)
            .components {
                add(SvgDecoder.Factory())
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()
        val request = ImageRequest.Builder(context)
            .placeholder(R.drawable.img_default_temple_loading)
            .error(R.drawable.img_default_temple_loading)
            .data(url).target(this).build()
        imageLoader.enqueue(request)
    } catch (ex: Exception) {
    }
}

/**
 * Same Coil setup, with placeholder and error resources chosen by the caller; unlike the
 * one-argument version there is no try/catch, so exceptions reach the caller.
 */
fun ImageView.loadSVGImage(
    url: String?,
    defaultResId: Int,
    errorResId: Int
) {
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }.build()
    val request = ImageRequest.Builder(context).placeholder(defaultResId).error(errorResId)
        .data(url).target(this).build()
    imageLoader.enqueue(request)
}

/**
 * Coil loads the url without a view target. A failure is reported as coil_error to MainActivity
 * and then passed on as the error drawable, which may be null; a success passes the loaded
 * drawable. A null url does nothing, and an exception during setup is only logged.
 */
fun View.loadSvgImage(url: String?, isSuccess: (Drawable?) -> Unit) {
    try {
        if (url != null) {
            val imageLoader = ImageLoader.Builder(context)
                .components {
                    add(SvgDecoder.Factory())
                    if (Build.VERSION.SDK_INT >= 28) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }.build()
            val request = ImageRequest.Builder(context!!).data(url).target(
                onStart = { },
                onError = { error ->
                    (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                        errorMessage = "coil_error",
                        responseBody = checkIfUrlIsEmptyOrNull(url)
                    )
                    isSuccess(error)
                }, onSuccess = { result ->
                    isSuccess(result)
                }).build()
            imageLoader.enqueue(request)
        }

    } catch (e: Exception) {
        Timber.e("LoadImage error : $e")
    }
}

/**
 * Loads a bitmap into a custom target and applies it through a main-thread post. For an Activity
 * context the bitmap is set only while the activity is neither finishing nor destroyed; other
 * contexts get it without that check. When Glide clears the load, a post that has not run yet is
 * removed.
 */
fun ImageView.loadImageWithIsRecycledCheck(url: String) {
    val mainHandler = Handler(Looper.getMainLooper())
    var runnable: Runnable? = null
    Glide.with(context).asBitmap().load(CustomGlideUrl(url)).diskCacheStrategy(
        DiskCacheStrategy.ALL
    ).placeholder(R.drawable.img_default_square_sm)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                runnable =
                    Runnable {
                        val imageView = this@loadImageWithIsRecycledCheck
                        if (imageView.context is Activity) {
                            // Only set the bitmap while the Activity is still alive
                            val activity = imageView.context as Activity
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                imageView.setImageBitmap(resource)
                            }
                        } else {
                            imageView.setImageBitmap(resource)
                        }
                    }
                runnable?.let { mainHandler.post(it) }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                runnable?.let { mainHandler.removeCallbacks(it) }
            }
        })
}

/**
 * No placeholder or error drawable is set; url may be null and is passed to CustomGlideUrl as it
 * is.
 */
fun ImageView.loadImageWOPlaceHolder(url: String?) {
    Glide.with(this).load(CustomGlideUrl(url)).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                errorMessage = e?.message,
                checkIfUrlIsEmptyOrNull(url)
            )
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }).into(this)
}

/**
 * Centre-crops and uses the large square default image for loading and failure.
 */
fun ImageView.loadLargeSquareImage(url: String) {

    val options = RequestOptions().transforms(CenterCrop()).placeholder(
        R.drawable.img_default_square_lg
    )

    Glide.with(this).load(CustomGlideUrl(url)).apply(options).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                errorMessage = e?.message,
                checkIfUrlIsEmptyOrNull(url)
            )
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }).placeholder(R.drawable.img_default_square_lg)
        .error(R.drawable.img_default_square_lg).into(this)

}

/**
 * An empty url returns before any request is made, so the view keeps its current image.
 */
fun ImageView.loadSmallSquareImage(url: String) {
    if (url.isEmpty()) return
    val options = RequestOptions().transforms(CenterCrop()).placeholder(
        R.drawable.img_default_square_sm
    )

    Glide.with(this).load(CustomGlideUrl(url)).apply(options).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                errorMessage = e?.message,
                checkIfUrlIsEmptyOrNull(url)
            )
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }).placeholder(R.drawable.img_default_square_sm)
    .error(R.drawable.img_default_square_sm).into(this)

}

/**
 * Loads a local or content Uri directly, without CustomGlideUrl; failures are reported with the
 * Uri's string form.
 */
fun ImageView.loadImageUri(uri: Uri) {

    val options = RequestOptions().transforms(CenterCrop()).placeholder(
        R.drawable.img_default_square_sm
    )

    Glide.with(this).load(uri).apply(options).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                errorMessage = e?.message,
                checkIfUrlIsEmptyOrNull(uri.toString())
            )
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }).placeholder(R.drawable.img_default_square_sm)
    .error(R.drawable.img_default_square_sm).into(this)

}

/**
 * Sets the loaded image as the TextView's left compound drawable. A url counts as SVG only when
 * the text after its last dot is exactly svg: ".../icon.svg" matches, while ".../icon.svg?v=2"
 * does not and goes to Glide. SVG is fetched with Coil inside this suspend call, and a failed load
 * leaves no left drawable; other formats are preloaded by Glide and applied by the listener. A
 * null receiver fails on the !! calls.
 */
suspend fun TextView?.loadLeftDrawable(url: String?) {
    if (url == null) return
    val isSvg = url.substring(url.lastIndexOf(".") + 1) == "svg"
    if (isSvg) {
        val imageLoader = ImageLoader.Builder(this@loadLeftDrawable?.context!!).build()
        val request = ImageRequest.Builder(this@loadLeftDrawable.context!!).data(url).allowHardware(false).build()
        val result = (imageLoader.execute(request) as? SuccessResult)?.drawable
        this@loadLeftDrawable.setCompoundDrawablesWithIntrinsicBounds(result, null, null, null)
    } else {
        // preload() fetches without a display target, so the listener is the only place the
        // drawable is applied; a failed load leaves the current drawable unchanged.
        Glide.with(this@loadLeftDrawable!!.context).asDrawable().load(CustomGlideUrl(url))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    this@loadLeftDrawable.setCompoundDrawablesWithIntrinsicBounds(
                        resource,
                        null,
                        null,
                        null
                    )
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .preload()
    }
}

/**
 * Sets the button's icon from url, using the same SVG test as loadLeftDrawable. With isOverride,
 * both Coil and Glide are asked for a square of size pixels on each side; otherwise the source
 * size is used. A null url does nothing, and any exception, including one from a null receiver, is
 * swallowed.
 */
@SuppressLint("CheckResult")
suspend fun MaterialButton?.loadIcon(url: String?,isOverride:Boolean=false,size: Int=40) {
    if (url == null) return
    try{
        val isSvg = url.substring(url.lastIndexOf(".") + 1) == "svg"
        if (isSvg) {
            val imageLoader = ImageLoader.Builder(this@loadIcon?.context!!).components {
                   add(SvgDecoder.Factory())
               }.build()
            val request = if (isOverride) {
                ImageRequest.Builder(this@loadIcon.context!!).data(url).size(size).allowHardware(false).build()
            } else {
                ImageRequest.Builder(this@loadIcon.context!!).data(url).allowHardware(false).build()
            }
            // execute suspends until Coil finishes; a failed request leaves result null, and
            // setting it clears the icon.
            val result = (imageLoader.execute(request) as? SuccessResult)?.drawable
            this@loadIcon?.icon = result
        } else {
            if (isOverride) {
                Glide.with(this@loadIcon!!.context).load(CustomGlideUrl(url))
                    .apply(RequestOptions().override(size))
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            this@loadIcon?.icon = resource
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .preload()
            } else {
                Glide.with(this@loadIcon!!.context).load(CustomGlideUrl(url))
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            this@loadIcon?.icon = resource
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .preload()
            }
        }
    }catch (ex:Exception){}
}

/**
 * A null url returns without calling isSuccess. If the context is not available, isSuccess(false)
 * is called and nothing is loaded. Tiers 1 to 3 load without a placeholder; every other tier,
 * including the default tier_5, shows placeholderId while loading. Both paths first show a
 * thumbnail at 10% of full size, and both cache the decoded result (RESOURCE) rather than the
 * source data.
 */
fun ImageView.loadImage(
    url: String?,
    placeholderId: Int,
    internetTier: String = "tier_5",
    isSuccess: (Boolean) -> Unit,
) {
    if (url != null) {
        if (context.isAvailable()) {
            when (internetTier) {
                "tier_1", "tier_2", "tier_3" -> {

                    Glide.with(context).load(CustomGlideUrl(url)).listener(object :
                            RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                isSuccess(true)
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                                    errorMessage = e?.message,
                                    checkIfUrlIsEmptyOrNull(url)
                                )
                                isSuccess(false)
                                return false
                            }
                        }).thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(this)
                }
                else -> {

                    Glide.with(context).load(CustomGlideUrl(url)).placeholder(
                        placeholderId
                    ).listener(object :
                            RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                isSuccess(true)
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                                    errorMessage = e?.message,
                                    checkIfUrlIsEmptyOrNull(url)
                                )
                                isSuccess(false)
                                return false
                            }
                        }).thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(this)
                }
            }
        } else {
            isSuccess(false)
        }
    }
}

/**
 * DATA caches the downloaded source bytes, so the image can be decoded again from disk without a
 * network request.
 */
fun ImageView.loadImageWithCache(url: String) {
    Glide.with(this).load(CustomGlideUrl(url))
        .diskCacheStrategy(DiskCacheStrategy.DATA) // Enable caching
        .placeholder(R.drawable.ic_placeholder) // Optional placeholder
        .error(R.drawable.ic_placeholder) // Optional error image
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                    errorMessage = e?.message,
                    checkIfUrlIsEmptyOrNull(url)
                )
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
        .into(this)
}

/**
 * respectCacheHeaders(false) makes Coil cache responses whatever the server's cache headers say;
 * placeholder and error both use defaultResId.
 */
fun ImageView.loadSVGImage(
    url: String?,
    defaultResId: Int,
) {
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .respectCacheHeaders(false)
        .build()
    val request = ImageRequest.Builder(context).placeholder(defaultResId).error(defaultResId)
        .data(url).target(this).build()
    imageLoader.enqueue(request)
}

/**
 * Uses Coil for urls ending in svg (the same test as loadLeftDrawable) and Glide for all others. A
 * url without a dot is compared as a whole, so it counts as SVG only if it is exactly svg.
 */
fun ImageView.loadImageSvgOrNormal(url: String) {
    val isSvg = url.substring(url.lastIndexOf(".") + 1) == "svg"
    if (isSvg) this.loadSVGImage(url) else this.loadImageNormal(url)
}

/**
 * In this two-argument form, placeholder serves as both placeholder and error image, for Coil and
 * for Glide alike.
 */
fun ImageView.loadImageSvgOrNormal(url: String, placeholder: Int) {
    val isSvg = url.substring(url.lastIndexOf(".") + 1) == "svg"
    if (isSvg) this.loadSVGImage(url, placeholder) else this.loadImageNormal(url, placeholder)
}

/**
 * Glide load with the small square default image for loading and failure; exceptions while
 * building the request are swallowed.
 */
fun ImageView.loadImageNormal(url: String) {
    try {
        Glide.with(context).load(CustomGlideUrl(url)).listener(object :
                RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                        errorMessage = e?.message,
                        checkIfUrlIsEmptyOrNull(url)
                    )
                     return false
                }
            }).placeholder(R.drawable.img_default_square_sm).error(R.drawable.img_default_square_sm).into(this)
    } catch (ex: Exception) {
    }
}

/**
 * A null or empty url is ignored and the view keeps its current image.
 */
fun ImageView.loadImageNormal(url: String?, placeholder: Int) {
    if (!url.isNullOrEmpty()) {
        Glide.with(this).load(CustomGlideUrl(url)).placeholder(placeholder).listener(object :
                RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                        errorMessage = e?.message,
                        checkIfUrlIsEmptyOrNull(url)
                    )
                    return false
                }
            }).error(placeholder).into(this)
    }
}

/**
 * onCompleted receives null on success, and the GlideException (possibly null) on failure.
 */
fun ImageView.loadImageNormal(
    url: String?,
    placeholder: Int,
    onCompleted: ((GlideException?) -> Unit)? = null
) {
    if (!url.isNullOrEmpty()) {
        Glide.with(this).load(CustomGlideUrl(url)).listener(object :
                RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onCompleted?.invoke(null)
                    // Returning true marks the resource as handled, so Glide does not pass it to
                    // the ImageView target and the view keeps showing the placeholder.
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                        errorMessage = e?.message,
                        checkIfUrlIsEmptyOrNull(url)
                    )
                    onCompleted?.invoke(e)
                    return false
                }
            }).placeholder(placeholder).error(placeholder).into(this)
    }
}

/**
 * An empty url shows the unlit image at once and reports success. Otherwise the unlit image covers
 * loading and failure, and isSuccess follows Glide's outcome.
 */
fun ImageView.loadInitialThaliImage(
    url: String,
    isSuccess:(isSuccess:Boolean)->Unit
) {
    if (url.isEmpty()) {
        this.setImageResource(R.drawable.img_thali_unlit)
        isSuccess(true)
        return
    }
    Glide.with(this).load(CustomGlideUrl(url)).listener(object :
            RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                 isSuccess(true)
                return false
            }
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                    errorMessage = e?.message,
                    checkIfUrlIsEmptyOrNull(url)
                )
                isSuccess(false)
                return false
            }
        }).placeholder(R.drawable.img_thali_unlit).error(R.drawable.img_thali_unlit).into(this)
}

/**
 * Plain load with ic_placeholder for loading and failure; apply(RequestOptions()) adds no options.
 */
fun ImageView.loadIcon(url: String) {
    Glide
        .with(this)
        .load(CustomGlideUrl(url))
        .apply(RequestOptions())
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                (context as? MainActivity)?.checkAndFireImageLoadingErrorEvent(
                    errorMessage = e?.message,
                    checkIfUrlIsEmptyOrNull(url)
                )
                return false
            }

        })
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)
        .into(this)
}
//endregion

//region: Sensitivity extension
fun ViewPager2.reduceDragSensitivity(decreaseDragSensitivity: Int = 4) {
    // Reads a private ViewPager2 field by reflection and casts its value to RecyclerView. If the
    // field is missing or has another type, the exception reaches the caller. The RecyclerView's
    // mTouchSlop is then multiplied: a slop of 8 px with the default factor 4 becomes 32 px, so a
    // drag must travel four times as far before paging starts. Each call multiplies again, so two
    // calls give 16 times the original.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("j")
    recyclerViewField.isAccessible = true
    val recyclerViewMysic = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerViewMysic) as Int
    touchSlopField.set(recyclerViewMysic, touchSlop * decreaseDragSensitivity)
}
//endregion

 fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    // The wrapper removes itself after the first value it delivers. LiveData delivers its current
    // value, if it has one, once the owner becomes active, so that existing value may be the one
    // consumed.
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}

/**
 * Needs existing layoutParams; assigning them back requests a new layout, so the zero height takes
 * effect.
 */
public fun View.makeHeightZero() {
    val layoutParams = layoutParams
    layoutParams.height = 0
    this.layoutParams = layoutParams
}

/**
 * Undoes makeHeightZero by setting the height back to WRAP_CONTENT, with the same layout request.
 */
public fun View.makeHeightWrapContent() {
    val layoutParams = layoutParams
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    this.layoutParams = layoutParams
}

/**
 * Replaces every existing input filter with a single length limit.
 */
fun EditText.setMaxLength(maxLength: Int) {
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/**
 * A null RecyclerView is ignored. The scroll listener is added rather than set, so calling this
 * again on the same view adds another listener.
 */
fun <T> RecyclerView?.setRecyclerViewAdapter(
    adapter: GenericAdapter<T>,
    layoutManager: RecyclerView.LayoutManager,
    scrollListener: RecyclerView.OnScrollListener? = null
) {
    if (this == null) return
    this.adapter = adapter
    this.layoutManager = layoutManager
    if (scrollListener != null) {
        addOnScrollListener(scrollListener)
    }
}

// Fragment Extension
fun Fragment.vibrateOneShot(milliseconds: Long) {
    // With no context attached, the non-null cast throws. API 26 and later use a one-shot effect
    // at the default amplitude; older versions use the duration-only call.
    val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds,VibrationEffect.DEFAULT_AMPLITUDE));
    } else {
        vibrator.vibrate(milliseconds);
    }
}

/**
 * True only when all three global animation scales are 0. A missing setting reads as 1 and so
 * counts as enabled.
 */
fun Context.checkAnimationDisabled(): Boolean {
    return (Settings.Global.getFloat(
        contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1f
    ) == 0f)
            && (Settings.Global.getFloat(
        contentResolver,
        Settings.Global.TRANSITION_ANIMATION_SCALE,
        1f
    ) == 0f)
            && (Settings.Global.getFloat(
        contentResolver,
        Settings.Global.WINDOW_ANIMATION_SCALE,
        1f
    ) == 0f)
}

/**
 * Compares destination objects. findDestination gives null for an id that is not in the graph, and
 * that null matches only when there is no current destination.
 */
fun NavController.checkCurrentDestinationFragment(currentFragment: Int): Boolean {
    return currentDestination == findDestination(currentFragment)
}

/**
 * The id is looked up as an action on the current destination; navigation happens only when that
 * action exists, and otherwise nothing happens.
 */
fun NavController.safeNavigateTo(currentFragment: Int) {
    if (currentDestination?.getAction(currentFragment) != null) {
        navigate(currentFragment)
    }
}

/**
 * Pops repeatedly until popBackStack reports that nothing was popped. The loop can only stop on
 * false, so false is what is returned.
 */
fun NavController.popBackStackAllInstances(destination: Int, inclusive: Boolean): Boolean {
    var popBackStackResult: Boolean
    do {
        popBackStackResult = popBackStack(destination, inclusive)
    } while (popBackStackResult)
    return popBackStackResult
}

/**
 * Streams a content Uri as an OkHttp request body, without loading the whole content into memory.
 */
fun ContentResolver.readAsRequestBody(uri: Uri): RequestBody {
    return object : RequestBody() {
        /**
         * The size comes from the provider's OpenableColumns.SIZE. When the query returns no
         * cursor, OkHttp's default of -1 marks the length as unknown.
         */
        override fun contentLength(): Long {
            return this@readAsRequestBody.query(uri, null, null, null, null)?.use { cursor ->
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                cursor.moveToFirst()
                cursor.getLong(sizeIndex)
            } ?: super.contentLength()
        }

        override fun contentType(): MediaType? =
            this@readAsRequestBody.getType(uri)?.toMediaTypeOrNull()

        /**
         * A fresh stream is opened on each write, so the body can be written more than once. A
         * null stream writes nothing, and use closes the source afterwards.
         */
        override fun writeTo(sink: BufferedSink) {
            this@readAsRequestBody.openInputStream(uri)?.source()?.use(sink::writeAll)
        }
    }
}

/**
 * Runs action once, on the next global layout pass, and then removes the listener; errors during
 * setup are swallowed.
 */
fun RecyclerView.runWhenReady(action: () -> Unit) {
    try {
        val contentObserver = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                action()
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(contentObserver)
    } catch (ex: Exception) {
    }
}

 /**
  * Scales by densityDpi / 160 and rounds: 16 dp gives 48 px at 480 dpi and 42 px at 420 dpi.
  */
 fun Int.convertDpToPixel(metrics: DisplayMetrics): Int {
     return (this * (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).roundToInt()
 }

 fun NavController.navigateWithAnimation(action: NavDirections) {
     try {
         // A popUpTo of -1 names no destination, so nothing is popped from the back stack. The
         // four resources set the enter, exit, pop-enter and pop-exit animations. Any exception
         // from navigation is swallowed.
         val navOptions = NavOptions.Builder()
             .setLaunchSingleTop(false)
             .setPopUpTo(-1, false, false)
             .setEnterAnim(R.anim.enter_right_to_left)
             .setExitAnim(R.anim.exit_right_to_left)
             .setPopEnterAnim(R.anim.enter_left_to_right)
             .setPopExitAnim(R.anim.exit_left_to_right)
             .build()
         navigate(action, navOptions)
     } catch (ex: Exception) {
     }
 }

/**
 * Uses the same options as navigateWithAnimation, but does not catch exceptions here.
 */
fun NavController.navigateWithAnimationAndBundle(resId: Int , bundle: Bundle) {
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(false)
        .setPopUpTo(-1, false, false)
        .setEnterAnim(R.anim.enter_right_to_left)
        .setExitAnim(R.anim.exit_right_to_left)
        .setPopEnterAnim(R.anim.enter_left_to_right)
        .setPopExitAnim(R.anim.exit_left_to_right)
        .build()
    navigate(resId,bundle,navOptions)
}

/**
 * Navigates only when the graph has a deep link that matches uri. With singleTop, the stack is
 * popped back to fragment_main_mandir, which is kept; with customPopBack true, popBackFragmentId
 * (0 when null) and isPopInclusive replace that choice. Links with no match try the
 * mobile_navigation id through safeNavigateTo, and exceptions are swallowed.
 */
private fun NavController.moveToScreenUsingUri(
    uri: Uri,
    singleTop: Boolean = false,
    customPopBack: Boolean? = false,
    popBackFragmentId: Int? = null,
    isPopInclusive: Boolean? = false
) {
    try {
        if (graph.hasDeepLink(uri)) {
            var popUpToId = if (singleTop) R.id.fragment_main_mandir else -1
            var popUpToInclusive = false
            if (customPopBack == true) {
                popUpToId = popBackFragmentId ?: 0
                popUpToInclusive = isPopInclusive ?: false
            }
            val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(false)
                .setPopUpTo(popUpToId, popUpToInclusive, false)
                .setEnterAnim(R.anim.enter_right_to_left)
                .setExitAnim(R.anim.exit_right_to_left)
                .setPopEnterAnim(R.anim.enter_left_to_right)
                .setPopExitAnim(R.anim.exit_left_to_right)
                .build()
            navigate(uri, navOptions)
        } else {
            safeNavigateTo(R.id.mobile_navigation)
        }
    } catch (ex: Exception) {
    }
}

// Pops back to the temple root unless one of the bottom tab roots is already shown
private fun checkAndPopToRoot(navController: NavController) {
    // inclusive is false, so fragment_main_mandir itself stays; if it is not on the back stack,
    // popBackStack pops nothing.
    if (navController.currentDestination?.id != R.id.fragment_main_mandir
        && navController.currentDestination?.id != R.id.fragment_music_player
        && navController.currentDestination?.id != R.id.fragment_mahabhadar
        && navController.currentDestination?.id != R.id.offeringsMainTabFragment
    ) {
        navController.popBackStack(R.id.fragment_main_mandir, false)
    }
}

/**
 * Rebuilds the query so that key ends up with newValue: an existing key keeps its position and a
 * missing one is appended. "?screen=hora&type=x" with type=hora gives "?screen=hora&type=hora",
 * and "?screen=hora" gives the same result. Names come from a set and each keeps only its first
 * value, so "?a=1&a=2" becomes "?a=1".
 */
fun Uri.addUriParameter(key: String, newValue: String): Uri {
    val params = queryParameterNames
    val newUri = buildUpon().clearQuery()
    var isSameParamPresent = false
    for (param in params) {
        newUri.appendQueryParameter(param, if (param == key) newValue else getQueryParameter(param))
        if (param == key) {
            isSameParamPresent = true
        }
    }
    if (!isSameParamPresent) {
        newUri.appendQueryParameter(key, newValue)
    }
    return newUri.build()
}

 /**
  * Routes a deep link in two stages. The first stage sends tab screens to MainActivity's
  * deeplinkHandler and returns. Links it lets through, and links for which it threw, reach the
  * second stage, which opens external or YouTube links as activities, adds screen-specific query
  * parameters and navigates with moveToScreenUsingUri. A null uri does nothing.
  */
 fun NavController.safeNavigateToDeepLink(
    uri: Uri?,
    context: Context?,
    customTabUtil: CustomTabUtil? = null,
    date: String? = null,
    analyticsInstance: Analytics? = null,
    singleTop: Boolean = false,
    customPopBack: Boolean? = false,
    popBackFragmentId: Int? = null,
    isPopInclusive: Boolean? = false,
    mannatId: String? = ""
) {
    uri?.let {
        try {
            // A missing screen parameter becomes the text "null", which matches no case.
            val screen = uri.getQueryParameter("screen").toString()
            when (screen) {
                "mahabhandar", "geeta_shlok", "suvichar", "choghadiya", "rashifalv2",
                "calendar", "feed", "hora", "gatha", "library" -> {
                    // The MahaBhandar tab is opened unless this is a library item link (sub_screen
                    // "library" with an id) or the about page. Those cases continue to the URI
                    // navigation below; the others return, so it does not also run.
                    if ((uri.getQueryParameter("sub_screen") != "library" || uri.getQueryParameter("id") == null)
                        && uri.getQueryParameter("sub_screen") != "menuAboutSriMandir"
                    ) {
                        setMahabhandarTab(uri, context)
                        return
                    }
                }
                "music_playlist", "music_list" -> {
                    // The Compose main shell takes the link: its deeplink handler opens the music
                    // tab's screen with the link's parameters. The function then returns so the URI
                    // navigation below does not also run.
                    checkAndPopToRoot(this)
                    (context as? MainActivity)?.deeplinkHandler?.onInternalNavigation(uri.toString(), false)
                    return
                }
                "teltazaTab", "teltaza" -> {
                    // Only "add_to_cart" falls through to URI navigation; every other action (an
                    // "astro" one too: the Compose shell has no astro tab) goes to the offerings tab,
                    // which the shell's deeplink handler opens with the link's parameters.
                    if (uri.getQueryParameter("action") != "add_to_cart") {
                        checkAndPopToRoot(this)
                        (context as? MainActivity)?.deeplinkHandler?.onInternalNavigation(uri.toString(), false)
                        return
                    }
                }
                "home_feed" -> {
                    // The Compose shell has a home tab: its deeplink handler opens it with the feed.
                    checkAndPopToRoot(this)
                    (context as? MainActivity)?.deeplinkHandler?.onInternalNavigation(uri.toString(), false)
                    return
                }
            }
        } catch (ex: Exception) {
            Timber.e("safeNavigateToDeepLink error : $ex")
        }

        // Only links the first stage did not return on reach this point. For example, hora and
        // calendar arrive here only as library links with an id or as the about page, and teltaza
        // or teltazaTab only with action add_to_cart, unless the first stage threw.
        val deeplinkScreen = uri.getQueryParameter("screen")
        val deeplinkAction = uri.getQueryParameter("action")
        val deeplinkSource = uri.getQueryParameter("source")
        //matches external_youtube
        if (customTabUtil != null && deeplinkScreen == "external_youtube") {
            // external_youtube is handled here only when a customTabUtil is passed, and the action
            // parameter holds the url to open. Without a customTabUtil the link falls through to
            // the final branch and moveToScreenUsingUri.
            context?.let {
                customTabUtil.goToUrl(
                    context = it,
                    url = deeplinkAction
                )
            }
        } else if (deeplinkScreen == "external" && deeplinkAction != null) {
            // The action is opened as a browsable VIEW intent. Component and selector are cleared
            // so the system resolves the target from the url alone. A failed start is swallowed,
            // and nothing happens without a context.
            if (context != null) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(deeplinkAction)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    context.startActivity(intent)
                } catch (ex: Exception) {
                }
            }
        } //matches internal_youtube
        else if (deeplinkScreen == "internal_youtube") {
            context?.let {
                // The action is passed as the video url, and source defaults to homeFeed.
                val intent = Intent(context, YoutubeActivity::class.java)
                intent.putExtra("url", deeplinkAction)
                intent.putExtra("source", deeplinkSource ?: "homeFeed")
                context.startActivity(intent)
            }
        } else {
            when (deeplinkScreen) {
                "hora" -> {
                    // The same deep link is shared by hora, choghadiya and ralmeto; the added
                    // "type" parameter selects which one opens.
                    val updatedUri = uri.addUriParameter("type", "hora")
                    moveToScreenUsingUri(
                        updatedUri,
                        singleTop,
                        customPopBack,
                        popBackFragmentId,
                        isPopInclusive
                    )
                }
                "choghadiya" -> {
                    // Same deep link as hora, with type set to choghadiya; for rashifalv2 the type
                    // is set to ralmeto. Any type already present is replaced.
                    val updatedUri = uri.addUriParameter("type", "choghadiya")
                    moveToScreenUsingUri(
                        updatedUri,
                        singleTop,
                        customPopBack,
                        popBackFragmentId,
                        isPopInclusive
                    )

                }
                "rashifalv2" -> {
                    val updatedUri = uri.addUriParameter("type", "ralmeto")
                    moveToScreenUsingUri(
                        updatedUri,
                        singleTop,
                        customPopBack,
                        popBackFragmentId,
                        isPopInclusive
                    )
                }
                "calendar" -> {
                    // A null date is written as an empty date parameter.
                    val updatedUri =
                        uri.addUriParameter("date", date ?: "")
                    moveToScreenUsingUri(
                        updatedUri,
                        singleTop,
                        customPopBack,
                        popBackFragmentId,
                        isPopInclusive
                    )

                }
                "greeting" -> {
                    // A greeting link with no source gets source templeTab and the caller's pop
                    // options. One that already has a source is navigated with default options, so
                    // singleTop and the custom pop settings are ignored.
                    if (deeplinkSource == null || deeplinkSource.isEmpty()) {
                        val updatedUri = uri.addUriParameter("source", "templeTab")
                        moveToScreenUsingUri(
                            updatedUri,
                            singleTop,
                            customPopBack,
                            popBackFragmentId,
                            isPopInclusive
                        )
                    } else {
                        moveToScreenUsingUri(uri)
                    }
                }
                "teltaza" -> {
                    // Adds source deeplink when none is given, then adds the whole incoming link
                    // as deeplinkCode and mannat_id (empty when null). deeplinkCode holds the
                    // original uri, not the rewritten one.
                    var updatedUri =
                        if (deeplinkSource.isNullOrEmpty()) {
                            uri.addUriParameter("source", "deeplink")
                        } else {
                            uri
                        }
                    updatedUri = updatedUri.addUriParameter("deeplinkCode", uri.toString())
                    updatedUri =
                        updatedUri.addUriParameter("mannat_id", mannatId ?: "")

                    moveToScreenUsingUri(
                        updatedUri,
                        singleTop,
                        customPopBack,
                        popBackFragmentId,
                        isPopInclusive
                    )
                }
                "teltazaTab" -> {
                    // Same rewriting as for teltaza.
                    var updatedUri =
                        if (deeplinkSource.isNullOrEmpty()) {
                            uri.addUriParameter("source", "deeplink")
                        } else {
                            uri
                        }
                    updatedUri = updatedUri.addUriParameter("deeplinkCode", uri.toString())
                    updatedUri =
                        updatedUri.addUriParameter("mannat_id", mannatId ?: "")

                    moveToScreenUsingUri(
                        updatedUri,
                        singleTop,
                        customPopBack,
                        popBackFragmentId,
                        isPopInclusive
                    )
                }
                else -> {
                    // The actions shankh, flowers, garland and bell log an analytics event with
                    // the temple tab as source before navigating; any other action logs nothing.
                    when (deeplinkAction) {
                        "shankh" -> {
                            fireClickEvent(
                                "shankh", "templeTab", showPopup = true,
                                serviceName = "mandir_Shankh_ct", analytics = analyticsInstance
                            )
                        }
                        "flowers" -> {
                            // Positional arguments: eventValue is mandir_flower_genda, source2 is
                            // unlocked, showPopup is true and serviceName is mandir_flower.
                            fireClickEvent(
                                "flowerShower", "templeTab", "mandir_flower_genda", "unlocked", true,
                                "mandir_flower", analytics = analyticsInstance
                            )
                        }
                        "garland" -> {
                            fireClickEvent("garland", "templeTab", analytics = analyticsInstance)
                        }
                        "bell" -> {
                            fireClickEvent("bell", "templeTab", "Default god", "Both", analytics = analyticsInstance)
                        }
                    }
                    // Every branch below makes the same moveToScreenUsingUri call with the
                    // caller's pop options.
                    if (deeplinkSource == "deeplink") {
                        if (deeplinkScreen != "music_alarm" && deeplinkScreen != "mandir") {
                            moveToScreenUsingUri(
                                uri,
                                singleTop,
                                customPopBack,
                                popBackFragmentId,
                                isPopInclusive
                            )
                        } else {
                            moveToScreenUsingUri(
                                uri,
                                singleTop,
                                customPopBack,
                                popBackFragmentId,
                                isPopInclusive
                            )
                        }
                    } else {
                        moveToScreenUsingUri(
                            uri,
                            singleTop,
                            customPopBack,
                            popBackFragmentId,
                            isPopInclusive
                        )
                    }
                }
            }
        }
    }
}

/**
 * Logs one app/internal event named after the action, with source also sent in the Mixpanel
 * properties as source_location; eventValue and source2 fill attr1 and attr2. With a null
 * analytics, nothing is logged.
 */
private fun fireClickEvent(
    action: String,
    source: String = "",
    eventValue: String = "",
    source2: String = "",
    showPopup: Boolean = true,
    serviceName: String? = null,
    isBucketNameRequired: Boolean = true,
    analytics: Analytics?
) {
    val properties = JSONObject()
    properties.put("source_location", source)
    analytics?.logEvent(
        event = action,
        eventType = "app",
        subType = "internal",
        source = source,
        attr1 = eventValue,
        attr2 = source2,
        isMixpanelEvent = true,
        mixpanel = properties
    )
}

/**
 * A negative stored value maps to null; any id of 0 or more is returned as it is.
 */
fun MqttNotificationCohort.getCohortId(): Int? {
    val id = getInt("cohort_id")
    return if (id < 0) null else id
}

fun NavController.setMahabhandarTab(uri: Uri?, context: Context?) {
    // A null uri does nothing.
    uri?.let { deeplink ->
        // The Compose main shell has no MahaBhandar tab of its own: from a tab root, its deeplink
        // handler opens the screen the link names, with the link's parameters.
        checkAndPopToRoot(this)
        (context as? MainActivity)?.deeplinkHandler?.onInternalNavigation(deeplink.toString(), false)
    }
}

/**
 * Shows the coin reward sheet only when the fragment manager is not destroyed and
 * CoinRewardsHelper.bottomSheets is empty. The new sheet is added to that list before show, so a
 * second call shows nothing while the list still holds an entry. source and mqttNotification are
 * passed in the sheet's arguments.
 */
fun MainActivity.addCoinBottomSheet(
    fm: FragmentManager,
    source: String? = "mandir",
    mqttNotification: MqttNotification? = null,
    rollOutAvailable: Boolean? = false,
) {
    if (fm.isDestroyed) {
        return
    }
    // Check if an instance of the bottom sheet is already present
    val existingSheet = CoinRewardsHelper.Companion.bottomSheets.isNotEmpty()
    if (!existingSheet) {
        // Create a new instance of the bottom sheet
        val newBottomSheet = CoinRewardBottomSheet().apply {
            arguments = Bundle().apply {
                putString("source", source)
                putSerializable("mqttNotification", mqttNotification)
            }
        }
        CoinRewardsHelper.bottomSheets.add(newBottomSheet)
        newBottomSheet.show(fm, "coin_reward")
    }
}

/**
 * Adds KundliVideoFragment into R.id.container under the tag kundali_video.
 */
fun MainActivity.addKundaliVideoFragment(source: String, videoUrl: String?) {
    addFragment(this, KundliVideoFragment.newInstance(source, videoUrl), R.id.container, "kundali_video")
}

fun MainActivity.addVideoFragment(source: String, videoUrl: String, containerId: Int? = null) {
    // HomeVideoPlayerFragment waits on the view-based shell's MainViewModel (out of the build): the
    // app's full-screen video fragment plays the video over the same container meanwhile.
    addFragment(
        this,
        KundliVideoFragment.newInstance(source, videoUrl),
        containerId ?: R.id.container,
        "kundali_video"
    )
}

/**
 * Parses text in the form yyyy-MM-ddTHH:mm:ssZ and returns its ISO date part. The zone is UTC on
 * both sides, so the date is not shifted to the device's zone. Input with fractional seconds, or
 * with an offset other than a literal Z, fails to parse and gives an empty string.
 */
fun String.getDateFromUTC(): String {
    return try {
        val localDateTime: LocalDateTime = LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        val zonedDateTime: ZonedDateTime = localDateTime.atZone(ZoneId.of("UTC"))
        val localDate: String = zonedDateTime.toLocalDate().toString()
        localDate
    } catch (ex: Exception) {
        ""
    }
}

/**
 * source is put in before the bundle's extras, so a source key inside episodeData overrides the
 * parameter.
 */
fun MainActivity.goToWatchActivity(episodeData: Bundle, source: String) {
    val intent = Intent(this, WatchActivity::class.java)
    intent.putExtra("source", source)
    intent.putExtras(episodeData)
    startActivity(intent)
}
