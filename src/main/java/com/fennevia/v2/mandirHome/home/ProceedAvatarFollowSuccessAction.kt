package com.fennevia.v2.mandirHome.home

import androidx.lifecycle.lifecycleScope
import databinding.FragmentMainMandirBinding
import com.fennevia.model.GodAvatars
import kotlinx.coroutines.launch

/**
 * Runs once the follow is confirmed: hides the completion animation, then continues the follow
 * flow inside the fragment's lifecycle scope.
 */
private class ProceedAvatarFollowSuccessAction(
    val binding: FragmentMainMandirBinding,
    val fragment: MainMandirFragment,
    val avatar: GodAvatars
) : () -> Unit {
    override fun invoke() {
        binding.lavFollowDone.playAnimation()
        // Launched in the fragment's lifecycle scope, so the follow work is cancelled if the
        // fragment is destroyed.
        fragment.lifecycleScope.launch {
            proceedAvatarFollowSuccessInner(binding, fragment, avatar)
        }
    }
}

// The rest of the follow: once the follow-done animation has played, the follow views go and the
// temple shows again (AvatarFollowSuccessAnimator).
private suspend fun proceedAvatarFollowSuccessInner(
    binding: FragmentMainMandirBinding,
    fragment: MainMandirFragment,
    avatar: GodAvatars
) {
    AvatarFollowSuccessAnimator(binding, fragment, avatar).run()
}
