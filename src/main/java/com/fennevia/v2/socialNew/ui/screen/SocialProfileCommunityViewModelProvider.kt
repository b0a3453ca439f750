/*
 * Produces the SocialProfileCommunityViewModel on demand. Invoke forwards the fragment, the
 * optional Koin qualifier, the target class and the parameter definition to a_2.a and returns its
 * result.
 */
package com.fennevia.v2.socialNew.ui.screen

import androidx.fragment.app.Fragment

import com.fennevia.v2.socialNew.ui.viewmodel.SocialProfileCommunityViewModel

import kotlin.jvm.internal.Lambda

import l10.a_2

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SocialProfileCommunityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<SocialProfileCommunityViewModel>(0), () -> SocialProfileCommunityViewModel {
    override fun invoke(): SocialProfileCommunityViewModel {
        // No result is held here, so each invoke repeats the a_2.a call, and callers needing a
        // single instance must keep it themselves.
        return a_2.a<SocialProfileCommunityViewModel>(
            fragment,
            qualifier,
            SocialProfileCommunityViewModel::class,
            parameters
        )
    }
}
