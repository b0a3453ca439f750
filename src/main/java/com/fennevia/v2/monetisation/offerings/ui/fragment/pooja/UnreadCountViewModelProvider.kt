/*
 * Passes the fragment, qualifier, UnreadCountViewModel class and parameters to a_2.a on each
 * invoke and returns the result; constructing this object only stores those arguments.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import androidx.fragment.app.Fragment
import com.fennevia.v2.socialNew.ui.viewmodel.UnreadCountViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import l10.a_2

/**
 * Unread count view model provider
 */
class UnreadCountViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UnreadCountViewModel {
    override fun invoke(): UnreadCountViewModel = a_2.a(
        fragment,
        qualifier,
        UnreadCountViewModel::class,
        parameters
    )
}
