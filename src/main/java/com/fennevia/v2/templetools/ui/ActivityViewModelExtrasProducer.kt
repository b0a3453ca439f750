/*
 * Supplies the CreationExtras for a view model scoped to the fragment's host activity: the given
 * producer's result wins, otherwise the activity's defaults are used.
 */
package com.fennevia.v2.templetools.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val thisActivityViewModels: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is unattached, so invoke only while attached.
        val extrasProducer1 = extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
        return extrasProducer1
    }
}
