/*
 * Resolves SocialCommentPageViewModel through Koin's getSharedViewModel, so the instance comes
 * from a shared owner (the host activity by default) rather than from this fragment. Screens on
 * that owner therefore get the same view model.
 */
package com.fennevia.v2.socialNew.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.fennevia.v2.socialNew.ui.viewmodel.SocialCommentPageViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedCommentPageViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The qualifier and parameters are forwarded unchanged, and null for either uses the
        // default definition.
        return fragment.getSharedViewModel(
            qualifier,
            SocialCommentPageViewModel::class,
            parameters,
        )
    }
}
