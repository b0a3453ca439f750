/*
 * Passes the fragment, qualifier, MainViewModel class and parameters to a_2.a and returns the
 * result; the constructor only stores them, so the call happens on each invoke.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import androidx.fragment.app.Fragment
import com.fennevia.v2.main.MainViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import l10.a_2

/**
 * Main view model provider
 */
class MainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MainViewModel {
    override fun invoke(): MainViewModel = a_2.a(
        fragment,
        qualifier,
        MainViewModel::class,
        parameters
    )
}
