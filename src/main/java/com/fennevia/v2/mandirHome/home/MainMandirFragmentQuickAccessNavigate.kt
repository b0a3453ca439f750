/*
 * Provides a one-argument callback that parses the picked content string as a Uri and navigates to
 * it as a deep link. Navigation uses the bottom sheet's own controller and context.
 */
package com.fennevia.v2.mandirHome.home

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.mandirHome.mandirinfo.fragments.QuickContentAccessBottomsheet
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Opens the deep link picked in the quick-access bottom sheet.
class MainMandirFragmentQuickAccessNavigate(
    private val quickAccessBottomsheet: QuickContentAccessBottomsheet
) : Lambda<Unit>(1),
    Function1<String, Unit> {
    /**
     * The bottom sheet must still be attached when this runs: findNavController and requireContext
     * both throw otherwise, and Uri.parse passes on malformed text without validating it.
     */
    override fun invoke(contentUri: String) {
        quickAccessBottomsheet.findNavController().safeNavigateToDeepLink(Uri.parse(contentUri), quickAccessBottomsheet.requireContext())
    }
}
