/*
 * Returns the host activity's default ViewModel factory on each call, so ViewModels are created
 * the way the activity would create them.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val thisActivityViewModels: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached when invoked.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
