/*
 * Defers resolving MainViewModel until the sharedViewModel delegate calls invoke. The instance
 * comes from the hosting activity's scope, so other fragments of that activity get the same
 * instance.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.fennevia.v2.main.MainViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the shared MainViewModel for TeltazaPaymentSuccessFragment
class TeltazaPaymentSuccessFragmentSharedViewModel1(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
):Lambda<ViewModel>(0),Function0<ViewModel> {
    /**
     * Passes the stored qualifier and parameters to Koin along with the MainViewModel class.
     */
    override fun invoke(): ViewModel {
        return thisSharedViewModel.getSharedViewModel(qualifier, MainViewModel::class, parameters)
    }
}
