package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.fennevia.v2.main.MainViewModel

import kotlin.jvm.internal.Lambda

/**
 * Same lookup as OfferingsMainViewModelProvider through l10.a_2, but for MainViewModel with this
 * fragment. Takes the Fragment itself, unlike OfferingsCartViewModelProvider, which takes any
 * ViewModelStoreOwner.
 */
internal class MainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: x10.a_2?,
    private val parameters: (() -> Any)?
) : Lambda<ViewModel>(0), () -> ViewModel {
    override fun invoke(): ViewModel {
        return l10.a_2.a(
            fragment,
            qualifier,
            MainViewModel::class,
            parameters
        )
    }
}
