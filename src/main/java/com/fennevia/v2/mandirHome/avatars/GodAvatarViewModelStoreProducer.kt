package com.fennevia.v2.mandirHome.avatars

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns a producer of the [ViewModelStore] of the activity hosting the given [fragment].
 */
fun GodAvatarViewModelStoreProducer(fragment: Fragment): () -> ViewModelStore {
    // The activity is looked up on each call, so this must only run while the fragment is
    // attached.
    return { fragment.requireActivity().viewModelStore }
}
