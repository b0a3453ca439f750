/*
 * Supplies CreationExtras from the given producer when there is one and it returns a value, and
 * otherwise falls back to the host activity's defaults.
 */
package com.fennevia.v2.templetools.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    val owner: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: owner.requireActivity().defaultViewModelCreationExtras
}
