/*
 * Returns the hosting activity's ViewModelStore, so view models requested through it share the
 * activity's store and lifetime.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Activity view model store producer
 */
class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
