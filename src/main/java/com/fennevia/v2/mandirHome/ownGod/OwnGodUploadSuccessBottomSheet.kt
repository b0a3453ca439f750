/*
 * Shows a bottom-sheet confirmation after a first-time image upload to a mandir. It logs an
 * impression event once its view is created and a click event when its button is pressed. The four
 * strings given to the secondary constructor fill the attributes of both events. Pressing the
 * button logs the click and then dismisses the sheet. Any dismissal, by the button or otherwise,
 * invokes the onGodShareOnboardingShowListener held statically on MainMandirFragment, if one is
 * set.
 */
package com.fennevia.v2.mandirHome.ownGod

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentOwnGodUploadSuccessBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.helper.Analytics
import com.fennevia.v2.mandirHome.home.MainMandirFragment
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * The empty primary constructor lets the framework recreate the fragment. A recreation does not
 * call the secondary constructor, so the four fields below then stay as empty strings.
 */
class OwnGodUploadSuccessBottomSheet() : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentOwnGodUploadSuccessBottomSheetBinding
    val analytics: Analytics by inject()
    var frameName=""
    var mandirName=""
    var imageName =""
    var url = ""

    /**
     * mandirName goes to attr1, frameName to attr2, imageName to attr5, and imageUrl to attr6 and
     * the image_link key of both events.
     */
    constructor(frameName: String, mandirName: String, imageName: String, imageUrl:String) : this() {
        this.frameName =frameName
        this.mandirName= mandirName
        this.imageName = imageName
        this.url = imageUrl
    }

    fun firePopupImpression(){
        // Any exception from logging is swallowed, so a failure in analytics does not stop the
        // sheet from showing. The flow is fixed to first_time_upload, mandir number "1" and god_id
        // "-1".
        try {
            analytics.logEvent(
                event = "mandir_my_mandir_upload_image_set_mandir_confirmation_impression",
                eventType = "user",
                subType = "impression",
                source = "legacyTempleTab",
                attr1 = mandirName,
                attr2 = frameName,
                attr3 = "first_time_upload",
                attr4 = "1",
                attr5 = imageName,
                attr6 = url,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("image_upload_flow", "first_time_upload")
                    put("image_id", imageName)
                    put("my_mandir_number", "1")
                    put("frame", frameName)
                    put("my_mandir_name", mandirName)
                    put("image_link", url)
                    put("god_id", "-1")
                },
            )
        }
        catch (_: Exception){}
    }

    /**
     * Logs the see-temple click with the same attributes as the impression, except that the
     * mixpanel my_mandir_number is sent as an empty string.
     */
    fun fireSeeMandirEvent(){
        try {
            analytics.logEvent(
                event = "mandir_my_mandir_upload_image_set_mandir_confirmation_see_temple",
                eventType = "user",
                subType = "click",
                source = "legacyTempleTab",
                attr1 = mandirName,
                attr2 = frameName,
                attr3 = "first_time_upload",
                attr4 = "1",
                attr5 = imageName,
                attr6 = url,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("image_upload_flow", "first_time_upload")
                    put("image_id", imageName)
                    put("my_mandir_number", "")
                    put("frame", frameName)
                    put("my_mandir_name", mandirName)
                    put("image_link", url)
                    put("god_id", "-1")
                },
            )
        }
        catch (_: Exception){}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding has to be assigned here because onViewCreated reads it immediately afterwards.
        binding = FragmentOwnGodUploadSuccessBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Because of the safe call, dismissing with no registered listener does nothing extra.
        MainMandirFragment.onGodShareOnboardingShowListener?.invoke()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        firePopupImpression()
        // The click is logged before dismiss(), and dismissal then reaches onDismiss, which fires
        // the MainMandirFragment listener.
        binding.seeMandirBtn.setOnClickListener {
            fireSeeMandirEvent()
            dismiss()
        }
    }
}
