/*
 * Supplies MainViewModel when invoked, by passing the fragment, the optional qualifier and the
 * optional parameters producer to l10.a_2.a.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.fennevia.v2.main.MainViewModel

class AstroDetailsSharedMainViewModel(
    private val fragment: Fragment,
    private val qualifier: x10.a_2?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        l10.a_2.a(fragment, qualifier, MainViewModel::class, parameters)
}
