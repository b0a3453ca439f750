/*
 * Takes a bitmap from a Glide load and hands it to an ImageView on the given Handler's thread,
 * skipping bitmaps that are already recycled. The shared Ref holder keeps the last posted
 * Runnable, so a newer result cancels an older post that is still queued, including across targets
 * that share the same holder.
 */
package com.fennevia.v2.common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import timber.log.Timber
import kotlin.jvm.internal.Ref

class ImageRecycledCheckTarget(
    private val runnable: Ref.ObjectRef<Runnable?>,
    private val handler: Handler,
    private val view: ImageView,
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(drawable: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            if (!resource.isRecycled) {
                // Drop a still pending post before posting the new bitmap
                runnable.element?.let {
                    handler.removeCallbacks(it)
                }
                runnable.element = Runnable {
                    view.apply {
                        setImageBitmapOnView(view,resource)
                    }
                }
                // The bitmap is set later, when the handler's looper runs this Runnable, not
                // inside this callback.
                handler.post(runnable.element!!)
            }
        } catch (e: Exception) {
            Timber.e("loadImageWithIsRecycledCheck error : $e")
        }
    }

    companion object {
        private fun setImageBitmapOnView(view: ImageView, resource: Bitmap){
            view.setImageBitmap(resource)
        }
    }
}
