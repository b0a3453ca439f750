/*
 * Hides the flower animation view of the avatar list binding once the drawable it is registered on
 * finishes, as FlowerShowerGifTarget sets up.
 */
package com.fennevia.v2.mandirHome.avatars

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import databinding.FragmentGodAvatarListBinding
import com.fennevia.v2.common.gone

class FlowerShowerAnimationCallback(
    private val binding: FragmentGodAvatarListBinding
): Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        binding.flowerAnimation.gone()
    }
}
