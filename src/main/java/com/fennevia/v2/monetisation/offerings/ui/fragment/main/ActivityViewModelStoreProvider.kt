/*
 * Returns the host activity's ViewModelStore, so ViewModels kept through it outlive this fragment
 * and are shared across the activity.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
