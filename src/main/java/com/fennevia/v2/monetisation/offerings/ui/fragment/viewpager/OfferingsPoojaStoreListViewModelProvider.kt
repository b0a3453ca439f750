/*
 * A Function0 that, each time it is invoked, passes the fragment, qualifier, the
 * OfferingsPoojaStoreListViewModel class and parameters to a_2.a. It returns the result as a
 * ViewModel with no caching between calls.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaStoreListViewModel

import l10.a_2

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OfferingsPoojaStoreListViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): Function0<ViewModel> {

    override fun invoke(): ViewModel {
        return a_2.a(
            fragment,
            qualifier,
            OfferingsPoojaStoreListViewModel::class,
            parameters
        )
    }
}
