/*
 * Shows the library's tag summaries from an activity-scoped view model, with a shimmer while
 * loading and an empty-state layout with a retry button when no tags arrive. onViewCreated starts
 * observing before the adapter exists; this works because LiveData delivers values only once the
 * view lifecycle is started, and by then initRv has assigned the adapter. Tapping a tag navigates
 * to the tag list page with the tag id and logs two analytics events. Retry re-runs the same
 * observe path, first dropping the previous observer.
 */
package com.fennevia.v2.library.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import databinding.FragmentLibraryCategoryListBinding
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.library.data.model.LibTagSummaryResponseModel
import com.fennevia.v2.library.ui.adapter.LibraryCatListItemAdapter
import com.fennevia.v2.library.ui.viewmodel.LibCatListViewModel
import network.ResourceStatus as Status
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LibraryTagSummaryFragment : BaseFragment<FragmentLibraryCategoryListBinding>() {

    /**
     * Resolved through Koin against the hosting activity, so the same instance and its tag data
     * are shared with other fragments of that activity.
     */
    val viewModel: LibCatListViewModel by activityViewModel()
    /**
     * Assigned only in initRv; setData's observer and onClick both use it, so neither may run
     * before initRv.
     */
    private lateinit var adapter : LibraryCatListItemAdapter
    // The LiveData of the latest request, so a retry can drop the observer of the one before.
    private var tagSummary: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the same screen key that onResume writes into screen.
        setBaseFragmentValues("library_tag_list")

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLibraryCategoryListBinding =
        FragmentLibraryCategoryListBinding.inflate(inflater, container, false)

    /**
     * Binding is cleared before super so any observer callback arriving later hits binding?.apply
     * with null and does nothing.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * screen and entryTime are set on every resume, so coming back to this page records a new
     * entry time.
     */
    override fun onResume() {
        screen = "library_tag_list"
        entryTime = System.currentTimeMillis()
        super.onResume()
    }

    /**
     * Order matters: onClick calls the adapter that initRv creates, so initRv must come first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()

        // Analytics failures are swallowed so logging can never stop the screen from being set up.
        try {
            analyticsInstance.logEvent(
                "library_tag_list_impression",
                "user",
                "impression",
                "library",
                bottomNavigationId = "mahabhandarTab",
                location = "library_popular_tags_section",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put(
                    "source_location",
                    "library_popular_tags_section"
                )
            )
        }
        catch (e:Exception)
        {
            //ignore exception
        }

        initRv()
        onClick()
    }

    private fun initRv() {
        binding?.apply {
            adapter = LibraryCatListItemAdapter(requireContext(),analyticsInstance)
            recyclerView.adapter = adapter
            // With nested scrolling off, the list scrolls with its parent rather than on its own.
            recyclerView.isNestedScrollingEnabled = false
            backButton.setOnClickListener {
                // Navigation happens before the back event is logged, so a logging failure cannot
                // block leaving the screen.
                findNavController().navigateUp()

                try {
                    analyticsInstance.logEvent(
                        "library_tag_list_back",
                        "user",
                        "click",
                        "library",
                        bottomNavigationId = "mahabhandarTab",
                        location = "library_popular_tags_section",
                        isMixpanelEvent = true,
                        mixpanel = JSONObject().put(
                            "source_location",
                            "library_popular_tags_section"
                        )
                    )
                }
                catch (e:Exception)
                {
                    //ignore exception
                }
            }
        }
    }

    private fun setData() {
        // Removes this view owner's observers from the previous request's LiveData, so a retry
        // does not leave two observers updating the same views.
        tagSummary?.removeObservers(viewLifecycleOwner)
        viewModel.tagSummary.also { tagSummary = it }.observe(viewLifecycleOwner){ resource ->
            binding?.apply {
                // Example: LOADING shows the shimmer and hides the empty state; a later SUCCESS
                // with an empty list hides the shimmer and shows the empty state.
                when(resource.status){
                    Status.LOADING -> {
                        shimmer.isVisible = true
                        shimmer.startShimmer()
                        noInternetStateLayout.root.isVisible = false
                    }
                    Status.SUCCESS -> {
                        shimmer.isVisible = false
                        shimmer.stopShimmer()
                        // Shown when no data arrived or the tag list came back empty
                        noInternetStateLayout.root.isVisible =
                            resource.data == null || resource.data?.tagsSummary?.isEmpty() == true
                        // When tagsSummary is null nothing is submitted, so the adapter keeps
                        // whatever list it showed before.
                        resource.data?.tagsSummary?.let { tagsSummary->
                            adapter.submitList(tagsSummary)
                        }
                    }
                    else -> {
                        // Any status other than LOADING or SUCCESS hides both the shimmer and the
                        // empty-state layout, leaving only the last submitted list visible.
                        noInternetStateLayout.root.isVisible = false
                        shimmer.isVisible = false
                        shimmer.stopShimmer()
                    }
                }
            }
        }
    }

    private fun onClick(){
        // The listener receives the clicked tag model, its position in the list and a content
        // string, which are all forwarded to analytics.
        adapter.setItemClickListener { it, index, content ->

            val action = LibraryTagSummaryFragmentDirections.libraryTagSummaryToTabListPage(it.id, "tag_list_page")
            // Navigates only when checkCurrentDestinationFragment accepts this fragment's id, so a
            // tap that arrives after the destination has changed does not navigate again.
            if (findNavController().checkCurrentDestinationFragment(R.id.libraryTagSummaryFragment)) {
                findNavController().navigateWithAnimation(action)
            }

            try {
                // fireEvent catches its own exceptions, so the click event below is still logged
                // if it fails.
                fireEvent(it,index)
                analyticsInstance.logEvent(
                    "library_tag_list_tag",
                    "user",
                    "click",
                    "library",
                    bottomNavigationId = "mahabhandarTab",
                    location = it.name,
                    attr1 = it.description,
                    attr2 = content,
                    attr3 = index.toString(),
                    attr4 = it.id,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put("tag_vertical_position", index.toString())
                        .put("tag_content_info",content)
                        .put("tag",it.name)
                        .put("tag_description",it.description)
                        .put("tag_id",it.id)
                )
            }
            catch (e:Exception)
            {
                //ignore exception
            }

        }
        // The retry button re-runs setData, which requests tagSummary again and observes only the
        // new request.
        binding?.noInternetStateLayout?.retryButton?.setOnClickListener {
            setData()
        }
    }

    /**
     * Logs an app-level tag-click event for the tag list page, carrying the tag's name,
     * description, id and the clicked index as its vertical position; any exception is ignored.
     */
    private fun fireEvent(model: LibTagSummaryResponseModel, index: Int) {

        try {
            // The horizontal position is always sent as the constant "1", in attr4 and in
            // tag_horizontal_position alike, while the vertical position is the clicked index.
            analyticsInstance.logEvent(
                "library_app_event_tag_clicked",
                "app",
                source = "library",
                bottomNavigationId = "mahabhandarTab",
                location = "tag_list_page",
                attr1 = model.name,
                attr2 = model.description,
                attr3 = index.toString(),
                attr4 = "1",
                attr5 = model.id,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put(
                    "source_location",
                    "tag_list_page"
                ).put(
                    "tag",
                    model.name
                ).put(
                    "tag_description",
                    model.description
                ).put(
                    "tag_vertical_position",
                    index.toString()
                ).put(
                    "tag_horizontal_position",
                    "1"
                ).put(
                    "tag_id",
                    model.id
                )
            )
        }
        catch (e:Exception)
        {
            //ignore exception
        }

    }


}
