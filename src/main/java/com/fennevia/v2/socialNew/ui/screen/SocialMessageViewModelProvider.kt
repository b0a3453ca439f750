/*
 * Produces the SocialMessageViewModel on demand. Invoke forwards the fragment, optional Koin
 * qualifier, the SocialMessageViewModel class and the parameter definition to a_2.a.
 */
package com.fennevia.v2.socialNew.ui.screen

import androidx.fragment.app.Fragment

import com.fennevia.v2.socialNew.ui.viewmodel.SocialMessageViewModel

import kotlin.jvm.internal.Lambda

import l10.a_2

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SocialMessageViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<SocialMessageViewModel>(0), () -> SocialMessageViewModel {
    override fun invoke(): SocialMessageViewModel {
        // Nothing is cached in this class, so every invoke makes a fresh a_2.a call with the same
        // four values.
        return a_2.a<SocialMessageViewModel>(
            fragment,
            qualifier,
            SocialMessageViewModel::class,
            parameters
        )
    }
}
