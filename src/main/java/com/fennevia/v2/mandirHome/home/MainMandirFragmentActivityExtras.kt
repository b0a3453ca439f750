package com.fennevia.v2.mandirHome.home

import androidx.fragment.app.Fragment
import kotlin.Function0
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Lambda class corresponding to the activityViewModels() delegate in MainMandirFragment.kt
// Uses the given extras producer, falling back to the host activity's default creation extras.
class MainMandirFragmentActivityExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val thisRef: Fragment,
) :
    Lambda<CreationExtras>(0),
    Function0<CreationExtras> {

    /**
     * A producer that is null, or that returns null, falls back to the activity's default extras.
     * This matches the store and factory, which also come from the activity.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: thisRef.requireActivity().defaultViewModelCreationExtras
}
