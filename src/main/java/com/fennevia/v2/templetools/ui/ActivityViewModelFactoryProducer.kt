/*
 * Lazily yields the host activity's default ViewModelProvider.Factory, so activity-scoped view
 * models are built by the activity's own factory.
 */
package com.fennevia.v2.templetools.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProducer(private val thisActivityViewModels: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This is read on each invoke, so the fragment must be attached then.
        val factoryPromise = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
        return factoryPromise
    }
}
