/*
 * Shows the social landing screen: a list of community sections loaded through
 * SocialLandingViewModel, with actions to open a community, open the wider community list, or join
 * a community. onViewCreated reads the first-session flag and login state from preferences, and
 * getCommunityList observes the result. A successful result is stored in socialDetailResponse,
 * sent to SocialProfileCommunityViewModel and shown through homeAdapter. Joining needs a logged-in
 * user: when there is none, the login sheet opens and observeLogin runs the join once
 * MainViewModel reports that login has finished. Most actions also log analytics events through
 * fireEvent.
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
import cn.SocialCommunityListBinding
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.reactnative.UtilModule
import com.fennevia.v2.socialNew.data.model.SocialCategoryItemModel
import com.fennevia.v2.socialNew.data.model.SocialDetailItemModel
import com.fennevia.v2.socialNew.data.model.SocialDetailResponse
import com.fennevia.v2.socialNew.data.model.SocialSectionModel
import com.fennevia.v2.socialNew.ui.adapter.SocialCategoryListAdapter
import com.fennevia.v2.socialNew.ui.adapter.SocialHomeAdapter
import com.fennevia.v2.socialNew.ui.viewmodel.SocialLandingViewModel
import com.fennevia.v2.socialNew.ui.viewmodel.SocialProfileCommunityViewModel
import com.fennevia.v2.uicomponents.showNetworkSnackBar
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus
import logging.AppLogger
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SocialLandingFragment : BaseFragment<SocialCommunityListBinding>() {

    private lateinit var homeAdapter: SocialHomeAdapter
    private lateinit var categoryAdapter: SocialCategoryListAdapter
    private val mainViewModel: MainViewModel by activityViewModel()
    val viewModel: SocialLandingViewModel by activityViewModel()
    private val socialProfileViewModel: SocialProfileCommunityViewModel by activityViewModel()
    val prefsInstance: AppPreferences by inject()
    /**
     * Passed to SocialHomeAdapter when it is created and never filled here; later content reaches
     * the adapter through setCommentList and setFilteredList.
     */
    private var list: ArrayList<SocialSectionModel> = arrayListOf()
    /**
     * Rebuilt by setCategoryData with the "all" entry always at index 0, followed by the fetched
     * categories.
     */
    private var categoryList: ArrayList<SocialCategoryItemModel> = arrayListOf()
    /**
     * A single instance that onCategoryChanged clears and refills on every change, and then hands
     * to the adapter.
     */
    private val filteredList = ArrayList<SocialSectionModel>()
    /**
     * Holds the last successful communities response and stays null until the first SUCCESS, so
     * any reads of Subscribed before then treat the user as not subscribed.
     */
    private var socialDetailResponse: SocialDetailResponse? = null
    /**
     * Holds the one pending login observer, so repeated join attempts while logged out replace the
     * callback instead of stacking up.
     */
    private var loginObserver: Observer<Boolean?>? = null
    /**
     * Mirrors the "social_first_session" preference; it is read in setData and set to true after a
     * successful join.
     */
    var firstSession = false
    /**
     * Id of the last community tapped; it is passed as the community id argument to the messages
     * screen.
     */
    var communityCode = ""
        set(value) {
            field = value
        }

    val utils = Utils()
    /**
     * source and action keep these defaults until getDeeplink reads the fragment arguments.
     */
    private var source: String = "socialTab"
    private var action: String = ""

    companion object {
        @JvmStatic
        fun newInstance(source: String, action: String) =
            SocialLandingFragment().apply {
                // These keys must match the ones getDeeplink reads; a missing key falls back to
                // the defaults there.
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("action", action)
                }
            }
    }

    private fun convertDpToPx(dp: Int): Int {
        // Adds 0.5 before truncating, so positive values round to the nearest pixel; for example,
        // 8dp at density 2.75 gives 22.0 + 0.5 = 22.5, which becomes 22.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = SocialCommunityListBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBaseFragmentValues("social")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Sends the screen attributes with empty campaign and deeplink ids; any exception here is
        // caught and ignored, so pausing carries on.
        try {
            val attrs = JSONObject().put("source_location", source)
                .put("notification_campaign_id", "").put("deeplink_id", "")

            addGenericAnalyticsData(attrs)

        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        screen = "social"
        // The resume time is taken in epoch milliseconds, and both fields are assigned before
        // super.onResume() runs.
        entryTime = System.currentTimeMillis()

        super.onResume()
    }

    /**
     * Joins category names into a list string; for example, names A and B give "[A, B]", null
     * categories give "[]", and a null name shows as "null". The click listeners in onclick build
     * the same string inline.
     */
    fun getTagList(socialDetailItemModel: SocialDetailItemModel): String {

        val tagList: MutableList<String> = mutableListOf()
        socialDetailItemModel.categories?.forEach { model ->
            tagList.add(model.name.toString())
        }
        return tagList.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets a static flag on UtilModule every time the view is created.
        UtilModule.socialEnabled = true
        modifyUiBasedOnConfig()
        // setData runs before initRV, but its LiveData results only arrive once the view lifecycle
        // is started, which is after initRV has assigned homeAdapter.
        setData()

        getDeeplink()
        initRV()
        // onclick must run after initRV, because it sets listeners on the lateinit homeAdapter.
        onclick()
    }

    fun scrollToTop() {
        binding?.run {
            // The scroll is posted so it runs after pending layout; fullScroll moves focus upward,
            // then scrollTo pins the offset at 0,0.
            nestedScrollView.post {
                nestedScrollView.fullScroll(View.FOCUS_UP)
                nestedScrollView.scrollTo(0, 0)
            }
        }
    }

    private fun getDeeplink() {
        // Arguments are read after setData has started the load, but source is only read later, in
        // callbacks and in onPause.
        source = arguments?.getString("source") ?: "socialTab"
        action = arguments?.getString("action") ?: ""
    }

    private fun initRV() {
        binding?.run {

            homeAdapter = SocialHomeAdapter(list, analyticsInstance, viewModel, prefsInstance)
            rvCommunityList.apply {
                adapter = homeAdapter
                // Nested scrolling is turned off so the list scrolls as part of nestedScrollView
                // instead of by itself.
                isNestedScrollingEnabled = false
            }
        }
    }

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
        eventData: JSONObject? = null
    ) {
        // source and bottomNavigationId are always "socialTab", whatever the fragment's source
        // field holds; the caller's value goes in attr1 instead.
        analyticsInstance.logEvent(
            event = event,
            eventType = eventType,
            subType = subtype,
            source = "socialTab",
            bottomNavigationId = "socialTab",
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            isMixpanelEvent = true,
            mixpanel = eventData
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun populateUI(list: List<SocialSectionModel>?) {
        // A null or empty list leaves the adapter unchanged and logs no impression, but
        // stopRenderTrace still runs, so the render trace started on SUCCESS is always closed.
        if (!list.isNullOrEmpty()) {
            showAdhikCommunity()
            homeAdapter.clearList()
            // The adapter is cleared and reloaded with the new sections, and the adhik flag is
            // reset to false before a full redraw.
            homeAdapter.setCommentList(list)
            homeAdapter.setIsAdhikSamuday(false)

            homeAdapter.notifyDataSetChanged()

            val attrs = JSONObject().put("source_location", source)
            fireEvent(
                event = "socialTab_impression",
                subtype = "impression",
                attr1 = source,
                eventData = attrs
            )
        }
        stopRenderTrace()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setCategoryData(list: List<SocialCategoryItemModel>) {
        // Prepends the "all" entry with code "-9999"; for example, three fetched categories give
        // four entries. The adapter is notified only if it has been initialized.
        categoryList.clear()
        categoryList.add(
            SocialCategoryItemModel(
                "1",
                "-9999",
                "सभी",
                "सभी",
                "सभी",
                1
            )
        )
        categoryList.addAll(list)
        if (::categoryAdapter.isInitialized) categoryAdapter.notifyDataSetChanged()
    }

    // "-9999" is the code of the "all" entry added in setCategoryData
    private fun onCategoryChanged(model: SocialCategoryItemModel) {
        // "all" copies every section from All; any other code takes the first categorised
        // community whose id equals the code. With no match, or before any response, the list ends
        // up empty.
        filteredList.clear()
        if (model.code == "-9999") {
            socialDetailResponse?.All?.sections?.let {
                filteredList.addAll(it)
            }
        } else {
            val category = socialDetailResponse?.categorised_communities?.firstOrNull {
                it.id == model.code
            }
            val sections = ArrayList<SocialSectionModel>()
            category?.let {
                for (section in it.sections) {
                    sections.add(section)
                }
            }
            filteredList.addAll(sections)
        }
        homeAdapter.clearList()
        // The same filteredList instance is handed over each time, after the adapter has been
        // cleared.
        homeAdapter.setFilteredList(filteredList)
    }

    private fun onclick() {
        binding?.run {
            ivBack.setOnClickListener {
                this@SocialLandingFragment.findNavController().popBackStack()
            }

            // Opens the wider community list only when online. Navigation happens only if the
            // current destination is the landing fragment, and the click event is logged whether
            // or not navigation happened.
            llAdhikSamuday.llHeadingIcon.setOnClickListener {
                if (DeviceDetails.isNetConnected(requireContext())) {
                    val action =
                        SocialLandingFragmentDirections.actionFragmentSocialToSocialAdhikSamudayFragment()
                    if (findNavController().checkCurrentDestinationFragment(R.id.fragment_social_landing)) {
                        findNavController().navigateWithAnimation(action)
                    }

                    fireEvent(
                        event = "social_tab_more_communties",
                        subtype = "click",
                        attr1 = source,
                        eventData = JSONObject().put("source_location", source)
                    )
                } else {
                    Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG)
                        .show()
                }

            }

            noInternetState.btnRetry.setOnClickListener {
                // Retry rereads the first-session preference and login state, then reloads the
                // list.
                setData()
            }

            homeAdapter.apply {
                // Logs the click with the community name, id and tag string, then opens that
                // community's messages screen if the landing fragment is still the current
                // destination.
                setCommunityClickListener { model, _ ->
                    communityCode = model.id
                    val tagList: MutableList<String> = mutableListOf()

                    model.categories?.forEach { category ->
                        tagList.add(category.name.toString())
                    }
                    fireEvent(
                        "community_clicked", "click", attr1 = "socialTabMain",
                        attr2 = model.local_name,
                        attr3 = model.id,
                        attr4 = tagList.toString(),
                        eventData = JSONObject().put(
                            "source_location", "socialTabMain"
                        ).put("community_name", model.local_name)
                            .put("community_id", model.id)
                            .put("Community_tag_name", tagList.toString())
                    )
                    val action =
                        SocialLandingFragmentDirections.actionFragmentSocialToSocialMessagesFragment()
                    action.setCommunityId(communityCode)
                    if (findNavController().checkCurrentDestinationFragment(R.id.fragment_social_landing))
                        findNavController().navigateWithAnimation(action)
                }

                // The join click event is logged before the connectivity check, so it is recorded
                // even when offline and no join is attempted.
                setJoinCommunityListener { itemModel, position, isAdhik ->
                    val tagList: MutableList<String> = mutableListOf()
                    itemModel.categories?.forEach { category ->
                        tagList.add(category.name.toString())
                    }

                    fireEvent(
                        "community_join", "click", attr1 = "socialTabMain",
                        attr2 = itemModel.local_name,
                        attr3 = itemModel.id,
                        attr4 = tagList.toString(),
                        eventData = JSONObject().put(
                            "source_location",
                            "socialTabMain"
                        ).put("community_name", itemModel.local_name).put("community_id", itemModel.id)
                            .put("Community_tag_name", tagList.toString())
                    )
                    if (DeviceDetails.isNetConnected(requireContext())) {

                        val tags = tagList.toString()
                        joinCommunity(itemModel, position, tags)
                    } else {
                        Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }

            moreInformationLayout.clickArea.setOnClickListener {
            }
        }
    }

    private fun showAdhikCommunity() {
        binding?.run {
            // The heading icon is shown only when Subscribed is true; a null response or a null
            // Subscribed hides it.
            llAdhikSamuday.tvTitle.text = resources.getString(R.string.social_adhik_samuday)
            llAdhikSamuday.ivStartIcon.setImageResource(R.drawable.social_more_community_icon)

            val isJoined = socialDetailResponse?.Subscribed ?: false
            if (isJoined) {
                llAdhikSamuday.llHeadingIcon.visibility = View.VISIBLE
            } else {
                llAdhikSamuday.llHeadingIcon.visibility = View.GONE
            }
        }
    }

    private fun showHideCategoryList() {
        binding?.run {
            val isJoined: Boolean = socialDetailResponse?.Subscribed ?: false
            // Visible when Subscribed is false, or when it is true and firstSession is set; when
            // Subscribed is null, both tests fail and the list is hidden.
            rvCommunityCategories.visibility =
                if (socialDetailResponse?.Subscribed == false || (isJoined && firstSession)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Joins right away when logged in, otherwise opens the login sheet and joins once login finishes
     */
    private fun joinCommunity(
        communityCode: SocialDetailItemModel,
        position: Int,
        tagList: String
    ) {
        if (utils.isUserLogged()) {
            joinAPICall(communityCode, position, tagList)
        } else {
            val bundle = Bundle().apply {
                putString("subtitle", getString(R.string.social_join_login_subtitle))
                putString("title", getString(R.string.social_join_login_title))
            }
            // The login sheet opens only from the landing destination, but the login observer is
            // registered either way.
            if (findNavController().checkCurrentDestinationFragment(R.id.fragment_social_landing))
                findNavController().navigate(R.id.action_socialLandingFragment_to_loginBottomSheet2, bundle, null, null)

            observeLogin(callBack = {
                joinAPICall(communityCode, position, tagList)
            })
        }
    }

    private fun joinAPICall(itemModel: SocialDetailItemModel, position: Int, tagList: String) {
        try {
            // Read before the request is made, because LiveData gives its current value to a new
            // observer at once, and that value is the one the identity check skips.
            val earlierJoin = viewModel.liv.value
            viewModel.liv.removeObservers(viewLifecycleOwner)
            viewModel.joinCommunity(itemModel.id)
            // Only one observer is kept, and the result held from before this call is skipped, so
            // a join is handled by its own result.
            viewModel.liv.observe(viewLifecycleOwner, Observer { result ->
                if (result === earlierJoin) return@Observer
                if (result.isSuccessful) {
                    AppLogger.log("joinCommunity: Api posted successfully ")
                    binding?.run {
                        root.showNetworkSnackBar(
                            getString(R.string.join_community_congrats_toast),
                            requireContext()
                        )
                    }

                    // Written and then read back, so firstSession becomes true and the reload
                    // below asks for the first-session view.
                    prefsInstance.putBoolean("social_first_session", true)
                    firstSession = prefsInstance.getBoolean("social_first_session")

                    val attrs = JSONObject().put(
                        "source_location", "socialTabMain"
                    ).put("community_name", itemModel.local_name)
                        .put("community_id", itemModel.id)
                        .put("Community_tag_name", tagList)

                    fireEvent(
                        "community_joined", "", "app", attr1 = "socialTabMain",
                        attr2 = itemModel.local_name,
                        attr3 = itemModel.id,
                        attr4 = tagList,
                        eventData = attrs
                    )

                    val isUserLogged = utils.isUserLogged()
                    // Reloads the communities with the updated session and login state, so the
                    // joined community shows up in the response.
                    getCommunityList(firstSession, isUserLogged)

                } else {
                    AppLogger.log("joinCommunity: ${result.message()}")
                }
            })
        } catch (e: Exception) {
            // Only failures from starting the request or registering the observer are caught here;
            // the observer body runs later, outside this try.
            AppLogger.log("joinCommunity: error sending")
        }
    }

    private fun observeLogin(callBack: () -> Unit) {
        // Drops any earlier pending login observer, so only the newest join callback can fire.
        loginObserver?.let { mainViewModel.isLoginFinished.removeObserver(it) }
        // Captured at registration time; for example, if an earlier login left the value true, the
        // first delivery is skipped and only a later true runs the callback.
        var stale = mainViewModel.isLoginFinished.value == true
        val resultObserver = object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                // A value already true when the observer is registered is from an earlier login.
                if (stale) {
                    stale = false
                    return
                }
                if (value == true) {
                    // The observer removes itself before the callback, so one login runs the join
                    // at most once.
                    mainViewModel.isLoginFinished.removeObserver(this)
                    loginObserver = null
                    callBack()
                }
            }
        }
        loginObserver = resultObserver

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed, even
        // if login never finishes.
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner, resultObserver)
    }

    private fun getCommunityList(
        firstSession: Boolean,
        userLoggedIn: Boolean
    ) {
        binding?.run {

            // The data-load trace is stopped on SUCCESS, which then starts the render trace that
            // populateUI stops.
            startDataLoadTrace()
            viewModel.getCommunitiesDetail(firstSession, userLoggedIn)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        ResourceStatus.LOADING -> {
                            shimmerFrameLayout.startShimmer()
                            noInternetState.layout.visibility = View.GONE
                        }

                        ResourceStatus.ERROR -> {
                            shimmerFrameLayout.stopShimmer()
                            shimmerFrameLayout.visibility = View.GONE
                            // The error state is shown using whatever data the error resource
                            // carries.
                            handleNoInternetState(it)
                        }

                        ResourceStatus.SUCCESS -> {
                            stopDataLoadTrace()
                            startRenderTrace()
                            shimmerFrameLayout.stopShimmer()
                            shimmerFrameLayout.visibility = View.GONE
                            val data = it.data
                            // The empty state appears when there is no data or when All has an
                            // empty section list; if All or its sections are null, the comparison
                            // with true fails and the empty state stays hidden.
                            if (data == null || data.All?.sections?.isEmpty() == true) {
                                noInternetState.layout.visibility = View.VISIBLE
                            } else {
                                noInternetState.layout.visibility = View.GONE
                            }
                            data?.let { response ->
                                socialDetailResponse = response
                                // Shares the subscription flag with the profile view model before
                                // the UI is filled.
                                socialProfileViewModel.setSubscribed(response.Subscribed)
                                prefsInstance.putInt(0, "social_joined_communities")
                                // If All is null, populateUI gets null, shows nothing and only
                                // stops the render trace.
                                populateUI(response.All?.sections)
                            }
                        }
                    }
                }
        }
    }

    private fun handleNoInternetState(resource: Resource<SocialDetailResponse>) {
        binding?.run {
            val data = resource.data
            // Uses the same rule as the SUCCESS branch: shown for null data or an explicitly empty
            // section list, hidden otherwise.
            if (data == null || data.All?.sections?.isEmpty() == true) {
                noInternetState.layout.visibility = View.VISIBLE
            } else {
                noInternetState.layout.visibility = View.GONE
            }
        }
    }

    fun getCategoriesAPI() {
        binding?.run {
            // LOADING and ERROR only change the shimmer and the empty state; SUCCESS updates the
            // category list only when categories are non-null, and any other status is ignored.
            viewModel.getCategories().observe(viewLifecycleOwner) {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        shimmerFrameLayout.startShimmer()
                        noInternetState.layout.visibility = View.GONE
                    }

                    ResourceStatus.ERROR -> {
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE
                    }

                    ResourceStatus.SUCCESS -> {
                        it.data?.categories?.let {
                            setCategoryData(it)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun modifyUiBasedOnConfig() {
        binding?.run {
            // Shows the app bar with the social title and clears all padding on the scroll view.
            appBarLayout.visibility = View.VISIBLE
            tvToolbarTitle.text = getString(R.string.title_social)

            nestedScrollView.setPadding(0,0,0,0)
        }
    }

    private fun setData() {

        // The preference and login state are read fresh on each call, so a retry reflects any
        // login or join that happened in the meantime.
        firstSession = prefsInstance.readBoolean("social_first_session")
        val userLoggedIn = utils.isUserLogged()

        getCommunityList(firstSession, userLoggedIn)
    }
}
