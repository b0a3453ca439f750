/*
 * Shows the profile screen, switching between logged-in and logged-out layouts, a loading shimmer,
 * an error state and one bottom banner. onViewCreated reads the launch source and the stored
 * completion flag, builds the card list and click handlers, then calls hitProfileApi.
 * hitProfileApi observes two view-model streams: the stats result caches user data, updates
 * profileCompleted and sends impression events, while the profile result fills the cards, stats
 * row and bio text. Clicks open the login sheet, edit profile, the share sheet or deeplinks. After
 * a login navigation, hitProfileApi runs again once MainViewModel reports that login has finished.
 */
package com.fennevia.v2.profile.ui.screen

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import databinding.ProfileLandingBinding

import com.fennevia.R
import com.fennevia.helper.CoinRewardsHelper
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.TimeSpentEventObserver
import com.fennevia.helper.Utils
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.loadSmallSquareImage
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.menuNew.data.model.MenuLoggedInItem
import com.fennevia.v2.profile.data.model.ProfileDataModel
import com.fennevia.v2.profile.ui.adapter.ProfileServiceAdapter
import com.fennevia.v2.profile.ui.viewmodel.ProfileNewViewModel

import fn.GodSelectionStore
import network.ResourceStatus

import navgraph.GlobalNavDirections

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import app.preferences.AppPreferences

class ProfileLandingFragment : BaseFragment<ProfileLandingBinding>() {

    private val prefsInstance: AppPreferences by inject()
    /**
     * Scoped to the hosting activity, so this screen shares the same instance with anything else
     * in that activity that asks for it.
     */
    private val profileNewViewModel: ProfileNewViewModel by activityViewModel()
    private val coinRewardsHelperInstance: CoinRewardsHelper by inject()
    /**
     * Used only for its isLoginFinished stream, which observeLogin watches after the login sheet
     * is opened.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    /**
     * Receives the logged-in flag and the completion flag each time a stats result with a user
     * arrives.
     */
    private val remoteDBInstance: GodSelectionStore by inject()
    /**
     * Assigned in initRv; it must exist before the SUCCESS branch of hitProfileApi calls
     * submitList.
     */
    private lateinit var profileServiceAdapter: ProfileServiceAdapter
    val utils = Utils()

    /**
     * Seeded from preferences in onViewCreated and overwritten when a stats result carries
     * profile_complete. It drives the "complete"/"incomplete" analytics value and whether taps
     * open edit profile.
     */
    private var profileCompleted = false
    /**
     * Falls back to "homeFeed" when no "source" argument is passed, and is sent with both
     * impression events.
     */
    private var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("profile")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ProfileLandingBinding = ProfileLandingBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Fires on every pause of the fragment, not only when the user leaves the profile screen.
        analyticsInstance.logEvent("profile_exit", "app", location = "internal")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        source = arguments?.getString("source") ?: "homeFeed"
        profileCompleted = prefsInstance.getBoolean("isProfileCompleted")
        // initRv must come before hitProfileApi so the adapter exists when profile data is
        // submitted.
        initRv()
        onClick()

        hitProfileApi()
    }

    /**
     * Runs at the start of every hitProfileApi call, so a retry or a reload after login shows the
     * current login state.
     */
    private fun checkLogin() {
        val b = binding ?: return
        if (utils.isUserLogged()) {
            b.profileDetails.llLoggedInView.setVisibility(View.VISIBLE)
            b.profileDetails.llNonLoggedInView.setVisibility(View.GONE)
            b.profileDetails.view2.setVisibility(View.VISIBLE)
            b.profileDetails.tvShare.setVisibility(View.VISIBLE)
            b.editProfile.setVisibility(View.VISIBLE)
        } else {
            b.profileDetails.llLoggedInView.setVisibility(View.GONE)
            b.profileDetails.llNonLoggedInView.setVisibility(View.VISIBLE)
            b.profileDetails.view2.setVisibility(View.GONE)
            b.profileDetails.tvShare.setVisibility(View.GONE)
            b.editProfile.setVisibility(View.GONE)
        }
    }

    /**
     * Called from onViewCreated, the retry button and the post-login callback. Each call attaches
     * observers to whatever loadProfileStats and loadProfile return.
     */
    private fun hitProfileApi() {
        val b = binding ?: return
        checkLogin()
        // A null result skips caching and filling the header, but setBottomData still runs. For a
        // logged-in user it then falls through to the profile-not-completed banner.
        profileNewViewModel.loadProfileStats().observe(viewLifecycleOwner) { details ->
            if (details != null) {
                getProfileSuccess(details)
                setProfileData(details)
            }
            setBottomData(details)
        }
        // LOADING hides the error layout and shows the shimmer. SUCCESS and ERROR both stop the
        // shimmer, and ERROR shows the no-internet layout with its retry button.
        profileNewViewModel.loadProfile().observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        hideShimmerView()
                        val profileData = resource.data
                        if (profileData != null) {
                            b.profileDetails.tvJoinedDate.text = profileData.user_bio
                            setOuterProfileImage(
                                profileData.status_image_url,
                                profileData.promoter
                            )
                            profileServiceAdapter.submitList(profileData.cards)
                            // A missing header hides the stats row completely. A present but empty
                            // list is handled inside setStatsData.
                            profileData.profile_header?.let {
                                setStatsData(it)
                            } ?: run {
                                b.profileDetails.llStats.setVisibility(View.GONE)
                            }
                            // For logged-out users, the bio is reused as the login subtitle, with
                            // an icon drawn over the "%%" marker.
                            if (!utils.isUserLogged()) {
                                // Turns the two-character sequence backslash-n from the server
                                // text into real line breaks. A null bio becomes an empty
                                // subtitle.
                                val userDetails = profileData.user_bio
                                    ?.replace("\\n", "\n") ?: ""
                                val space = SpannableStringBuilder(userDetails)
                                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_mudra_extra_small)
                                if (drawable != null) {
                                    // The icon is sized square to one text line of the subtitle,
                                    // so it sits inline with the text.
                                    val size = b.profileDetails.loginSubtitle.getLineHeight()
                                    drawable.setBounds(0, 0, size, size)
                                    val imageSpan = ImageSpan(drawable)
                                    // the mudra icon takes the place of the "%%" marker
                                    val firstValue = userDetails.let { it.split("%%")[0] }
                                    // Example: "Earn %% daily" gives a prefix "Earn " of length 5,
                                    // so start is 5, end is 7 and the length of 13 exceeds 7.
                                    // Without "%%", the prefix is the whole text and end goes past
                                    // the length, so no span is set.
                                    val start = (firstValue?.length ?: 0)
                                    val end = (firstValue?.length ?: 0) + 2
                                    // Because the check is strict, a marker at the very end is not
                                    // replaced. "Earn %%" has length 7 and end 7.
                                    if (userDetails.length > end) {
                                        space.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    }
                                }
                                // The SPANNABLE buffer type keeps the ImageSpan when the text is
                                // set.
                                b.profileDetails.loginSubtitle.setText(space, TextView.BufferType.SPANNABLE)
                            }
                        }
                    }
                    ResourceStatus.LOADING -> {
                        b.noInternetStateLayout.root.visibility = View.GONE
                        showShimmerView()
                    }
                    ResourceStatus.ERROR -> {
                        hideShimmerView()
                        b.noInternetStateLayout.root.visibility = View.VISIBLE
                    }
                }
            }
        }

    /**
     * Hides the scroll content while loading, so partial data is not shown under the shimmer.
     */
    private fun showShimmerView() {
        binding?.let {
            with(it.shimmerFrameLayout){
                visibility = View.VISIBLE
                startShimmer()
            }
            it.scrollView.visibility = View.GONE
        }
    }

    /**
     * The exact inverse of showShimmerView; called on both SUCCESS and ERROR.
     */
    private fun hideShimmerView() {
        binding?.let {
            with(it.shimmerFrameLayout){
                stopShimmer()
                visibility = View.GONE
            }
            it.scrollView.visibility = View.VISIBLE
        }
    }

    private fun initRv() {
        val b = binding ?: return
        // Uses a vertical linear list of service cards, which is filled later by submitList in
        // hitProfileApi.
        profileServiceAdapter = ProfileServiceAdapter(context, analyticsInstance)
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        b.recyclerView.layoutManager = linearLayoutManager
        b.recyclerView.adapter = profileServiceAdapter
    }

    /**
     * Does nothing when the result has no user. Otherwise it caches the name and avatar URL,
     * storing empty strings when they are missing. It then resets coin transactions and marks the
     * store as logged in with the server's completion flag.
     */
    private fun getProfileSuccess(userDetail: UserDetails) {
        val user = userDetail.user ?: return
        prefsInstance.putString("name", user.name ?: "")
        prefsInstance.putString("profilePic", user.avatar?.url ?: "")
        coinRewardsHelperInstance.resetTransactions()
        remoteDBInstance.updateUserState(true, user.profile_complete == true)
    }

    private fun onClick() {
        // Added before the binding check, so time-spent tracking is attached to each new view
        // lifecycle even when the binding is missing.
        viewLifecycleOwner.lifecycle.addObserver(
            TimeSpentEventObserver(
                "profile_timespent",
                "profile",
                analyticsInstance
            )
        )
        val b = binding ?: return

        b.backButton.setOnClickListener { onBackClick() }
        b.editProfile.setOnClickListener { onEditProfileClick(it) }

        with(b.profileDetails) {
            tvShare.setOnClickListener { onShareClick() }
            rlLoginCta.setOnClickListener { onLoginCtaClick() }
            // The retry button and bottom banner belong to the outer binding, not profileDetails,
            // so they go through b.
            b.noInternetStateLayout.retryButton.setOnClickListener { onRetryClick() }
            b.bottomLayout.setOnClickListener { onHeaderClick(b, it) }
            profilePhoto.setOnClickListener { onProfilePicClick(it) }
            loginText.setOnClickListener { onLoginServicesClick() }
            loginSubtitle.setOnClickListener { onLoginClick() }
            profileName.setOnClickListener { onIncompleteProfileClick(it) }
            llLoggedInView.setOnClickListener { onUserDetailsClick() }
        }
    }

    private fun onBackClick() {
        analyticsInstance.logEvent("profile_back", "user", "click", "profile")
        val activity = activity
        // The back tap only pops when the host is MainActivity; in any other host it only logs.
        if (activity is MainActivity) {
            activity.findNavController(R.id.nav_host_fragment_activity_main).popBackStack()
        }
    }

    private fun onEditProfileClick(view: View) {
        val props = JSONObject().put("profile_status", getProfileCompleted())
        fireEvent("profile_editProfile", getProfileCompleted(), props)
        goToEditProfile(view)
    }

    private fun onShareClick() {
        fireEvent("profile_share")
                        val map = HashMap<String, String>()
                        // Opens a text-type share sheet with an empty parameter map, hosted in
                        // this fragment's child fragment manager.
                        val sharingDetails = SharingScreenBottomSheetFragment(
                            "profile",
                            "app_share",
                            "1", map, "default",
                            null, null, "TEXT", false)
                        sharingDetails.show(
                            childFragmentManager,
                            "share_screen"
                        )
    }

    private fun onLoginCtaClick() {
        fireEvent("profile_login")
        goToLogin()
    }

    private fun onRetryClick() {
        hitProfileApi()
    }

    /**
     * Only one banner is visible at a time after setBottomData. The order maps the logged-out
     * banner to login and the incomplete banner to edit profile, while tapping the completed
     * banner just hides it.
     */
    private fun onHeaderClick(b: ProfileLandingBinding, view: View) {
        when {
            b.notLoggedInView.visibility == View.VISIBLE -> goToLogin()
            b.profileNotCompleted.visibility == View.VISIBLE -> goToEditProfile(view)
            b.profileCompleted.visibility == View.VISIBLE -> b.profileCompleted.visibility = View.GONE
        }
    }

    /**
     * Logs the tap, then sends logged-out users to login and logged-in users with an incomplete
     * profile to edit profile. For a complete profile it only logs.
     */
    private fun onProfilePicClick(view: View) {
        val props = JSONObject().put("profile_status", getProfileCompleted())
        fireEvent("profile_profilePicture", getProfileCompleted(), props)
        if (!utils.isUserLogged()) {
            goToLogin()
        } else if (!profileCompleted) {
            goToEditProfile(view)
        }
    }

    private fun onLoginServicesClick() {
        fireEvent("profile_loginServicesCTA")
        goToLogin()
    }

    /**
     * Unlike the other login entry points, this tap sends no analytics event.
     */
    private fun onLoginClick() {
        goToLogin()
    }

    /**
     * Uses the completion flag from preferences or the latest stats result; a complete profile
     * makes the name tap do nothing.
     */
    private fun onIncompleteProfileClick(view: View) {
        if (!profileCompleted) {
            goToEditProfile(view)
        }
    }

    private fun onUserDetailsClick() {
        val props = JSONObject().put("profile_status", getProfileCompleted())
        fireEvent("profile_userDetails", getProfileCompleted(), props)
    }

    /**
     * Picks one bottom banner. Logged out shows the login prompt, and logged in with
     * profile_complete other than true shows the not-completed prompt. A complete profile shows
     * the completed banner only the first time, because the persisted "profile_completed_shown"
     * flag hides all banners afterwards.
     */
    private fun setBottomData(userDetail: UserDetails?) {
        val b = binding ?: return
        if (!utils.isUserLogged()) {
            b.notLoggedInView.visibility = View.VISIBLE
            b.profileCompleted.visibility = View.GONE
            b.profileNotCompleted.visibility = View.GONE
        } else if (userDetail?.user?.profile_complete == true) {
            if (!prefsInstance.isFlagSet("profile_completed_shown")) {
                b.notLoggedInView.visibility = View.GONE
                b.profileCompleted.visibility = View.VISIBLE
                b.profileNotCompleted.visibility = View.GONE
                prefsInstance.putBoolean("profile_completed_shown", true)
            } else {
                b.notLoggedInView.visibility = View.GONE
                b.profileCompleted.visibility = View.GONE
                b.profileNotCompleted.visibility = View.GONE
            }
        } else {
            b.notLoggedInView.visibility = View.GONE
            b.profileCompleted.visibility = View.GONE
            b.profileNotCompleted.visibility = View.VISIBLE
        }
    }

    /**
     * Only a true value triggers the callback. It waits 100 ms in the fragment's lifecycleScope,
     * so the callback is dropped if the fragment is destroyed during that delay.
     */
    private fun observeLogin(callBack: () -> Unit) {
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner) { isLogged ->
            if (isLogged == true) {
                lifecycleScope.launch {
                    delay(100)
                    callBack()
                }
            }
        }
    }

    /**
     * Navigates only while the current destination is the profile fragment, which blocks a second
     * sheet from a repeated tap. The login observer is registered either way, and an
     * IllegalArgumentException from navigation is ignored.
     */
    private fun goToLogin() {
        try {
            val data = Bundle()
            data.putString("source", "profile")
            data.putString("subtitle", getString(R.string.login_profile_subtext))
            if (findNavController().checkCurrentDestinationFragment(R.id.fragment_profile_new)) {
                findNavController().navigate(
                    R.id.action_fragment_profile_new_to_login_bottom_sheet,
                    data
                )
            }
            observeLogin(callBack = {
                hitProfileApi()
            })
        } catch (e: IllegalArgumentException) {
            // Do nothing
        }
    }

    private fun goToEditProfile(view: View) {
        try {
            // The global action carries "profile" as its source. Any navigation exception is
            // swallowed, so a failed navigation leaves the screen unchanged.
            val directions = GlobalNavDirections.actionNavigationHomeToEditProfileFragment("profile")
            view.findNavController().navigate(directions)
        } catch (e: Exception) {
        }
    }

    /**
     * The analytics form of profileCompleted, sent as attr1 and as profile_status.
     */
    private fun getProfileCompleted(): String = if (profileCompleted) "complete" else "incomplete"

    // Helper Functions
    private fun fireEvent(event: String, profile_status: String = "", props: JSONObject = JSONObject()) {
        // Every click event goes to both the MQTT and Mixpanel channels as a user click on the
        // profile screen. profile_status defaults to empty and the Mixpanel properties to an empty
        // object.
        analyticsInstance.logEvent(
            event, "user", "click", "profile",
            attr1 = profile_status,
            isMqttEvent = true,
            isMixpanelEvent = true,
            mixpanel = props
        )
    }

    private fun fireStatsEvent(event: String) {
        // The login state is sent twice, once as attr1 and once as login_status in the properties.
        val loginStatus = if (utils.isUserLogged()) "yes" else "no"
        val props = JSONObject().put("login_status", loginStatus)
        fireEvent(event, loginStatus, props)
    }

    /**
     * Runs from setProfileData, so once for each stats result that contains a user, not once per
     * screen visit.
     */
    private fun sendImpressionEvents() {
        val props = JSONObject().put("source_location", source)
        analyticsInstance.logEvent(
            "profile", "app",
            location = "internal",
            attr1 = source,
            isMqttEvent = true,
            isMixpanelEvent = true,
            mixpanel = props
        )
        // The same JSONObject is reused, with profile_status added after the first event is
        // logged.
        props.put("profile_status", getProfileCompleted())
        analyticsInstance.logEvent(
            "profile_impression", "user", "impression", "profile",
            attr1 = source,
            attr2 = getProfileCompleted(),
            isMqttEvent = true,
            isMixpanelEvent = true,
            mixpanel = props
        )
        // This event will be called only once
        analyticsInstance.recordOneTimeEvents("first_profile_impression", "profile")
    }

    private fun redirectToDeeplink(deeplink: String, view: View) {
        // The deeplink string is parsed as-is and handed to the shared navigation helper together
        // with the analytics instance.
        val destinationUri = Uri.parse(deeplink)
        view.findNavController().safeNavigateToDeepLink(destinationUri, requireContext(), analyticsInstance = analyticsInstance)
    }

    /**
     * Returns early without a user or binding. In that case no impression events are sent for that
     * result.
     */
    private fun setProfileData(userDetail: UserDetails) {
        val user = userDetail.user ?: return
        val b = binding ?: return
        b.profileDetails.profileName.text = user.name
        b.profileDetails.tvMobile.text = user.contact_number
        // An avatar URL hides the placeholder and loads into ivProfile; without a URL the
        // placeholder stays.
        user.avatar?.url?.let { url ->
            b.profileDetails.profilePic.visibility = View.GONE
            b.profileDetails.ivProfile.loadSmallSquareImage(url)
        }

        // A null profile_complete keeps both the field and the stored preference unchanged.
        user.profile_complete?.let { isCompleted ->
            profileCompleted = isCompleted
            prefsInstance.putBoolean("isProfileCompleted", isCompleted)
        }
        sendImpressionEvents()
    }

    private fun setOuterProfileImage(url: String?, promoter: Boolean?) {
        val b = binding ?: return
        // Example: a promoter profile uses a 120 dp frame and any other profile 88 dp, converted
        // to pixels for the current screen.
        val size = if (promoter == true) 120 else 88

        b.profileDetails.profilePhoto.layoutParams.width = DeviceDetails.dpToPx(requireContext(), size)
        b.profileDetails.profilePhoto.layoutParams.height = DeviceDetails.dpToPx(requireContext(), size)
        // A null URL leaves whatever ring image was loaded before.
        url?.let {
            b.profileDetails.ivProfileOuter.loadImageSvgOrNormal(it)
        }
    }

    private fun setStatsData(dataList: List<MenuLoggedInItem>) {
        val b = binding ?: return
        // An empty list hides the stats row; a non-empty list shows it and reveals the rows whose
        // type it has, so unknown types are skipped and earlier rows stay visible.
        if (dataList.isEmpty()) {
            b.profileDetails.llStats.visibility = View.GONE
        }
        if (dataList.isNotEmpty()) {
            b.profileDetails.llStats.visibility = View.VISIBLE
            dataList.forEach { data ->
                when (data.type) {
                    "mudra" -> {
                        // The coin total is cached only when it differs from the stored value and
                        // parses as an integer. "250" is stored, but "2.5k" is not.
                        val tc = prefsInstance.getString("total_coins","")
                        if(tc != data.title){
                            if(data.title.toIntOrNull() != null){
                                prefsInstance.putString("total_coins", data.title)
                            }
                        }
                        b.profileDetails.rlPunyaMudra.visibility = View.VISIBLE
                        b.profileDetails.image1.loadImageSvgOrNormal(data.icon_url ?: "")
                        b.profileDetails.tvTitle1.text = data.subtitle
                        b.profileDetails.tvValue1.let { textView ->
                            textView.text = data.title
                            try {
                                // A null or malformed colour code throws here and is ignored, so
                                // the default text colour remains.
                                textView.setTextColor(Color.parseColor(data.text_colour_code))
                            } catch (_: Exception) {
                            }
                        }
                        // Each tile logs its own stats event, with the login status, before
                        // following its deeplink.
                        b.profileDetails.rlPunyaMudra.setOnClickListener {
                            fireStatsEvent("profile_earnSection")
                            openStatsDeeplink(it, data)
                        }
                    }
                    "chakra" -> {
                        // Same fill steps as the mudra tile, but without caching the value.
                        b.profileDetails.rlBhaktiChakra.visibility = View.VISIBLE
                        b.profileDetails.image2.loadImageSvgOrNormal(data.icon_url ?: "")
                        b.profileDetails.tvTitle2.text = data.subtitle
                        b.profileDetails.tvValue2.let { textView ->
                            textView.text = data.title
                            try {
                                textView.setTextColor(Color.parseColor(data.text_colour_code))
                            } catch (_: Exception) {
                            }
                        }
                        b.profileDetails.rlBhaktiChakra.setOnClickListener {
                            fireStatsEvent("profile_levelSection")
                            openStatsDeeplink(it, data)
                        }
                    }
                    "achievements" -> {
                        // Same fill steps as the chakra tile, using the third tile views and their
                        // own event name.
                        b.profileDetails.rlPresentDays.visibility = View.VISIBLE
                        b.profileDetails.image3.loadImageSvgOrNormal(data.icon_url ?: "")
                        b.profileDetails.tvTitle3.text = data.subtitle
                        b.profileDetails.tvValue3.let { textView ->
                            textView.text = data.title
                            try {
                                textView.setTextColor(Color.parseColor(data.text_colour_code))
                            } catch (_: Exception) {
                            }
                        }
                        b.profileDetails.rlPresentDays.setOnClickListener {
                            fireStatsEvent("profile_total_attendance")
                            openStatsDeeplink(it, data)
                        }
                    }
                }
            }
        }
    }

    private fun openStatsDeeplink(
        it: View,
        data: MenuLoggedInItem
    ) {
        // Navigation happens only when cta, action_attr and deeplink are all present; a null at
        // any level makes the tap only log.
        val data = data.cta
        data?.let { cta ->
            cta.action_attr?.let { actionAttr ->
                actionAttr.deeplink?.let { it1 -> redirectToDeeplink(it1, it) }
            }
        }
    }

}
