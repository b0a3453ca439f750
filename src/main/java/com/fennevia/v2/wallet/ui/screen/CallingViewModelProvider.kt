/*
 * Resolves the CallingViewModel for a fragment on each invocation, handing the fragment, qualifier
 * and parameters producer to SharedViewModelFactory.resolveViewModel.
 */
package com.fennevia.v2.wallet.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.call.viewmodel.CallingViewModel
import viewmodel.SharedViewModelFactory
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

/**
 * A null qualifier or parameters producer is passed straight through, so this class adds no checks
 * of its own.
 */
class CallingViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder?)?) :
    () -> ViewModel {
        override operator fun invoke(): ViewModel {
            return SharedViewModelFactory.resolveViewModel(fragment, qualifier, CallingViewModel::class, parameters)
        }
    }
