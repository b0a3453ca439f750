/*
 * Returns the host activity's default ViewModel factory on each invoke. requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AstroDetailsActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
