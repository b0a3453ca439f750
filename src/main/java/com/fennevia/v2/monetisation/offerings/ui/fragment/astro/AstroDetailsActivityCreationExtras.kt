package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AstroDetailsActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    // Falls back to the activity's extras when no producer is given or it yields none.
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
