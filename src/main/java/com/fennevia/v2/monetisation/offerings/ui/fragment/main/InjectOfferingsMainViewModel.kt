/*
 * Looks up OfferingsMainViewModel in the Koin container reached from the given component,
 * forwarding the optional qualifier and parameters.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import android.content.ComponentCallbacks
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsMainViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOfferingsMainViewModel(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // A plain get rather than a ViewModelStore lookup, so the instance's lifetime follows its
        // Koin definition.
        return thisInject.getKoin().get<Any?>(OfferingsMainViewModel::class, qualifier, parameters as ParametersDefinition?)
    }
}
