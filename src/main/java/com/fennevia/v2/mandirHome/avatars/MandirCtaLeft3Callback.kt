/*
 * Image-load callback for the left3 CTA. Each call sets the CTA text from the avatars' cta.left3
 * property. Only a non-null result puts the fragment's l3Icon on ivLeft3, and that step is skipped
 * if the fragment's binding is null.
 */
package com.fennevia.v2.mandirHome.avatars

import databinding.FragmentGodAvatarListBinding
import com.fennevia.model.GodAvatars
import imageload.ImageLoadResult
import kotlin.jvm.internal.Lambda

class MandirCtaLeft3Callback(
    private val binding: FragmentGodAvatarListBinding,
    private val avatars: GodAvatars,
    private val fragment: GodAvatarListFragment
) : Lambda<Unit>(1), Function1<ImageLoadResult?, Unit> {

    override fun invoke(result: ImageLoadResult?) {
        binding.tvCtaText.text = avatars.cta?.left3?.property?.ctaText
        if (result != null) fragment.binding?.ivLeft3?.setImageResource(fragment.l3Icon)
    }
}
