/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared by that
 * activity's fragments.
 */
package com.fennevia.v2.templetools.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(val owner: Fragment) : Function0<ViewModelStore> {
    override fun invoke() = owner.requireActivity().viewModelStore
}
