/*
 * Returns the host activity's ViewModelStore, so ViewModels land in activity scope. Throws if the
 * fragment is not attached.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AstroDetailsActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
