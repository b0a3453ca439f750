/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * not attached.
 */
package com.fennevia.v2.templetools.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(val owner: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = owner.requireActivity().defaultViewModelProviderFactory
}
