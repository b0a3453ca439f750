/*
 * Data binding adapters that load images into an ImageView with Glide, each bound to a layout
 * attribute. Every adapter builds one request from view.context, applies RequestOptions such as a
 * placeholder, decode format, size override or transform, and starts it into the view. Glide then
 * cancels any earlier request for that view. Several adapters wrap the URL in CustomGlideUrl
 * before loading.
 */
package com.fennevia.helper

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide as GlideApp

import h0.d1_2

import x7.j_2

class GlideAdapter {
    companion object {
        @JvmStatic
        @BindingAdapter("bind:setImageFromDrawable")
        fun loadImageFromDrawable(view: ImageView, drawable: Drawable?) {
            GlideApp.with(view.context).asDrawable().load(drawable).into(view)
        }


        @JvmStatic
        @BindingAdapter("bind:setImageResource", "bind:placeholder", requireAll = false)
        fun setImageResource(view: ImageView, mediaUrl: String, placeholder: Int?) {

            // A thumbnail at 30% of full size shows first. When no placeholder is bound, -1 is
            // passed as the resource id.
            GlideApp.with(view.context).load(CustomGlideUrl(mediaUrl)).thumbnail(0.3F)
                    .apply(RequestOptions().placeholder(placeholder ?: -1)
                            .format(DecodeFormat.PREFER_ARGB_8888))
                    .into(view)
        }

        @JvmStatic
        @BindingAdapter("bind:setFeedImage")
        fun ImageView.setFeedImage(url: String?) {
            GlideApp.with(this.context)
                    .load(url)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.a))
                    .into(this)
        }

        @JvmStatic
        @BindingAdapter("bind:setSuvicharImage", "bind:aspect_ratio", requireAll = false)
        fun setSuvicharImage(v: ImageView, url: String?, ratio: String?) {
            var ratio = ratio
            // A null or empty ratio falls back to "1", which gives a square image. Non-numeric
            // text would throw in toFloat below.
            if (ratio == null || ratio.isEmpty()) {
                ratio = "1"

            }
            val context = v.context
            // Width is half the screen width less 15dp, and height is ratio times width,
            // truncated. Example: on a 1080px screen, if dpToPx returns 45, width is 495; ratio
            // "1.5" then gives a height of 742.
            val width = DeviceDetails.getDeviceWidth(context) / 2 - DeviceDetails.dpToPx(context, 15)
            val height = (ratio.toFloat() * width).toInt()
            GlideApp.with((v).context)
                    .load(url)
                    .apply(RequestOptions().override(width, height).diskCacheStrategy(DiskCacheStrategy.a))
                    .into(v)
        }

        @JvmStatic
        @BindingAdapter("bind:setProfileImageResource", "bind:placeholder", "bind:localPath", requireAll = false)
        fun setProfileImageResource(view: ImageView, mediaUrl: String?, placeholder: Int?, localPath: Boolean?) {
            // A load runs only when a URL is present and localPath is explicitly false. If
            // localPath is unset, the view keeps its current image.
            if (mediaUrl != null && localPath == false) {
                GlideApp.with(view.context).load(mediaUrl)
                        .apply(RequestOptions().placeholder(placeholder ?: -1).transform(j_2())
                                .format(DecodeFormat.PREFER_ARGB_8888))
                        .into(view)
            }
        }


        @JvmStatic
        @BindingAdapter("bind:setMediaResource")
        fun setMediaResource(view: ImageView, url: String?) {
            GlideApp.with(view.context).load(CustomGlideUrl(url))
                    .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                    .into(view)
        }


        @JvmStatic
        @BindingAdapter("bind:setNotificationImage")
        fun setNotificationImage(view: ImageView, mediaUrl: String) {
            GlideApp.with(view.context).load(CustomGlideUrl(mediaUrl))
                    .apply(RequestOptions().transform(j_2()).format(DecodeFormat.PREFER_ARGB_8888))
                    .into(view)
        }

        @JvmStatic
        @BindingAdapter("bind:setRoundMediaResource")
        fun setRoundMediaResource(view: ImageView, mediaUrl: String) {
            val scale = view.context.resources.displayMetrics.density
            // 420 dp converted to pixels, e.g. 1260 at density 3. It goes through d1_2.n before
            // serving as both width and height.
            val imageSize = 420 * scale
            GlideApp.with(view.context).load(CustomGlideUrl(mediaUrl))
                    .apply(RequestOptions().fitCenter().circleCrop().priority(Priority.HIGH).format(DecodeFormat.PREFER_ARGB_8888).override(d1_2.n(imageSize), d1_2.n(imageSize)))
                    .into(view)
        }


    }
}
