/*
 * Shows a card dialog with details for a single day picked on a monthly calendar. When the view is
 * created, it reads the saved calendar location from shared preferences and asks the
 * activity-scoped CalendarViewModel for that day's mini calendar data. On a SUCCESS result it
 * fills the moon image and text rows. The OK button passes the day's date to the
 * OnCtaClickListener and then dismisses, while the close icon only dismisses; each first logs an
 * analytics event with the date and its month. Only the source string is stored in the arguments
 * bundle; the day and the listener are held as plain fields set by newInstance.
 */
package com.fennevia.v2.calendar.monthly.dialog

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import databinding.MonthlyCalendarDetailsBinding
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.calendar.monthly.miniModel.MiniCalendarResponse
import com.fennevia.v2.calendar.monthly.model.CalendarDay
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.calendar.viewmodel.CalendarViewModel
import com.fennevia.v2.common.FeatureFlags
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.locationservice.model.Locality
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Bundle key under which newInstance stores the source string and onCreate reads it back.
 */
private const val SOURCE = "source"

class MonthlyCalendarDetailsDialog : DialogFragment() {
    private lateinit var binding: MonthlyCalendarDetailsBinding
    private var source: String? = null
    private var calendarDay: CalendarDay? = null
    private var onCtaClickListener: OnCtaClickListener? = null

    private val analyticsInstance: Analytics by inject()
    private val prefsInstance: AppPreferences by inject()
    private val calendarViewModel: CalendarViewModel by activityViewModel()

    /**
     * A null or empty date falls back to today, formatted as yyyy-MM-dd with the English locale so
     * the digits and separators stay fixed whatever the device locale.
     */
    private fun callMiniDailyCalendarApi(date: String? = "") {
        var selectedDate = date
        if (date.isNullOrEmpty())
            selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().time)
        val gson = Gson()
        val sharedPreference: SharedPreferences = prefsInstance.sharedPreferences
        // Defaults to "{}" when nothing is saved, so Gson parses an empty object into a Locality
        // instead of being handed null.
        val json: String? = sharedPreference.getString("calendar_location", "{}")
        val data: Locality = gson.fromJson(json, Locality::class.java)

        // Every value is sent as a string, so the booleans become "true" or "false" through
        // toString.
        val params = HashMap<String, String>().apply {
            put("date", selectedDate ?: "")
            put("district_slug", data.district_slug)
            put("lat", data.lat.toString())
            put("lng", data.lng.toString())
            put("mini", true.toString())
            put("is_kundli_enabled", FeatureFlags.IS_KUNDLI_ENABLED.toString())
            put("is_teltaza_enabled", FeatureFlags.IS_TELTAZA_ENABLED.toString())
        }
        // Observing with viewLifecycleOwner ties delivery to the dialog's view, so results stop
        // arriving once that view is destroyed.
        calendarViewModel.loadMiniCalendar(params).observe(viewLifecycleOwner) { handleMiniCalendarResult(it) }
    }

    /**
     * Only SUCCESS touches the views; loading and error results leave them as the layout defines
     * them.
     */
    private fun handleMiniCalendarResult(result: Resource<MiniCalendarResponse>) {
        when(result.status){
            ResourceStatus.SUCCESS -> updateUi(result.data)
            else -> {}
        }
    }

    /**
     * Sends the date and month both as plain attributes and inside the Mixpanel JSON; any
     * exception while building or logging is swallowed so analytics cannot break the dialog.
     */
    private fun fireEvent(event: String, date:String, month: String) {
        try {
            analyticsInstance.logEvent(event,"user","click","calendar",
                attr1 =date, attr2 = month,
                isMixpanelEvent = true, mixpanel = JSONObject().put("date", date).put("month", month)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Logs without date attributes; the action defaults to click.
     */
    private fun fireEvents(event: String, action: String = "click") {
        analyticsInstance.logEvent(event,"user",action,"calendar")
    }

    companion object{
        /**
         * The day and listener are assigned directly on the new fragment rather than through the
         * bundle.
         */
        @JvmStatic fun newInstance(source: String, calendarDay: CalendarDay, onCtaClickListener: OnCtaClickListener) =
            MonthlyCalendarDetailsDialog().apply {
                arguments = Bundle().apply {
                    this.putString(SOURCE, source)
                }
                this.calendarDay = calendarDay
                this.onCtaClickListener = onCtaClickListener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            source = it.getString(SOURCE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_monthly_calendar_details, container, false).let {
            binding = MonthlyCalendarDetailsBinding.bind(it)
            it
        }

    }

    /**
     * Sizing happens here because the dialog window exists by onStart; width is 92% of the device
     * width, truncated, so 1080 px gives 993 px.
     */
    override fun onStart() {
        super.onStart()
        getDialog()?.let { dialog ->
            val screenWidth = DeviceDetails.getDeviceWidth(requireContext())
            val mWidth = (screenWidth * 0.92).toInt()
            dialog.window?.setLayout(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawableResource(R.drawable.rounded_bg_card)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val date = calendarDay?.date ?: ""
        callMiniDailyCalendarApi(date)
        onClicks()
        // The month comes from reformatting the day's yyyy-MM-dd date to yyyy-MM; orEmpty turns a
        // null result into an empty string.
        fireEvent("calendar_monthly_tab_date_card_impression", date, CalendarUtils.formateDateFromstring("yyyy-MM-dd", "yyyy-MM", calendarDay?.date ?: "").orEmpty())
    }

    private fun onClicks() {
        binding.btnOkay.setOnClickListener {
            val date = calendarDay?.date ?: ""
            // The listener gets the same date string used for analytics, which is empty when no
            // day was set.
            onCtaClickListener?.onCtaClicked(date)
            fireEvent("calendar_monthly_tab_date_card_cta", date, CalendarUtils.formateDateFromstring("yyyy-MM-dd", "yyyy-MM", calendarDay?.date ?: "").orEmpty())
            dismiss()
        }
        binding.ivCancel.setOnClickListener {
            val date = calendarDay?.date ?: ""
            fireEvent("calendar_monthly_tab_date_card_dismiss", date, CalendarUtils.formateDateFromstring("yyyy-MM-dd", "yyyy-MM", calendarDay?.date ?: "").orEmpty())
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUi(response: MiniCalendarResponse?) {
        binding.ivImageMoon.loadImage(response?.image_url ?: "")
        // Joins paksha, local day name and day name as "paksha local, day"; string concatenation
        // writes any missing part as the text null.
        binding.tvDay.text = response?.day?.paksha+" "+response?.day?.local_day_name+", "+response?.day?.day_name
        binding.tvMonth.text = response?.month_name
        binding.tvSeason.text = response?.season?.season_name+", "+response?.season?.era_name+" "+response?.season?.era_year
        binding.tvTime.text = response?.end_time
    }

    /**
     * Callback receiving the selected day's date string when its OK button is pressed.
     */
    interface OnCtaClickListener{
        fun onCtaClicked(date: String)
    }

}
