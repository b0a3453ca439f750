/*
 * Shows today's choghadiya slots for the saved location. It reads the location from preferences,
 * requests the day's data through the activity-scoped view model, and turns the result into
 * header, slot and share rows for the adapter. A location change is saved first and then triggers
 * a new request. A share click tagged "today" opens a share sheet after a short delay.
 */
package com.fennevia.v2.chogadhiya.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import databinding.ChogadhiyaFragmentBinding
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.v2.chogadhiya.adapter.TodayChogadhiyaAdapter
import com.fennevia.v2.chogadhiya.model.ChogadhiyaResponse
import com.fennevia.v2.chogadhiya.model.ChoghadiyaItem
import com.fennevia.v2.chogadhiya.viewmodel.ChogadhiyaViewModel
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.locationservice.model.Locality
import com.fennevia.v2.ralmeto.RalmetoUtils
import app.preferences.AppPreferences
import network.Resource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TodayChogadhiyaFragment :
    BaseFragment<ChogadhiyaFragmentBinding>() {

    private val prefsInstance: AppPreferences by inject()
    /**
     * Scoped to the hosting activity, so location and share events reach every fragment of that
     * activity that observes them.
     */
    private val chogadhiyaViewModel: ChogadhiyaViewModel by activityViewModel()
    private var todayChogadhiyaAdapter: TodayChogadhiyaAdapter? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : ChogadhiyaFragmentBinding {
        return ChogadhiyaFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("chogadhiya", "today")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before the request so the first result has a list to fill.
        initRecyclerView()
        callChogadhiyaApi()
        listenObservers()
    }

    private fun listenObservers() {
        chogadhiyaViewModel.locationChangeListener.observe(viewLifecycleOwner) { locality: Locality ->
            saveLocationPrefs(locality)
            callChogadhiyaApi()
        }
        chogadhiyaViewModel.whatsappShareClickListener.observe(viewLifecycleOwner) { tab: String? ->
            if (tab == "today") {
                lifecycleScope.launch {
                    // The sheet is shown 20 ms later in a coroutine tied to the fragment; any
                    // failure, such as malformed saved JSON, is swallowed and nothing is shown.
                    delay(20).run {
                        try {
                            // With nothing saved, the default "{}" yields a Locality whose fields
                            // are left unset by Gson.
                            val locality: Locality = Gson().fromJson(
                                prefsInstance.getString(
                                    "chogadhiya_location",
                                    "{}"
                                ), Locality::class.java
                            )
                            val customInfo = hashMapOf(
                                "location" to locality.display_name,
                            )
                            val current = LocalDateTime.now()
                            val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
                            val formatted = current.format(formatter)

                            val shareScreen = SharingScreenBottomSheetFragment(
                                "choghadiya",
                                "todays_choghadiya",
                                "2",
                                customInfo,
                                formatted,
                                null,
                                null,
                                "IMAGE",
                                true
                            )
                            shareScreen.setAttrs("floating")
                            shareScreen.show(this@TodayChogadhiyaFragment.childFragmentManager, "share_screen")
                        } catch (e: Exception) {

                        }
                    }

                }
                // This runs at once, before the delayed sheet; LiveData replays its latest value
                // to new observers, so clearing it keeps a recreated view from reopening the
                // sheet.
                chogadhiyaViewModel.whatsappShareClickListener.value = ""
            }
        }
    }

    private fun initRecyclerView() {
        // If the binding is absent, the adapter stays null and later submitList calls do nothing.
        binding?.recyclerView?.let {
            todayChogadhiyaAdapter =
                TodayChogadhiyaAdapter(context, prefsInstance, analyticsInstance, childFragmentManager)
            it.adapter = todayChogadhiyaAdapter
        }
    }

    private fun populateRecyclerView(response: Resource<ChogadhiyaResponse>) {
        try {
            binding?.shimmerLayout?.hideShimmer()
            binding?.shimmerLayout?.visibility = View.GONE
            // The current local time is printed and then re-parsed with the slot pattern, so both
            // sides fall on the same epoch day and compare by time of day only. For example, 3:05
            // PM now against a 4:30 PM slot compares 15:05 with 16:30.
            val todayFormat = SimpleDateFormat("hh:mm aa")
            val todayDate: String =
                todayFormat.format(Calendar.getInstance().time)
            val simpleDateFormat = SimpleDateFormat("h:mm a")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("etc/UTC")
            val compareDate: Date? = simpleDateFormat.parse(todayDate)
            val chogadhiyaItemList: MutableList<ChoghadiyaItem> =
                mutableListOf()
            // Header row carrying only the "next" label; a slot inserted at index 0 goes above it.
            chogadhiyaItemList.add(
                ChoghadiyaItem(
                    null,
                    null,
                    null,
                    getString(R.string.chogadhiya_next)
                )
            )
            // Slots are expected in time order. Once a start is earlier than the one before it,
            // midnight has passed and every later slot is kept. For example, 12:00 AM after 10:30
            // PM parses as 00:00, so it is shown even though it looks earlier than now.
            var previousStart: Date? = null
            var pastMidnight = false
            response.data?.choghadiya?.forEach {
                val start = simpleDateFormat.parse(it.start_time)
                if (previousStart?.after(start) == true) {
                    pastMidnight = true
                }
                previousStart = start
                if (pastMidnight || start.after(compareDate)) {
                    chogadhiyaItemList.add(ChoghadiyaItem(it, null, null, null))
                }
                var current = SimpleDateFormat("h:mm a").format(
                    Calendar.getInstance().time
                );
                // The slot covering the current time is put at the top with the help text, ahead
                // of the header. If no slot matches, the header stays first.
                if (RalmetoUtils.getCurrentTime(current, it.start_time, it.end_time)) {
                    chogadhiyaItemList.add(0, ChoghadiyaItem(it, response.data?.helptext, null, null))
                }
            }
            // Footer row carrying the share data, always last.
            chogadhiyaItemList.add(
                ChoghadiyaItem(
                    null,
                    null,
                    response.data?.whatsapp_share,
                    null
                )
            )
            todayChogadhiyaAdapter?.submitList(chogadhiyaItemList)
        }
        catch (e:Exception){
            // Reached when building fails, for example when a start_time is not in "h:mm a" form.
            // The same rows are built, but every slot is listed without the upcoming filter.
            val chogadhiyaItemList: MutableList<ChoghadiyaItem> =
                mutableListOf()
            chogadhiyaItemList.add(
                ChoghadiyaItem(
                    null,
                    null,
                    null,
                    getString(R.string.chogadhiya_next)
                )
            )
            response.data?.choghadiya?.forEach {
                chogadhiyaItemList.add(ChoghadiyaItem(it, null, null, null))
                var current = SimpleDateFormat("h:mm a").format(
                    Calendar.getInstance().time
                );
                if (RalmetoUtils.getCurrentTime(current, it.start_time, it.end_time)) {
                    chogadhiyaItemList.add(0, ChoghadiyaItem(it, response.data?.helptext, null, null))
                }
            }
            chogadhiyaItemList.add(
                ChoghadiyaItem(
                    null,
                    null,
                    response.data?.whatsapp_share,
                    null
                )
            )
            todayChogadhiyaAdapter?.submitList(chogadhiyaItemList)
        }
    }
    private fun callChogadhiyaApi() {
        var isSuccess = false
        // The request date is today in the device's default time zone, as yyyy-MM-dd.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val current = formatter.format(Calendar.getInstance().time)

        val locality: Locality =
            Gson().fromJson(prefsInstance.getString("chogadhiya_location", "{}"), Locality::class.java)
        val chogadhiyaRequest = hashMapOf(
            "date" to current,
            "district_slug" to locality.district_slug,
            "lat" to locality.lat.toString(),
            "lng" to locality.lng.toString()
        )
        startDataLoadTrace()
        // Each call observes a new LiveData from loadTodayChogadhiya, bound to the view's
        // lifecycle, so observation ends when the view is destroyed.
        chogadhiyaViewModel.loadTodayChogadhiya(chogadhiyaRequest).observe(viewLifecycleOwner) { response ->
            if (!isSuccess) {
                // The data-load trace ends on the first emission with data, and a render trace
                // then wraps the list build.
                if (response.data != null) {
                    stopDataLoadTrace()
                    startRenderTrace()
                }
                // This renders on each emission whatever its status; with null data only the
                // header and footer rows are built.
                populateRecyclerView(response)
                if (response.data != null) {
                    stopRenderTrace()
                }
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        populateRecyclerView(response)
                    }
                    // On error, the load trace is ended and the shimmer hidden, leaving whatever
                    // list was already submitted.
                    Resource.Status.ERROR -> {
                        stopDataLoadTrace()
                    binding?.shimmerLayout?.hideShimmer()
                    binding?.shimmerLayout?.visibility = View.GONE
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun saveLocationPrefs(locality: Locality) {
        prefsInstance.saveObject(locality, "chogadhiya_location")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): TodayChogadhiyaFragment? {
            return TodayChogadhiyaFragment()
        }
    }
}
