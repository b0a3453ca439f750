/*
 * Plays the follow-success sequence in one suspend call. After the follow-done view finishes, the
 * follow texts and that view slide out and the follow UI is hidden. The shared view model is then
 * told to update with the current avatar. Next the bells, the arch, an emoji shower and the temple
 * info call-to-action appear, and avatar swiping is re-enabled. The delays add up to the
 * follow-done view's duration plus 750 ms.
 */
package com.fennevia.v2.mandirHome.home

import android.view.View
import databinding.FragmentMainMandirBinding
import com.fennevia.R
import com.fennevia.model.GodAvatars
import com.fennevia.v2.common.fadeVisible
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.slideAndAlpha
import com.fennevia.v2.mandirHome.featureUtils.EmojiShowerUtil
import kotlinx.coroutines.delay

internal class AvatarFollowSuccessAnimator(
    private val thisRun: FragmentMainMandirBinding,
    private val fragment: MainMandirFragment,
    private val avatar: GodAvatars?
) {
    suspend fun run() {
        // The extra 100 ms lets the follow-done view finish playing before anything starts moving.
        delay(thisRun.lavFollowDone.duration + 100)

        thisRun.tvFollowTitle.slideAndAlpha(700, -200f)
        thisRun.tvFollowDesc.slideAndAlpha(700, -200f)
        thisRun.tvFollowVerified.slideAndAlpha(700, -200f)
        thisRun.tvFollowTempleName.slideAndAlpha(700, -200f)
        thisRun.lavFollowDone.slideAndAlpha(700, -200f)

        // 650 ms is just under the 700 ms slide, so the views are hidden right as the slide ends.
        delay(650)

        thisRun.groupFollowMandir.gone()
        thisRun.lavFollowDone.gone()
        thisRun.ivOverlay.gone()
        thisRun.flFollowCta.gone()
        // updateUI reads currentAvatarData before the next line clears it; swapping the two lines
        // would pass null.
        fragment.sharedViewModel.updateUI?.invoke(fragment.currentAvatarData, false, false, false)
        fragment.currentAvatarData = null

        thisRun.bellRight.fadeVisible()
        thisRun.bellLeft.fadeVisible()
        thisRun.ivTempleArch.fadeVisible()

        fragment.bellUtil?.ringBothBells(thisRun.bellLeft, thisRun.bellRight)
        // A failure in the emoji shower is swallowed, so the swipe and call-to-action steps below
        // still run.
        try {
            EmojiShowerUtil(fragment.requireContext(), thisRun.parent)
                .showerEmojis(resId = R.drawable.flower_small)
        } catch (ignored: Throwable) { }

        thisRun.avatarPager.isUserInputEnabled = true
        fragment.sharedViewModel.canScrollAvatars = true

        thisRun.tvFollowInfoCta.fadeVisible()
        thisRun.tvFollowInfoCta.text = avatar?.templeDetails?.followInfo?.ctaText
        thisRun.tvFollowInfoCta.setOnClickListener {
            openTempleInfoOnClick(fragment, avatar, it)
        }

        // With no arch URL, the arch image is left as it was.
        avatar?.layers?.arch?.attachment?.url?.let { url ->
            thisRun.ivTempleArch.loadImageNormal(url, R.drawable.img_temple_arch_default)
        }
        fragment.showMandirStrip(true)
    }

    companion object {
        /**
         * Logs the header click with the unfollow name and the temple id, then opens temple info.
         * A missing avatar id is passed as an empty string.
         */
        fun openTempleInfoOnClick(
            fragment: MainMandirFragment,
            avatar: GodAvatars?,
            view: View
        ) {
            fragment.fireFollowMandirCommonClick(
                "darshan_header",
                avatar?.templeDetails?.unfollowInfo?.name,
                avatar?.templeDetails?.id
            )
            fragment.showTempleInfoFragment(avatar?.templeDetails, "darshan_info", avatar?.id ?: "")
        }
    }
}
