/*
 * Passes the owner, qualifier, OfferingsPoojaOrderStatusViewModel class and parameters to b_2.a on
 * each invoke and returns the result as the order-status view model; constructing this object only
 * stores the arguments.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import androidx.lifecycle.ViewModelStoreOwner
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaOrderStatusViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import l10.b_2

/**
 * Order status view model provider
 */
class OrderStatusViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OfferingsPoojaOrderStatusViewModel {
    override fun invoke(): OfferingsPoojaOrderStatusViewModel = b_2.a(
        owner,
        qualifier,
        OfferingsPoojaOrderStatusViewModel::class,
        parameters
    )
}
