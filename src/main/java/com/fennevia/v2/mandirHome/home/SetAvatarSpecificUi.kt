/*
 * Sets up the mandir screen for the avatar being shown. A locked avatar that is not currently
 * being unlocked gets the locked UI, and one with temple details gets the follow UI. Any other
 * avatar gets the plain temple: every lock, follow and curtain view is hidden and the avatar's
 * arch image is loaded, with the default arch as placeholder or fallback. In every case the
 * avatar's first name titles the screen.
 */
package com.fennevia.v2.mandirHome.home

import android.view.View
import android.view.ViewGroup
import databinding.FragmentMainMandirBinding
import com.fennevia.R
import com.fennevia.model.GodAvatars
import com.fennevia.v2.common.fadeGone
import com.fennevia.v2.common.fadeVisible
import com.fennevia.v2.common.gone
import androidx.core.view.isVisible
import com.fennevia.v2.common.loadImageNormal

private fun MainMandirFragment.setAvatarSpecificUi(
    runAvatar: GodAvatars,
    godAvatar: GodAvatars,
    binding: FragmentMainMandirBinding
) {
    if (runAvatar.lockedInfo != null && sharedViewModel.isNotCurrentlyUnlockedAvatar(godAvatar.id)) {
        configUiForLockedAvatar(godAvatar)
    } else if (runAvatar.templeDetails != null) {
        configUiForFollowableAvatar(runAvatar)
    } else {
        showMandirStrip(selectedGod?.id != "00000000-0000-0000-0000-000000000000")
        with(binding.tvAvatarName) {
            setOnClickListener(null)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(30, params.topMargin, 30, params.bottomMargin)
            layoutParams = params
            requestLayout()
        }
        // Cancelled before the curtain views are hidden, so a pending curtain job cannot act on
        // them afterwards.
        showCurtainJob?.cancel()
        binding.groupLockedAvatar.gone()
        binding.groupFollowMandir.gone()
        binding.tvFollowTempleBanner.gone()
        binding.lavFollowDone.gone()
        binding.ivOverlay.gone()
        binding.flBtnPayment.gone()
        binding.lavCurtainClose.gone()
        binding.lavCurtainOpen.gone()

        // Fades the arch and bells in only when the arch is not already visible, so repeated calls
        // do not replay the fade.
        if (binding.ivTempleArch.visibility != View.VISIBLE) {
            binding.ivTempleArch.fadeVisible()
            binding.bellLeft.fadeVisible()
            binding.bellRight.fadeVisible()
        }

        val url = runAvatar.layers?.arch?.attachment?.url
        if (url != null) {
            binding.ivTempleArch.loadImageNormal(url, R.drawable.img_temple_arch_default)
        } else {
            binding.ivTempleArch.setImageResource(R.drawable.img_temple_arch_default)
        }
    }

    // Only the first name is used. A null list, an empty list or an empty string all fade the
    // title background out.
    val avatarNamePair = runAvatar.names?.getOrNull(0)
    if (avatarNamePair != null && avatarNamePair.isNotEmpty()) {
        binding.tvAvatarName.text = avatarNamePair
        binding.tvAvatarName.isSelected = true
        if (!binding.mcvAvatarTitleBg.isVisible) {
            binding.mcvAvatarTitleBg.fadeVisible()
        }
    } else {
        binding.mcvAvatarTitleBg.fadeGone()
    }
}
