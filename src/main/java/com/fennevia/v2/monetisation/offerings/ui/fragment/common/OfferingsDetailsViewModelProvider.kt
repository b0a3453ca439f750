/*
 * Function object for OfferingsDetailsViewModel: each invoke passes the store owner, the optional
 * qualifier, the class and the parameter producer to a lookup call, and returns its result as a
 * ViewModel.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsDetailsViewModel
import org.koin.core.qualifier.Qualifier

class OfferingsDetailsViewModelProvider(
    private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return l10.b_2.a(owner, qualifier, OfferingsDetailsViewModel::class, parameters)
    }
}
