/*
 * Deep link callback for the quick content access bottom sheet: parses the string as a Uri and
 * navigates with the fragment's nav controller.
 */
package com.fennevia.v2.mandirHome.avatars

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.mandirHome.mandirinfo.fragments.QuickContentAccessBottomsheet

internal class QuickContentAccessDeepLink(private val fragment: GodAvatarListFragment, private val bottomsheet: QuickContentAccessBottomsheet): (String) -> Unit {
    override fun invoke(deepLink: String) {
        // requireContext throws if the bottom sheet is not attached when the link is invoked.
        fragment.findNavController().safeNavigateToDeepLink(
            Uri.parse(deepLink),
            bottomsheet.requireContext()
        )
    }
}
