/*
 * Shows a full-screen dialog with an image taken from a JourneyStep, plus a type string that
 * newInstance puts in the fragment arguments. onViewCreated reads those arguments, loads the image
 * and wires two clicks. Each click logs the same analytics event with a different button type and
 * dismisses, and the image click also follows the step's deeplink. onResume starts an auto-dismiss
 * countdown that onPause cancels, so the countdown starts over on every resume.
 */
package com.fennevia.v2.dialognotification

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import databinding.DialogNotificationBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.notifa.model.JourneyStep
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject

class DialogNotification( ) : DialogFragment() {
    /**
     * Set only in onCreateView, so it can be read from onViewCreated onward but not earlier.
     */
    lateinit var binding: DialogNotificationBinding


    val analyticsInstance : Analytics by inject()

     private var job: Job? = null

    /**
     * Filled from the arguments by receiveData; when there are no arguments, both fields keep
     * these defaults.
     */
    private var journeyStep : JourneyStep? = null
    private var journeyType: String? = "affirmative"



    override fun onPause() {
        job?.cancel()
        job = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Close the dialog automatically after the step's timeout (4 s by default)
        job=lifecycleScope.launch {
            // A step timeoutInterval of 2500 waits 2500 ms; a null step or null interval waits
            // 4000 ms.
            delay((journeyStep?.timeoutInterval?.toLong()?:4000).toLong())
            dismiss()
        }
        job?.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_notification, container, false)
        // missingId tracks the view being looked up, so the exception names the first required
        // view not found, for example dialog_image when only the close button exists.
        var missingId = R.id.close_dialog_btn
        val closeDialogBtn = view.findViewById<ImageView>(missingId)
        if (closeDialogBtn != null) {
            missingId = R.id.dialog_image
            val dialogImage = view.findViewById<ImageView>(missingId)
            if (dialogImage != null) {
                binding = DialogNotificationBinding(view as ConstraintLayout, closeDialogBtn, dialogImage)
                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen; the window exists by onStart, after the
        // dialog has been created.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }
     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, since the image load and both click handlers read journeyStep and
        // journeyType.
        receiveData()

    // The image is loaded only when both the step and its image_url are present.
    journeyStep?.let { journeyStep->
        journeyStep.attributes?.image_url?.let { imageUrl->
            binding.dialogImage.loadImageNormal(imageUrl, R.drawable.img_prayer_background)
        }
    }


        // Logs the click as a deeplink press before closing; journeyStep is read at click time,
        // after receiveData has set it.
        binding.dialogImage.setOnClickListener {

            sendInAppNudgeEvents(
                eventName = "journey_bottomsheet_cta_click",
                type = this.journeyType ?: "affirmative",
                step = journeyStep,
                buttonType = "deeplink"
            )

            dismiss()
            // Navigation happens only when the step carries a deeplink_cta; otherwise the click
            // just closes the dialog.
            journeyStep?.let { step ->
                step.attributes?.deeplink_cta?.let { route ->
                    dismiss()
                    // Looks up the main navigation host through the hosting activity, which must
                    // be a MainActivity for this cast to hold.
                    val navController = Navigation.findNavController(
                        context as MainActivity,
                        R.id.nav_host_fragment_activity_main
                    )
                    navController.safeNavigateToDeepLink(Uri.parse(route),requireContext())
                }
            }
        }
         // Logs the same event with button type exit and closes without navigating.
         binding.closeDialogBtn.setOnClickListener {

             sendInAppNudgeEvents(
                 eventName = "journey_bottomsheet_cta_click",
                 type = this.journeyType ?: "affirmative",
                 step = journeyStep,
                 buttonType = "exit"
             )
            dismiss()
        }

    }


    private fun receiveData() {
        arguments?.let { bundle ->
                    journeyStep = bundle.getSerializable(JOURNEY_STEP) as JourneyStep?
                    journeyType = bundle.getString(JOURNEY_TYPE) as String

        }
    }

    /**
     * Sends the click to analytics with step fields, type, button type and reason as Mixpanel
     * properties; missing step fields become empty strings, and any exception is swallowed so
     * logging never breaks a click.
     */
    private fun sendInAppNudgeEvents(
        eventName: String,
        type: String?,
        step: JourneyStep?,
        buttonType: String = "",
        reason: String = ""
    ) {
        try {
            val template = if (type == "affirmative") step?.template ?: "" else step?.template ?: ""
            val stepId = if (type == "affirmative") step?.stepId ?: "" else step?.stepId ?: ""
            val stepName = if (type == "affirmative") step?.stepName ?: "" else step?.stepName ?: ""
            analyticsInstance.logEvent(
                eventName,
                "app",
                "system",
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("step_id", stepId)
                    put("step_name", stepName)
                    put("step_type", type)
                    put("nudge_template", template)
                    put("button_type", buttonType)      // "deeplink" or "exit"
                    put("reason", reason)
                }
            )
        } catch (_: Exception) { }
    }

    companion object {
        const val JOURNEY_STEP = "journeyStep"
        const val JOURNEY_TYPE = "journeyType"

        /**
         * Stores the step and type in the arguments Bundle, which the framework keeps when it
         * recreates the fragment.
         */
        fun newInstance(
            journeyStep: JourneyStep?,
            journeyType: String
        ): DialogNotification {
            return DialogNotification().apply {
                arguments = Bundle().apply {
                    putSerializable(JOURNEY_STEP, journeyStep)
                    putString(JOURNEY_TYPE, journeyType)
                }
            }
        }
    }
}
