/*
 * A function object that yields a ViewModelStore for a fragment from m_2.d.
 */
package com.fennevia.v2.wallet.ui.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.m_2
import androidx.lifecycle.ViewModelStore

/**
 * Nothing is cached, so each invocation repeats the lookup.
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * The [ViewModelStore] of the activity hosting [fragment].
     */
    override operator fun invoke(): ViewModelStore = m_2.d(fragment, "requireActivity().viewModelStore")
}
