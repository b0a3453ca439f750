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
        binding.lavFollowDone.g()
        // Launched in the fragment's lifecycle scope, so the follow work is cancelled if the
        // fragment is destroyed.
        fragment.lifecycleScope.launch {
            proceedAvatarFollowSuccessInner(binding, fragment, avatar)
        }
    }
}
