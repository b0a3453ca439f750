/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are held by the
 * activity rather than the fragment.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
