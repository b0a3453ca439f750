/*
 * Shows a bottom sheet listing tag filters passed in through navigation arguments and reports the
 * user's choice back to the activity-scoped view model. onViewCreated runs four steps in order: it
 * registers the expand-on-show listener, copies the tag list and current position out of the
 * arguments, builds the adapter with that position, and wires the cancel button. When a tag is
 * clicked, the adapter calls back into this sheet. A new selection is written to the view model's
 * tagList and logged to analytics, and the sheet then dismisses itself.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import cn.FragmentOfferingsPoojaTagFilterBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.adapter.poojaStore.OfferingsPoojaTagFilterAdapter
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaStoreListViewModel
import app.preferences.AppPreferences
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class OfferingsPoojaTagFilterBottomSheet : BottomSheetDialogFragment(),
    OfferingsPoojaTagFilterAdapter.OnOfferingsPoojaTagFilterClickListener {

    private val prefs: AppPreferences by inject()
    private val analytics: Analytics by inject()
    private val navArgs : OfferingsPoojaTagFilterBottomSheetArgs by navArgs()
    private lateinit var binding : FragmentOfferingsPoojaTagFilterBottomSheetBinding
    private val viewModel: OfferingsPoojaStoreListViewModel by activityViewModel()
    /**
     * Nullable because the adapter is only created in initRecyclerView, after the arguments are
     * loaded.
     */
    private var offeringsPoojaTagFilterAdapter : OfferingsPoojaTagFilterAdapter? =null
    private var filterTagList: List<String>? = null
    /**
     * Position of the tag that is already applied; null when the arguments carry none.
     */
    private var selectedTagPosition: Int? = null

    private fun filterFilterAppliedEvent(filterValue: String?) {
        try {
            // A null or empty tag, or the "NIL_FIRST_POSITION" tag, is logged as "ALL"; any other
            // tag is logged as it is.
            val value = if (filterValue.isNullOrEmpty() || filterValue == "NIL_FIRST_POSITION") "ALL" else filterValue
            analytics.logEvent(
                "puja_category_filter_applied",
                "user",
                "click",
                attr1 = value,
                location = "bottom_sheet",
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("filter_value", value)
                    .put(
                        "source_location",
                        "bottom_sheet",
                    ),
            )
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate rather than in a later callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_offerings_pooja_tag_filter_bottom_sheet,
            container,
            false
        )
        // binding is lateinit, so it must be assigned here before onViewCreated touches any view.
        binding = FragmentOfferingsPoojaTagFilterBottomSheetBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomSheetExpanded()
        loadNavArgs()
        initRecyclerView()
        onClicks()
    }

    private fun loadNavArgs() {
        // Converted to a List for submitList; a null argument stays null.
        filterTagList = navArgs.tagList?.toList()
        selectedTagPosition = navArgs.selectedItemPosition
    }

    private fun initRecyclerView() {
         offeringsPoojaTagFilterAdapter = OfferingsPoojaTagFilterAdapter(
            analytics,
            prefs,
            this@OfferingsPoojaTagFilterBottomSheet,
            selectedTagPosition
        )
        binding.rvTagFilters.adapter = offeringsPoojaTagFilterAdapter

        // Submitted after the adapter is attached to the RecyclerView.
        offeringsPoojaTagFilterAdapter?.submitList(filterTagList)
    }

    private fun onClicks() {
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
    }


    // Opens the sheet fully expanded once the dialog is shown
    private fun setBottomSheetExpanded() {
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                // Forces the sheet fully open instead of its peek height.
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // The sheet's grandparent is laid out again so that it picks up the new state.
                val parentLayout = bottomSheet.parent.parent
                parentLayout.requestLayout()
            }
        }
    }

    override fun onOfferingsPoojaTagFilterClicked(
        selectedTag: String,
        position: Int,
        selectedTagPosition: Int?
    ) {
        // Only a different tag updates the filter: with position 2 applied, tapping 2 changes
        // nothing, while tapping 0 sets tagList to [tag, "0"]; with no prior selection, any tap
        // applies.
        if (selectedTagPosition == null || position != selectedTagPosition){
            // The list holds the tag first and its position, as a string, second.
            viewModel?.tagList?.value = listOf(selectedTag, position.toString())
            filterFilterAppliedEvent(selectedTag ?: "")

        }
        // The sheet closes whether or not the filter changed.
        dismiss()
    }
}
