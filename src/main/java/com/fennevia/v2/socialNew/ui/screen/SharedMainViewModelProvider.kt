/*
 * Obtains MainViewModel through Koin's getSharedViewModel, which by default scopes it to the host
 * activity. Every fragment asking for it there receives one shared instance.
 */
package com.fennevia.v2.socialNew.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.fennevia.v2.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedMainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // A non-null qualifier selects a named definition, and the parameters feed its
        // constructor.
        return fragment.getSharedViewModel(
            qualifier,
            MainViewModel::class,
            parameters,
        )
    }
}
