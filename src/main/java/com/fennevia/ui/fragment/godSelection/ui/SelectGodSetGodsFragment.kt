/*
 * Shows entries in a horizontal list with spacing between items, using a view model scoped to this
 * fragment and a MainViewModel shared with the activity. The binding is inflated in onCreateView,
 * then onViewCreated builds the adapter, configures the list and starts observing isGodListUpdated
 * for as long as the view lives.
 */
package com.fennevia.ui.fragment.godSelection.ui

import adapter.SelectGodSetGodsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennevia.helper.Analytics
import com.fennevia.v2.main.MainViewModel
import databinding.SelectGodSetGodsBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import recycler.SpacingItemDecoration
import viewmodel.GodSelectionViewModel2

class SelectGodSetGodsFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The viewModel delegate scopes this instance to this fragment, while activityViewModel
     * returns the instance shared with the activity and its other fragments.
     */
    private val godSelectionViewModel by viewModel<GodSelectionViewModel2>()
    private val mainViewModel by activityViewModel<MainViewModel>()
    private var godsAdapter: SelectGodSetGodsAdapter? = null
    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: SelectGodSetGodsBinding
    private val analytics: Analytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing the container with attachToParent false gives the root its layout params from
        // the parent without adding it twice.
        binding = SelectGodSetGodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        godsAdapter = SelectGodSetGodsAdapter()
        binding.godsRecyclerView.apply {
            adapter = godsAdapter
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            addItemDecoration(
                SpacingItemDecoration()
            )
        }

        lifecycleScope.launch { }
        // Tied to viewLifecycleOwner so that recreating the view does not stack duplicate
        // observers.
        mainViewModel.isGodListUpdated.observe(viewLifecycleOwner) { }
    }
}
