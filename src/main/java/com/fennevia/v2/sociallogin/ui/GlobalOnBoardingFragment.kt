/*
 * Runs a four-page onboarding pager inside the social login flow and hands off to the social login
 * screen. onViewCreated sends the app-open and impression analytics, builds the adapter, wires the
 * pager to the dot indicator, and attaches click and back handlers. The fields currentPage,
 * previousPage and isButtonClicked are shared by the page-change callback and the click handlers.
 * They let the callback tell user swipes from button-driven moves and switch the next button to
 * "get started" on the last page. Every analytics call catches and logs its own exceptions, so a
 * failed event never stops onboarding.
 */
package com.fennevia.v2.sociallogin.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import databinding.FragmentGlobalOnboardingBinding
import com.fennevia.MainApplication
import com.fennevia.R
import com.fennevia.helper.Utils
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.sociallogin.adapter.GlobalOnBoardingPageAdapter
import app.preferences.AppPreferences
import logging.AppLogger
import org.json.JSONObject
import org.koin.android.ext.android.inject

class GlobalOnBoardingFragment : BaseFragment<FragmentGlobalOnboardingBinding>() {
    private var source: String = ""
    private var sourceId: String = ""
    private var featureAccessed: String = ""
    private val prefsInstance: AppPreferences by inject()
    /**
     * Zero-based pager positions. previousPage keeps the value currentPage had before the latest
     * selection, so onPageSelected can tell which way the user moved.
     */
    var currentPage = 0
    var previousPage = -1
    /**
     * Starts true so the first selection after the view is created is not reported as a swipe.
     * Button moves and onPause set it back to true, and each onPageSelected resets it to false
     * afterwards.
     */
    var isButtonClicked = true

    override fun getViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?,
    ) = FragmentGlobalOnboardingBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("global_on_boarding")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be initialized before setupViewPager reads the lateinit field, or that
        // read throws. fireAppOpen runs first so app_open is logged before any onboarding event.
        fireAppOpen()
        fireImpressionEvent()
        initAdapter()
        setupViewPager()
        onClicks()
        onBackPressed()
        try {
            // Any failure while setting the top background is swallowed, so the screen still shows
            // without it.
            binding?.let {
                it.ivTopBackground.setBackgroundResource(R.drawable.img_bg_android_gloabal_onboarding)
            }
        } catch (_: Exception) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Marks the next page selection as non-user, so a selection delivered after the fragment
        // resumes is not logged as a swipe.
        isButtonClicked = true
    }

    /**
     * Assigned only by initAdapter. It has to be set before setupViewPager runs.
     */
    lateinit var adapter: GlobalOnBoardingPageAdapter
    private fun setupViewPager() {
        binding?.let { binding ->
            with(binding.vpPages) {
                // Inside with(vpPages) a bare adapter means the ViewPager2 property, so the
                // fragment's field is reached through the qualified this.
                adapter = this@GlobalOnBoardingFragment.adapter


// Setup indicator with custom colors
            val normalColor = ContextCompat.getColor(requireContext(), R.color.grey_20)
            val selectedColor = ContextCompat.getColor(requireContext(), R.color.card_selected)
            with(binding.indicatorView) {
                setSliderColor(normalColor, selectedColor)
                setSliderWidth(resources.getDimension(R.dimen.S))
                setSliderHeight(resources.getDimension(R.dimen.S))
                setSlideMode(3)
                setIndicatorStyle(0)
                // The indicator is fixed at four pages. This matches the hard-coded last index 3
                // used in onPageSelected and in the next-button handler.
                setPageSize(4)
                notifyDataChanged()
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Update indicator while scrolling for smooth worm animation
                    binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Update indicator when a page is selected
                    binding.indicatorView.onPageSelected(position)
                    previousPage = currentPage
                    currentPage = position

                    // Check if we're on the last page
                    if (position == 3) {
                        changeButton(true)
                    }
                    else if(position==2 && previousPage == 3){
                        changeButton(false)
                    }
                    // Positions stay zero-based here. fireSwipeEvent adds one to each, so a swipe
                    // from 1 to 2 is logged as slide 3 from slide 2.
                    if(!isButtonClicked){
                        fireSwipeEvent(currentPage, previousPage)
                    }
                    isButtonClicked = false
                }
            })
        }
    }
    }

    private fun initAdapter() {
        adapter = GlobalOnBoardingPageAdapter()
    }

    private fun gotoNextPage() {
        isButtonClicked = true
        binding?.let { it.vpPages.setCurrentItem(it.vpPages.currentItem + 1, true) }
    }

    private fun onClicks() {
        binding?.apply {
            btnNext.setOnClickListener {
                // Pages 0–2 advance one page with the "next" CTA. On page 3 the same button logs
                // "get_started" and leaves for login.
                if (vpPages.currentItem < 3) {
                    fireClickEvent(currentPage, "next")
                    gotoNextPage()
                } else {
                    fireClickEvent(currentPage, "get_started")
                    navigateToLoginScreen()
                }
            }
            tvSkip.setOnClickListener {
                fireSkipEvent()
                navigateToLoginScreen()
            }
            tvLoginNow.setOnClickListener {
                fireClickEvent(currentPage, "login_now")
                navigateToLoginScreen()
            }
        }
    }

    private fun navigateToLoginScreen() {
        val action =
            GlobalOnBoardingFragmentDirections.actionGlobalOnBoardingFragmentToFragmentSocialLogin()
        // The navigate call runs only when the guard accepts the onboarding destination id. This
        // keeps a second tap from firing the action after navigation has already started.
        if (findNavController().checkCurrentDestinationFragment(R.id.globalOnBoardingFragment)) {
            findNavController().navigate(action)
        }
    }

    /**
     * The get-started state shows text with no icon. The other state clears the text and shows the
     * arrow drawable, so exactly one of the two is visible.
     */
    @SuppressLint("RestrictedApi")
    fun changeButton(isGetStarted: Boolean) {
        binding?.btnNext?.apply {
            if (isGetStarted) {
                icon = null
                setText(getString(R.string.get_started))
            } else {
                text = ""
                icon =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_next)
            }
        }
    }

    /**
     * The callback is tied to the view lifecycle, so it is removed with the view. It is always
     * enabled and consumes back presses. The host activity finishes only when it is a
     * GlobalSocialLoginActivity; under any other host, back does nothing.
     */
    private fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (activity as? GlobalSocialLoginActivity)?.apply {
                        finish()
                    }
                }
            })
    }

    /**
     * Builds the app_open event from the push payload kept on the application and from deep-link
     * data. Any exception is logged and the event is dropped.
     */
    private fun fireAppOpen() {
        try {
            val activity = activity as? GlobalSocialLoginActivity
            val application = activity?.application as? MainApplication
            val campaignParams = application?.pushPayload
            var campaignId = ""
            try {
                // When the payload or its key is missing, toString on null gives the text "null",
                // and that is what truncateCampaignId receives.
                campaignId = Utils.truncateCampaignId(campaignParams?.get("wzrk_id").toString())
            } catch (_: Exception) {
            }


            // Must run before logEvent below, because it fills source, sourceId and
            // featureAccessed, which the event reads.
            setAppOpenSource(activity)
            var branchData: JSONObject? = null
            // Broken branch data is only logged; the event is still sent without it
            try {
                // Extras missing or the key absent leave branchData null. Only a non-empty string
                // is parsed.
                val branchString = activity?.intent?.extras?.getString("deeplink_branch_data", "")
                branchString?.let {
                    if (branchString.isNotEmpty()) branchData = JSONObject(it)
                }
            } catch (e: Exception) {
                AppLogger.loge("branchString error $e")
            }

            analyticsInstance.logEvent(
                event = "app_open",
                eventType = "app",
                source = source,
                attr1 = sourceId,
                location = "internal",
                attr2 = "templeTab",
                branchLinkProperties = branchData,
                isMixpanelEvent = true,
                mixpanel = appOpenProps(source, featureAccessed, campaignParams)
                    .put("notification_campaign_id", campaignId)
                    .put("cohort_id", prefsInstance.getCohortId())
                    .put("theme", if (isDarkThemeOn()) "dark" else "light")
            )
        } catch (ex: Exception) {
            AppLogger.loge("app_open event error : $ex")
        }
    }

    /**
     * Kotlin's infix and binds tighter than ==, so uiMode is masked first and then compared with
     * the night-yes value.
     */
    private fun isDarkThemeOn(): Boolean {
        return requireContext().resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Prefers the deep-link Uri stored on the application and falls back to the Uri extra on the
     * activity intent. With neither, source becomes "organic" and featureAccessed becomes empty.
     */
    private fun setAppOpenSource(activity: GlobalSocialLoginActivity?) {
        val application = activity?.application as? MainApplication
        var intent = application?.deepLinkUri
        if (intent == null) {
            intent = activity?.intent?.extras?.getParcelable<Parcelable>("DEEP_LINK_PARAM_KEY") as? Uri
        }

        source = intent?.getQueryParameter("source") ?: "organic"
        featureAccessed = intent?.getQueryParameter("screen") ?: ""

        val sourceIdFromDeepLink = intent?.getQueryParameter("deeplink_id")
        val sourceIdFromDeepCamid = intent?.getQueryParameter("campaign_id")

        // Without either id, sourceId keeps its current value
        when {
            // deeplink_id wins over campaign_id. For example, "?source=push&campaign_id=42" gives
            // source "push" and sourceId "42".
            !sourceIdFromDeepLink.isNullOrEmpty() ->
                sourceId = intent?.getQueryParameter("deeplink_id").orEmpty()

            !sourceIdFromDeepCamid.isNullOrEmpty() ->
                sourceId = intent?.getQueryParameter("campaign_id").orEmpty()
        }
    }


    /**
     * The caller always passes featureAccessed, so the default is not used here. source_id is
     * always the literal "templeTab". Each try block only logs its failure, so the object is still
     * returned without the keys that failed.
     */
    private fun appOpenProps(
        sourceLocation: String, featureAccessed: String = "templeTab", campaignParams: HashMap<String, Any>?,
    ): JSONObject = JSONObject().apply {
        put("source_location", sourceLocation)
        put("feature_accessed", featureAccessed)
        put("source_id", "templeTab")
        try {
            // With no payload or key, these values become the text "null".
            put("notification_title", campaignParams?.get("nt").toString())
            put("notification_body", campaignParams?.get("nm").toString())
        } catch (ex: Exception) {
            AppLogger.loge("appOpenProps : NOTIFICATION_TITLE error $ex")
        }
        try {
            put("sm_animation_enabled", animationsEnabled())
        } catch (ex: Exception) {
            AppLogger.loge("appOpenProps : ANIMATION_ENABLED error $ex")
        }
    }

    /**
     * True when any of the three system animation scales is non-zero. If a setting is missing,
     * getFloat without a default throws, and appOpenProps catches that and leaves the key out.
     */
    private fun animationsEnabled(): Boolean {
        val animationsEnabled =
            Settings.Global.getFloat(
                requireContext().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE
            ) != 0.0f || Settings.Global.getFloat(
                requireContext().contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE
            ) != 0.0f || Settings.Global.getFloat(
                requireContext().contentResolver, Settings.Global.WINDOW_ANIMATION_SCALE
            ) != 0.0f
        return animationsEnabled
    }

    /**
     * slide is the zero-based page, sent one-based. For example, a tap on the last page gives
     * slide 4 and cta "get_started".
     */
    private fun fireClickEvent(slide: Int, cta: String) {
        try {
            analyticsInstance.logEvent(
                event = "onboarding_cta",
                eventType = "user",
                subType = "click",
                location = "onboarding",
                source = cta,
                attr1 = (slide + 1).toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("slide", slide + 1).put( "cta", cta),
            )
        } catch (ex: Exception) {
            AppLogger.loge("onboarding_slide_impression event error: $ex")
        }
    }

    private fun fireImpressionEvent() {
        try {
            analyticsInstance.logEvent(
                event = "onboarding_impression",
                eventType = "user",
                subType = "impression",
                location = "onboarding",
            )
        } catch (ex: Exception) {
            AppLogger.loge("onboarding_impression event error: $ex")
        }
    }

    private fun fireSkipEvent() {
        try {
            analyticsInstance.logEvent(
                event = "onboarding_skip",
                eventType = "user",
                subType = "click",
                location = "onboarding",
            )
        } catch (ex: Exception) {
            AppLogger.loge("onboarding_skip event error: $ex")
        }
    }

    /**
     * Both positions arrive zero-based and are sent one-based, as source and attr1 and in the
     * mixpanel properties.
     */
    fun fireSwipeEvent(slide: Int, previousSlide: Int) {
        try {
            analyticsInstance.logEvent(
                event = "onboarding_slide_impression",
                eventType = "user",
                subType = "impression",
                location = "onboarding",
                source = (slide+1).toString(),
                attr1 = (previousSlide+1).toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("slide", slide+1).put("from_slide", previousSlide+1)
            )
        } catch (ex: Exception) {
            AppLogger.loge("onboarding_slide_impression event error: $ex")
        }
    }
}
