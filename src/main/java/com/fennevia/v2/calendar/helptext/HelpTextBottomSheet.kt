/*
 * Shows a help card in a Material bottom sheet and logs its impression, button click and dismissal
 * to analytics. newInstance packs the source, title, description, image URL and category into the
 * fragment arguments. onViewCreated then copies them into fields, fills the views, wires the
 * button and logs the impression. Every event takes one of two naming paths: source "calendar"
 * gives "calendar_daily_tab_..." names tagged with the category, while any other source gives
 * "<source>_help_text_..." names tagged with the source itself. The sheet opens fully expanded and
 * is shown through a back-stack transaction.
 */
package com.fennevia.v2.calendar.helptext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import databinding.HelpTextBottomsheetBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageNormal

import org.json.JSONObject

import org.koin.android.ext.android.inject

class HelpTextBottomSheet : BottomSheetDialogFragment() {

    /**
     * getArgs fills these from the arguments; until then all five are empty strings, so anything
     * that reads them earlier sees blanks.
     */
    private var source = ""
    private var title = ""
    private var desc = ""
    private var imageUrl = ""
    private var category = ""

    /**
     * For source "calendar" the name is "calendar_daily_tab_help_text_dismiss", with screen
     * "calendar" and the category as attribute. Otherwise, for example, source "profile" gives
     * "profile_help_text_dismiss", with screen "profile_help_text" and "profile" as both attribute
     * and mixpanel category.
     */
    private fun fireDismissEvent() {
        if (source == "calendar"){
            analyticsInstance.logEvent("${source}_daily_tab_help_text_dismiss","user", "click", source,
                location = "",
                attr1 = category,
                isMixpanelEvent = true, mixpanel = JSONObject().apply { put("category", category) })
        }else{
            analyticsInstance.logEvent("${source}_help_text_dismiss","user", "click", "${source}_help_text",
                location = "",
                attr1 = source,
                isMixpanelEvent = true, mixpanel = JSONObject().apply { put("category", source) })
        }
    }

    /**
     * Branches the same way as fireDismissEvent, but the caller supplies the full event name and
     * the event type.
     */
    private fun fireEvent(eventName: String, eventType: String) {
        if (source == "calendar"){
            analyticsInstance.logEvent(eventName,"user", eventType, source,
                location = "",
                attr1 = category,
                isMixpanelEvent = true, mixpanel = JSONObject().apply { put("category", category) })
        }else{
            analyticsInstance.logEvent(eventName,"user", eventType, "${source}_help_text",
                location = "",
                attr1 = source,
                isMixpanelEvent = true, mixpanel = JSONObject().apply { put("category", source) })
        }
    }

    companion object {
        /**
         * Category defaults to empty, which matters only for the calendar source, since only that
         * branch logs it.
         */
        @JvmStatic
        fun newInstance(source: String, title: String, desc: String, imageUrl: String, category: String = ""): HelpTextBottomSheet {
            val fragment = HelpTextBottomSheet()
            val bundle = Bundle()
            bundle.putString(SOURCE, source)
            bundle.putString(TITLE, title)
            bundle.putString(DESC, desc)
            bundle.putString(IMAGE_URL, imageUrl)
            bundle.putString(CATEGORY, category)
            fragment.arguments = bundle
            return fragment
        }
    }

    val analyticsInstance: Analytics by inject()

    private lateinit var binding: HelpTextBottomsheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, before the dialog is built, or it does not apply to the
        // sheet.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpTextBottomsheetBinding.inflate(inflater, container, false)
        // The dialog already exists at this point, and once it is shown its sheet view is forced
        // to the expanded state, so the whole card is visible without dragging.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Find the actual bottom sheet view
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: getArgs fills the fields that updateUi and the impression event
        // read. Running it later would show blank text and log "_help_text_impression".
        getArgs()
        updateUi()
        onClicks()
        if (source == "calendar"){
            fireEvent("${source}_daily_tab_help_text_impression", "impression")
        }else{
            fireEvent("${source}_help_text_impression", "impression")
        }
    }

    private fun getArgs() {
        // Missing arguments fall back to empty strings, so the fields are never null.
        source = arguments?.getString(SOURCE, "") ?: ""
        title = arguments?.getString(TITLE, "") ?: ""
        desc = arguments?.getString(DESC, "") ?: ""
        imageUrl = arguments?.getString(IMAGE_URL, "") ?: ""
        category = arguments?.getString(CATEGORY, "") ?: ""
    }

    private fun updateUi() {
        binding.apply {
            tvTitle.text = title
            tvDesc.text = desc
            topImage.loadImageNormal(imageUrl, R.drawable.ic_help_icon)
        }
    }

    private fun onClicks(){
        binding.btnOkay.setOnClickListener {
            if (source == "calendar"){
                fireEvent("${source}_daily_tab_help_text_cta", "click")
            }else{
                fireEvent("${source}_help_text_cta", "click")
            }
            // The click event is logged before dismiss, which logs its own dismiss event, so one
            // tap produces both events.
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the sheet to the back stack under a fixed name, and show(ft, tag) then commits that
        // transaction.
        val ft = manager.beginTransaction()
        ft.addToBackStack("help_text_bottomSheet")
        show(ft, tag)
    }

    override fun dismiss() {
        // Logs the dismiss event after the framework's dismissal, for every caller of dismiss,
        // including the Okay button.
        super.dismiss()
        fireDismissEvent()
    }

}
