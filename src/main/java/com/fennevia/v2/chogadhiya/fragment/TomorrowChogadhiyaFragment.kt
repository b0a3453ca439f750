/*
 * Shows tomorrow's choghadiya periods for a location kept in preferences. After the view is
 * created, the adapter is set up, a fetch starts, and the fragment subscribes to location changes
 * from the activity-scoped view model. Each location change is saved and then triggers a new
 * fetch. The fetch reads its location back from preferences and turns each emitted result into a
 * title row, one row per period and a closing share row, which are then submitted to the adapter.
 */
package com.fennevia.v2.chogadhiya.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import cn.FragmentTomorrowChogadhiyaBinding
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.chogadhiya.adapter.TomorrowChogadhiyaAdapter
import com.fennevia.v2.chogadhiya.model.ChoghadiyaItem
import com.fennevia.v2.chogadhiya.model.TomorrowChogadhiyaResponse
import com.fennevia.v2.chogadhiya.viewmodel.ChogadhiyaViewModel
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.locationservice.model.Locality
import app.preferences.AppPreferences
import network.Resource
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TomorrowChogadhiyaFragment : BaseFragment<FragmentTomorrowChogadhiyaBinding>() {
    /**
     * Scoped to the host activity, so location changes made elsewhere in that activity reach this
     * fragment.
     */
    private val chogadhiyaViewModel: ChogadhiyaViewModel by activityViewModel()

    private val prefsInstance: AppPreferences by inject()
    /**
     * Stays null if binding was absent in initRecyclerView; addList then builds lists that are
     * never shown.
     */
    private var tomorrowChogadhiyaAdapter: TomorrowChogadhiyaAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(): TomorrowChogadhiyaFragment {
            return TomorrowChogadhiyaFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("chogadhiya", "tomorrow")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the first result arrives, or that list is dropped by the
        // safe call in addList.
        initRecyclerView()
        callChogadhiyaApi()
        observeLocationChange()
    }

    private fun observeLocationChange() {
        chogadhiyaViewModel.locationChangeListener.observe(viewLifecycleOwner, Observer {
            // Saving must come first, because callChogadhiyaApi reads the location from
            // preferences rather than from this event.
            saveLocationPrefs(it)
            callChogadhiyaApi()
        })
    }

    private fun saveLocationPrefs(it: Locality) {
        prefsInstance.saveObject(it, "chogadhiya_location")
    }

    private fun callChogadhiyaApi() {
        // Each call gets its own flag and its own observer; observers from earlier calls stay
        // attached until the view's lifecycle ends.
        var isSuccess = false
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        // Adding one day rolls over month and year ends, e.g. the last day of a month becomes the
        // 1st of the next.
        cal.add(Calendar.DAY_OF_YEAR, 1)
        val tomDate = formatter.format(cal.time)
        // With no saved location, "{}" is parsed, so every field keeps whatever default Locality
        // gives it.
        val data = Gson().fromJson(
            prefsInstance.sharedPreferences.getString(
                "chogadhiya_location",
                "{}"
            ), Locality::class.java
        )

        val params = hashMapOf(
            "date" to tomDate,
            "district_slug" to data.district_slug,
            "lat" to data.lat.toString(),
            "lng" to data.lng.toString()
        )

        startDataLoadTrace()
        chogadhiyaViewModel.loadTomorrowChogadhiya(params)
            .observe(viewLifecycleOwner, Observer {
                // Later emissions are ignored once a successful response has been shown
                if (!isSuccess) {
                    // The load trace stops at the first emission that carries data, and the render
                    // trace then wraps addList.
                    if (it.data != null) {
                        stopDataLoadTrace()
                        startRenderTrace()
                    }

                    // Runs for every emission, including loading or error with null data, so the
                    // title and share rows appear even without periods.
                    addList(it.data)

                    if (it.data != null) {
                        stopRenderTrace()
                    }

                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            isSuccess = true
                            // On success the same data is built and submitted a second time, right
                            // after the call above.
                            addList(it.data)
                        }

                        Resource.Status.LOADING -> {

                        }

                        Resource.Status.ERROR -> {
                            // addList above has already hidden the shimmer, so this repeats that
                            // step.
                            binding?.shimmerLayout?.stopShimmer()
                            binding?.shimmerLayout?.visibility = View.GONE
                        }
                    }
                }
            })
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTomorrowChogadhiyaBinding =
        FragmentTomorrowChogadhiyaBinding.inflate(inflater, container, false)

    private fun addList(baseResponse: TomorrowChogadhiyaResponse?) {
        binding?.shimmerLayout?.stopShimmer()
        binding?.shimmerLayout?.visibility = View.GONE
        // Layout: title first, then the periods in response order, then the share row; eight
        // periods give ten items, and a null response gives two.
        val list: MutableList<ChoghadiyaItem> = ArrayList()
        list.add(
            ChoghadiyaItem(
                title = updateTomorrowTitle(),
                helptext = baseResponse?.helptext
            ),
        )

        if (baseResponse != null) {
            val choghadiya = baseResponse.choghadiya
            if (choghadiya != null) {
                for (data in choghadiya) {
                    val newData = ChoghadiyaItem(choghadiya = data)
                    list.add(newData)
                }
            }
        }

        val newData = ChoghadiyaItem(
            whatsapp_share = baseResponse?.whatsapp_share
        )

        list.add(newData)
        tomorrowChogadhiyaAdapter?.submitList(list)
    }

    private fun initRecyclerView() {
        binding?.let {
            tomorrowChogadhiyaAdapter = TomorrowChogadhiyaAdapter(prefsInstance, analyticsInstance, childFragmentManager)
            it.recyclerView.adapter = tomorrowChogadhiyaAdapter
        }
    }

    private fun updateTomorrowTitle(): String {
        // The month name comes from the device's default locale, and the loop below matches
        // against that text.
        val formatter: DateFormat = SimpleDateFormat("dd MMMM yyyy")
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, 1)
        val tomDate = formatter.format(cal.time)
        var finalTitle = tomDate
        // Swap the formatted month name for its Hindi counterpart
        for (monthList in CalendarUtils.getHindiMonthList(requireContext())) {
            if (finalTitle.contains(monthList.value)) {
                finalTitle = finalTitle.replace(monthList.value, monthList.key)
            }
        }
        // The title is the tomorrow label, the date and the fill text, joined by single spaces.
        return getString(R.string.tomorrow) + " " + finalTitle + " " + getString(R.string.choghadiya_fill)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
