/*
 * Shows tomorrow's hora list. It builds a request from tomorrow's date and a locality stored as
 * JSON under "hora_location", sends it through the activity-scoped HoraViewModel, and gives the
 * adapter a header row, one row per hora entry and a footer row. When the view model's location
 * listener fires, the new locality is saved and the data is requested again. Requests start in
 * onViewCreated and again on every onResume. initRecyclerView must run first, because results are
 * dropped while the adapter is still null.
 */
package com.fennevia.v2.hora.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import databinding.FragmentTomorrowHoraBinding
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.hora.adapter.TomorrowHoraAdapter
import com.fennevia.v2.hora.model.HoraItem
import com.fennevia.v2.hora.model.TomorrowHoraResponse
import com.fennevia.v2.hora.viewmodel.HoraViewModel
import com.fennevia.v2.locationservice.model.Locality
import app.preferences.AppPreferences
import network.Resource
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TomorrowHoraFragment : BaseFragment<FragmentTomorrowHoraBinding>() {

    private val horaViewModel: HoraViewModel by activityViewModel()
     private val prefsInstance: AppPreferences by inject()

    companion object {
        @JvmStatic
        fun newInstance(): TomorrowHoraFragment {
            return TomorrowHoraFragment()
        }
    }

    private var tomorrowHoraAdapter: TomorrowHoraAdapter? = null

    /**
     * Rows always come in this order: a header with help text and the tomorrow title, the hora
     * rows, then a footer with metadata and share data. With null data, the list still holds the
     * header and footer, with their data fields null.
     */
    private fun addItems(it: Resource<TomorrowHoraResponse>) {
        val horeItems = arrayListOf<HoraItem>().apply {
            add(
                HoraItem(
                    helptext = it.data?.helptext,
                    title = updateTomorrowTitle()
                )
            )
            it.data?.hora?.forEach { hora ->
                add(
                    HoraItem(
                        hora = hora
                    )
                )
            }
            add(
                HoraItem(
                    metaData = it.data?.metaData,
                    whatsapp_share = it.data?.whatsapp_share
                )
            )
        }
        // Safe call, so if initRecyclerView has not run yet, the list is not shown.
        tomorrowHoraAdapter?.submitList(horeItems)
    }

    private fun callHoraApi() {
        // Formatted with Latin digits, e.g. "2024-03-05" style year-month-day.
        val hindi = "yyyy-MM-dd"
        val df: DateFormat = SimpleDateFormat(hindi, Locale.US)
        val calendar: Calendar = Calendar.getInstance()
        // Adding one to DAY_OF_YEAR carries into the next year. For example, 31 Dec 2024 becomes
        // "2025-01-01".
        calendar.add(
            Calendar.DAY_OF_YEAR, 1
        )// number of days to add

        val currentDate = df.format(calendar.time)
        // If no locality has been saved, the "{}" default still parses into a Locality object and
        // not null.
        val jsonObj = Gson().fromJson(
            prefsInstance.sharedPrefs.getString(
                "hora_location",
                "{}"
            ), Locality::class.java
        )

        val requestMap = hashMapOf(
            "date" to currentDate,
            "district_slug" to jsonObj.district_slug,
            "lat" to jsonObj.lat.toString(),
            "lng" to jsonObj.lng.toString()
        )
        // This flag is local to each call. Once a SUCCESS has arrived, later emissions to that
        // call's observer do nothing. Each call also adds a new observer.
        var firstLoadStop = false
        startDataLoadTrace()
        horaViewModel.loadTomorrowHora(requestMap).observe(viewLifecycleOwner) {
            // Every emission before success hides the shimmer and shows whatever data it carries.
            // This lets a loading emission that already has data fill the list.
            if (!firstLoadStop) {
                binding?.shimmerLayout?.stopShimmer()
                binding?.shimmerLayout?.visibility = View.GONE
                if (it.data != null) {
                    stopDataLoadTrace()
                    startRenderTrace()
                }
                addItems(it)
                if (it.data != null) {
                    stopRenderTrace()
                }

                // On SUCCESS, the list is submitted a second time and further updates stop. On
                // ERROR, the load trace is ended even when no data came. Any other status keeps
                // listening.
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        firstLoadStop = true
                        binding?.shimmerLayout?.stopShimmer()
                        binding?.shimmerLayout?.visibility = View.GONE
                        addItems(it)
                    }
                    Resource.Status.ERROR -> {
                        stopDataLoadTrace()
                        binding?.shimmerLayout?.stopShimmer()
                        binding?.shimmerLayout?.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding?.apply {
            // A new adapter is made each time the view is built. It is bound before any request
            // results can be shown.
            tomorrowHoraAdapter = TomorrowHoraAdapter(
                context, prefsInstance, analyticsInstance,
                childFragmentManager,
            )
            this.recyclerView.adapter = tomorrowHoraAdapter
        }
    }

    private fun observeLocationChange() {
        // Each call adds one more observer for the view's lifetime. Each new locality is saved
        // first, because callHoraApi reads it back from preferences.
        horaViewModel.locationChangeListener.observe(viewLifecycleOwner) {
            saveLocationPrefs(it)
            callHoraApi()
        }
    }

    private fun saveLocationPrefs(it: Locality) {
        prefsInstance.saveObject(it, "hora_location")
    }

    /**
     * Formats tomorrow with the default locale, for example "06 March 2025". If the month list has
     * an entry whose value matches text in that date, that text is replaced by the entry's key.
     * The title is then wrapped between the tomorrow and hora_fill strings.
     */
    private fun updateTomorrowTitle(): String {
        var todaysDate = ""
        val hindi = "dd MMMM yyyy"
        val df: DateFormat = SimpleDateFormat(hindi)
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(
            Calendar.DATE, 1
        )// number of days to add

        todaysDate = df.format(calendar.time)
        for ((k, v) in CalendarUtils.getHindiMonthList(requireContext())) {
            if (todaysDate.contains(v, false)) {
                todaysDate = todaysDate.replace(v, k)
            }
        }
        return this@TomorrowHoraFragment.getString(R.string.tomorrow) + " " +
                todaysDate + " " + this@TomorrowHoraFragment.getString(R.string.hora_fill)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("hora", "tomorrow")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTomorrowHoraBinding {
        return FragmentTomorrowHoraBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The first resume after onViewCreated requests the data a second time and adds a second
        // location observer.
        callHoraApi()
        observeLocationChange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view already exists at this point, so this block runs right away on the main thread.
        lifecycleScope.launchWhenCreated {
            initRecyclerView()
            callHoraApi()
            observeLocationChange()
        }
    }

}
