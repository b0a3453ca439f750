/*
 * Shows an onboarding screen for the offerings tab, fills it from remote config, and closes it
 * through the CTA, the close button or a countdown. onViewCreated reads the nav args first, so
 * action and source are set before the impression event, the config lookup and the click handlers
 * use them. The config observer picks a language key and resolves the monetisation tab config.
 * updateUi then stores ctaDeeplink, which the CTA listener reads later. A CountDownTimer fills the
 * progress bar and pops the screen when the stored time limit runs out, and onDestroyView cancels
 * it.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.onboarding

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.delay
import cn.OfferingsTabOnboardingBinding
import com.fennevia.helper.Utils
import com.fennevia.v2.abtest.LanguageFeatureConfig
import com.fennevia.v2.abtest.MonetisationTabConfig
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.visible
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil.Companion.modifyTeltazaAndSafeNavigateToDeeplink
import app.preferences.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class OfferingsTabOnboardingFragment :
    BaseFragment<OfferingsTabOnboardingBinding>() {

    val navArgs: OfferingsTabOnboardingFragmentArgs by navArgs()
    var productId = ""
    var action = ""
    var actionId = ""
    /**
     * Stays empty until the config observer has run updateUi, so a CTA click before that only
     * navigates up.
     */
    var ctaDeeplink = ""
    var source = ""

    private val remoteConfigDatabase: RemoteConfigDatabaseProvider by inject()
    private val prefsInstance: AppPreferences by inject()
    /**
     * Kept so onDestroyView can cancel it; it stays null when the stored limit is zero.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Any exception from logging is caught and dropped.
     */
    private fun fireCtaClickEvent() {
        try {
            analyticsInstance.logEvent(
                "seva_onboarding_cta",
                "user",
                "click"
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The default name is logged once on view creation; updateUi logs another name each time the
     * config emits, so that event can repeat.
     */
    private fun fireImpressionEvent(eventName: String = "seva_onboarding_impression") {
        try {
            val eventParams = JSONObject().apply {
                put("source_location", source)
            }
            analyticsInstance.logEvent(
                eventName,
                "app",
                "impression",
                source = source,
                isMixpanelEvent = true,
                mixpanel = eventParams
            )
        } catch (e: Exception) {
        }
    }

    private fun handleOfferingsTabWithRemoteConfig() {
        // The LiveData is bound to viewLifecycleOwner, so emissions stop with the view. Each
        // emission runs updateUi again.
        remoteConfigDatabase.getAppConfigDao().getAll().observe(viewLifecycleOwner) {
            if (it != null) {
                // Global users get "en-US". Other users get "en" when language_mode_on is set, and
                // otherwise the stored selected_language, which defaults to "hi".
                val languageKeyToUse =
                    if (Utils.isGlobalUser(prefsInstance)) "en-US" else {

                        if (prefsInstance.getBoolean(

                                "language_mode_on"

                            )
                        ) "en" else prefsInstance.getString("selected_language", "hi")
                    }
                val languageFeatureConfig: LanguageFeatureConfig? =
                    Utils.getSelectedLanguageConfig(languageKeyToUse, it)
                // A null config is passed on, and updateUi then sets null texts and empty image
                // URLs.
                updateUi(languageFeatureConfig?.monetisationTab)
                
            }
        }
    }

    private fun onClicks() {
        binding?.apply {
            btnOfferNow.setOnClickListener {
                if (action == "add_to_cart") {
                    
                    lifecycleScope.launch {
                        delay(400)
                        
                    }
                } else {
                    if (ctaDeeplink.isNotEmpty()) {
                        // Pops this onboarding destination before the deeplink is navigated, so
                        // the target does not open on top of it.
                        findNavController().navigateUp()
                        val deeplink = Uri.parse(ctaDeeplink)
                        findNavController().modifyTeltazaAndSafeNavigateToDeeplink(
                            deeplink,
                            "teltazaTab"
                        )
                    } else {
                        findNavController().navigateUp()
                    }
                }
                // Logged for both branches, after navigation has been requested.
                fireCtaClickEvent()
            }

            ivClose.setOnClickListener {
                findNavController().navigateUp()
            }

        }
    }

    private fun readNavArgs() {
        // Missing args become empty strings, so the later string comparisons and JSON params never
        // get null.
        action = navArgs.sourceAction ?: ""
        actionId = navArgs.actionIdDeeplink ?: ""
        productId = navArgs.productId ?: ""
        source = navArgs.source ?: ""

    }

    private fun startProgressBarCountdownTimer() {
        // The preference holds seconds and is converted to milliseconds, so 5 becomes 5000 ms. A
        // value of zero hides the bar and starts no timer.
        val onboardingInvalidationTime = TimeUnit.SECONDS.toMillis(prefsInstance.getLong("monetisation_tab_onboarding_invalidation_time"))
        if (onboardingInvalidationTime !=0L) {
            try {
                binding?.progressBar?.visible()
                // Ticks every 100 ms, so a 5000 ms limit gives about 50 bar updates.
                countDownTimer = object : CountDownTimer(onboardingInvalidationTime, 100L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Elapsed time as a share of the limit gives the bar value. Example: with a 10 s
                        // limit (10000 ms) and 4000 ms left, passed is 6000 and progress is 60.
                        // This keeps the value in a 0..100 range for any limit.
                        val passed = (onboardingInvalidationTime - millisUntilFinished).toInt()
                        val p = (passed * 100L / onboardingInvalidationTime).toInt()
                        // Skips the update once the fragment has lost its view or is detached.
                        if (view != null && isAdded) {
                            binding?.progressBar?.progress = p
                        }
                    }

                    override fun onFinish() {
                        if (view != null && isAdded) {
                            binding?.progressBar?.progress = 100
                        }
                        // The navigation runs in a coroutine on the main dispatcher, and the view
                        // and isAdded guard is checked again inside it before the pop.
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (view != null && isAdded) {
                                findNavController().navigateUp()
                            }
                        }
                    }
                }
                countDownTimer?.start()
            } catch (e: Exception) {
                // If building or starting the timer throws, the bar is hidden and the screen stays
                // open until the user closes it.
                binding?.progressBar?.gone()
            }
        } else binding?.progressBar?.gone()
    }

    private fun updateUi(monetisationTab: MonetisationTabConfig?) {
        binding?.apply {
            // The action nav arg selects which onboarding variant is read from the tab config.
            val onboardingConfig = OfferingsUtil.getSelectedTeltazaTabOnboardingConfig(action, monetisationTab)
            ctaDeeplink = onboardingConfig?.ctaDeeplink ?: ""
            tvTitle.text = onboardingConfig?.title
            tvSubTitle.text = onboardingConfig?.subTitle
            btnOfferNow.text = onboardingConfig?.ctaText
            ivAppIcon.loadImageSvgOrNormal(onboardingConfig?.iconUrl ?: "")
            ivBackground.loadImageSvgOrNormal(onboardingConfig?.media?.mediaUrl ?: "")
            fireImpressionEvent("seva_onboarding_cta_impression")
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops onFinish from trying to navigate after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readNavArgs()
        fireImpressionEvent()
        handleOfferingsTabWithRemoteConfig()
        onClicks()
        // Runs last, after the click handlers are set.
        startProgressBarCountdownTimer()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): OfferingsTabOnboardingBinding {
        // Passing false leaves the fragment container to attach the inflated view.
        return OfferingsTabOnboardingBinding.inflate(inflater, container, false)
    }
}
