package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.fennevia.v2.main.MainViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Same lookup as OfferingsMainViewModelProvider through l10.a_2, but for MainViewModel with this
 * fragment.
 */
class MainViewModelProvider(
    private val fragment: Fragment, private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return l10.a_2.a(fragment, qualifier, MainViewModel::class, parameters)
    }
}
