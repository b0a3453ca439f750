/*
 * Rains small images over a container with a confetti emitter. showerEmojis chooses the source: a
 * url is loaded asynchronously by Glide, whose ready callback starts the shower; otherwise a
 * drawable resource is turned into a bitmap at once. The bitmaps then reach an animateConfetti
 * overload, which builds a ConfettiManager over the parent container and emits for one second.
 */
package com.fennevia.v2.mandirHome.featureUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fennevia.R
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import java.util.Random

class EmojiShowerUtil(
    val context: Context,
    private val parentContainer: ViewGroup
) {
    
    /**
     * Fall speed comes from the default_velocity_normal dimension; the velocityY overload below is
     * identical apart from that.
     */
    internal fun animateConfetti(bitmaps: List<Bitmap>, density: Float) {
        val confettiSize = context.resources.getDimensionPixelSize(R.dimen.default_confetti_size)
        val velocityY = context.resources.getDimensionPixelOffset(R.dimen.default_velocity_normal)
            .toFloat()
        // random.nextInt(bitmapListSize) needs a non-empty list; both callers pass only lists
        // holding at least one bitmap.
        val bitmapListSize = bitmaps.size
        
        // Spawn positions are taken between (0, half the container height) and (full width, one
        // confetto size above the top).
        val area = ConfettiSource(
            0,
            parentContainer.height / 2,
            parentContainer.width,
            -confettiSize
        )
        
        // each confetto shows a randomly picked bitmap
        val confettiSystem = ConfettiManager(
            context,
            { random: Random -> BitmapConfetto(bitmaps[random.nextInt(bitmapListSize)]) },
            area,
            parentContainer
        )
        // configure the emitter, disable touch and start it
        confettiSystem.setEmissionDuration(1000L)
        // density is emissions per second over the 1000 ms window, so the default of 40 gives
        // about 40 confetti.
        confettiSystem.setEmissionRate(density)
        // Horizontal speed averages 0 with a deviation of 180, so pieces drift randomly left or
        // right.
        confettiSystem.setVelocityX(0.0f, 180f)
        confettiSystem.setVelocityY(velocityY, 0f)
        confettiSystem.setRotationalVelocity(180f, 90f)
        confettiSystem.setTouchEnabled(false)
        confettiSystem.animate()
    }
    
    private fun constructBitmapsForConfetti(resId: Int): List<Bitmap> {
        val bitmaps = ArrayList<Bitmap>()
        val drawable = ContextCompat.getDrawable(context, resId)!!
        try {
            // The bitmap takes the drawable's intrinsic size, e.g. a 48x48 drawable becomes a
            // 48x48 ARGB_8888 bitmap of 9216 bytes.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmaps.add(bitmap)
        } catch (ignore: OutOfMemoryError) {
        }
        
        // After an OutOfMemoryError the list is empty, and showerEmojis then skips the animation.
        return bitmaps
    }
    
    /**
     * Returns its list at once, before Glide has loaded anything; the list only fills later in
     * onResourceReady.
     */
    private fun constructBitmapsFromUrl(url: String, density: Float): List<Bitmap> {
        val bitmaps = ArrayList<Bitmap>()
        // override(70) asks Glide for a bitmap fitted to a 70 by 70 pixel target.
        Glide.with(context)
            .asBitmap()
            .load(CustomGlideUrl(url))
            .override(70)
            .into(object : CustomTarget<Bitmap>(){
                override fun onLoadCleared(placeholder: Drawable?) {
                    
                }
                
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmaps.add(bitmap)
                    // Each ready bitmap starts a shower at the dimension-resource speed, so this
                    // path ignores any caller velocityY.
                    animateConfetti(bitmaps, density)
                }
                
            })
        return bitmaps
    }
    
    fun showerEmojis(
        url: String? = null,
        resId: Int? = null,
        density: Float = 40.0f
    ) {
        // constructBitmapsFromUrl returns a non-null list even before loading, so a url always
        // skips the resId branch, even when the load fails.
        var confettiBitmaps: List<Bitmap>? = null
        if (url != null) {
            confettiBitmaps = constructBitmapsFromUrl(url, density)
        }
        
        if (confettiBitmaps == null && resId != null) {
            val bitmaps = constructBitmapsForConfetti(resId)
            if (bitmaps.isNotEmpty()) animateConfetti(bitmaps, density)
        }
    }
    
    /**
     * Here the resource path falls at the caller's velocityY, and density has no default.
     */
    fun showerEmojis(
        url: String? = null,
        resId: Int? = null,
        density: Float,
        velocityY: Float
    ) {
        var confettiBitmaps: List<Bitmap>? = null
        
        if (url != null) {
            confettiBitmaps = constructBitmapsFromUrl(url, density)
        }
        
        if (confettiBitmaps == null && resId != null) {
            val bitmaps = constructBitmapsForConfetti(resId)
            if (bitmaps.isNotEmpty()) animateConfetti(bitmaps, density, velocityY)
        }
    }
    
    private fun animateConfetti(bitmaps: List<Bitmap>, density: Float, velocityY: Float) {
        val confettiSize = context.resources.getDimensionPixelSize(R.dimen.default_confetti_size)
        val bitmapListSize = bitmaps.size
        
        val area = ConfettiSource(
            0,
            parentContainer.height / 2,
            parentContainer.width,
            -confettiSize
        )
        
        // each confetto shows a randomly picked bitmap
        val confettiSystem = ConfettiManager(
            context,
            { random: Random -> BitmapConfetto(bitmaps[random.nextInt(bitmapListSize)]) },
            area,
            parentContainer
        )
        // configure the emitter, disable touch and start it
        confettiSystem.setEmissionDuration(1000L)
        confettiSystem.setEmissionRate(density)
        confettiSystem.setVelocityX(0.0f, 180f)
        confettiSystem.setVelocityY(velocityY, 0f)
        confettiSystem.setRotationalVelocity(180f, 90f)
        confettiSystem.setTouchEnabled(false)
        confettiSystem.animate()
    }
}
