/*
 * Returns the host activity's ViewModelStore, so view models looked up through it are shared with
 * the activity and its other fragments.
 */
package com.fennevia.v2.templetools.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(private val thisActivityViewModels: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val storeProducer = thisActivityViewModels.requireActivity().viewModelStore
        return storeProducer
    }
}
