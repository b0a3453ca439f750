/*
 * Produces the MainViewModel on demand. Invoke hands the fragment, optional Koin qualifier, target
 * class and parameter definition to a_2.a and returns its result.
 */
package com.fennevia.v2.socialNew.ui.screen

import androidx.fragment.app.Fragment

import com.fennevia.v2.main.MainViewModel

import kotlin.jvm.internal.Lambda

import l10.a_2

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<MainViewModel>(0), () -> MainViewModel {
    override fun invoke(): MainViewModel {
        // Nothing is stored here, so each invoke repeats the a_2.a call, and any caching is left
        // to the caller.
        return a_2.a<MainViewModel>(
            fragment,
            qualifier,
            MainViewModel::class,
            parameters
        )
    }
}
