/*
 * Supplies CreationExtras as a zero-argument function, taking the caller's producer first and the
 * host activity's default extras otherwise.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) :
    () -> CreationExtras {
    /**
     * The activity defaults are used both when no producer was given and when the producer returns
     * null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
