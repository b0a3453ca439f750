/*
 * Shows a seven-column grid of one month's days and a festival list for a saved location, loaded
 * through the activity-scoped CalendarViewModel. onViewCreated sets up both lists, requests the
 * current month and then subscribes to location, month and share events, each of which can request
 * again or open a share sheet. Every request first stores its month key under "current_month",
 * which the share sheet and impression logging read later. Tapping a day cell opens a details
 * dialog. Its CTA, like a festival tap, pushes a date into monthlyCtaClickListener.
 */
package com.fennevia.v2.calendar.monthly.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.FragmentMonthlyCalendarBinding
import com.google.gson.Gson
import com.fennevia.v2.calendar.monthly.adapter.MonthlyCalendarAdapter
import com.fennevia.v2.calendar.monthly.adapter.MonthlyFestivalAdapter
import com.fennevia.v2.calendar.monthly.dialog.MonthlyCalendarDetailsDialog
import com.fennevia.v2.calendar.monthly.model.CalendarDay
import com.fennevia.v2.calendar.monthly.model.Festival
import com.fennevia.v2.calendar.monthly.model.FestivalInfo
import com.fennevia.v2.calendar.monthly.model.MonthlyCalendarResponse
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.calendar.viewmodel.CalendarViewModel
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.interfaces.OnClickShowMonthlyCalendarDialogListener
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.locationservice.model.Locality
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus as Status
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthlyCalendarFragment : BaseFragment<FragmentMonthlyCalendarBinding>(),
    MonthlyCalendarDetailsDialog.OnCtaClickListener,
    MonthlyFestivalAdapter.OnFestivalClickListener,
    OnClickShowMonthlyCalendarDialogListener {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to the host activity, so events posted on it are shared with other fragments of that
     * activity.
     */
    private val calendarViewModel by activityViewModel<CalendarViewModel>()
    private var monthlyCalendarAdapter: MonthlyCalendarAdapter? = null
    private var monthlyFestivalAdapter: MonthlyFestivalAdapter? = null

    /**
     * Reassigned from each response's metaData.shareText, falling back to an empty string when
     * there is no data.
     */
    private var monthlyCalendarShareText: String? = null

    companion object {
        @JvmStatic
        fun newInstance(): MonthlyCalendarFragment {
            return MonthlyCalendarFragment()
        }
    }

    val prefsInstance: AppPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        setBaseFragmentValues("monthly_calendar")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are created before the first request so its results have lists to go into;
        // submits made while an adapter is null are dropped by the ?. calls.
        initRecyclerView()
        callMonthlyCalendarApi()
        listenObservers()
    }

    /**
     * An empty month means the current month, formatted "MMyyyy": two month digits followed by the
     * four-digit year.
     */
    private fun callMonthlyCalendarApi(month: String = "") {
        var mMonth = month
        if (mMonth.isEmpty()){
            val sdf = SimpleDateFormat("MMyyyy", Locale.ENGLISH)
            mMonth = sdf.format(Calendar.getInstance().time)
        }
        // Saved before the request, so analytics and sharing see the requested month even if
        // loading fails.
        prefsInstance.putString("current_month", mMonth)
        val params = HashMap<String, String>()
        val gson = Gson()
        // Falls back to "{}" when no location is saved, so Gson still builds a Locality instead of
        // returning null.
        val locality = gson.fromJson<Locality>(
            prefsInstance.sharedPreferences.getString("calendar_location", "{}"),
            Locality::class.java
        )
        params.put("month", mMonth)
        params.put("district_slug", locality.district_slug)
        params.put("lat", locality.lat.toString())
        params.put("lng", locality.lng.toString())
        // Once a SUCCESS has been handled, later emissions to this observer return early and the
        // screen keeps that result.
        var isSuccess = false
        startDataLoadTrace()
        calendarViewModel.loadMonthlyCalendar(params).observe(viewLifecycleOwner, Observer {
            if (isSuccess) return@Observer
            if (it.data != null) {
                stopDataLoadTrace()
                startRenderTrace()
            }
            it.data?.festival_info?.let {
                updateUi(it)
            }
            // Runs for every status, including LOADING and ERROR; with no data the grid gets only
            // a single padding cell (see submitCalendarList).
            submitCalendarList(it)
            monthlyCalendarShareText = it.data?.metaData?.shareText ?: ""
            monthlyFestivalAdapter?.submitList(it.data?.festival_info?.festivals)
            if (it.data != null) {
                stopDataLoadTrace()
            }
            // binding is null after onDestroyView, so the progress bar is only touched while the
            // view exists.
            binding?.apply {
                when (it.status) {
                    Status.SUCCESS -> {
                        pb.visibility = View.GONE
                        isSuccess = true
                    }

                    Status.ERROR -> {
                        pb.visibility = View.GONE
                    }

                    Status.LOADING -> {
                        pb.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun initRecyclerView() {
        val context = binding ?: return
        // Seven spans, one per weekday; position 0 is made to span the whole row by the lookup
        // below.
        val gridLayoutManagerCalendarRV = GridLayoutManager(requireContext(), 7)
        monthlyCalendarAdapter =
            MonthlyCalendarAdapter(prefsInstance, this, this)
        context.rvCalendar.apply {
            adapter = monthlyCalendarAdapter
            layoutManager = gridLayoutManagerCalendarRV
        }
        val gridLayoutManagerFestivalRV = GridLayoutManager(requireContext(), 7)
        monthlyFestivalAdapter = MonthlyFestivalAdapter(requireActivity(), prefsInstance, this)
        context.rvFestivals.adapter = monthlyFestivalAdapter
        gridLayoutManagerCalendarRV.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    0 -> gridLayoutManagerCalendarRV.spanCount
                    else -> 1
                }
            }
        }
        gridLayoutManagerFestivalRV.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    0 -> gridLayoutManagerCalendarRV.spanCount
                    else -> 1
                }
            }
        }
    }

    private fun listenObservers() {
        // The location is saved before requesting because callMonthlyCalendarApi reads it back
        // from preferences; swapping the two would request the old location.
        calendarViewModel.locationChangeListener.observe(viewLifecycleOwner, Observer {
            saveLocationPrefs(it)
            callMonthlyCalendarApi()
        })

        // The emitted string is passed through unchanged and becomes the stored "current_month".
        calendarViewModel.monthChangeListener.observe(viewLifecycleOwner, Observer {
            callMonthlyCalendarApi(it)
        })

        // Only the "monthly" value opens the sheet; other tabs' values are ignored.
        calendarViewModel.whatsappShareClickListener.observe(viewLifecycleOwner, Observer {
            if (it == "monthly") {
                lifecycleScope.launch {
                    // The sheet is built inside the coroutine after a 20 ms wait, so the reset
                    // below runs before it.
                    delay(20)
                    try {
                        val gson = Gson()
                        val locality = gson.fromJson<Locality>(
                            prefsInstance.sharedPreferences.getString("calendar_location", "{}"),
                            Locality::class.java
                        )
                        val metaDaata: HashMap<String, String> = hashMapOf(
                            Pair("location", locality.display_name)
                        )
                        // Takes the first two characters, the month digits of "MMyyyy"; a value
                        // shorter than two characters throws, the catch swallows it, and no sheet
                        // is shown.
                        val tableNumber = prefsInstance.getString("current_month", "").toString().substring(0,2)
                        SharingScreenBottomSheetFragment(
                            "lanvomex",
                            "monthly_lanvomex",
                            "2",
                            metaDaata,
                            tableNumber,
                            null,
                            null,
                            "IMAGE",
                            true,
                            "calendar"
                        ).apply {
                            setAttrs("floating")
                            show(this@MonthlyCalendarFragment.childFragmentManager, "share_screen")
                        }
                    } catch (e: Exception) {
                    }
                }
                // Clearing the value means LiveData will not redeliver "monthly" to a re-attached
                // observer and reopen the sheet; the "" emission it causes is ignored.
                calendarViewModel.whatsappShareClickListener.value = ""
            }
        })
    }

    override fun onResume() {
        screen = "monthly_calendar"
        entryTime = System.currentTimeMillis()
        super.onResume()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Logs an impression only when visibility turns on, not when it turns off.
        if (menuVisible) {
            logImpressionEvent()
        }
    }

    private fun logImpressionEvent() {
        try {
            val monthYr = prefsInstance.getString("current_month", "")
            // Despite its name, selectedDate holds today's date; dateDiff and time_offset compute
            // the same difference against the stored "current_date".
            val selectedDate = CalendarUtils.getCurrentDate("yyyy-MM-dd")
            val currentDate = prefsInstance.getString("current_date", "")
            val dateDiff = CalendarUtils.getDifferenceBetweenDates(selectedDate, currentDate ?: "")
            val currentMonth = JSONObject()
                .put("sub_tab", "monthly")
                .put("month", prefsInstance.getString("current_month", ""))
                .put(
                    "time_offset",
                    CalendarUtils.getDifferenceBetweenDates(
                        CalendarUtils.getCurrentDate("yyyy-MM-dd"),
                        prefsInstance.getString("current_date", "") ?: ""
                    )
                )

            // Any exception from reading preferences or logging is swallowed, so analytics never
            // interrupts the screen.
            analyticsInstance.logEvent(
                "calendar_sub_tab_impression",
                eventType = "user",
                subType = "impression",
                location = "calendar",
                attr1 = "monthly",
                attr3 = monthYr,
                attr5 = dateDiff,
                isMixpanelEvent = true,
                mixpanel = currentMonth
            )
        } catch (e: java.lang.Exception) {
        }
    }

    private fun saveLocationPrefs(locality: Locality) {
        // Stored under the same key that both Gson reads in this file parse.
        prefsInstance.saveObject(locality, "calendar_location")
    }

    override fun onCtaClicked(date: String) {
        // Forwards the date chosen in the details dialog to the shared view model for other
        // observers to act on.
        calendarViewModel.monthlyCtaClickListener.value = date
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMonthlyCalendarBinding {
        return FragmentMonthlyCalendarBinding.inflate(inflater, container, false)
    }

    /**
     * Builds the grid list: leading null cells for padding, then the month's days in response
     * order.
     */
    private fun submitCalendarList(it: Resource<MonthlyCalendarResponse>) {
        val calendarList = ArrayList<CalendarDay?>()
        it.data?.let {
            it.calendar_days?.let {
                calendarList.addAll(it)
            }
        }
        val daysList = CalendarUtils.getDayList(requireContext())
        // daysList maps the first day's day_name to a number; a missing name or missing data gives
        // 0.
        val startDay =
            daysList[it.data?.calendar_days?.firstOrNull()?.day_name]
                ?: 0
        if (startDay >= 0) {
            // pad the grid with empty cells before the first day of the month
            for (i in 0..startDay) {
                calendarList.add(i, null)
            }

        }
        monthlyCalendarAdapter?.submitList(calendarList)
    }

    override fun onFestivalItemClicked(festival: Festival, position: Int) {
        // Converts festival.date between the two patterns; the same string is sent to the view
        // model and logged.
        val formattedDate =
            CalendarUtils.formateDateFromstring("dd MMM, yyyy", "yyyy-MM-dd", festival.date)
        calendarViewModel.monthlyCtaClickListener.value = formattedDate
        try {
            analyticsInstance.logEvent(
                "calendar_monthly_tab_festive_date_card",
                eventType = "user",
                subType = "click",
                location = "calendar",
                attr1 = formattedDate,
                attr2 = festival.festival,
                attr3 = (position + 1).toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("date", formattedDate)
                    .put("festival", festival.festival)
                    .put("item_number", (position + 1).toString())
            )
        } catch (e: Exception) {
        }
    }

    private fun triggerDateCellClickEvent(calendarDay: CalendarDay) {
        try {
            analyticsInstance.logEvent(
                "calendar_monthly_tab_date_cell",
                eventType = "user",
                subType = "click",
                location = "calendar",
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("selected_date", calendarDay.date)
            )
        } catch (e: Exception) {
        }
    }

    private fun updateUi(info: FestivalInfo) {
        val context = binding ?: return
        context.tvFestivalTitle.text = info.title
        // Title and divider are hidden only for a non-null empty list; a null list leaves them
        // visible, and the title text is set either way.
        val hideFestivalInfo = info.festivals?.isEmpty() == true
        context.tvFestivalTitle.visibility = if (hideFestivalInfo) View.GONE else View.VISIBLE
        context.line.visibility = if (hideFestivalInfo) View.GONE else View.VISIBLE
    }


    override fun onDestroyView() {
        // Clearing binding makes the binding?.apply and binding ?: return guards in this class
        // skip view work after the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onClickShowMonthlyCalendarDialog(
        inflatingFragment: String,
        calendarDay: CalendarDay,
        onDetailsClick: MonthlyCalendarDetailsDialog.OnCtaClickListener
    ) {
        // onDetailsClick, not this fragment, receives the dialog's CTA; the dialog is shown with
        // an empty tag.
        MonthlyCalendarDetailsDialog.newInstance(
            source = inflatingFragment,
            calendarDay = calendarDay,
            onCtaClickListener = onDetailsClick,
        ).apply {
            show(this@MonthlyCalendarFragment.childFragmentManager, "")
        }
        // The click is logged after the dialog is requested, and any logging failure is swallowed.
        triggerDateCellClickEvent(calendarDay)
    }
}
