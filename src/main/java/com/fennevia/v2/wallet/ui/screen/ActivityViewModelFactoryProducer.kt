/*
 * Produces a ViewModelProvider.Factory for a fragment by calling e_2.c with the fragment on every
 * invocation.
 */
package com.fennevia.v2.wallet.ui.screen

import androidx.activity.e_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = e_2.c(fragment, "requireActivity().defaultViewModelProviderFactory")
}
