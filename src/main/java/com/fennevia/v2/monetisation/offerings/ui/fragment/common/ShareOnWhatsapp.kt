/*
 * Opens the sharing bottom sheet for a WhatsApp share, passing the deeplink and media URL read
 * from the share info along with the fixed arguments. Event attributes come from the store's
 * service type, and the sheet's callback enables holderView.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.view.View
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.monetisation.offerings.model.productList.WhatsappShareInfoX
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

fun OfferingsDetailsFragment.shareOnWhatsapp(
    functionality: String,
    metadata: HashMap<String, String>,
    whatsappShareInfoX: WhatsappShareInfoX?,
    holderView: View
) {
    // If any step in the share info chain is null, null is passed for the deeplink and the media
    // URL.
    val sharingBottomSheetFragment = SharingScreenBottomSheetFragment(
        functionality,
        "temple",
        "1",
        metadata,
        storeId,
        whatsappShareInfoX?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink,
        whatsappShareInfoX?.whatsapp_share?.media?.mediaUrl,
        "IMAGE", false
    ) {
        holderView.isEnabled = true
    }
    sharingBottomSheetFragment.setAttrs(
        OfferingsUtil.getTeltazaEventAttrNameForShareScreen(
            storeInfo?.serviceType
        ), "templename")
    sharingBottomSheetFragment.show(childFragmentManager, "share_screen")

}
