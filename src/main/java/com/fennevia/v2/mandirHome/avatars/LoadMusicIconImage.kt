/*
 * Shows the right2 call-to-action attachment in ivRight2, playing it as an animation from its URL
 * when its type is LOTTIE and loading it as a plain image otherwise.
 */
package com.fennevia.v2.mandirHome.avatars

import databinding.GodAvatarListBinding
import com.fennevia.model.GodAvatars
import com.fennevia.v2.common.loadImage

fun GodAvatarListFragment.loadMusicIconImage(godAvatar: GodAvatars, binding: GodAvatarListBinding) {
    val animation = godAvatar.cta?.right2?.attachment?.type
    if(animation == "LOTTIE") {
        try {
            binding.ivRight2.setFailureListener { }
            binding.ivRight2.setAnimationFromUrl(godAvatar.cta?.right2?.attachment?.url)
        } catch (e: Exception){}
    } else {
        binding.ivRight2.loadImage(godAvatar.cta?.right2?.attachment?.url) {
        }
    }
}
