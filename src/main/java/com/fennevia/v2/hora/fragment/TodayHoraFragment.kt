/*
 * Shows today's hora list for a location kept in preferences under "hora_location". It seeds a
 * default location on the first session and reloads whenever the shared view model reports a
 * location change. Each load sends the date, district slug and coordinates to
 * HoraViewModel.loadTodayHora and builds the adapter list from the result. The list puts the hora
 * running now first, then a header, then the horas that start later, then a footer. A "today"
 * share click opens a share bottom sheet with the stored location and the current date.
 */
package com.fennevia.v2.hora.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import databinding.FragmentTodayHoraBinding
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.hora.adapter.TodayHoraAdapter
import com.fennevia.v2.hora.model.HoraItem
import com.fennevia.v2.hora.model.HoraResponse
import com.fennevia.v2.hora.viewmodel.HoraViewModel
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.locationservice.model.Locality
import com.fennevia.v2.ralmeto.RalmetoUtils
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TodayHoraFragment : BaseFragment<FragmentTodayHoraBinding>() {
    private var todayHoraAdapter: TodayHoraAdapter? = null
    /**
     * Scoped to the activity, so location changes and share clicks are shared with other fragments
     * of the same activity.
     */
    private val horaViewModel by activityViewModel<HoraViewModel>()
    private val prefsInstance by inject<AppPreferences>()
    /**
     * Both onViewCreated and onResume reach listenObservers, so this flag keeps each view
     * lifecycle to one set of observers. onDestroyView clears it, so the next view registers again
     * on its new viewLifecycleOwner.
     */
    private var observersAttached = false


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTodayHoraBinding {
        return FragmentTodayHoraBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("hora", "today")
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume; the listenObservers call does nothing once the observers are
        // attached.
        callHoraApi()
        listenObservers()
    }

    // On the very first session, seed a default location so hora can be loaded
    private fun firstSession() {
        // The flag is set only after seeding, so the default location is pushed once unless the
        // preference is cleared.
        if (!prefsInstance.getBoolean("hora_first_session")) {
            val localityObj = com.fennevia.v2.locationservice.model.Locality(
                "IN",
                "India",
                "Rajbhavan Mumbai, Mumbai, Maharashtra",
                "519",
                "Mumbai",
                "61db76865db0cd82fbd6bb0100798cf3",
                19.0167, 72.85,
                "Mumbai",
                "Rajbhavan Mumbai",
                false,
                "400035",
                "bengaluru-karnataka-india",
                "16",
                "Maharashtra"
            )

            // LiveData hands its latest value to an observer registered later, so the
            // listenObservers observer still receives this location, saves it and loads hora for
            // it.
            horaViewModel.locationChangeListener.value = localityObj
            prefsInstance.putBoolean("hora_first_session", true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launchWhenCreated {
            firstSession()
            initRecyclerView()
            listenObservers()
        }
    }

    private fun initRecyclerView() {
        todayHoraAdapter = TodayHoraAdapter(context, prefsInstance, analyticsInstance,childFragmentManager)
        binding?.recyclerView?.adapter = todayHoraAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        observersAttached = false
    }

    private fun listenObservers() {
        if (observersAttached) return
        observersAttached = true
        // The location is saved before callHoraApi because callHoraApi reads the location back
        // from preferences, not from this event.
        horaViewModel.locationChangeListener.observe(viewLifecycleOwner, Observer {
            saveLocationPrefs(it)
            callHoraApi()
        })

        horaViewModel.whatsappShareClickListener.observe(viewLifecycleOwner, Observer {
            if(it == "today"){

                lifecycleScope.launch {
                    delay(20)
                    val localityObj =
                        Gson().fromJson(prefsInstance.sharedPreferences.getString("hora_location", "{}"), Locality::class.java)
                    // The sheet gets the stored location name as metadata and today's date in
                    // dd-MM-yyyy form, e.g. "05-03-2024".
                    var metadata: HashMap<String, String> = hashMapOf("location" to localityObj.display_name)
                    val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
                    val formattedDate = LocalDateTime.now().format(formatter)
                    val shareBottomSheet = SharingScreenBottomSheetFragment(
                        "hora",
                        "todays_hora",
                        "2",
                        metadata,
                        formattedDate, null, null, "IMAGE", true
                    )
                    shareBottomSheet.setAttrs("floating")
                    shareBottomSheet.show(childFragmentManager, "share_screen")
                }

                // The value is cleared at once, before the delayed coroutine runs. A later
                // observer, such as one on a recreated view, then does not receive "today" again
                // and reopen the sheet.
                horaViewModel.whatsappShareClickListener.value = ""
            }
        })
    }

    private fun saveLocationPrefs(data: Locality?) {
        // A null location is ignored, so the last stored location stays in use.
        data?.let {
            prefsInstance.putObject(it, "hora_location")
        }
    }

    private fun callHoraApi() {
        // The flag belongs to this call only, so every callHoraApi starts with rendering enabled.
        var isSuccess = false
        // Date in the device time zone with Latin digits, e.g. "2024-03-05", sent as the date
        // query parameter.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)
        // If no location has been saved, the "{}" default is parsed instead.
        val localityObj =
            Gson().fromJson(prefsInstance.sharedPreferences.getString("hora_location", "{}"), Locality::class.java)
        val queryMap = hashMapOf(
            "date" to date,
            "district_slug" to localityObj.district_slug,
            "lat" to localityObj.lat.toString(),
            "lng" to localityObj.lng.toString()
        )
        startDataLoadTrace()
        horaViewModel.loadTodayHora(queryMap).observe(viewLifecycleOwner,
            Observer { horaResponse ->
                // Ignore further emissions once a successful response was rendered
                if (!isSuccess){
                    // This runs for every status, LOADING and ERROR included, so the shimmer hides
                    // on the first emission. On SUCCESS the list is built again inside the render
                    // trace.
                    populateUi(horaResponse)

                    when(horaResponse.status!!){
                        ResourceStatus.ERROR -> {
                            stopDataLoadTrace()
                            binding?.shimmerLayout?.stopShimmer()
                            binding?.shimmerLayout?.visibility = View.GONE
                        }
                        ResourceStatus.SUCCESS -> {
                            // The flag is set before rendering, so any later emission from this
                            // LiveData is ignored.
                            isSuccess = true
                            stopDataLoadTrace()
                            startRenderTrace()
                            populateUi(horaResponse)
                            stopRenderTrace()
                        }
                        ResourceStatus.LOADING -> {

                        }
                    }
                }
            })
    }

    private fun populateUi(data: Resource<HoraResponse?>?) {
        data?.let {
            binding?.shimmerLayout?.stopShimmer()
            binding?.shimmerLayout?.visibility = View.GONE
            populateRecyclerView(data)
        }
    }

    private fun populateRecyclerView(data: Resource<HoraResponse?>) {
        try {
            // The current time is formatted in the device zone and then parsed in UTC with the
            // same pattern used for start_time. Both values therefore fall on the same epoch day
            // and compare by time of day alone. For example, 2:05 PM becomes "02:05 PM", which
            // parses to 14:05.
            val currentTime = SimpleDateFormat("hh:mm aa").format(Calendar.getInstance().time)
            val timeFormat = SimpleDateFormat("h:mm a")
            timeFormat.timeZone = TimeZone.getTimeZone("etc/UTC")
            val currentHoraTime: Date = timeFormat.parse(currentTime)
            val horaList = ArrayList<HoraItem>()
            // This header item starts the list; the current hora is later inserted above it.
            horaList.add(
                HoraItem(
                    null, null, null, null,
                    getString(R.string.hora_upcoming_hora)
                ),
            )
            data.data?.hora?.forEach {
                val hora = timeFormat.parse(it.start_time)
                // The comparison is strict, so with the time at 14:05 a hora starting at "3:00 PM"
                // is listed but one starting at "2:05 PM" is not.
                if (hora.after(currentHoraTime)) {
                    horaList.add(HoraItem(it, null, null, null, null))
                }
                val time = SimpleDateFormat("h:mm a").format(Calendar.getInstance().time)
                if (RalmetoUtils.getCurrentTime(time, it.start_time, it.end_time)) {
                    // Inserting at index 0 puts the running hora above the header, carrying the
                    // help text. If several horas match, each later match is placed ahead of the
                    // earlier ones.
                    horaList.add(0, HoraItem(it, null, data.data!!.helptext, null, null))
                }
            }
            // The footer always comes last and carries the metadata and the WhatsApp share data.
            horaList.add(HoraItem(null, data.data?.metaData, null, data.data?.whatsapp_share, null ))
            todayHoraAdapter?.submitList(horaList)
        } catch (e: Exception) {
            // Time parsing failed: list every hora without filtering by the current time
            val horaList = ArrayList<HoraItem>()
            horaList.add(
                HoraItem(
                    null, null, null, null,
                    getString(R.string.hora_upcoming_hora)
                ),
            )
            data.data?.hora?.forEach {
                // Nothing is filtered here, so the running hora appears both at the top and in the
                // full list.
                horaList.add(HoraItem(it, null, null, null, null))
                val time = SimpleDateFormat("h:mm a").format(Calendar.getInstance().time)
                if (RalmetoUtils.getCurrentTime(time, it.start_time, it.end_time)) {
                    horaList.add(0, HoraItem(it, null, data.data!!.helptext, null, null ))
                }
            }
            horaList.add(HoraItem(null, data.data?.metaData, null, data.data?.whatsapp_share, null ))
            todayHoraAdapter?.submitList(horaList)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = TodayHoraFragment()
    }
}
