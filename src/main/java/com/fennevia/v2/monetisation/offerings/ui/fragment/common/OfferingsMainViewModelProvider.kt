/*
 * Function object for OfferingsMainViewModel keyed on a Fragment: each invoke passes the fragment,
 * the optional qualifier, the class and the parameter producer to a lookup call, and returns the
 * ViewModel it yields.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsMainViewModel
import org.koin.core.qualifier.Qualifier

class OfferingsMainViewModelProvider(
    private val fragment: Fragment, private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return l10.a_2.a(fragment, qualifier, OfferingsMainViewModel::class, parameters)
    }
}
