/*
 * Shows a bottom sheet built from the journey step in its arguments, fills its texts and image,
 * and logs an analytics event on a CTA or exit click. receiveData copies the arguments into fields
 * before onFetchInitialData reads them to fill the views. Each onResume starts an auto-dismiss
 * timer, and onPause cancels it. A CTA with a deeplink dismisses the sheet, then either finishes a
 * YoutubeActivity host and opens the link from there, or navigates through the MainActivity nav
 * controller, depending on source.
 */
package com.fennevia.v2.inappnudge

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.notifa.model.JourneyStep
import com.fennevia.ui.fragment.mahabhandar.gatha.YoutubeActivity
import com.fennevia.v2.common.loadCircularImage
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.main.MainActivity
import databinding.InAppNudgeBottomsheetBinding
import deeplink.ErrorHandler
import deeplink.openYoutubeDeeplink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject

@Suppress("DEPRECATION")
class InAppNudgeBottomsheetFragment: BottomSheetDialogFragment() {
    lateinit var binding: InAppNudgeBottomsheetBinding
    private var journeyStep: JourneyStep? = null
    /**
     * Used only when no arguments bundle is present, because receiveData overwrites it otherwise.
     */
    private var journeyType: String = "affirmative"
    /**
     * Holds the auto-dismiss coroutine so onPause can cancel it.
     */
    private var job: Job? = null

    val analyticsInstance by inject<Analytics>()

    companion object {
        const val SOURCE = "source"
        const val JOURNEY_STEP = "journeyStep"
        const val JOURNEY_TYPE = "journeyType"

        // A null source is stored as null and turned into an empty string by receiveData.
        fun newInstance(
            journeyStep: JourneyStep?,
            journeyType: String,
            source: String? = ""
        ) = InAppNudgeBottomsheetFragment().apply {
            val bundle = Bundle().apply {
                putSerializable(JOURNEY_STEP, journeyStep)
                putString(JOURNEY_TYPE, journeyType)
                putString(SOURCE, source)
            }
            this.arguments = bundle
        }
    }

    /**
     * Only the exact value "youtube" selects the YoutubeActivity route in onCtaClick; any other
     * value, including empty, uses MainActivity navigation.
     */
    private var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.in_app_nudge_bottomsheet, container, false)
        binding = InAppNudgeBottomsheetBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Cancelled before super so a pending dismiss cannot fire while paused. A resume restarts
        // the full delay: with a 5000 ms timeout, pausing at 3 s and resuming waits another 5000
        // ms.
        job?.cancel()
        job = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // auto-dismiss after the step's timeout, if one is set
        job = lifecycleScope.launch {
            // With a null step or null timeout the coroutine ends without dismissing. A zero or
            // negative timeout makes delay return at once, so the sheet closes immediately.
            journeyStep?.timeoutInterval?.let {
                delay(it.toLong())
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onFetchInitialData, which reads journeyStep.
        receiveData()
        onFetchInitialData()
    }

    private fun onFetchInitialData() {
        // A null step or attribute sets null text. The icon falls back to an empty URL and the
        // placeholder drawable.
        binding.btsheetTitle.text = journeyStep?.attributes?.title
        binding.btsheetSubtitle.text = journeyStep?.attributes?.subtitle
        binding.btsheetExit.text = journeyStep?.attributes?.text_exit
        binding.btsheetTopImage.loadCircularImage(
            journeyStep?.attributes?.icon_url ?: "",
            R.drawable.ic_placeholder
        )
        binding.btsheetButton.text = journeyStep?.attributes?.text_cta
        binding.btsheetButton.setOnClickListener { onCtaClick(it) }
        binding.btsheetExit.setOnClickListener { onExitClick(it) }
    }

    private fun onCtaClick(view: View) {
        // Logged before dismissing and whether or not a deeplink exists.
        sendInAppNudgeEvents(
            "journey_bottomsheet_cta_click",
            journeyType,
            journeyStep,
            "deeplink",
            ""
        )

        dismiss()
        // With no deeplink the click only closes the sheet.
        val deepLink = journeyStep?.attributes?.deeplink_cta

        deepLink?.let { ctaDeeplink ->
            dismiss()
            if (source == "youtube") {
                try {
                    // If the host is not a YoutubeActivity, the cast throws, the catch swallows
                    // it, and nothing opens. The link is launched in a new scope that is not tied
                    // to this fragment's lifecycle, after the activity is finished.
                    val activity = context as YoutubeActivity
                    activity.finish()
                    CoroutineScope(Dispatchers.Main + ErrorHandler()).launch {
                        openYoutubeDeeplink(activity, ctaDeeplink)
                    }
                } catch (_: Exception) {

                }
            } else {
                // This cast sits outside any try, so it expects the host to be MainActivity.
                val context = context as MainActivity
                context.findNavController(R.id.nav_host_fragment_activity_main).safeNavigateToDeepLink(
                    Uri.parse(ctaDeeplink),
                    requireContext()
                )
            }
        }
    }

    private fun onExitClick(view: View) {
        // Uses the same event name as the CTA; only button_type "exit" tells the two apart.
        sendInAppNudgeEvents(
            "journey_bottomsheet_cta_click",
            journeyType,
            journeyStep,
            "exit",
            ""
        )
        dismiss()
    }

    /**
     * When arguments are present, the journey type must hold a non-null String, because its `as`
     * cast throws otherwise. A null step stays null and a null source becomes an empty string.
     * Without arguments, the defaults ("affirmative", empty source, null step) stay.
     */
    private fun receiveData() {
        arguments?.let { argBundle ->
            journeyStep = argBundle.getSerializable(JOURNEY_STEP) as JourneyStep?
            journeyType = argBundle.getString(JOURNEY_TYPE) as String
            source = argBundle.getString(SOURCE) ?: ""
        }
    }

    private fun sendInAppNudgeEvents(
        name: String,
        stepType: String,
        step: JourneyStep?,
        buttonType: String,
        reason: String
    ) {
        try {
            // A null step gives empty strings for template, stepId and stepName. Any exception
            // from JSON building or logging is swallowed so the click still completes.
            val template = step?.template ?: ""
            val stepId = step?.stepId ?: ""
            val stepName = step?.stepName ?: ""
            analyticsInstance.logEvent(
                name,
                "app",
                "system",
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("step_id", stepId)
                    .put("step_name", stepName)
                    .put("step_type", stepType)
                    .put("nudge_template", template)
                    .put("button_type", buttonType)
                    .put("reason", reason)
            )
        } catch (_: Exception) {

        }
    }
}
