/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are tied to the activity
 * rather than this fragment.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
