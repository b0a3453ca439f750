/*
 * Shows a timeline screen by observing a timeline LiveData and switching between a shimmer
 * placeholder, the timeline list, and a retry layout as each resource status arrives. The adapter
 * is created and attached to the RecyclerView in onViewCreated before observation starts, so
 * success results have a list to fill. A 403 error tells the activity-scoped profile view model
 * that the profile changed and leaves the screen. The retry button and back arrow are wired in
 * clickApi.
 */
package com.fennevia.v2.navagrah.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import databinding.TimelineFragmentBinding
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.navagrah.data.model.TimeLineModel
import com.fennevia.v2.navagrah.ui.adapter.NavagrahTimelineAdapter
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahProfileVM
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahTimeLineVM
import network.Resource
import network.ResourceStatus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TimeLineFragment : BaseFragment<TimelineFragmentBinding>() {

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its profileUpdated value.
     */
    private val navagrahProfileVM by activityViewModel<NavagrahProfileVM>()
    private val navagrahTimeLineViewModel by inject<NavagrahTimeLineVM>()
    /**
     * Stays null until onViewCreated, and the safe calls below skip submitting if it is unset.
     */
    private var navagrahTimelineAdapter: NavagrahTimelineAdapter? = null
    override
    fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): TimelineFragmentBinding {
        return TimelineFragmentBinding.inflate(inflater, container, false)
    }

    private fun callTimeLineApi() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        navagrahTimeLineViewModel.navagrah.observe(viewLifecycleOwner)
        {
            handleTimeLineState(it)
        }
    }

    private fun handleTimeLineState(resource: Resource<*>) {


        when (resource.status) {
            ResourceStatus.LOADING -> {
                binding?.shimmerFrameLayout?.startShimmer()
                binding?.shimmerFrameLayout?.visibility = View.VISIBLE
                binding?.noInternetStateLayout?.root?.visibility = View.GONE
            }

            ResourceStatus.ERROR -> {
                try {
                    // For example, a 403 posts true and pops this screen. Any other code only
                    // shows the retry layout below.
                    if (resource.code == 403) {
                        navagrahProfileVM.profileUpdated.postValue(true)
                        findNavController().navigateUp()
                    }
                } catch (ex: Exception) {
                }

                // Runs after the 403 branch too, because exceptions from it are caught and
                // ignored.
                binding?.shimmerFrameLayout?.stopShimmer()
                binding?.shimmerFrameLayout?.visibility = View.GONE
                binding?.noInternetStateLayout?.root?.visibility = View.VISIBLE
             }

                ResourceStatus.SUCCESS -> {
                    binding?.shimmerFrameLayout?.stopShimmer()
                    binding?.shimmerFrameLayout?.visibility = View.GONE
                    binding?.noInternetStateLayout?.root?.visibility = View.GONE
                    // A success with null data still shows the retry layout, as the else branch
                    // does.
                    val timelineResponse = resource.data as TimeLineModel?
                    if (timelineResponse != null) {
                        navagrahTimelineAdapter?.submitList(timelineResponse.items)
                        binding?.tvToolbarTitle?.text = timelineResponse.title
                        binding?.tvToolbarSubTitle?.text = timelineResponse.date
                    } else {
                        binding?.noInternetStateLayout?.root?.visibility = View.VISIBLE
                    }
                }

                else -> {}
        }
    }

    private fun clickApi() {
        binding?.ivBack?.setOnClickListener {
            findNavController().navigateUp()
        }

        // Registers another observer on the same LiveData, which is handed its current value.
        binding?.noInternetStateLayout?.tryAgainBtn?.setOnClickListener{
            callTimeLineApi()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navagrahTimelineAdapter = NavagrahTimelineAdapter(null)
        binding?.rvTimeline?.adapter = navagrahTimelineAdapter

        clickApi()
        callTimeLineApi()
        // Logged once per view creation, including after returning from the back stack.
        analyticsInstance.logEvent(
            "navagraha_moments_timeline_impression",
            "app",
            "impression",
            null, null, null, null, null, null, null, null, null, null, null,
            false
        )

    }
}
