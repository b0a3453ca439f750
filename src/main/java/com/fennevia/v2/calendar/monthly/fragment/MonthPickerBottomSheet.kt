/*
 * A bottom sheet that lets the user choose a month and passes the choice back to the screen that
 * opened it. newInstance stores the starting Calendar and the source in arguments and keeps the
 * callback in a field. onViewCreated reads the arguments, logs an impression, wires the buttons
 * and loads the starting date into the CustomMonthPicker. On save, the picked year, month and day
 * go into a new Calendar, which is sent to the callback, logged to analytics, and written to the
 * previous back stack entry before the sheet closes.
 */
package com.fennevia.v2.calendar.monthly.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.utils.CustomMonthPicker
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Bundle key for the starting Calendar, written by newInstance and read by getNavArguments.
 */
private const val CALENDAR = "calendar"

class MonthPickerBottomSheet : BottomSheetDialogFragment() {
    /**
     * Because this is lateinit, getNavArguments must run before updateDate or reading it throws.
     */
    private lateinit var calendar: Calendar
    /**
     * Only newInstance sets this; while it is null, the safe call in saveDate skips the
     * notification.
     */
    private var changeMonthInterface: ChangeMonthInterface? = null

    private var source: String? = ""

    interface ChangeMonthInterface: Serializable {
        fun notifyMonthChange(date: String)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            calendar: Calendar,
            changeMonthInterface: ChangeMonthInterface,
            source: String
        ): MonthPickerBottomSheet {
            return MonthPickerBottomSheet().apply {
                // Back presses and outside taps do not close the sheet, so it closes through its
                // cancel or save buttons.
                isCancelable = false
                arguments = Bundle().apply {
                    putSerializable(CALENDAR, calendar)
                    putString("source", source)
                }
                this.changeMonthInterface = changeMonthInterface
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun saveDate() {
        // Starts from the current time, so fields that are not set below, such as the hour, keep
        // the values of now.
        val updatedCalendar = Calendar.getInstance()
        updatedCalendar.set(
            Calendar.YEAR,
            requireView().findViewById<CustomMonthPicker>(R.id.monthPicker).year
        )
        updatedCalendar.set(
            Calendar.MONTH,
            requireView().findViewById<CustomMonthPicker>(R.id.monthPicker).month
        )
        updatedCalendar.set(
            Calendar.DAY_OF_MONTH,
            requireView().findViewById<CustomMonthPicker>(R.id.monthPicker).dayOfMonth
        )

        // Calendar.MONTH is zero-based but MM prints one-based, so month index 2 becomes "03".
        // Locale.ENGLISH keeps the digits ASCII even if the default locale changes.
        changeMonthInterface?.notifyMonthChange(
            SimpleDateFormat(
                "MMyyyy",
                Locale.ENGLISH
            ).format(updatedCalendar.time)
        )

        val formattedDate = SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(updatedCalendar.time)

        val eventProperties = JSONObject().apply {
            put("selected_date", formattedDate)
        }

        try {
            analyticsInstance.logEvent(
                event = "calendar_monthly_tab_month_chooser_cta",
                eventType = "user",
                subType = "click",
                source = "calendar",
                attr1 = formattedDate,
                isMixpanelEvent = true, mixpanel = eventProperties
            )
        } catch (e: Exception) {
            // analytics failures must not block the month change
        }
        // The Calendar reaches the previous destination under "dateCalendar". If there is no
        // previous entry, nothing is written.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("dateCalendar", updatedCalendar)

        dismiss()
    }

    private fun onClicks() {
        // The safe call skips the listener when the view is absent from the layout.
        requireView().findViewById<ImageView>(R.id.iv_cancel)?.setOnClickListener {
            fireEvent(
                "calendar_monthly_tab_month_chooser_dismiss",
                "click"
            )
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.btn_save)?.setOnClickListener {
            saveDate()
            dismiss()
        }
    }

    /**
     * Koin resolves this lazily, on first access.
     */
    val analyticsInstance: Analytics by inject()

    /**
     * The event type is always "user" and the source is always "calendar". The eventType parameter
     * is passed on as subType.
     */
    private fun fireEvent(eventName: String, eventType: String) {
        analyticsInstance.logEvent(
            event = eventName,
            eventType = "user",
            subType = eventType,
            source = "calendar"
        )
    }

    /**
     * Changes the process-wide default locale as well as this context's resource configuration.
     */
    private fun updateLocale(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        requireContext().resources.updateConfiguration(
            config,
            requireContext().resources.displayMetrics
        )
    }

    private fun getNavArguments() {
        // Falls back to "" when the arguments or the key are missing.
        source = arguments?.getString("source", "") ?: ""

        // Throws if the argument is absent, because null cannot be cast to the non-null Calendar.
        calendar = arguments?.getSerializable(CALENDAR) as Calendar
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_month_picker_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first so that updateDate can read calendar.
        getNavArguments()

        fireEvent("calendar_monthly_tab_month_chooser_impression", "impression")
        onClicks()
        updateDate()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Commits through a transaction added to the back stack under this name, so popping the
        // back stack removes the sheet.
        show(manager.beginTransaction().addToBackStack("month_picker_bottomsheet"), tag)
    }

    private fun updateDate() {
        // Stops the picker's child views from taking focus.
        requireView().findViewById<CustomMonthPicker>(R.id.monthPicker)
            ?.descendantFocusability = (ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        // Takes the month zero-based, matching Calendar.MONTH.
        requireView().findViewById<CustomMonthPicker>(R.id.monthPicker)?.updateDate(
            calendar.get(
                Calendar.YEAR
            ),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

}
