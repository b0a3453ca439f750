/*
 * Glide target that shows a loaded GIF in the binding's thali image and hides the placeholder
 * frame once ready.
 */
package com.fennevia.v2.mandirHome.avatars

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.fennevia.v2.common.gone
import databinding.GodAvatarListBinding

class ThaliGifTarget(
    private val binding: GodAvatarListBinding,
    view: AppCompatImageView,
) : ImageViewTarget<GifDrawable>(view) {

    override fun setResource(resource: GifDrawable?) {
        // Writes to binding.ivThali rather than the view given to the constructor; a null resource
        // clears the image.
        binding.ivThali.setImageDrawable(resource)
    }

    // Hides the placeholder frame once the animation is loaded
    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        // The base call passes the drawable on to setResource.
        super.onResourceReady(resource, transition)
        binding.flThali.gone()
    }
}
