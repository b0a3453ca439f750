/*
 * Supplies AstroFeedViewModel when invoked, by passing the store owner, the optional qualifier,
 * the optional parameters producer and the class to l10.b_2.a.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.fennevia.v2.monetisation.offerings.viewmodel.AstroFeedViewModel

class AstroFeedViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: x10.a_2?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        l10.b_2.a(owner, qualifier, AstroFeedViewModel::class, parameters)
}
