/*
 * Resolves the OfferingsPoojaFormViewModel through SharedViewModelFactory for the stored fragment,
 * using the qualifier and parameters given at construction. As a zero-argument function it can
 * back a lazy property, so resolution waits until first use.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import androidx.fragment.app.Fragment
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaFormViewModel
import functions.ZeroArgFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier
import viewmodel.SharedViewModelFactory

/**
 * Lazily resolves the [OfferingsPoojaFormViewModel] shared with the fragment's host.
 */
class OfferingsPoojaFormSharedViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ZeroArgFunction<*>?
) : Lambda<OfferingsPoojaFormViewModel>(0), ZeroArgFunction<OfferingsPoojaFormViewModel> {
    override fun invoke(): OfferingsPoojaFormViewModel {
        // The argument order differs from the injection lookups beside it: the fragment and
        // qualifier come first, then the ViewModel class, then the optional parameters.
        return SharedViewModelFactory.getSharedViewModel(
            fragment,
            qualifier,
            OfferingsPoojaFormViewModel::class,
            parameters
        )
    }
}
