/*
 * Shows one day's calendar as a list of cards and keeps it in step with the date and location
 * chosen elsewhere in the activity. Each fetch builds its query from a date (today if none is
 * given), the locality saved in preferences as JSON and two feature flags. It then observes the
 * shared CalendarViewModel's result and renders only the newest request's first success. The
 * requested date is written to preferences under current_date, which impression logging and the
 * image share sheet read back later. Location, date, radio and monthly-CTA events from the view
 * model trigger new fetches, while a scroll listener logs promotion impressions at most once per
 * scroll gesture.
 */
package com.fennevia.v2.calendar.daily.fragment

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import databinding.FragmentDailyCalendarBinding

import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.Utils
import com.fennevia.v2.calendar.daily.adapter.DailyCalendarItemAdapter
import com.fennevia.v2.calendar.daily.model.DailyCalendarResponse
import com.fennevia.v2.calendar.daily.model.PromotionList
import com.fennevia.v2.calendar.daily.model.Promotions
import com.fennevia.v2.calendar.daily.viewholder.CalendarPromotionViewHolder
import com.fennevia.v2.calendar.helptext.HelpTextBottomSheet
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.calendar.viewmodel.CalendarViewModel
import com.fennevia.v2.common.FeatureFlags
import com.fennevia.v2.common.adapter.PromotionsAndBannerAdapter
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.interfaces.OnClickShowHelpTextListener
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.locationservice.model.Locality

import logging.AppLogger

import app.preferences.AppPreferences

import network.ResourceStatus

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class DailyCalendarFragment : BaseFragment<FragmentDailyCalendarBinding>(),
    OnClickShowHelpTextListener,
    PromotionsAndBannerAdapter.OnPromotionsAndBannerClickListener {

    private var param1: String? = null
    private var param2: String? = null
    private var dailyCalendarItemAdapter: DailyCalendarItemAdapter? = null
    /**
     * Holds the last successful response; the scroll listener reads it to find the promotions card
     * and its identity.
     */
    private var dailyCalendarResponse: DailyCalendarResponse? = null
    private var dailyCalendarShareText: String? = null
    /**
     * Scoped to the activity, so this fragment shares the instance with whatever else in the
     * activity posts the listener events observed below.
     */
    private val calendarViewModel: CalendarViewModel by activityViewModel()
    private val prefsInstance: AppPreferences by inject()
    /**
     * Set when promotion impressions are logged during a scroll and cleared when scrolling goes
     * idle, so one gesture logs them once.
     */
    private var isCalendarPromotionEventFired = false
    /**
     * Each fetch bumps this counter, and a fetch's observer acts only while its captured id still
     * equals it. For example, after fetches 1 and 2, late emissions for fetch 1 are ignored.
     */
    private var latestDailyCalendarRequestId = 0

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDailyCalendarBinding {
        return FragmentDailyCalendarBinding.inflate(inflater, container, false)
    }

    override fun onClickShowHelpText(
        source: String,
        title: String,
        text: String,
        iconUrl: String,
        category: String
    ) {
        // Shows the help text in a bottom sheet, with all five values passed through unchanged.
        val fragment =
            HelpTextBottomSheet.newInstance(source, title, text, iconUrl, category)
        fragment.show(childFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setBaseFragmentValues("daily_calendar")
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = DailyCalendarFragment()
    }

    /**
     * Each call attaches a new observer to the view lifecycle. Observers from earlier calls stay
     * attached until the view is destroyed and are held back only by the request-id check.
     */
    private fun callDailyCalendarApi(date: String = "", from: String = "") {
        // Local to this call: it is set on the first SUCCESS, so this observer ignores every
        // emission after that one.
        var isSuccess = false
        val requestId = ++latestDailyCalendarRequestId
        var dailyCalendarDate = date
        // An empty date means today, formatted as yyyy-MM-dd with Locale.ENGLISH so the digits do
        // not depend on the device locale.
        if (dailyCalendarDate.isEmpty())
            dailyCalendarDate = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.ENGLISH
            ).format(Calendar.getInstance().time)
        // Stored before the request, so impression logging and the share sheet see the requested
        // date even while loading or after a failed call.
        prefsInstance.putString("current_date", dailyCalendarDate)
        // With no saved location, the "{}" default parses to a Locality whose fields the JSON left
        // unset.
        val savedLocality = Gson().fromJson<Locality>(
            prefsInstance.prefs.getString("calendar_location", "{}"),
            Locality::class.java
        )
        val params = hashMapOf(
            "date" to dailyCalendarDate,
            "district_slug" to savedLocality.district_slug,
            "lat" to savedLocality.lat.toString(),
            "lng" to savedLocality.lng.toString(),
            "is_kundli_enabled" to FeatureFlags.IS_KUNDLI_ENABLED.toString(),
            "is_teltaza_enabled" to FeatureFlags.IS_TELTAZA_ENABLED.toString()
        )
        // Each emission that carries data stops the load trace and wraps submitList in a render
        // trace; emissions without data leave the load trace running.
        startDataLoadTrace()
        calendarViewModel.loadDailyCalendar(params).observe(viewLifecycleOwner) {
            // Only the first successful response is rendered, and only for the latest request
            if (!isSuccess && requestId == latestDailyCalendarRequestId) {
                if (it.data != null) {
                    stopDataLoadTrace()
                    startRenderTrace()
                }
                // Runs for every status, so data that arrives with LOADING or ERROR is shown too,
                // and an emission with null data passes null to the adapter.
                dailyCalendarItemAdapter?.submitList(it.data?.cards)
                if (it.data != null) {
                    stopRenderTrace()
                }
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }

                    ResourceStatus.ERROR -> {
                        binding?.progressBar?.visibility = View.GONE
                    }

                    ResourceStatus.SUCCESS -> {
                        binding?.progressBar?.visibility = View.GONE
                        isSuccess = true
                        AppLogger.e("calendar_flicker")
                        AppLogger.d(dailyCalendarDate)
                        // Any exception while storing the response, publishing the date or
                        // attaching the listener is swallowed; by then the progress bar is hidden
                        // and the list is already submitted.
                        try {
                            dailyCalendarResponse = it.data
                            dailyCalendarShareText =
                                it.data?.metaData?.shareText ?: ""
                            // Publishes the first card's day title with the requested date. An
                            // empty card list publishes an empty title.
                            calendarViewModel.dateObserver.value =
                                listOf(
                                    it.data?.cards?.firstOrNull()?.day_info?.title ?: "",
                                    dailyCalendarDate
                                )
                            fireImpressionEvent()
                        } catch (e: Exception) {

                        }
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * On each onScrolled callback it walks the attached children. The first promotion holder found
     * logs its visible inner cards unless the gate is already set, and the nested catches swallow
     * any failure for a child.
     */
    private fun fireImpressionEvent() {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                runCatching {
                    for (i in 0 until recyclerView.childCount) {
                        try {
                            val child = recyclerView.getChildAt(i)
                            val holder =
                                recyclerView.getChildViewHolder(child)
                            when (holder) {
                                is CalendarPromotionViewHolder -> {
                                    // The gate is already set for this gesture, so break leaves
                                    // the child loop and nothing more is checked until the idle
                                    // state clears it.
                                    if (isCalendarPromotionEventFired) break
                                    isCalendarPromotionEventFired = true
                                    val rv = holder.itemView.findViewById<RecyclerView>(R.id.rv_promotion)
                                    val promotions = dailyCalendarResponse?.cards
                                        ?.firstOrNull { it.type == "promotions" }
                                        ?.promotions
                                    // If no card has type "promotions", indexOfFirst gives -1,
                                    // get(-1) below throws, and the catch drops the event.
                                    val index =
                                        dailyCalendarResponse?.cards?.indexOfFirst { it.type == "promotions" }
                                    for (j in 0 until rv.childCount) {
                                        val promotionResponse = rv.getChildAt(j)
                                            .findViewById<MaterialCardView>(R.id.card_root)
                                        // Returns true when any part of the card is on screen, so
                                        // partly visible cards count.
                                        if (promotionResponse.getGlobalVisibleRect(Rect())) {
                                            try {
                                                val identity = dailyCalendarResponse?.cards
                                                    ?.get(index ?: 0)?.identity ?: ""
                                                // Called once per visible card with the same
                                                // arguments, so three visible promotion cards log
                                                // three identical events.
                                                firePromotionCardImpressionEvent(
                                                    promotions,
                                                    identity
                                                )
                                            } catch (e: Exception) {

                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Re-arming here lets the next scroll gesture log promotion impressions again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isCalendarPromotionEventFired = false
                }
            }

        })
    }

    /**
     * The event name embeds the card identity: "abc" gives "abc_promotion_impression", and an
     * empty identity gives "_promotion_impression". The event is also sent as a Mixpanel event
     * with a fixed source_location.
     */
    private fun firePromotionCardImpressionEvent(promotions: Promotions?, identity: String) {
        analyticsInstance.logEvent(
            "${identity}_promotion_impression",
            "app",
            "impression",
            "calendar",
            attr1 = "lanvomex",
            isMixpanelEvent = true,
            mixpanel = JSONObject().put("source_location", "lanvomex")
        )
    }

    /**
     * Reads the date saved by the latest fetch, so it reports the requested date even before its
     * response arrives. The offset is what CalendarUtils.getDifferenceBetweenDates returns for
     * today against that date. Any exception is swallowed.
     */
    private fun logImpressionEvent() {
        try {
            analyticsInstance.logEvent(
                "calendar_sub_tab_impression",
                "user",
                "impression",
                "calendar",
                attr1 = "daily",
                attr3 = prefsInstance.getString("current_date", ""),
                attr5 = CalendarUtils.getDifferenceBetweenDates(
                    CalendarUtils.getCurrentDate("yyyy-MM-dd"),
                    prefsInstance.getString("current_date", "") ?: ""
                ),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("sub_tab", "daily")
                    .put("date", prefsInstance.getString("current_date", ""))
                    .put(
                        "time_offset",
                        CalendarUtils.getDifferenceBetweenDates(
                            CalendarUtils.getCurrentDate("yyyy-MM-dd"),
                            prefsInstance.getString("current_date", "") ?: ""
                        )
                    )
            )
        } catch (e: Exception) {

        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Logs each time this is called with true; a false call logs nothing.
        if (menuVisible) {
            logImpressionEvent()
        }
    }

    /**
     * Every observer is tied to the view lifecycle, so all of them stop when the view is destroyed
     * and are attached again in the next onViewCreated.
     */
    private fun observeChanges() {
        calendarViewModel.locationChangeListener.observe(viewLifecycleOwner) {
            // Saved first because callDailyCalendarApi reads the locality back from preferences;
            // swapping these lines would fetch with the old location. The empty date resets the
            // view to today.
            saveLocationPrefs(it)
            callDailyCalendarApi("", "locationChangeListener")
        }
        calendarViewModel.dateChangeListener.observe(viewLifecycleOwner) {
            // The event value is used as-is, both as the fetch date and as the input that the
            // share-text code parses as yyyy-MM-dd.
            callDailyCalendarApi(it, "dateChangeListener")
            updateCalendarShareText(it)
        }
        calendarViewModel.radioClickListener.observe(viewLifecycleOwner) {
            callDailyCalendarApi(it, "radioClickListener")
            updateCalendarShareText(it)
        }
        calendarViewModel.monthlyCtaClickListener.observe(viewLifecycleOwner) {
            // Scrolls back to the first card before the new day's cards replace the list.
            binding?.recyclerView?.smoothScrollToPosition(0)
            callDailyCalendarApi(it, "monthlyCtaClickListener")
            updateCalendarShareText(it)
        }
        calendarViewModel.whatsappShareClickListener.observe(viewLifecycleOwner) {
            // Only the "daily" tab handles the share. The value is reset to "" right after
            // launching, before the delayed coroutine runs, so the same click is not handled again
            // and the reset emission fails this check.
            if (it == "daily") {
                lifecycleScope.launch {
                    // The sheet is built 20 ms after the click; the RecyclerView is turned into a
                    // URI by Utils.getUriOfView and shared as an IMAGE.
                    delay(20)
                    try {
                        // Only the saved location's display_name goes in the share data; the date
                        // comes from current_date.
                        val data = hashMapOf(
                            "location" to Gson().fromJson<Locality>(
                                prefsInstance.prefs.getString("calendar_location", "{}"),
                                Locality::class.java
                            ).display_name
                        )
                        val imageUri = binding?.recyclerView?.let { view -> Utils.getUriOfView(view) }
                        SharingScreenBottomSheetFragment(
                            "lanvomex",
                            "daily_lanvomex",
                            "1",
                            data,
                            prefsInstance.getString("current_date", "").toString(),
                            deeplink = null,
                            mediaUrl = imageUri.toString(),
                            mediaType = "IMAGE",
                            isMediaUri = true,
                            source = "calendar"
                        ).apply {
                            setAttrs("floating")
                        }.show(childFragmentManager, "share_screen")
                    } catch (e: Exception) {
                    }
                }
                calendarViewModel.whatsappShareClickListener.value = ""
            }
        }
    }

    /**
     * Stored under calendar_location, the key that both the fetch and the share path parse back
     * with Gson.
     */
    private fun saveLocationPrefs(locality: Locality) {
        prefsInstance.putObject(locality, "calendar_location")
    }


    /**
     * Opens a text-only share sheet with fixed arguments and the "static" attribute, while the
     * image share uses "floating".
     */
    private fun setOnShareCardClick(shareType: String) {
        SharingScreenBottomSheetFragment(
            "lanvomex",
            "main_feature",
            "2",
            hashMapOf(),
            "default",
            deeplink = null,
            mediaUrl = null,
            mediaType = "TEXT",
            isMediaUri = false,
            source = "calendar"
        ).apply {
            setAttrs("static")
        }.show(childFragmentManager, "share_screen")
    }

    private fun setShareDescriptionText(date: String) {
        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
        val todayDateCal = GregorianCalendar()
        val tomorrowDateCal = GregorianCalendar()

        todayDateCal.timeInMillis = System.currentTimeMillis()
        tomorrowDateCal.timeInMillis = System.currentTimeMillis()
        tomorrowDateCal.add(GregorianCalendar.DAY_OF_MONTH, 1)

        var tomorrowDate = sdf.format(tomorrowDateCal.time)
        var todayDate = sdf.format(todayDateCal.time)

        val hindiMonthList = CalendarUtils.getHindiMonthList(requireContext())
        hindiMonthList.forEach {
            if (todayDate.contains(it.value)) {
                todayDate = todayDate.replace(it.value, it.key)
            }
            if (tomorrowDate.contains(it.value)) {
                tomorrowDate = tomorrowDate.replace(it.value, it.key)
            }
        }
    }

    /**
     * The fragment itself serves as both its help-text listener and its promotion click listener,
     * and share-card clicks reach setOnShareCardClick through the lambda.
     */
    private fun setUpAdapter() {
        dailyCalendarItemAdapter =
            DailyCalendarItemAdapter(
                analyticsInstance,
                calendarViewModel,
                prefsInstance,
                this,
                { androidShare -> setOnShareCardClick(androidShare) },
                this
            )
        binding?.recyclerView?.apply {
            adapter = dailyCalendarItemAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * An empty date means today. A yyyy-MM-dd date is rewritten as dd MMMM yyyy, and if
     * CalendarUtils.formateDateFromstring returns null the input is kept as it was.
     */
    private fun updateCalendarShareText(date: String = "") {
        var sharingDate = date
        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
        if (sharingDate.isEmpty()) {
            sharingDate = sdf.format(Calendar.getInstance().time)
        } else
            CalendarUtils.formateDateFromstring("yyyy-MM-dd", "dd MMMM yyyy", sharingDate)
                ?.let {
                    sharingDate = it
                }
        // The date was formatted with Locale.ENGLISH, so only map values that appear in that
        // string can match, and each match is replaced by its key.
        val hindiMonthList = CalendarUtils.getHindiMonthList(requireContext())
        hindiMonthList.forEach {
            if (sharingDate.contains(it.value)) {
                sharingDate = sharingDate.replace(it.value, it.key)
            }
        }
        setShareDescriptionText(sharingDate)
    }

    /**
     * The adapter is created before the first fetch so that its observer has a target for
     * submitList; the first fetch uses today.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapter()
        // If a listener below triggers another fetch, that fetch's higher request id causes this
        // one's results to be ignored.
        callDailyCalendarApi("", "onViewCreated")
        observeChanges()
        updateCalendarShareText()
    }

    override fun onResume() {
        screen = "daily_calendar"
        entryTime = System.currentTimeMillis()
        super.onResume()
    }

    override fun onPromotionsAndBannerClicked(promotionList: PromotionList) {
        val uri = Uri.parse(promotionList.deeplink)
        findNavController().safeNavigateToDeepLink(uri, requireContext())
    }
}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
