/*
 * Returns the host activity's default ViewModelProvider.Factory on each invoke; requireActivity
 * throws if the fragment is not attached at that moment.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
