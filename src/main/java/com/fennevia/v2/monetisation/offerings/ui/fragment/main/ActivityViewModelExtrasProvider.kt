/*
 * Supplies the CreationExtras for a ViewModel scoped to the fragment's host activity, preferring
 * the caller's producer over the activity's defaults.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Reached when there is no producer or it returned null; requireActivity throws if the
        // fragment is detached.
        return thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
