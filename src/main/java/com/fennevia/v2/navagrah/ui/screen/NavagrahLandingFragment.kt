/*
 * Runs the Navagraha landing screen, which loads the Navagraha model through a view model and
 * shows its items, a top header and a subscribe button. Loading starts at setData: a logged-in
 * user without a stored "astroProfileId" first goes through getProfiles, and every path ends in
 * callNavagrahApi, whose success branch calls setUI. Several fields are shared between these
 * steps: subscribed, impression and isNavagrahaResumed. Together they decide when the tab
 * impression event fires and when a subscribed user is sent to the profile deeplink. LiveData
 * observers reload data after payment, a profile update, login or a banner click. The handler runs
 * the delayed retry and header-hide work, and onDestroyView cancels it.
 */
package com.fennevia.v2.navagrah.ui.screen

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import cn.FragmentNavagrahLandingBinding
import cn.LoadingLayoutBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.loadSvgImage
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.navagrah.LandingCallback
import com.fennevia.v2.navagrah.data.model.BottomSheet
import com.fennevia.v2.navagrah.data.model.NavagrahModel
import com.fennevia.v2.navagrah.ui.adapter.NavagrahAdapter
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahLandingSharedVM
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahLandingVM
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahProfileVM
import app.preferences.AppPreferences
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NavagrahLandingFragment : Fragment(), LandingCallback {

    val analyticsInstance: Analytics by inject()
    private val navagrahProfileVM by activityViewModel<NavagrahProfileVM>()
    private val navagrahViewModel by inject<NavagrahLandingVM>()
    private val mainViewModel: MainViewModel by activityViewModel()
    private val sharedViewModel by activityViewModel<NavagrahLandingSharedVM>()
    val prefsInstance: AppPreferences by inject()

    /**
     * Stays null until the first successful load. fireImpressionEvent waits for a non-null value,
     * while checkForSubscriptionAndRedirect treats null as not subscribed.
     */
    private var subscribed: Boolean? = null
    private var isNavagrahaResumed: Boolean = false
    /**
     * Stays true for the 5000 ms that the post-payment header is shown, so a later setUI without
     * header data does not hide it early.
     */
    private var isPaymentSuccessFullHeaderShowing: Boolean = false

    private var binding: FragmentNavagrahLandingBinding? = null
    private var navagrahAdapter: NavagrahAdapter? = null
    private var loadingLayoutBinding: LoadingLayoutBinding? = null

    private var source = ""
    private var action = ""
    /**
     * One-shot flag for the tab impression event: observers set it to true to request a new
     * impression, and fireImpressionEvent clears it once the event is sent.
     */
    private var impression = true
    private var bindingInitialized = false
    /**
     * Starts at 1, and callNavagrahApi polls while retry <= 3. So after a payment it reloads at
     * most three more times: the value goes 1→2, 2→3, 3→4, and then polling stops.
     */
    private var retry = 1
    private var bottomSheet: BottomSheet? = null
    /**
     * Read once, lazily. The value "low" selects the plain progress bar; any other value selects
     * the inflated loading layout with its animation.
     */
    private val memoryClass: String by lazy { prefsInstance.getString("performance_class", "") }
    private var handler: Handler? = null
    /**
     * Kept so that observeLogin can remove the previous login observer, leaving only the latest
     * pending login callback registered.
     */
    private var loginObserver: Observer<Boolean>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is not cleared in onDestroyView, so a recreated view reuses it. In that case
        // subscribed is reset to null and impression to true, so the next load fires the
        // impression event again.
        if (binding == null) {
            binding = FragmentNavagrahLandingBinding.inflate(inflater, container, false)
            bindingInitialized = true
        } else {
            impression = true
            subscribed = null
            bindingInitialized = false
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Main-thread handler used for the delayed API retry and for hiding the header.
        // onDestroyView removes its pending callbacks.
        handler = Handler(Looper.getMainLooper())

        // Keep layout changes in the scroll container from animating its parents
        requireView().findViewById<View>(R.id.nestedScrollView)?.let { nestedScrollView ->
            val nestedScrollViewGroup = nestedScrollView as? ViewGroup
            nestedScrollViewGroup?.layoutTransition?.setAnimateParentHierarchy(false)
        }

        // The loader is shown before getDeeplink and setData start work. It is hidden only on a
        // successful load or on an error.
        setLoadingVisibility(View.VISIBLE)
        getDeeplink()
        initRV()
        setData()
        onClick()
        shineAnimation()

        // After a payment, the retry count is reset and paymentSuccessFul is set, so
        // callNavagrahApi keeps polling until the backend reports the user as subscribed. The user
        // is also sent to the profile deeplink.
        sharedViewModel.paymentSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                retry = 1
                sharedViewModel.paymentSuccessFul = true
                redirectToProfile()
            }
        }

        navagrahProfileVM.profileUpdated.observe(viewLifecycleOwner) {
            if (it == true) {
                impression = true
                setData()
                // The flag is reset to false so this observer, or a later one on the same
                // activity-scoped LiveData, does not reload again from the stored true value.
                navagrahProfileVM.profileUpdated.postValue(false)
            }
        }

        // A finished login reloads the data and asks for a new impression event.
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner) {
            if (it) {
                impression = true
                setData()
            }
        }

        // A click on the ralmeto banner changes the reported source and requests another
        // impression event with the new source.
        sharedViewModel.ralmetoBannerClicked.observe(viewLifecycleOwner) {
            if (it == true) {
                impression = true
                source = "ralmeto"
                fireImpressionEvent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isNavagrahaResumed = true
        // A subscribed user with no stored profile id is sent to the profile deeplink each time
        // the screen resumes.
        if(subscribed == true) {
            val profileId = prefsInstance.getString("astroProfileId", "")
            if (profileId.isNullOrEmpty() && isNavagrahaResumed) {
                redirectToProfile()
            }
        }
        // This call only fires if impression is still set and subscribed is already known;
        // otherwise the load path fires it later.
        fireImpressionEvent()
    }

    override fun onPause() {
        isNavagrahaResumed = false
        pauseAudio()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheet = null
        // Cancels the pending retry and header-hide runnables, so they cannot run against a view
        // that has been destroyed.
        handler?.removeCallbacksAndMessages(null)

        navagrahAdapter = null
    }

    private fun getDeeplink() {
        source = arguments?.getString("source") ?: "navagrahTab"
        action = arguments?.getString("action") ?: ""
        // The action is also handled again in setUI once the subscribe button data has loaded;
        // there it is cleared afterwards.
        handleAction(action)
    }

    private fun setData(callback: () -> Unit = { }) {
        // Guests and users with a stored profile id go straight to callNavagrahApi. Logged-in
        // users without an id fetch their profiles first, so the id can be stored before the main
        // load.
        if (isUserLogged) {
            val profileId = prefsInstance.getString("astroProfileId", "")
            if (profileId.isNullOrEmpty()) {
                getProfiles(callback)
                return
            }
        }

        callNavagrahApi(callback)
    }

    private fun setLoadingVisibility(visibility: Int) {
        val binding = binding ?: return

        // Low-memory devices use the simple progress bar. Other devices inflate the loading
        // layout, which plays an animation.
        if (memoryClass == "low") {
            binding.progressBar.visibility = visibility
        } else {
            if (loadingLayoutBinding == null) {
                // The loading layout is inflated only once, on first use; its binding is cached in
                // loadingLayoutBinding and reused afterwards.
                val view = binding.loadingLayout.inflate()
                loadingLayoutBinding = LoadingLayoutBinding.bind(view)
            }

            // Drive the loader animation along with the visibility
            when (visibility) {
                // Showing the loader plays its animation and hiding it cancels the animation.
                // Other visibility values leave the animation as it is.
                View.VISIBLE -> loadingLayoutBinding?.animation?.playAnimation()
                View.GONE -> loadingLayoutBinding?.animation?.cancelAnimation()
            }

            binding.loadingLayout.visibility = visibility
        }
    }

    fun onClick() {
        binding?.also {

            /** Subscribe btn click **/
            it.btnBottomLayout.setOnClickListener {
                subscribeOrLogin("", "subscription_button")
            }

            /** Retry button */
            it.noInternetStateLayout.retryButton.setOnClickListener {
                setData()
            }

        }
    }

    /**
     * Existing observers are removed first, so repeated calls do not stack observers that would
     * each call callNavagrahApi.
     */
    private fun getProfiles(callback: () -> Unit) = navagrahProfileVM.also {
        it.profileData.removeObservers(viewLifecycleOwner)
        it.profileData.observe(viewLifecycleOwner) { profile ->
            when (profile.status) {
                ResourceStatus.SUCCESS -> {
                    val profileModels = profile.data
                    val items = profileModels?.profiles?.size ?: 0
                    if (items > 0) {
                        // Only the first profile's id is stored. When the list is empty or the
                        // request fails, the main load still goes ahead without an id.
                        profileModels?.profiles?.get(0)?.id?.let { id -> prefsInstance.putString("astroProfileId", id) }
                    }
                    callNavagrahApi(callback)
                }

                ResourceStatus.ERROR -> callNavagrahApi(callback)
                ResourceStatus.LOADING -> setLoadingVisibility(View.VISIBLE)
                else -> {
                    /** ignore **/
                }
            }
        }
    }

    private fun observeLogin(callback: () -> Unit) {
        loginObserver?.let { mainViewModel.isLoginFinished.removeObserver(it) }
        val observer = Observer<Boolean> { isLoginFinished ->
            isLoginFinished?.let { if (it) callback() }
        }
        loginObserver = observer
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner, observer)
    }

    private fun redirectToProfile() {
        val deeplink = "https://app.example/app-share/?screen=navagraha&sub_screen=profile"
        val uri = deeplink.toUri()
        safeNavigateTo(uri)
    }

    private fun initRV() = binding?.let {

        navagrahAdapter = NavagrahAdapter(this, analyticsInstance)

        it.rvCommunityList.adapter = navagrahAdapter
    }

    private fun callNavagrahApi(callback: () -> Unit = { }) {
        navagrahViewModel.also {
            // Same remove-then-observe pattern as getProfiles, so each call keeps a single
            // observer on this LiveData.
            it.getNavagrah().removeObservers(viewLifecycleOwner)
            it.getNavagrah().observe(viewLifecycleOwner) { navagrahModel ->
                with(navagrahModel) {
                    when (status) {
                        ResourceStatus.SUCCESS -> {
                            val navagraha = data
                            // A success with null data is ignored, and the loader stays visible.
                            if(navagraha == null) return@observe

                            // Right after a payment the backend can still report subscribed ==
                            // false. In that case the load is repeated every 2000 ms while retry
                            // <= 3. The repeated loads pass no callback, so the original callback
                            // is not called by them.
                            if(sharedViewModel.paymentSuccessFul && navagraha.subscribed == false && retry <= 3) {
                                retry += 1
                                handler?.postDelayed({
                                    callNavagrahApi()
                                }, 2000)
                                return@observe
                            }

                            setLoadingVisibility(View.GONE)
                            navagrahAdapter?.setIsSubscribed(navagraha.subscribed == true)
                            navagrahAdapter?.submitList(navagraha.items)
                            subscribed = navagraha.subscribed == true
                            // A subscribed user with no profile id is redirected only while the
                            // screen is resumed. In that case setUI and the callback are skipped.
                            if(navagraha.subscribed == true) {
                                val profileId = prefsInstance.getString("astroProfileId", "")
                                if (profileId.isNullOrEmpty()) {
                                    if(isNavagrahaResumed) {
                                        redirectToProfile()
                                    }
                                }else {
                                    setUI(navagraha)
                                    callback()
                                }
                            }else {
                                setUI(navagraha)
                                callback()
                            }

                            fireImpressionEvent()
                        }

                        ResourceStatus.ERROR -> {
                            setLoadingVisibility(View.GONE)
                            // Errors show the no-internet layout; its retry button calls setData
                            // again.
                            binding?.noInternetStateLayout?.root?.visibility = View.VISIBLE
                        }
                        ResourceStatus.LOADING -> {
                            setLoadingVisibility(View.VISIBLE)
                            binding?.noInternetStateLayout?.root?.visibility = View.GONE
                        }
                        else -> {
                            /** ignore **/
                        }
                    }
                }
            }
        }
    }

    private fun setUI(navagrahModel: NavagrahModel) = binding?.let {
        val topHeader = navagrahModel.top_header?.info
        val topHeaderOnSucess = navagrahModel.top_header?.on_success
        val subscriptionCTA = navagrahModel.subscription?.button
        val bottomSheetData = navagrahModel.subscription?.bottom_sheet

        // When an info header is present, the lock or renew header is shown; otherwise the
        // post-payment success header may be shown.
        if(topHeader != null) {
            if(navagrahModel.subscribed == true) {
                fireEvent("navagraha_renew_subscription_impression", "impression", "app")
            }

            // Copies free_trial_active and the button into the bottom-sheet object before storing
            // it. redirectToSubscriptionDialog later passes this object to the subscription
            // screen.
            bottomSheet = bottomSheetData?.apply {
                val freeTrialActive = navagrahModel.free_trial_active
                free_trial_active = freeTrialActive
                button = navagrahModel.subscription?.button
            }

            it.topHeader.visibility = View.VISIBLE
            it.headerSubtitle.visibility = View.VISIBLE

            try {
                // A failed colour parse is ignored, and the header keeps its previous background.
                it.topHeader.setBackgroundColor(Color.parseColor(topHeader.bg_color))
            } catch (_: Exception) {

            }

            it.headerTitle.text = topHeader.title

            // When the description is null or empty, both the chevron and the subtitle are hidden.
            if (topHeader.description.isNullOrEmpty()) {
                it.chevron.visibility = View.GONE
                it.headerSubtitle.visibility = View.GONE
            } else {
                it.chevron.visibility = View.VISIBLE
                it.headerSubtitle.visibility = View.VISIBLE
                it.headerSubtitle.text = topHeader.description
            }

            it.headerIcon.loadImageSvgOrNormal(topHeader.icon?.url ?: "", com.fennevia.R.drawable.ic_lock)


            it.topHeader.setOnClickListener {
                // The value of subscribed at click time chooses between renewal and a first
                // subscription.
                if(subscribed == true) {
                    fireEvent("navagraha_renew_subscription_cta", "click", "user")
                    renewSubscriptionRedirection("top_header")
                }else {
                    subscribeOrLogin("", "top_header")
                }
            }
        }else {
            // The success header is shown only once after a payment: both payment flags are
            // consumed, and the activity-wide paymentSuccessful LiveData is set to true.
            if(topHeaderOnSucess != null && sharedViewModel.paymentSuccessFul) {
                sharedViewModel.paymentSuccess.postValue(false)
                mainViewModel.paymentSuccessful.postValue(true)
                sharedViewModel.paymentSuccessFul = false
                val properties = JSONObject().put("source_location", source)
                fireEvent("navagraha_details_impression", "impression", "app", source, extras = properties)
                it.topHeader.visibility = View.VISIBLE
                it.headerSubtitle.visibility = View.GONE
                it.chevron.visibility = View.GONE

                try {
                    it.topHeader.setBackgroundColor(Color.parseColor(topHeaderOnSucess.bg_color))
                } catch (_: Exception) { }

                it.headerTitle.text = topHeaderOnSucess.title
                it.headerIcon.loadImageSvgOrNormal(topHeaderOnSucess.icon?.url ?: "", com.fennevia.R.drawable.ic_tick_white_new)

                it.topHeader.setOnClickListener {
                    subscribeOrLogin("", "top_header")
                }

                isPaymentSuccessFullHeaderShowing = true
                // After 5000 ms the success header is hidden again and the flag is released.
                handler?.postDelayed({
                    isPaymentSuccessFullHeaderShowing = false
                    it.topHeader.visibility = View.GONE
                }, 5000)
            }else if(!isPaymentSuccessFullHeaderShowing) {
                it.topHeader.visibility = View.GONE
            }
        }

        // The bottom button is shown only when subscribed is explicitly false; a null subscribed
        // value hides it.
        if(subscriptionCTA != null && navagrahModel.subscribed == false) {
            it.bottomLayout.visibility = View.VISIBLE
            it.btnBottomLayout.text = subscriptionCTA.text
            try {
                it.btnBottomLayout.setBackgroundColor(Color.parseColor(subscriptionCTA.color))
            } catch (_: Exception) { }
            it.btnBottomLayout.loadSvgImage(subscriptionCTA.icon?.url ?: "") { drawable ->
                try {
                    // The icon is applied, at 24 dp, only if the fragment still has a context when
                    // the image has loaded.
                    if (drawable != null && context != null) {
                        it.btnBottomLayout.icon = drawable
                        it.btnBottomLayout.iconSize = DeviceDetails.dpToPx(requireContext(), 24)
                    }
                } catch (_: Exception) { }
            }

            it.btnBottomLayout.setOnClickListener {
                subscribeOrLogin("", "subscription_button")
            }

            shineAnimation()

            // A deeplink action deferred from getDeeplink runs here, once the subscription data
            // exists. It is then cleared from the field and from the arguments so it is not
            // replayed.
            handleAction(action)
            action = ""
            arguments?.remove("action")
        }else {
            it.bottomLayout.visibility = View.GONE
        }

    }

    private fun handleAction(action: String) {
        if (!action.isBlank()) {
            // Only "payment_bottomsheet" triggers anything; it opens the subscription flow with
            // "deeplink" as its source.
            when (action) {
                "payment_bottomsheet" -> subscribeOrLogin("", "deeplink")
            }
        }
    }

    /**
     * Loops the shine effect: each end of the animation restarts it on both shine views.
     */
    private fun shineAnimation() = binding?.let {
        val infinite = AnimationUtils.loadAnimation(requireContext(), com.fennevia.R.anim.left_to_right)
        it.shine.startAnimation(infinite)
        it.shine2.startAnimation(infinite)
        infinite.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                it.shine.startAnimation(infinite)
                it.shine2.startAnimation(infinite)
            }

        })
    }

    /**
     * Guests are sent to the login screen. An observer is also registered so that, once login
     * finishes, the data reloads before the subscription check runs with the fresh subscribed
     * value.
     */
    override fun subscribeOrLogin(deeplink: String, source: String) {
        pauseAudio()
        if (isUserLogged) {
            checkForSubscriptionAndRedirect(deeplink, source)
        } else {
            if (findNavController().checkCurrentDestinationFragment(com.fennevia.R.id.fragment_mahabhadar)) {
                val bundle = bundleOf("source" to "navagraha", "source_location" to source, "title" to getString(R.string.navagraha_login_title), "subTitle" to "", "iconUrl" to "")
                findNavController().navigate(com.fennevia.R.id.action_mahabhandar_to_navigation_login, bundle)
            }
            observeLogin { setData { checkForSubscriptionAndRedirect(deeplink, source) } }
        }
    }

    internal fun checkForSubscriptionAndRedirect(deeplink: String, source: String) {
        // A subscribed user is navigated only when a deeplink is given; an empty deeplink does
        // nothing.
        if (subscribed == true) {
            if (deeplink.isNotEmpty()) safeNavigateTo(deeplink.toUri())
        } else {
            redirectToSubscriptionDialog(source)
        }
    }

    override fun safeNavigateTo(action: NavDirections) {
        pauseAudio()
        // Navigation is skipped unless the current destination is fragment_mahabhadar.
        if (findNavController().checkCurrentDestinationFragment(com.fennevia.R.id.fragment_mahabhadar)) findNavController().navigate(action)
    }

    override fun safeNavigateTo(uri: Uri) {
        try {
            pauseAudio()
            // Any exception from navigating to the URI, such as a URI that no deep link matches,
            // is caught and ignored.
            if (findNavController().checkCurrentDestinationFragment(com.fennevia.R.id.fragment_mahabhadar)) findNavController().navigate(uri)
        } catch (e: Exception) {
        }
    }

    internal fun redirectToSubscriptionDialog(source: String) {
        try {
            val args = bundleOf("bottom_sheet" to bottomSheet, "source" to source)
            if (findNavController().checkCurrentDestinationFragment(com.fennevia.R.id.fragment_mahabhadar)) {
                // A null bottomSheet, or a recurring_bottom_sheet that is null or true, opens the
                // subscription fragment. Only an explicit false opens the dialog.
                if (bottomSheet?.recurring_bottom_sheet != false) {
                    findNavController().navigate(com.fennevia.R.id.action_mahabhandar_to_subscription_fragment, args)
                } else {
                    findNavController().navigate(com.fennevia.R.id.action_mahabhandar_to_subscription_dialog, args)
                }
            }
        } catch (_: Exception) { }
    }

    private fun renewSubscriptionRedirection(source: String) {
        if (isUserLogged) {
            redirectToSubscriptionDialog(source)
        } else {
            if (findNavController().checkCurrentDestinationFragment(com.fennevia.R.id.fragment_mahabhadar)) {
                val args = bundleOf("source" to "navagraha", "source_location" to source, "title" to getString(R.string.navagraha_login_title), "subTitle" to "", "iconUrl" to "")
                findNavController().navigate(com.fennevia.R.id.action_mahabhandar_to_navigation_login, args)
            }
            observeLogin { setData { redirectToSubscriptionDialog(source) } }
        }
    }

    private fun pauseAudio() {
        // Audio is stopped only when MainActivity's text-to-speech is speaking. The adapter is
        // then notified so it can update its audio state.
        if(((context as? MainActivity)?.tts)?.isSpeaking == true) {
            (context as? MainActivity)?.stopPlaybackOfAudio()
            navagrahAdapter?.notifyIfAudioPlaying()
        }

    }

    val isUserLogged: Boolean
        get() = prefsInstance.getBoolean("is_user_logged_in")

    fun fireEvent(
        event: String, subtype: String, eventType: String = "user",
        attr1: String = "", attr2: String = "", attr3: String = "", attr4: String = "", attr5: String = "", attr6: String = "",
        extras: JSONObject? = null, bannerId: String? = null) {
        // Forwards the event, type, subtype, bannerId and six attributes to logEvent by position;
        // the other slots get null or false, and extras go to the mixpanel parameter.
        analyticsInstance.logEvent(event, eventType, subtype, bannerId, null, null, attr1, attr2, attr3, attr4, attr5, attr6, null, null, false, isMixpanelEvent = true, mixpanel = extras)
    }

    fun fireImpressionEvent() {
        // The event fires at most once per impression request, and only while the screen is
        // resumed and subscribed is known. plus_user is "yes" or "no".
        if (isNavagrahaResumed && impression) {
            if (subscribed != null) {
                impression = false
                val bool = if(subscribed == true) "yes" else "no"
                val properties = JSONObject().put("source_location", source).put("plus_user", bool)
                fireEvent("navagraha_tab_impression", "impression", "app", source, bool, extras = properties)
            }

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(source: String, action: String, tab: Int = 0) =
            NavagrahLandingFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("action", action)
                    putInt("tab", tab)
                }
            }
    }
}

/**
 * These constants hold the same key strings that this file uses as literals, and
 * NavagrahAstroDetailsFragment uses them for its arguments.
 */
const val SOURCE = "source"
const val ACTION = "action"
const val TAB = "tab"
