/*
 * Defers resolving OfferingsPaymentSuccessViewModel until the viewModel delegate calls invoke. The
 * instance is taken from the given ViewModelStoreOwner's store, so it lives as long as that owner
 * and not the host activity.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPaymentSuccessViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the OfferingsPaymentSuccessViewModel for TeltazaPaymentSuccessFragment
class TeltazaPaymentSuccessFragmentViewModel1(
    private val thisViewModel: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
):Lambda<ViewModel>(0),Function0<ViewModel> {
    /**
     * Passes the stored qualifier and parameters to Koin along with the view model class.
     */
    override fun invoke(): ViewModel {
        return thisViewModel.getViewModel(qualifier, OfferingsPaymentSuccessViewModel::class, parameters)
    }
}
