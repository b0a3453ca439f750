/*
 * Lets the user search for a locality and pick one, then returns the choice to the previous
 * navigation destination. A fetch with an empty query runs when the fragment is first created. The
 * search view also fetches once typing pauses. Both go through the view model, whose LiveData
 * result is parsed with Gson and submitted to the adapter. A tapped row comes back through
 * onLocationFinalise, which logs an event for the source, stores the Locality in the previous back
 * stack entry and pops this screen.
 */
package com.fennevia.v2.locationservice.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import cn.SearchLocalityCommonBinding
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.customviews.WrapContentLinearLayoutManager
import com.fennevia.v2.locationservice.adapter.SearchLocalityCommonAdapter
import com.fennevia.v2.locationservice.model.Locality
import com.fennevia.v2.locationservice.model.LocationResponse
import com.fennevia.v2.locationservice.viewmodel.SearchLocalityCommonViewModel
import network.Resource
import network.ResourceStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/*
 * Holds navigation key of params passed
 */
const val LOCATION = "location"
/**
 * SOURCE and LOCATION hold the same strings that newInstance uses as Bundle keys.
 */
const val SOURCE = "source"

class SearchLocalityCommonFragment : Fragment(), SearchLocalityCommonAdapter.OnLocationClickListener {
    private lateinit var binding: SearchLocalityCommonBinding
    private lateinit var commonAdapter: SearchLocalityCommonAdapter
    /**
     * Holds what the adapter shows. It starts with the preselected location, and each successful
     * result replaces it.
     */
    private val localities = arrayListOf<Locality>()

    // nav args
    private var location: Locality? = null
    private lateinit var source: String
    private val searchLocalityCommonFragmentArgs: SearchLocalityCommonFragmentArgs by navArgs()

    val analyticsInstance: Analytics by inject()

    val viewModel: SearchLocalityCommonViewModel by inject()

    companion object {

        // Puts source and location into the arguments Bundle, which the navArgs delegate reads in
        // getNavArguments.
        @JvmStatic
        fun newInstance(source: String, location: Locality): SearchLocalityCommonFragment {
            val fragment = SearchLocalityCommonFragment()
            val args = Bundle()
            args.putString("source", source)
            args.putSerializable("location", location)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * attr2 joins sectionPosition and value with no separator, so "preselected" and "Pune" give
     * "preselectedPune". eventSource defaults to "calendar" for the daily and monthly screens.
     */
    private fun fireEvent(
        eventName: String,
        action: String,
        value: String = "",
        sectionPosition: String = "",
        eventSource: String = "calendar"
    ) {
        analyticsInstance.logEvent(
            eventName, "user", action, eventSource,
            attr1 = value,
            attr2 = sectionPosition + value
        )
    }

    private fun fireLocationEvents() {
        // Each of the four known sources logs an impression and a click with the preselected name,
        // or "" when there is none. Any other source logs nothing.
        when {
            source == "daily" -> {
                fireEvent("calendar_daily_tab_location_chooser_impression", "impression", location?.display_name ?: "", "preselected")
                fireEvent("calendar_daily_tab_location_chooser", "click", location?.display_name ?: "", "preselected")
            }

            source == "monthly" -> {
                fireEvent("calendar_monthly_tab_location_chooser_impression", "impression", location?.display_name ?: "", "preselected")
                fireEvent("calendar_monthly_tab_location_chooser", "click", location?.display_name ?: "", "preselected")
            }

            source == "hora" -> {
                fireEvent("hora_location_chooser_impression",
                    "impression", location?.display_name ?: "", "preselected", "hora")
                fireEvent("hora_location_chooser", "click", location?.display_name ?: "", "preselected", "hora")
            }

            source == "choghadiya" -> {
                fireEvent(
                    "choghadiya_location_chooser_impression",
                    "impression", location?.display_name ?: "", "preselected", "choghadiya"
                )
                fireEvent("choghadiya_location_chooser", "click", location?.display_name ?: "", "preselected", "choghadiya")
            }
        }
    }

    private fun getNavArguments() {
        source = searchLocalityCommonFragmentArgs.source
        location = searchLocalityCommonFragmentArgs.location
    }

    private fun getPlaceSuggestions(query: String = "") {
        viewModel.getLocalitiesSuggestions(query)
        // The earlier search's observer is removed first, so each emission reaches only the
        // observer for the latest query.
        viewModel.localities.removeObservers(viewLifecycleOwner)
        viewModel.localities.observe(viewLifecycleOwner) {
            // The loading view is hidden on every emission, whatever its status. Statuses other
            // than SUCCESS and ERROR change nothing else.
            binding.loadingView.visibility = View.GONE
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    // The query of this call goes along with the data and decides whether the
                    // header shows.
                    locationSuggestionSuccess(it.data as JsonElement, query)
                }

                ResourceStatus.ERROR -> {
                    locationSuggestionError(it.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Back logs an event for the source and then pops. The pop also runs for sources that log no
     * event.
     */
    private fun handleOnClick() {
        binding.backButton.setOnClickListener {
            when {
                source == "daily" -> {
                    fireEvent("calendar_daily_tab_location_chooser_back", "click", location?.display_name ?: "", "preselected")
                }

                source == "monthly" -> {
                    fireEvent("calendar_monthly_tab_location_chooser_back", "click", location?.display_name ?: "", "preselected")
                }

                source == "hora" -> {
                    fireEvent("hora_location_chooser_back", "click", location?.display_name ?: "", "preselected", "hora")
                }

                source == "choghadiya" -> {
                    fireEvent(
                        "choghadiya_location_chooser_back",
                        "click", location?.display_name ?: "", "preselected", "choghadiya"
                    )
                }
            }

            findNavController().popBackStack()
        }

        binding.searchBarLayout.setOnClickListener {
        }
    }

    private fun initRv() {
        // The adapter outlives the view while the fragment is on the back stack. This guard keeps
        // it from being rebuilt, and keeps the default fetch from repeating, when the view is
        // created again; the new list view still gets a layout manager and the adapter.
        if (!::commonAdapter.isInitialized) {
            commonAdapter = SearchLocalityCommonAdapter(source, analyticsInstance, this)

            if (location != null) {
                localities.add(location!!)
            }
            getPlaceSuggestions()
        }
        binding.localitiesRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = commonAdapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchLocalityCommonBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The adapter calls this after a tap. Each of the four known sources logs a select event, and
     * any other source only delivers the result.
     */
    override fun onLocationFinalise(locality: Locality) {
        when {
            source == "daily" -> {
                fireEvent("calendar_daily_tab_location_chooser_select", "click", location?.display_name ?: "", "selected_location")
            }

            source == "monthly" -> {
                fireEvent("calendar_monthly_tab_location_chooser_select", "click", locality.display_name ?: "", "selected_location")
            }

            source == "hora" -> {
                fireEvent("hora_location_chooser_select", "click", locality.display_name ?: "", "selected_location", "hora")
            }

            source == "choghadiya" -> {
                fireEvent(
                    "choghadiya_location_chooser_select",
                    "click", locality.display_name ?: "", "selected_location", "choghadiya"
                )
            }
        }
        // The result is stored before popBackStack, because after the pop previousBackStackEntry
        // would point one entry further back. The previous destination reads it under
        // "localityCalendar". With no previous entry nothing is stored, and the pop still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("localityCalendar", locality)
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first: fireLocationEvents and initRv read the lateinit source at once, and
        // either one would throw UninitializedPropertyAccessException before it is set.
        getNavArguments()
        fireLocationEvents()
        initRv()
        handleOnClick()
        setUpSearchView()
    }

    private fun locationSuggestionError(message: String?) {
        // A failed fetch empties the list. The no-results views and the header keep their earlier
        // state.
        commonAdapter.submitList(emptyList())
    }

    private fun locationSuggestionSuccess(data: JsonElement, query: String) {
        val res = Gson().fromJson(data, LocationResponse::class.java)
        val localityList = arrayListOf<Locality>()

        if (location?.id == "" && location == null) {
            localityList.addAll(res.data.localities)
        } else {
            // Results with the same id as the preselected location are left out. With no
            // preselected location, location?.id is null and every result is kept.
            res.data.localities.forEach { s ->
                if (location?.id != s.id) {
                    localityList.add(s)
                }
            }
        }

        when {
            // These views follow the unfiltered response, so a response holding only the
            // preselected locality hides them while the list stays empty.
            res.data.localities.isEmpty() -> {
                binding.noResultsIcon.visibility = View.VISIBLE
                binding.noResultsTitle.visibility = View.VISIBLE
                binding.noResultsSubtitle.visibility = View.VISIBLE
            }

            else -> {
                binding.noResultsIcon.visibility = View.GONE
                binding.noResultsTitle.visibility = View.GONE
                binding.noResultsSubtitle.visibility = View.GONE
            }
        }

        // An empty query means the default fetch from initRv, which gets the main_city header. A
        // typed query hides the header.
        if (query == "") {
            val title = getString(R.string.main_city)
            binding.headerText.text = title
            binding.headerText.visibility = View.VISIBLE
        } else {
            binding.headerText.visibility = View.GONE
        }

        // localities is cleared and refilled, so the preselected entry added in initRv is replaced
        // by the results. The adapter gets a copy, because it ignores a list it already holds and
        // must not see that list change.
        localities.clear()
        localities.addAll(localityList)
        commonAdapter.submitList(localities.toList())
    }

    private fun resetAdapter() {
        // Clearing the search text only empties the list. The default suggestions are not fetched
        // again.
        commonAdapter.submitList(emptyList())
    }

    private fun setUpSearchView() {
        binding.apply {
            searchView.isFocusable = true
            searchView.isIconified = false
            searchView.requestFocusFromTouch()
            // The view is opened and given focus, then the focus is dropped in a posted call that
            // runs after the current main-thread work.
            searchView.post { searchView.clearFocus() }
            // The debounce scope follows the fragment's lifecycle, not the view's, so a pending
            // call is cancelled only when the fragment is destroyed.
            searchView.setOnQueryTextListener(DebouncingQueryTextListener(this@SearchLocalityCommonFragment.lifecycle) { newText ->
                if (newText != null) {
                    // Any other text shows the loading view and blanks the list until the observer
                    // in getPlaceSuggestions gets the result.
                    if (newText.isEmpty()) {
                        resetAdapter()
                    } else {
                        binding.loadingView.visibility = View.VISIBLE
                        commonAdapter.submitList(emptyList())
                        getPlaceSuggestions(newText)
                    }
                }
            })
        }
    }

    /** Forwards query changes only after typing has paused for [debouncePeriod] milliseconds. */
    class DebouncingQueryTextListener(
        lifecycle: Lifecycle,
        private val onDebouncingQueryTextChange: (String?) -> Unit
    ) : SearchView.OnQueryTextListener {
        var debouncePeriod: Long = 500

        private val coroutineScope = lifecycle.coroutineScope

        private var searchJob: Job? = null

        /**
         * Returning false leaves submit to the SearchView's default handling. Only text changes
         * are forwarded.
         */
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Each change cancels the pending job, so only the last text in a pause is forwarded.
            // For example, "Pu" then "Pun" typed 200 ms apart: the first job is cancelled during
            // its delay, and "Pun" reaches the callback 500 ms after the second keystroke.
            searchJob?.cancel()
            searchJob = coroutineScope.launch {
                // A null text still cancels the pending job but forwards nothing.
                newText?.let {
                    delay(debouncePeriod)
                    onDebouncingQueryTextChange(newText)
                }
            }
            return false
        }
    }
}
