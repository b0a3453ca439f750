package com.fennevia.v2.mandirHome.avatars

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Returns a producer of the default [ViewModelProvider.Factory] of the activity hosting the given [fragment].
 */
fun GodAvatarViewModelFactoryProducer(fragment: Fragment): () -> ViewModelProvider.Factory {
    // Resolved on each call through requireActivity, so it needs an attached fragment.
    return { fragment.requireActivity().defaultViewModelProviderFactory }
}
