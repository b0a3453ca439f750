/*
 * Opens the sharing bottom sheet for the astrologer details screen. The deep link and image URL
 * come from the fragment's agentInfo WhatsApp share data, and a missing link anywhere along the
 * chain leaves that value null. The passed view is re-enabled when the sheet's callback runs. The
 * sheet is shown in the child fragment manager under the tag share_screen.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import android.view.View

import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment

import java.util.HashMap

/**
 * Show the WhatsApp/`SharingScreenBottomSheetFragment` for Astro Details.
 */
internal fun AstroDetailsFragment.showAstroShareSheet(
    functionality: String,
    metadata: HashMap<String, String>,
    agentId: String,
    view: View,
) {
    val deeplink =
        agentInfo
            ?.whatsappShareInfo
            ?.whatsapp_share
            ?.button_info
            ?.cta
            ?.action_attr
            ?.deeplink
    val imageUrl = agentInfo?.whatsappShareInfo?.whatsapp_share?.media?.mediaUrl
    val shareBottomSheet =
        SharingScreenBottomSheetFragment(
            functionality,
            "astrologer_info",
            "1",
            metadata,
            agentId,
            deeplink,
            imageUrl,
            "IMAGE",
            false,
        ) { view.isEnabled = true }
    shareBottomSheet.setAttrs(tabSource ?: "")
    shareBottomSheet.show(childFragmentManager, "share_screen")
}
