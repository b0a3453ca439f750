/*
 * Shows a bottom sheet with a time picker seeded from the calendar in the navigation arguments,
 * and on save writes the chosen hour and minute into that calendar and hands it to the sheet
 * tagged "dob_time_bottomsheet" through onTimeSelected. The source argument picks which analytics
 * event names are logged for impression, cancel, save and exit, with "profile", "astroTab" and
 * every other value each getting its own names. Only "profile" and the fallback branch also attach
 * a time-spent observer to the view lifecycle. onViewCreated sets source and calendar, and every
 * later callback reads them.
 */
package com.fennevia.rewards.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.AppConstants
import com.fennevia.helper.TimeSpentEventObserver
import java.util.Calendar
import navargs.TimePickerBottomSheetArgs
import org.json.JSONObject
import org.koin.android.ext.android.inject

class TimePickerBottomSheet: BottomSheetDialogFragment()  {

    /**
     * Injected by Koin lazily, so the Analytics instance is resolved on first use.
     */
    private val analyticsInstance by inject<Analytics>()
    private val timePickerBottomSheetArgs: TimePickerBottomSheetArgs by navArgs()
    /**
     * Set from the arguments in onViewCreated; save edits this same object and passes it on, and
     * it is also what seeds the picker.
     */
    private lateinit var calendar: Calendar
    /**
     * Expected to be "profile" or "astroTab"; any other value, including an empty one, falls into
     * the kundli_details branch everywhere.
     */
    private lateinit var source: String

    /**
     * Logs under location "kundli_details" with category "user"; only the fallback source uses it.
     */
    private fun fireKundliEvent(eventName: String, eventType: String, screenCategory: String, details: JSONObject?){

        analyticsInstance.logEvent(
            eventName,
            "user",
            eventType,
            "kundli_details",
            screenCategory = screenCategory,
            addDefaultProperty = true,
            details = details
        )
    }

    /**
     * Same shape as fireKundliEvent but under location "editProfile"; both the "profile" and
     * "astroTab" sources log through it.
     */
    private fun fireEvent(eventName: String, eventType: String, screenCategory: String, details: JSONObject?){

        analyticsInstance.logEvent(
            eventName,
            "user",
            eventType,
            "editProfile",
            screenCategory = screenCategory,
            addDefaultProperty = true,
            details = details
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_time_picker_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onPause() {
        super.onPause()
        // source is lateinit and only assigned in onViewCreated, so this exit event relies on the
        // view having been created before the first pause.
        if(source == "profile"){
            analyticsInstance.logEvent(eventName = "editProfile_tob_exit",
                eventType = "app",sourceScreen = "internal",)
        }else if (source == "astroTab"){
            analyticsInstance.logEvent(eventName = "astro_cxdetails_tob_exit",
                eventType = "app",sourceScreen = "internal",)
        }else{
            analyticsInstance.logEvent(eventName = "kundli_details_tob_exit",
                eventType = "app",sourceScreen = "internal",)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before any other use of source or calendar, including the click handlers and
        // onPause.
        source = timePickerBottomSheetArgs.source
        calendar = timePickerBottomSheetArgs.calendar

        // The observer is tied to viewLifecycleOwner, so time spent is measured per view instance
        // rather than per fragment instance.
        if(source == "profile"){
            viewLifecycleOwner.lifecycle.addObserver(
                TimeSpentEventObserver("editProfile_tob_timespent",
                    "editProfile", analyticsInstance)
            )
            fireEvent("editProfile_tob_impression", "impression","", null)
        }else if (source == "astroTab"){
            fireEvent("astro_cxdetails_tob_impression", "impression","", null)
        }else{
            viewLifecycleOwner.lifecycle.addObserver(
                TimeSpentEventObserver("kundli_details_tob_timespent",
                    "kundli_details", analyticsInstance)
            )
            fireKundliEvent("kundli_details_tob_impression","impression","",null)


        }

        // Cancel logs the source's back event and dismisses without touching the calendar, so the
        // receiving sheet is never notified.
        requireView().findViewById<ImageView>(R.id.iv_cancel)?.setOnClickListener {
            if(source == "profile"){
                fireEvent(CleverTapConstants.EditProfile.EDIT_PROFILE_TOB_CBACK, AppConstants.AppEventType.CBACK,"",null)
            }else if(source == "astroTab"){
                fireEvent(CleverTapConstants.AstroTabCleverTapConstants.ASTROTAB_KUNDLI_TOB_CBACK, AppConstants.AppEventType.CBACK,"",null)
            }else{
                fireKundliEvent(CleverTapConstants.KundliDetails.KUNDLI_DETAILS_TOB_CBACK,AppConstants.AppEventType.CBACK,"",null)
            }
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.btn_save)?.setOnClickListener {
            // Every branch assigns the same calendar; the branches differ only in which save event
            // is logged.
            var cal: Calendar? = null
            if(source == "profile"){
                cal = calendar
                fireEvent(CleverTapConstants.EditProfile.EDIT_PROFILE_TOB_SAVE, AppConstants.AppEventType.SAVE,"",null)
            }else if (source == "astroTab"){
                cal = calendar
                fireEvent(CleverTapConstants.AstroTabCleverTapConstants.ASTROTAB_KUNDLI_TOB_SAVE, AppConstants.AppEventType.SAVE,"",null)
            }else{
                cal = calendar
                fireKundliEvent(CleverTapConstants.KundliDetails.KUNDLI_DETAILS_TOB_SAVE,AppConstants.AppEventType.SAVE,"",null)
            }
            // API 23 and later read hour and minute, and older levels use currentHour and
            // currentMinute; if the picker view is missing, both fields fall back to 0, giving
            // 00:00.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cal.set(
                    Calendar.HOUR_OF_DAY,
                    requireView().findViewById<TimePicker>(R.id.timePicker)?.hour ?: 0
                )
                cal.set(
                    Calendar.MINUTE,
                    requireView().findViewById<TimePicker>(R.id.timePicker)?.minute ?: 0
                )
            } else {
                cal.set(
                    Calendar.HOUR_OF_DAY,
                    requireView().findViewById<TimePicker>(R.id.timePicker)?.currentHour ?: 0
                )
                cal.set(
                    Calendar.MINUTE,
                    requireView().findViewById<TimePicker>(R.id.timePicker)?.currentMinute ?: 0
                )
            }
            if(cal!=null){
                // The receiver is found by tag in the parent fragment manager, so the date sheet
                // must have been added there under "dob_time_bottomsheet".
                val dialog = parentFragmentManager.findFragmentByTag("dob_time_bottomsheet") as DobBottomSheetFragment
                if (dialog != null){
                    dialog.onTimeSelected(cal)
                }
                // Dismissal comes only after the time has been delivered.
                dismiss()
            }

        }

        // Seeds the picker from the incoming calendar, so a calendar at 14:05 opens with hour 14
        // and minute 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<TimePicker>(R.id.timePicker)
                ?.setHour(calendar.get(Calendar.HOUR_OF_DAY))
            requireView().findViewById<TimePicker>(R.id.timePicker)
                ?.setMinute(calendar.get(Calendar.MINUTE))
        } else {
            requireView().findViewById<TimePicker>(R.id.timePicker)
                ?.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY))
            requireView().findViewById<TimePicker>(R.id.timePicker)
                ?.setCurrentMinute(calendar.get(Calendar.MINUTE))
        }

    }

    override fun show(
        manager: FragmentManager, tag: String?
    ) {
        // The transaction goes on the back stack as "time_picker_bottomsheet", so Back pops the
        // sheet. commitAllowingStateLoss lets it commit after state is saved instead of throwing,
        // at the risk of the add being lost on restore.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.addToBackStack("time_picker_bottomsheet")
        ft.commitAllowingStateLoss()
    }
    companion object{
        const val DEFAULT_FLAGS = 0
    }
}

/**
 * This sheet's events name their fields as another version of Analytics.logEvent did; they are logged
 * through Analytics.logEvent, details going out as the event's properties.
 */
private fun Analytics.logEvent(
    eventName: String,
    eventCategory: String? = null,
    eventType: String,
    screenName: String? = null,
    screenCategory: String? = null,
    addDefaultProperty: Boolean = false,
    details: JSONObject? = null,
    sourceScreen: String? = null
) = logEvent(
    eventName, eventType, subType = eventCategory, source = sourceScreen, location = screenName, attr1 = screenCategory,
    isMixpanelEvent = details != null, mixpanel = details
)
