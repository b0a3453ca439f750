/*
 * Supplies ViewModel creation extras: a producer given by the caller wins, and only a null
 * producer falls back to the host activity's default extras.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
