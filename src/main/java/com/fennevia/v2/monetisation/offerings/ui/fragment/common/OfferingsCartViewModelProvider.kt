/*
 * When invoked, passes the store owner, qualifier, OfferingsCartViewModel class and parameters to
 * l10.b_2.a and returns its result.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsCartViewModel

import kotlin.jvm.internal.Lambda

/**
 * It takes any ViewModelStoreOwner rather than a Fragment, so the caller chooses which owner is
 * passed.
 */
internal class OfferingsCartViewModelProvider(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: x10.a_2?,
    private val parameters: (() -> Any)?
) : Lambda<ViewModel>(0), () -> ViewModel {
    /**
     * The declared type is ViewModel, so callers that need OfferingsCartViewModel members must
     * cast.
     */
    override fun invoke(): ViewModel {
        return l10.b_2.a(
            viewModelStoreOwner,
            qualifier,
            OfferingsCartViewModel::class,
            parameters
        )
    }
}
