/*
 * Supplies CreationExtras on demand: the extrasProducer given at construction when present,
 * otherwise the hosting activity's default view-model creation extras.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Activity creation extras producer
 */
class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
