/*
 * Offers a user leaving language selection two outcomes: exit the app, or switch to Hindi and
 * continue. On view creation it logs an impression, loads the hero image from preferences and
 * wires the buttons. Close only dismisses, exit logs a click and finishes the host activity, and
 * both the proceed button and the image call proceed. proceed logs first, then rewrites the
 * language preferences, persists the locale, opens MainActivity and calls ProcessRestarter.
 */
package com.fennevia.v2.language.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import databinding.LanguageBackBottomSheetFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadHeroImage
import com.fennevia.v2.language.utils.LocalizeManager
import com.fennevia.v2.main.MainActivity
import app.preferences.AppPreferences
import org.json.JSONObject
import org.koin.android.ext.android.inject
import util.ProcessRestarter

class LanguageBackBottomSheetDialog : BottomSheetDialogFragment() {
    private val prefsInstance : AppPreferences by inject()
    private val analyticsInstance : Analytics by inject()
    private val localizeManager : LocalizeManager by inject()
    lateinit var binding : LanguageBackBottomSheetFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Open the sheet fully expanded
        dialog?.setOnShowListener { shownDialog ->
            val sheetDialog = shownDialog as BottomSheetDialog
            val bottomSheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if(bottomSheet != null){
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.language_back_bottom_sheet_fragment, container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsInstance.logEvent(
            event = "language_selection_app_exit_bottomsheet_impression",
            eventType = "user", subType = "impression", source = "language_selection",
            attr1 = prefsInstance.getString("selected_language",""),
            isMixpanelEvent = true, mixpanel = JSONObject()
                .put("previously_set_language", prefsInstance.getString("selected_language","")))
        // A missing image preference is replaced by an empty string before loading.
        binding.imageView.loadHeroImage(prefsInstance.getString("temple_darshan_image","") ?: "")

        binding.closeButton.setOnClickListener { dismiss() }
        binding.exitButton.setOnClickListener {
            analyticsInstance.logEvent(
                event = "language_selection_app_exit_bottomsheet_cta",
                eventType = "user", subType = "click", source = "language_selection",
                attr1 = prefsInstance.getString("selected_language",""),
                attr2 = "exit",
                isMixpanelEvent = true, mixpanel = JSONObject()
                    .put("previously_set_language", prefsInstance.getString("selected_language",""))
                    .put("cta", "exit"))
            // Dismisses the sheet, then finishes the host activity rather than only this dialog.
            dismiss()
            requireActivity().finish()
        }
        binding.proceedButton.setOnClickListener { proceed() }
        binding.imageView.setOnClickListener { proceed() }
    }

    // Switches the app to Hindi and reopens the main screen
    private fun proceed(){
        // Logged before the preferences are rewritten, so previously_set_language records the
        // language chosen before this switch.
        analyticsInstance.logEvent(
            event = "language_selection_app_exit_bottomsheet_cta",
            eventType = "user", subType = "click", source = "language_selection",
            attr1 = prefsInstance.getString("selected_language",""),
            attr2 = "proceed_forward",
            isMixpanelEvent = true, mixpanel = JSONObject()
                .put("previously_set_language", prefsInstance.getString("selected_language",""))
                .put("cta", "proceed_forward"))
        prefsInstance.putString(
            "selected_language",
            "hi")
        // language_mode_on is turned on only for global users; for others it keeps its current
        // value, which LanguageActivity compares on back press.
        if(Utils.isGlobalUser(prefsInstance)){
            prefsInstance.putBoolean("language_mode_on", true)
        }
        // This Android value is what LanguageActivity reads when it reapplies the locale.
        prefsInstance.putString(
            "selected_language_android_value",
            "hi")
        // Stores the display name of the language as a fixed escaped string alongside the code.
        prefsInstance.putString(
            "selected_language_name",
            "\u0939\u093f\u0928\u094d\u0926\u0940")
        localizeManager.persist("hi")
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is reused and the
        // activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        // Called after the start intent and after every preference write, so the new language
        // values are already stored when it runs.
        ProcessRestarter.restart(requireActivity())
    }
}
