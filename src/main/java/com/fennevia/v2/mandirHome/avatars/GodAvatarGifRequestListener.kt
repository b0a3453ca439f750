/*
 * Glide listener that plays a GIF once and then hides its ImageView. A failed load and the end of
 * the single loop both hide the view and call onCompleted. Both callbacks return false, so Glide
 * still applies its default handling to the target.
 */
package com.fennevia.v2.mandirHome.avatars

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fennevia.v2.common.gone

class GodAvatarGifRequestListener(
    private val onCompleted: () -> Unit,
    private val imageView: ImageView
) : RequestListener<GifDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // On failure the view is hidden before onCompleted runs; at animation end the order is
        // reversed.
        imageView.gone()
        onCompleted()
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // A loop count of one makes onAnimationEnd fire after the first play.
        resource.setLoopCount(1)
        val animationCallback: Animatable2Compat.AnimationCallback =
            object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    onCompleted()
                    imageView.gone()
                }
            }
        resource.registerAnimationCallback(animationCallback)
        return false
    }
}
