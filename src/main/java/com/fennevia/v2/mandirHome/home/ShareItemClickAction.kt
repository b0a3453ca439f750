/*
 * Acts as a function object for clicks on mandir share items. It ignores the click when the
 * fragment is detached or the item has no deeplink. Otherwise it adds a source parameter to the
 * deeplink. If the deeplink's screen parameter is share_screen, it shares the mandir image and
 * tracks share progress; any other deeplink is navigated to.
 */
package com.fennevia.v2.mandirHome.home

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import databinding.FragmentMainMandirBinding
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.mandirHome.models.MandirShareItem
import org.json.JSONObject

class ShareItemClickAction(
    private val fragment: MainMandirFragment,
    private val entryPoint: String,
    private val selectedGod: SelectGodModel?,
    private val thisRun: FragmentMainMandirBinding
) : (MandirShareItem?, Int) -> Unit {

    /**
     * Shows the progress view while the value is true and removes it from the layout (GONE)
     * otherwise.
     */
    private val shareProgressObserver = Observer<Boolean> {
        thisRun.shareProgressView.visibility = if (it) View.VISIBLE else View.GONE
    }

    override fun invoke(
        item: MandirShareItem?,
        position: Int
    ) {
        // viewLifecycleOwner, findNavController and requireContext below need an attached fragment
        // with a live view.
        if (!fragment.isAdded || fragment.view == null) return

        // A null item or null deeplink ends the click with no effect.
        var deeplink = Uri.parse(item?.deeplink ?: return)


        // The returned Uri carries the source parameter to both the screen check and the
        // navigation target.
        deeplink = deeplink.addUriParameter(
            "source",
            "mandir_sharing_bottomsheet"
        )

        if (deeplink.getQueryParameter("screen") == "share_screen") {
            try {
                fragment.saveAndShareMandirImage()
                if (entryPoint == "longpress" || entryPoint == "mandiricon") {
                    val godId = selectedGod?.id
                    val godType = if (selectedGod?.isUserUploaded == true) "user_upload" else "system_default"
                    // currentGodIndex is reported one-based, so index 0 is logged as "1".
                    val godPosition = (fragment.mainViewModel.currentGodIndex.get() + 1).toString()
                    // User-uploaded gods log an empty avatar code instead of the current avatar's
                    // code.
                    val godAvatarCode = if (selectedGod?.isUserUploaded == true) "" else fragment.sharedViewModel.currentAvatarData?.avatarCode
                    fragment.analyticsInstance.logEvent(
                        "mandir_longpress_share",
                        "user",
                        "click",
                        attr1 = godId,
                        attr2 = godType,
                        attr3 = godPosition,
                        attr4 = godAvatarCode,
                        mixpanel = JSONObject()
                            .put("god_id", selectedGod?.id)
                            .put("god_type", if (selectedGod?.isUserUploaded == true) "user_upload" else "system_default")
                            .put("god_position", (fragment.mainViewModel.currentGodIndex.get() + 1).toString())
                            .put("god_avatar_code", if (selectedGod?.isUserUploaded == true) "" else fragment.sharedViewModel.currentAvatarData?.avatarCode)
                    )
                    fragment.fireMandirShareAppEvent(entryPoint)
                }
            } catch (e: Exception) {
                // A failure while saving, sharing or logging is only logged, and the observer
                // registration below still runs.
                Log.e("ShareItemClickAction", "Sharing the mandir image failed", e)
            }

            // The same observer is registered on every share click, so it is added only once per view.
            fragment.mainViewModel.showProgressBarOnShare.observe(fragment.viewLifecycleOwner, shareProgressObserver)
        } else {
            fragment.findNavController().safeNavigateToDeepLink(deeplink, fragment.requireContext())
        }
    }
}
