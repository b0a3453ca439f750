package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import android.content.ComponentCallbacks
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsMainViewModel
import org.koin.core.qualifier.Qualifier

class InjectOfferingsMainViewModel(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Looks up OfferingsMainViewModel on each call with the given qualifier and parameters.
        // The result is untyped, so callers must cast.
        return kotlin.jvm.internal.i_2.B(thisInject).a(parameters, OfferingsMainViewModel::class, qualifier)
    }
}
