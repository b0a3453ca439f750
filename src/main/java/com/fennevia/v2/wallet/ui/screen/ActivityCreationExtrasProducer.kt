/*
 * Supplies CreationExtras for a fragment, preferring the caller's producer and otherwise calling
 * o_2.h with the fragment.
 */
package com.fennevia.v2.wallet.ui.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.o_2
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    /**
     * The fallback runs both when no producer is given and when the producer returns null.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: o_2.h(fragment, "requireActivity().defaultViewModelCreationExtras")
}
