/*
 * Glide target that shows a loaded GIF once in the flower animation view: it makes the view
 * visible, caps playback at one loop and registers FlowerShowerAnimationCallback, which hides the
 * view after that loop.
 */
package com.fennevia.v2.mandirHome.avatars

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import databinding.FragmentGodAvatarListBinding
import com.bumptech.glide.request.target.ImageViewTarget
import com.fennevia.v2.common.visible

class FlowerShowerGifTarget(
    private val binding: FragmentGodAvatarListBinding, view: AppCompatImageView
) : ImageViewTarget<GifDrawable>(view) {
    override fun setResource(resource: GifDrawable?) {
        binding.flowerAnimation.visible()
        resource?.setLoopCount(1)
        binding.flowerAnimation.setImageDrawable(resource)
        resource?.registerAnimationCallback(FlowerShowerAnimationCallback(binding))
    }
}
