/*
 * When the animation this listener is attached to ends, it plays out the rest of an avatar unlock
 * on the fragment's lifecycle scope. The shine, unlock and text views each get slideAndAlpha, the
 * locked-avatar views give way to the curtain-open animation, and the bells ring. Then the shared
 * view model's unlock state is cleared and the UI refreshed. Start, cancel and repeat do nothing,
 * so a cancelled animation still runs this sequence only if it also reaches its end.
 */
package com.fennevia.v2.mandirHome.home

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import databinding.FragmentMainMandirBinding
import com.fennevia.v2.common.fadeGone
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.slideAndAlpha
import com.fennevia.v2.common.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProceedAvatarPaymentSuccessListener(
    val fragment: MainMandirFragment,
    val binding: FragmentMainMandirBinding
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // The sequence is tied to the fragment's lifecycleScope, so it stops if that lifecycle is
        // destroyed partway. The delays add up to 4750 ms (500 + 750 + 3000 + 500) before the
        // final state changes.
        fragment.lifecycleScope.launch {
            delay(500L)
            binding.ivOuterShine.slideAndAlpha(800L, 500f)
            binding.lavUnlock.slideAndAlpha(800L, 500f)
            binding.tvTitle.slideAndAlpha(800L, 500f)
            binding.tvSubtitle.slideAndAlpha(800L, 500f)
            binding.tvReadMahima.slideAndAlpha(800L, 500f)
            binding.tvMahima.slideAndAlpha(800L, 500f)
            delay(750L)
            binding.groupLockedAvatar.gone()
            binding.ivOverlay.gone()
            binding.lavCurtainOpen.playAnimation()
            binding.lavCurtainOpen.visible()
            binding.lavCurtainClose.fadeGone(100)
            delay(3000L)
            binding.lavCurtainOpen.fadeGone()

            delay(500L)
            binding.flBtnPayment.gone()
            fragment.bellUtil?.ringBothBells(binding.bellLeft, binding.bellRight)
            fragment.sharedViewModel.isAvatarUnlockInProfress = false
            // updateUI runs before currentAvatarData is set to null, so it still receives the
            // avatar that was just unlocked.
            fragment.sharedViewModel.updateUI?.invoke(fragment.currentAvatarData, true, false, false)

            fragment.sharedViewModel.lockedInfo = null
            fragment.currentAvatarData = null
            fragment.showMandirStrip(true)

            fragment.fireAvatarUnlockEvent("mandir_god_avatarunlock_impression")
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
