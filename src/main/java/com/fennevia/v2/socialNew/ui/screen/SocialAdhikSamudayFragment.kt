/*
 * Shows a list of community sections fetched through SocialLandingViewModel and lets the user open
 * a community or join one, logging an analytics event for each action. onViewCreated starts the
 * community fetch, then initRV creates homeAdapter, then onclick registers the adapter's
 * listeners. The fetch's LiveData reports LOADING, SUCCESS or ERROR, and each status toggles the
 * shimmer, empty-state and no-internet layouts; SUCCESS hands the sections to homeAdapter through
 * populateUI. Joining goes through joinCommunity: a logged-in user joins at once, while any other
 * user first sees a login sheet, and the join is sent only after mainViewModel.isLoginFinished
 * turns true.
 */
package com.fennevia.v2.socialNew.ui.screen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import retrofit2.Response
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.socialNew.data.model.SocialCategoriesResponse
import com.fennevia.v2.socialNew.data.model.SocialCategoryItemModel
import com.fennevia.v2.socialNew.data.model.SocialDetailItemModel
import com.fennevia.v2.socialNew.data.model.SocialDetailResponse
import com.fennevia.v2.socialNew.data.model.SocialSectionModel
import com.fennevia.v2.socialNew.ui.adapter.SocialCategoryListAdapter
import com.fennevia.v2.socialNew.ui.adapter.SocialHomeAdapter
import com.fennevia.v2.socialNew.ui.viewmodel.SocialLandingViewModel
import com.fennevia.v2.uicomponents.showNetworkSnackBar
import databinding.SocialAdhikSamudayBinding
import logging.AppLogger
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus

class SocialAdhikSamudayFragment :
    BaseFragment<SocialAdhikSamudayBinding>() {
    /**
     * Activity-scoped, so it is shared with other screens of the same activity; here it is used
     * only for isLoginFinished.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    /**
     * Activity-scoped, so liv and the fetched data outlive this fragment's view and can still hold
     * an earlier result when the view is rebuilt.
     */
    val viewModel: SocialLandingViewModel by activityViewModel()
    val prefsInstance: AppPreferences by inject()
    /**
     * Created in initRV; populateUI and onclick both assume it exists.
     */
    private lateinit var homeAdapter: SocialHomeAdapter
    private var list = ArrayList<SocialSectionModel>()
    private lateinit var categoryAdapter: SocialCategoryListAdapter
    /**
     * Holds the "All" entry followed by the fetched categories, rebuilt on each setCategoryData
     * call.
     */
    private var categoryList = ArrayList<SocialCategoryItemModel>()
    val filteredList = ArrayList<SocialSectionModel>()
    val utils = Utils()
    var subscribed = false
    /**
     * Set to the clicked community's id just before it is passed as the navigation argument.
     */
    var communityCode = ""

    @SuppressLint("NotifyDataSetChanged")
    private fun populateUI(
        item: List<SocialSectionModel>?
    ) {
        // A null or empty list changes nothing, not even moreInformationLayout, so the screen
        // keeps its previous state.
        if (!item.isNullOrEmpty()) {
            binding?.moreInformationLayout?.root?.visibility = View.GONE
            // Clears and refills the adapter, then does a full refresh because the whole list may
            // have changed; the impression event fires on every non-empty delivery, not only the
            // first.
            homeAdapter.clearList()
            homeAdapter.setCommentList(item)
            homeAdapter.setIsAdhikSamuday(true)
            homeAdapter.notifyDataSetChanged()
            fireEvent("social_tab_more_communties_impression", "impression")

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setCategoryData(item: List<SocialCategoryItemModel>) {
        // Clearing first keeps repeated calls from stacking entries; for example, 3 fetched
        // categories give a list of 4 with "All" at index 0.
        categoryList.clear()
        // "All" entry shown ahead of the fetched categories
        val allCategoryItem = SocialCategoryItemModel(
            "1",
            "-9999",
            "सभी",
            "सभी",
            "सभी",
            1
        )
        categoryList.add(allCategoryItem)
        categoryList.addAll(item)
        // The guard avoids an UninitializedPropertyAccessException when no adapter has been
        // assigned yet; the list is still filled.
        if (::categoryAdapter.isInitialized) categoryAdapter.notifyDataSetChanged()
    }

    /**
     * Does nothing when the view binding is null; each call attaches another observer, bound to
     * viewLifecycleOwner, to the LiveData returned by the view model.
     */
    private fun getCommunityList(hideProgress: Boolean, read: Boolean) {
        binding?.let { binding ->

            viewModel.getCommunitiesDetail(hideProgress, read)
                .observe(viewLifecycleOwner, Observer { result ->
                    when (result.status) {
                        // Hides a no-internet layout left from an earlier error while a new load
                        // runs.
                        ResourceStatus.LOADING -> {
                            binding.shimmerFrameLayout.startShimmer()
                            binding.noInternetStateLayout.root.visibility = View.GONE
                        }

                        // The empty-state layout is only ever made visible here, never hidden
                        // again.
                        ResourceStatus.SUCCESS -> {
                            binding.shimmerFrameLayout.stopShimmer()
                            binding.shimmerFrameLayout.visibility = View.GONE
                            val socialDetails = result.data

                            // A null or empty section list shows the empty state; populateUI then
                            // does nothing, so the adapter keeps whatever it held before.
                            if (socialDetails?.All?.sections.isNullOrEmpty()) {
                                binding.emptyStateLayout.root.visibility = View.VISIBLE
                            }
                            populateUI(socialDetails?.All?.sections)

                        }

                        // Shows the no-internet layout first; handleNoInternetState may then hide
                        // it if the error still carries usable data.
                        ResourceStatus.ERROR -> {
                            binding.shimmerFrameLayout.stopShimmer()
                            binding.shimmerFrameLayout.visibility = View.GONE
                            binding.noInternetStateLayout.root.visibility = View.VISIBLE
                            handleNoInternetState(result)
                        }
                    }

                })
        }
    }

    /**
     * Example: a null body keeps the layout visible, and 2 sections hide it. A body whose All is
     * null gives a null comparison, which is not true, so that case also hides it.
     */
    private fun handleNoInternetState(result: Resource<SocialDetailResponse>) {
        binding?.let { binding ->
            val socialDetails = result.data

            // Only a missing response or an empty section list keeps the no-internet state visible
            if (socialDetails == null || socialDetails.All?.sections?.isEmpty() == true) {
                binding.noInternetStateLayout.root.visibility = View.VISIBLE
            } else {
                binding.noInternetStateLayout.root.visibility = View.GONE
            }
        }
    }

    /**
     * Nested scrolling is turned off on the RecyclerView, so the surrounding scroll container
     * drives scrolling.
     */
    private fun initRV() {
        binding?.let {
            homeAdapter = SocialHomeAdapter(list, analyticsInstance, viewModel, prefsInstance)
            it.rvCommunityList.adapter = homeAdapter
            it.rvCommunityList.isNestedScrollingEnabled = false
        }
    }

    private fun onclick() {
        binding?.let { binding ->
            binding.backButton?.setOnClickListener { view ->
                findNavController().navigateUp()
            }
        }
        // Category names are joined through ArrayList.toString, so names Music and Art become
        // "[Music, Art]". The click event is logged before the network check, so it is recorded
        // even when offline.
        homeAdapter.setJoinCommunityListener { itemModel, message, subscribedCheck ->
            var tagList = arrayListOf<String>()
            itemModel.categories?.forEach { category ->
                tagList.add(category.name.toString())
            }
            fireEvent(
                "community_join",
                "click",
                "user",
                "discoveryMainPage",
                itemModel.local_name,
                itemModel.id,
                tagList.toString(),
                "", "",
                JSONObject().put("source_location", "discoveryMainPage")

                    .put("community_name", itemModel.local_name)
                    .put("community_id", itemModel.id)
                    .put("Community_tag_name", tagList.toString())
            )
            // Offline, only a toast is shown and no join is attempted.
            if (DeviceDetails.isNetConnected(requireContext())) {
                joinCommunity(itemModel, tagList.toString())
            } else {
                Toast.makeText(
                    context,
                    R.string.no_internet_connection,
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        homeAdapter.setCommunityClickListener { model, _ ->
            communityCode = model.id
            var tagList = arrayListOf<String>()
            model.categories?.forEach { category ->
                tagList.add(category.name.toString())
            }
            fireEvent(
                "community_clicked", "click", "user", "discoveryMainPage",
                model.local_name, model.id, tagList.toString(), "", "",
                JSONObject().put("source_location", "discoveryMainPage")
                    .put("community_name", model.local_name)
                    .put("community_id", model.id).put("Community_tag_name", tagList.toString())
            )
            // The Safe Args action carries communityCode as its argument before the animated
            // navigation runs.
            SocialAdhikSamudayFragmentDirections.actionFragmentSocialAdhikToSocialMessagesFragment()
                .apply {
                    setCommunityId(communityCode)
                    findNavController().navigateWithAnimation(this)
                }
        }

        // The empty-state back control leaves the screen the same way the back button does.
        binding?.let { binding ->
            binding.emptyStateLayout?.backCommunityLanding?.setOnClickListener { view ->
                findNavController().navigateUp()
            }
        }
    }

    /**
     * The parameter named communityCode is the whole item model; its id is what joinAPICall sends.
     */
    private fun joinCommunity(communityCode: SocialDetailItemModel, tagList: String) {
        if (utils.isUserLogged()) {
            joinAPICall(communityCode, tagList)
        } else {
            val bundle = Bundle().apply {
                putString(
                    "subtitle",
                    getString(R.string.social_join_login_subtitle)
                )
                putString(
                    "title",
                    getString(R.string.social_join_login_title)
                )
            }
            // Opens the login bottom sheet through this action id, with the title and subtitle
            // passed in the bundle.
            findNavController().navigate(
                R.id.action_socialLandingFragment_to_loginBottomSheet2,
                bundle
            )

            // Only one login observer is kept; a new request replaces the previous one. A value
            // already true when it is registered is ignored, and the observer is removed once
            // the join is sent.
            observeLogin {
                joinAPICall(communityCode, tagList)
            }
        }

    }

    private var loginObserver: Observer<Any?>? = null

    /**
     * LiveData hands its current value to a new observer. The stale flag drops that first delivery
     * when the value is already true. Example: with true at registration, the first
     * onChanged(true) is ignored and the next true joins; with false or null, the first true
     * joins.
     */
    private fun observeLogin(callBack: () -> Unit) {
        loginObserver?.let { mainViewModel.isLoginFinished.removeObserver(it) }
        var stale = mainViewModel.isLoginFinished.value == true
        val observer = object : Observer<Any?> {
            override fun onChanged(loginFinished: Any?) {
                if (stale) {
                    stale = false
                    return
                }
                if (loginFinished == true) {
                    // The observer is removed before the callback runs, so a later true value
                    // cannot send a second join.
                    mainViewModel.isLoginFinished.removeObserver(this)
                    loginObserver = null
                    callBack.invoke()
                }
            }
        }
        loginObserver = observer
        // Bound to viewLifecycleOwner, so the observer also goes away when the view is destroyed.
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner, observer)
    }

    private fun joinAPICall(itemModel: SocialDetailItemModel, tagList: String) {
        try {
            // The current value is captured before the new request so the observer below can tell
            // it apart by identity.
            val earlierJoin = viewModel.liv.value
            // Removes every observer this view lifecycle has on liv, including any left by an
            // earlier join.
            viewModel.liv.removeObservers(viewLifecycleOwner)
            viewModel.joinCommunity(
                itemModel.id,
            )
            // Only one observer is kept, and the result held from before this call is skipped, so
            // each call of joinAPICall handles its own result from viewModel.liv.
            viewModel.liv.observe(viewLifecycleOwner) { result ->
                if (result === earlierJoin) return@observe
                // isSuccessful is Retrofit's check for an HTTP 2xx status; success shows a
                // snackbar and logs the joined event.
                if (result.isSuccessful) {
                    binding?.let {
                        it.root.showNetworkSnackBar(
                            getString(R.string.join_community_congrats_toast),
                            requireContext()
                        )
                    }
                    fireEvent(
                        "community_joined", "", "app", "discoveryMainPage", itemModel.local_name,
                        itemModel.id,
                        tagList, "", "", JSONObject().apply {
                            put("source_location", "discoveryMainPage")
                            put("community_name", itemModel.local_name)
                            put("community_id", itemModel.id)
                            put("Community_tag_name", tagList)
                        }
                    )
                    AppLogger.log("joinCommunity: Api posted successfully ")


                } else {
                    // A non-2xx response is only logged with its HTTP status message; the user
                    // sees nothing.
                    AppLogger.log("joinCommunity: ${result.message()}")

                }
            }
        } catch (e: Exception) {
            // Any exception while starting the request is logged and swallowed, with no message to
            // the user.
            AppLogger.log("joinCommunity: error sending")
        }
    }

    /**
     * Unlike the community fetch, SUCCESS does not stop the shimmer, and a null body or category
     * list leaves categoryList unchanged.
     */
    fun getCategoriesAPI() {
        binding?.let { binding ->

            viewModel.getCategories()
                .observe(viewLifecycleOwner, Observer { result: Resource<SocialCategoriesResponse> ->
                    when (result.status) {

                        ResourceStatus.LOADING -> {
                            binding.shimmerFrameLayout.startShimmer()
                            binding.noInternetStateLayout.root.visibility = View.GONE
                        }

                        ResourceStatus.SUCCESS -> {
                            result.data?.categories?.let { categories ->
                                setCategoryData(categories)
                            }
                        }

                        ResourceStatus.ERROR -> {
                            binding.shimmerFrameLayout.stopShimmer()
                            binding.shimmerFrameLayout.visibility = View.GONE
                        }

                        else -> {}
                    }
                })
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SocialAdhikSamudayBinding {
        // attachToParent is false; the fragment machinery adds the returned root view to the
        // container.
        return SocialAdhikSamudayBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this screen's name with the base fragment before any view exists.
        setBaseFragmentValues("community_adhik")
    }

    override fun onResume() {
        // Sets the screen name and entry time before super.onResume(), so any use of them in
        // BaseFragment.onResume sees this visit's values.
        screen = "community_adhik"
        entryTime = System.currentTimeMillis()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The fetch observer is registered before initRV, but LiveData dispatches only once the view
     * lifecycle is started, so populateUI runs after homeAdapter exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
        initRV()
        onclick()
    }

    private fun setData() {
        getCommunityList(false, false)
    }

    /**
     * Wraps analyticsInstance.logEvent with "socialTab" fixed in both location slots and the
     * Mixpanel flag set; mapArray becomes the Mixpanel property object, and eventType defaults to
     * "user".
     */
    fun fireEvent(
        event: String,
        subtype: String,
        eventType: String = "user",
        attr1: String = "",
        attr2: String = "",
        attr3: String = "",
        attr4: String = "",
        attr5: String = "",
        attr6: String = "",
        mapArray: JSONObject? = null
    ) {
        analyticsInstance.logEvent(
            event,
            eventType,
            subtype,
            "socialTab",
            null,
            "socialTab",
            attr1,
            attr2,
            attr3,
            attr4,
            attr5,
            attr6,
            null,
            null,
            false,
            isMixpanelEvent = true,
            mixpanel = mapArray
        )
    }

}
