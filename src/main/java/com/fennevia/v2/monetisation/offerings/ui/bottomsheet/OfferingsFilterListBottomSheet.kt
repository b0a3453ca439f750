/*
 * Shows a list of filters passed in through navigation arguments, marks the one matching the
 * current filter's code as selected, and returns the user's pick to the previous screen.
 * onViewCreated sets things up in a fixed order. The adapter is built first so getFilterData has a
 * list to fill, and the impression is logged last so it carries the source read from the
 * arguments. Choosing an item logs a select event, stores the AllFilter in the previous back stack
 * entry's saved state under "all_filters", and dismisses the sheet.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.transactions.AllFilter
import com.fennevia.v2.monetisation.offerings.model.transactions.Filter
import com.fennevia.v2.monetisation.offerings.ui.fragment.orderHistory.OrderHistoryFiltersAdapter
import databinding.FragmentOfferingsFilterListBottomSheetBinding
import org.json.JSONObject
import org.koin.android.ext.android.inject
import app.preferences.AppPreferences

class OfferingsFilterListBottomSheet : BottomSheetDialogFragment(),
    OrderHistoryFiltersAdapter.OrderHistoryFilterListener {

    val analytics: Analytics by inject()
    val prefs: AppPreferences by inject()
    private val navArgs: OfferingsFilterListBottomSheetArgs by navArgs()
    /**
     * Starts empty and is replaced only when the navigation arguments carry a non-null source;
     * both analytics events send it as the source location.
     */
    var source: String? = ""
    private var filter: Filter? = null

    lateinit var binding: FragmentOfferingsFilterListBottomSheetBinding
    var adapter: OrderHistoryFiltersAdapter? = null

    fun fireFilterImpression(viewState: String?) {
        // Any exception thrown while building or logging the event is caught and dropped, so a
        // failed log does not stop the sheet from showing.
        try {
                analytics.logEvent(
                    "teltaza_booking_history_tab_sorting_filter_impression",
                    "user",
                    "impression",
                    "mandir",
                    null,
                    "templeTab",
                    source,
                    viewState,
                    isMixpanelEvent = true, mixpanel = JSONObject().put(
                        "source_location",
                        source
                    ).put("sorting_view_state", viewState),
                )
        } catch (e: Exception) {
        }
    }
    fun fireFilterSelectEvent(selected: String?) {
        try {
            analytics.logEvent(
                "teltaza_booking_history_tab_sorting_filter_select",
                "user",
                "impression",
                "mandir",
                null,
                "templeTab",
                source,
                selected,
                isMixpanelEvent = true, mixpanel = JSONObject().put(
                    "source_location",
                    source
                ).put("sorting_view_selected", selected),
            )
        } catch (e: Exception) {
        }
    }
    /**
     * Must run after initRecyclerView: before that the adapter is null and the list is never
     * submitted. A null filter or filter list leaves the adapter empty and nothing selected.
     */
    fun getFilterData() {
        filter = navArgs.filterList
        navArgs.source?.let {
            source = it
        }
        filter?.allFilters?.let {
            adapter?.submitList(it.toList())
            setPreviouslySelectedFilter(it)
        }
    }


    /**
     * Finds the position of the entry whose code equals the current filter's code. If there is no
     * current code or no entry matches, the adapter's selection is left untouched. Example: codes
     * [a, b, c] with current code b selects position 1.
     */
    private fun setPreviouslySelectedFilter(allahabad: List<AllFilter>) {
        val code = filter?.currentFilter?.code ?: return
        allahabad.firstOrNull { it.code == code }?.let {
            allahabad.indexOf(it)
        }?.let {
            adapter?.setSelectedFilterPosition(it)
        }
    }


    fun initRecyclerView() {
        // Skips setup when the fragment is not attached, because requireContext would throw.
        if (!isAdded) return
        binding.rvFilters.layoutManager = LinearLayoutManager(requireContext())
        adapter = OrderHistoryFiltersAdapter(
            analytics = analytics,
            prefs = prefs,
            orderHistoryFilterListener = this
        )
        binding.rvFilters.adapter = adapter
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent view; the dialog supplies the container.
        binding = FragmentOfferingsFilterListBottomSheetBinding.inflate(inflater, null, false)
        return binding.root
    }
    private fun onClicks(){
        binding.icClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onItemClickListener(allFilter: AllFilter) {
        // The select event is logged with the chosen code before the result is stored and the
        // sheet closes.
        fireFilterSelectEvent(allFilter.code)
        // Hand the chosen filter back to the previous screen
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "all_filters",
            allFilter
        )
        // Dismissed only after the result is stored, so the previous back stack entry already
        // holds it when it returns to the front.
        dismiss()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        getFilterData()
        onClicks()
        // Reports the current filter's code as the view state, or null when no current filter was
        // passed.
        fireFilterImpression(filter?.currentFilter?.code)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
