/*
 * Shows the daily horoscope screen for the sign stored in preferences. It parses a cached JSON
 * response with Gson and turns it into rows for RalmetoAdapter: predictions, navagraha, the chosen
 * sign's mantra and card sections, and share texts. onViewCreated wires the parts once per view:
 * click handlers, the app-bar title toggle, reading the source and action arguments, the
 * first-time sign chooser, the floating buttons, lifting those buttons while a song plays, and a
 * sign observer that rebuilds the list when the shared view model reports a new sign. The floating
 * buttons use remote config, or a fixed share setup for global users. Analytics calls go through
 * the private extension at the end, which maps this screen's field names onto Analytics.logEvent.
 */
package com.fennevia.v2.ralmeto

import android.annotation.SuppressLint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentRashifalBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.adapter.RalmetoAdapter
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.abtest.FloatingActionButtonConfig
import com.fennevia.v2.calendar.daily.model.PromotionList
import com.fennevia.v2.calendar.utils.AppBarStateChangeListener
import com.fennevia.v2.common.FeatureFlags
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.adapter.PromotionsAndBannerAdapter
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahLandingSharedVM
import com.fennevia.v2.ralmeto.model.RalmetoItem
import com.fennevia.v2.ralmeto.model.RalmetoModel
import app.preferences.AppPreferences
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Shared argument keys for the ralmeto screens.
 */
const val ACTION = "action"

/**
 * Same value as the literal key newInstance stores and getDeeplink reads, so all three must change
 * together.
 */
const val SOURCE: String = "source"

class RalmetoFragment :
    BaseFragment<FragmentRashifalBinding>(),
    PromotionsAndBannerAdapter.OnPromotionsAndBannerClickListener,
    RalmetoAdapter.OnRalmetoClicked {

    /**
     * Activity-scoped, so a banner click posted here reaches whichever other component of the same
     * activity observes ralmetoBannerClicked.
     */
    private val sharedViewModel: NavagrahLandingSharedVM by activityViewModel()

    /**
     * Activity-scoped as well: signObserver is shared with anything else in this activity that
     * uses RalmetoViewModel, and its emissions trigger the list rebuild in observeSignObserver.
     */
    val viewModel: RalmetoViewModel by activityViewModel()
    val mainViewModel: MainViewModel by activityViewModel()
    /**
     * Both start empty and are filled by getDeeplink during onViewCreated. If setMenuVisibility
     * fires before that, fireImpressionEvent logs an empty source.
     */
    private var source: String = ""
    private var action: String = ""

    val prefs: AppPreferences by inject()

    private val remoteConfigDatabase: RemoteConfigDatabaseProvider by inject()

    /**
     * Each flag lets one batch of promotion impressions per card type go out per scroll gesture.
     * onScrolled sets them and the idle scroll state clears them.
     */
    private var isOfferingsPromotionEventFired: Boolean = false
    private var isPoojaPromotionEventFired: Boolean = false


    companion object {
        @JvmStatic
        fun newInstance(source: String, action: String) = RalmetoFragment().apply {
            val args = Bundle()
            args.putString("source", source)
            args.putString("action", action)
            this.arguments = args
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tags this fragment with its screen and pager-page names for the shared BaseFragment
        // logic.
        setBaseFragmentValues(screenName = "mahabandar", viewpagerFragment = "ralmeto")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        (context as? MainActivity)?.stopPlaybackOfAudio()
    }

    override fun onPromotionsAndBannerClicked(promotionList: PromotionList) {
        // The promotion's deeplink string is parsed as-is and handed to the shared deep-link
        // navigation helper.
        val deeplinkUri: Uri =
            Uri.parse(promotionList.deeplink)
        findNavController().safeNavigateToDeepLink(deeplinkUri, requireContext())
    }

    override fun onRalmetoClicked() {
        // postValue lets the adapter report the click from any thread; observers get the latest
        // value on the main thread.
        sharedViewModel.ralmetoBannerClicked.postValue(true)
    }

    override fun onResume() {
        setScreen("ralmeto")
        entryTime = System.currentTimeMillis()
        super.onResume()
        // The sign is read with the gemini string as default, so the label keeps its old text only
        // when an empty sign was stored explicitly. Example: stored sign S gives the label "S "
        // followed by the rashi string.
        if (!prefs.getStringPref("ralmeto_sign", getString(R.string.gemini)).isNullOrEmpty()) {
            binding?.tvSign?.text = "${prefs.getStringPref("ralmeto_sign", getString(R.string.gemini))} ${getString(R.string.rashi)}"
        }
    }

    /**
     * Pager adapters call this when the page becomes the current one. The isAdded check skips
     * calls made before the fragment is attached, when prefs, strings and childFragmentManager
     * cannot be used yet.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && isAdded) {
            showRalmetoBottomSheet()
            fireImpressionEvent()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentRashifalBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById(R.id.parent_cl) as? ViewGroup)?.layoutTransition?.setAnimateParentHierarchy(false)
        onClicks()
        updateUi()
        // Must run before firstImpressionForDeeplink, which decides on the source it stores.
        getDeeplink()
        firstImpressionForDeeplink()
        handleOfferingsTabWithRemoteConfig()
        adjustShareButton()
        observeSignObserver()
        // The let turns an empty stored sign into the gemini string; any other stored value is
        // passed as-is. Example: stored "" loads the gemini sign's rows.
        deserializeRalmetoResponse(
            prefs.getStringPref(
                "ralmeto_sign",
                getString(R.string.gemini)
            ).let {
                if (it.isNullOrEmpty()) {
                    getString(R.string.gemini)
                } else {
                    prefs.getStringPref(
                        "ralmeto_sign",
                        getString(R.string.gemini)
                    )
                }

            }
        )
    }

    /**
     * Rebuilds the whole list from the JSON cached under "ralmeto_json" for the given sign, using
     * a new adapter each time. Rows come in a fixed order: predictions, navagraha, then for every
     * zodiac whose name equals sign its mantra, offerings cards and pooja cards when visible is
     * true, and teltaza when the feature flag is on, and finally the share texts. If no zodiac
     * name matches, only the predictions, navagraha and share rows appear.
     */
    @SuppressLint("StringFormatInvalid")
    fun deserializeRalmetoResponse(sign: String? = "") {
        // Any failure, such as empty or malformed stored JSON or a missing predictions block,
        // drops the whole rebuild; the data-load and render traces are still stopped so they do not stay open.
        try {
            startDataLoadTrace()
            val jsonString = prefs.getStringPref("ralmeto_json", "")
            val dataModel = Gson().fromJson(jsonString, RalmetoModel::class.java)
            stopDataLoadTrace()
            startRenderTrace()
            // The fragment is passed as both click listeners this adapter takes: banner and
            // promotion clicks come back to this class.
            val adapter = RalmetoAdapter(context, analyticsInstance, childFragmentManager, prefs, this,this)
            binding?.rvRalmeto?.adapter = adapter
            val list = mutableListOf<RalmetoItem>()
            
            list.add(RalmetoItem(predictions = dataModel.predictions, ralmetoSign = sign))
            list.add(RalmetoItem(navagraha = dataModel.navagraha))
            // Names are compared exactly with sign. A default "" sign matches only a zodiac whose
            // name is also "".
            dataModel.zodiacs.forEach { data ->
                if (data.name == sign) {
                    list.add(RalmetoItem(mantra = data.mantra))
                    // A null visible counts as hidden, because only true passes the check.
                    if (data.teltazaCards != null && data.teltazaCards.visible == true) {
                        list.add(RalmetoItem(chadavaCards = data.teltazaCards))
                    }
                    if (data.poojaCards != null && data.poojaCards.visible == true) {
                        list.add(RalmetoItem(poojaCards = data.poojaCards))
                    }
                    if (data.teltaza != null && FeatureFlags.IS_TELTAZA_ENABLED) {
                        list.add(RalmetoItem(teltaza = data.teltaza))
                    }
                }
            }
            list.add(RalmetoItem(shareText1 = dataModel.shareText1, shareText2 = dataModel.shareText2))
            adapter.submitList(list)
            // Attaches the promotion-impression scroll listener to the list that was just rebuilt.
            firePromotionImpressionEvent()

            // The heading combines the sign with today's prediction title; a missing predictions
            // or today block throws here and the catch below drops the rest.
            binding?.tvHoroscope?.text = getString(R.string.rashi_todays_horoscople, sign, dataModel.predictions.today.title)
            // The helper's result is turned into a drawable id for the label's left icon, next to
            // a fixed down arrow on the right. A null result leaves the icons unchanged.
            RalmetoUtils.getSignImage(sign ?: "", requireContext())?.let {
                val imgId = it.toInt()
                binding?.tvSign?.setCompoundDrawablesWithIntrinsicBounds(imgId, 0, R.drawable.ic_down_arrow_calendar, 0)
            }
            stopRenderTrace()
        } catch (e: Exception) {
            stopDataLoadTrace()
            stopRenderTrace()

        }


    }

    private fun fireAstroEntryPointClickEvent() {
        // Used by both banner entry points; the event data always carries source "ralmeto".
        analyticsInstance.logEvent(eventName = "astro_entry_click", tabCategory = "user", actionType = "click", screenName = "ralmeto", toolButtonName = "ralmeto", overrideEventData = JSONObject().put("source", "ralmeto"))
    }

    private fun fireImpressionEvent() {
        // Any exception from building the event data or logging is swallowed, so an impression can
        // never break the visibility change that triggered it. The rashi field defaults to ""
        // here, not to the gemini string.
        try {
            analyticsInstance.logEvent(
                eventName = "ralmeto_impression",
                tabCategory = "user",
                actionType = "impression",
                screenName = "ralmeto",
                contentType = "",
                toolButtonName = source,
                overrideEventData = JSONObject().put("source_location", source).put("rashi", prefs.getStringPref("ralmeto_sign", ""))
            )
        } catch (e: Exception) {

        }
    }

    private fun firePromotionCardImpressionEvent(type: String) {
        // The event name is derived from the card type, so "offerings" logs
        // offerings_promotion_impression. It is filed under the calendar screen, with ralmeto as
        // the source location.
        analyticsInstance.logEvent(
            eventName = "${type}_promotion_impression",
            tabCategory = "app",
            actionType = "impression",
            screenName = "calendar",
            toolButtonName = "ralmeto",
            overrideEventData = JSONObject().put("source_location", "ralmeto"),
        )
    }

    private fun firePromotionImpressionEvent() {
        binding?.let {
            // On each scroll frame, every visible row is checked. The first time an offerings or
            // pooja card row is seen since the last idle state, one impression is logged for each
            // of its nested promotion cards that is partly on screen. Example: a gesture that
            // shows two cards of the offerings row logs two offerings events, and later frames of
            // that gesture log none.
            it.rvRalmeto?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isOfferingsPromotionEventFired = false
                        isPoojaPromotionEventFired = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The outer runCatching and the per-child try mean that a failing child only
                    // skips that child, and no exception leaves the scroll callback.
                    runCatching {
                        for (i in 0 until recyclerView.childCount) {
                            try {
                                val childView = recyclerView.getChildAt(i)
                                val childViewHolder = recyclerView.getChildViewHolder(childView)
                                if (childViewHolder is RalmetoAdapter.TeltazaCardsViewHolder && !isOfferingsPromotionEventFired) {
                                    isOfferingsPromotionEventFired = true
                                    childViewHolder.itemView.findViewById<RecyclerView>(R.id.rv_promotion_teltaza).let { promotionCardRV ->
                                        for (j in 0 until promotionCardRV.childCount) {
                                            val promotionView = promotionCardRV.getChildAt(j)
                                            // getGlobalVisibleRect is true when any part of the
                                            // card is on screen, so a card only one pixel into
                                            // view still counts.
                                            if (promotionView.findViewById<MaterialCardView>(R.id.card_root).getGlobalVisibleRect(Rect())){
                                                try {
                                                    firePromotionCardImpressionEvent("offerings")
                                                } catch (_: Exception) {
                                                }
                                            }
                                        }
                                    }
                                }
                                if (childViewHolder is RalmetoAdapter.PoojaCardsViewHolder && !isPoojaPromotionEventFired) {
                                    isPoojaPromotionEventFired = true
                                    // Pooja rows look up the nested list by the same
                                    // rv_promotion_teltaza id as offerings rows.
                                    childViewHolder.itemView.findViewById<RecyclerView>(R.id.rv_promotion_teltaza).let { promotionCardRV ->
                                        for (j in 0 until promotionCardRV.childCount) {
                                            val promotionView = promotionCardRV.getChildAt(j)
                                            if (promotionView.findViewById<MaterialCardView>(R.id.card_root).getGlobalVisibleRect(Rect())){
                                                try {
                                                    firePromotionCardImpressionEvent("pooja")
                                                } catch (_: Exception) {
                                                }
                                            }
                                        }


                                    }
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            })
        }
    }

    private fun fireShareEvent(
        eventName: String,
        card: String = ""
    ) {
        try {
            // card fills both the source field and card_type, so "fab" appears in both. Failures
            // are swallowed.
            analyticsInstance.logEvent(
                eventName = eventName,
                tabCategory = "user",
                actionType = "click",
                screenName = "ralmeto",
                contentType = "",
                toolButtonName = card,
                overrideEventData = JSONObject().put("card_type", card)
            )
        } catch (e: Exception) {

        }
    }

    private fun firstImpressionForDeeplink() {
        // Only for these two sources does opening the view itself show the first-time chooser and
        // log the impression; other entries get them from setMenuVisibility.
        if (source == "deeplink" || source == "notification") {
            showRalmetoBottomSheet()
            fireImpressionEvent()
        }
    }

    private fun getDeeplink() {
        // Missing arguments or keys become "", which matches neither deeplink nor notification.
        source = arguments?.getString("source") ?: ""
        action = arguments?.getString("action") ?: ""
    }

    private fun handleFabType(config: FloatingActionButtonConfig) {
        binding?.let {
            val buttonType = config.buttonType
            // True only when a banner exists and its visible is exactly true.
            val isBannerAvailable = config.banner?.visible == true
            // Only "banner" and "share" change anything; any other buttonType, including null,
            // leaves both buttons as they were.
            when (buttonType) {
                "banner" -> {
                    it.shareFab.visibility = View.GONE
                    it.bannerFab.visibility = View.VISIBLE

                    if (isBannerAvailable) {
                        it.fabBannerPromo?.visibility = View.VISIBLE
                        it.fabBannerText.text = config.banner?.text
                    } else {
                        it.fabBannerPromo?.visibility = View.GONE
                    }
                    // In banner mode the config icon is loaded into fabShare, not into
                    // fabWhatsappIcon.
                    it.fabShare.loadImageSvgOrNormal(config.iconUrl ?: "")
                }

                "share" -> {
                    it.shareFab.visibility = View.VISIBLE
                    it.bannerFab.visibility = View.GONE
                    // Icon loading and text setting run in a coroutine on the main thread, after
                    // the visibility switch above.
                    lifecycleScope.launch {
                        it.fabWhatsappIcon?.loadImageSvgOrNormal(config.iconUrl ?: "")
                        it.fabText?.text = config.fabText
                    }
                }
            }
        }
    }


    private fun handleFabVisibility(config: FloatingActionButtonConfig?) {
        // With no binding or no config, nothing changes and the buttons keep their earlier state
        // and listeners.
        if (binding != null && config != null) {
            handleFabType(config)
            onFabClick(config)
        }
    }

    private fun handleOfferingsTabWithRemoteConfig() {
        // Global users always get the share button with a bundled icon and no deeplink. Everyone
        // else follows the ralmeto button config from the remote config database, applied again
        // whenever that data emits while the view is alive.
        if (Utils.isGlobalUser(prefs)) {
            binding?.run {
                fabWhatsappIcon.setImageResource(R.drawable.ic_whatapp_share)
                shareFab.visibility = View.VISIBLE
                bannerFab.visibility = View.GONE
                onFabClick(null)
            }
        } else {
            remoteConfigDatabase.getAppConfigDao().getAll().observe(viewLifecycleOwner) { config ->
                if (config != null) handleFabVisibility(config.generic?.floatingActionButton?.ralmeto)
            }
        }
    }

    private fun observeSignObserver() {
        // Called once from onViewCreated with viewLifecycleOwner, so a single observer lives for
        // each view lifecycle and a sign change rebuilds the list once.
        viewModel.signObserver.observe(viewLifecycleOwner) { sign ->
            binding?.tvSign?.text = "${sign.ralmetoSign} ${getString(R.string.rashi)}"
            // The label is updated at once, but the list rebuild waits 500 ms, and it is skipped
            // when the emitted sign is null.
            lifecycleScope.launch {
                delay(500)
                sign.ralmetoSign?.let { deserializeRalmetoResponse(it) }
            }
        }
    }

    private fun onClicks() {
        binding?.run {
            // Tapping the sign label opens the sign chooser. isSuccess and first_time are both
            // "yes" only while the ralmeto_first_time preference is true.
            tvSign.setOnClickListener {
                RalmetoSignsBottomSheet().show(childFragmentManager, "")
                try {
                    analyticsInstance.logEvent(
                        eventName = "ralmeto_rashi_chooser",
                        tabCategory = "user",
                        actionType = "click",
                        screenName = "ralmeto",
                        contentType = "",
                        toolButtonName = prefs.getStringPref("ralmeto_sign", getString(R.string.gemini)),
                        isSuccess = if (prefs.getBooleanPref("ralmeto_first_time")) "yes" else "no",
                        overrideEventData = JSONObject().put(
                            "default_rashi",
                            prefs.getStringPref("ralmeto_sign", getString(R.string.gemini))
                        )
                            .put(
                                "first_time",
                                (if (prefs.getBooleanPref("ralmeto_first_time")) "yes" else "no")
                            )
                    )
                } catch (_: Exception) {
                }

            }
        }
    }

    private fun onFabClick(config: FloatingActionButtonConfig?) {
        // setOnClickListener replaces earlier listeners, so each new config rewires the buttons
        // instead of adding to them.
        binding?.let { fabBinding ->
            var deeplinkUri = config?.deeplink?.let { Uri.parse(it) }
            // Tag the deeplink with this screen as source when it has none
            if (deeplinkUri?.getQueryParameter("source").isNullOrEmpty()) {
                deeplinkUri = deeplinkUri?.addUriParameter("source", "ralmeto")
            }
            fabBinding.shareFab.setOnClickListener {
                fireShareEvent("ralmeto_share", "fab")
                // The share sheet is shown 20 ms after the click event is logged. Its metadata
                // carries the stored sign and today's date in dd-MM-yyyy format, and any failure
                // while building or showing it is dropped.
                lifecycleScope.launch {
                    delay(20)
                    try {
                        val meta = hashMapOf("rashi" to prefs.getStringPref("ralmeto_sign", "").toString())
                        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
                        val currentDate = LocalDateTime.now().format(formatter)
                        SharingScreenBottomSheetFragment("ralmeto", "daily_ralmeto", "2", meta, currentDate, null, null, "IMAGE", true).also {
                            it.setAttrs("floating")
                        }.show(childFragmentManager, "share_screen")
                    } catch (_: Exception) {}
                }
            }

            // The banner button and its text both log the astro entry click and open the same
            // tagged deeplink.
            fabBinding.bannerFab.setOnClickListener {
                fireAstroEntryPointClickEvent()
                findNavController().safeNavigateToDeepLink(deeplinkUri, requireContext())
            }

            fabBinding.fabBannerText.setOnClickListener {
                fireAstroEntryPointClickEvent()
                findNavController().safeNavigateToDeepLink(deeplinkUri, requireContext())
            }

            fabBinding.fabIcon.setOnClickListener {
                // Only hides the promo bubble for the current view. handleFabType shows it again
                // the next time it runs with a visible banner.
                fabBinding.fabBannerPromo.visibility = View.GONE
            }
        }
    }


    private fun showRalmetoBottomSheet() {
        // The chooser appears whenever the first-time preference is true; this method does not
        // clear it.
        if (prefs.getBooleanPref("ralmeto_first_time")) {
            RalmetoSignsBottomSheet().show(childFragmentManager, "")
        }
    }

    private fun updateUi() {
        binding?.apply {
            // The collapsed title is shown only in the fully collapsed state; both expanded and
            // intermediate states hide it.
            appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                    if (state == State.COLLAPSED) {
                        collapsedTitle.visibility = View.VISIBLE
                    } else {
                        collapsedTitle.visibility = View.GONE
                    }
                }
            })
        }
    }

    fun moveShareButtonDown() {
        binding?.run {
            // Animates both buttons back to their layout position. Only one of the two is visible
            // at a time, so moving both keeps either one in place.
            shareFab.animate().translationY(0f)
            bannerFab.animate().translationY(0f)
        }
    }

    fun moveShareButtonUp(height: Float) {
        binding?.run {
            // translationY is in pixels, and negative values move up. Example: 130f lifts both
            // buttons 130 px.
            shareFab.animate().translationY(-height)
            bannerFab.animate().translationY(-height)
        }
    }

    private fun adjustShareButton() {
        // Any playing song raises the buttons by 130 px, and a null song lowers them. The observer
        // lasts as long as the view.
        mainViewModel.curPlayingSong.observe(viewLifecycleOwner) {
            if (it == null)
                moveShareButtonDown()
            else
                moveShareButtonUp(130f)
        }
    }


}

/**
 * This page's events name their fields as another version of Analytics.logEvent did; they are logged
 * through Analytics.logEvent, the event data going out as the event's properties.
 */
private fun Analytics.logEvent(
    eventName: String,
    tabCategory: String,
    actionType: String? = null,
    screenName: String? = null,
    contentType: String? = null,
    toolButtonName: String? = null,
    isSuccess: String? = null,
    overrideEventData: JSONObject? = null
) = logEvent(
    eventName, tabCategory, subType = actionType, source = toolButtonName, location = screenName, attr1 = contentType,
    attr2 = isSuccess, isMixpanelEvent = overrideEventData != null, mixpanel = overrideEventData
)
