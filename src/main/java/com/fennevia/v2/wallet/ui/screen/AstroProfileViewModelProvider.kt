/*
 * A function object that resolves the AstroProfileVM view model for a fragment by delegating to
 * SharedViewModelFactory.resolveViewModel.
 */
package com.fennevia.v2.wallet.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroProfileVM
import viewmodel.SharedViewModelFactory
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

/**
 * Qualifier and parameters may both be null. They are passed on as given, so any defaulting
 * happens inside the factory and not here.
 */
class AstroProfileViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder?)?) :
    () -> ViewModel {
        override operator fun invoke(): ViewModel {
            return SharedViewModelFactory.resolveViewModel(fragment, qualifier, AstroProfileVM::class, parameters)
        }
    }
