package com.fennevia.v2.mandirHome.home

import android.net.Uri
import com.fennevia.helper.Utils
import com.fennevia.model.GodShare
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment

private class SaveAndShareMandirImageAction(
    private val functionality: String,
    private val fragment: MainMandirFragment,
    private val identifier: String,
    private val godShare: GodShare?,
) : (Uri?) -> Unit {
    override fun invoke(imageUri: Uri?) {
        // A null selected god gives the literal text "null" here, because of string interpolation.
        val deeplinkMap: HashMap<String, String> = hashMapOf(
            "god_name" to "${fragment.selectedGod?.godName}"
        )

        // imageUri.toString() gives "null" when no image URI came back, so the sheet still opens.
        SharingScreenBottomSheetFragment(
            "mandir",
            functionality,
            "1",
            deeplinkMap,
            identifier,
            godShare?.deeplink,
            imageUri.toString(),
            "IMAGE",
            true
        ).apply {
            // Attributes are set before show() so the sheet has the god id and avatar code when it
            // is shown.
            setAttrs(
                fragment.selectedGod?.id,
                fragment.sharedViewModel.currentAvatarData?.avatarCode
            )
        }
            .show(fragment.childFragmentManager, "share_screen")
    }
}

/**
 * Captures the mandir as shown (the home's root view) into a shared image and opens the share sheet
 * with it for the selected god (its id the sheet's identifier, its share deeplink the sheet's link).
 */
fun MainMandirFragment.saveAndShareMandirImage() {
    val view = binding?.root ?: return
    SaveAndShareMandirImageAction("share_screen", this, selectedGod?.id ?: "", selectedGod?.share)
        .invoke(Utils.getUriOfView(view))
}
