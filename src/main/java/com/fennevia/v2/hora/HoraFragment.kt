/*
 * Shows hora for today and tomorrow in a two-page ViewPager, under a header with a location
 * selector, a date title and a floating share button. Once the fragment reaches STARTED, a
 * coroutine seeds a default location on the first session, fills the header from the locality
 * stored as JSON under "hora_location", creates the pager adapter, wires the clicks and then
 * applies the tab passed in the arguments. The adapter must exist before that tab is applied.
 * Location changes, share clicks and scroll signals pass through the activity-scoped
 * HoraViewModel, so other holders of that view model receive them.
 */
package com.fennevia.v2.hora

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.calendar.CalendarFragmentV2Directions
import com.fennevia.v2.calendar.utils.AppBarStateChangeListener
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.hora.adapter.HoraVPAdapter
import com.fennevia.v2.hora.viewmodel.HoraViewModel
import com.fennevia.v2.locationservice.model.Locality
import com.fennevia.v2.main.MainViewModel
import databinding.HoraBinding
import app.preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HoraFragment : BaseFragment<HoraBinding>() {

    /**
     * Scoped to the activity, so this instance is shared with every other fragment that resolves
     * HoraViewModel from the same activity.
     */
    private val viewModel: HoraViewModel by activityViewModel()
    private val mainViewModel: MainViewModel by activityViewModel()
    private val prefs: AppPreferences by inject()
    private var horaVPAdapter: HoraVPAdapter? = null
    /**
     * Tab index from the arguments: 0 selects today and 1 selects tomorrow.
     */
    private var tab = 0
    private var source = ""
    private var action = ""

    companion object {
        @JvmStatic
        fun newInstance(source: String, action: String, tab: Int): HoraFragment {
            val fragment = HoraFragment()
            val args = Bundle()
            args.putString("source", source)
            args.putString("action", action)
            args.putInt("tab", tab)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only source and action are read here; tab is read later in getDeeplink, once the views
        // exist.
        arguments?.let {
            source = it.getString("source") ?: ""
            action = it.getString("action") ?: ""
        }
        setBaseFragmentValues("mahabandar", "hora")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = HoraBinding.inflate(inflater, container, false)

    /**
     * The scroll listener lambda touches binding, so it is cleared here so that the longer-lived
     * view model does not keep this fragment reachable after its view is gone.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
        viewModel.scrollListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<View>(R.id.parent_cl) as? ViewGroup)?.layoutTransition?.setAnimateParentHierarchy(
            false
        )
        // The block waits until the fragment is STARTED and then runs in order. firstSession must
        // write a location before updateUi reads it, and setUpViewPager must attach the adapter
        // before getDeeplink calls setCurrentItem. Because the page listener is added after
        // getDeeplink, the initial page choice logs no toggle event.
        lifecycleScope.launchWhenStarted {
            firstSession()
            updateUi()
            setUpViewPager()
            onClicks()
            getDeeplink()
            addViewPagerListener()
            observeScrollListener()
            adjustShareButton()
            listenBackPressResult()
        }
    }

    /**
     * Logs an impression each time menu visibility is switched on, so the same fragment instance
     * can log it more than once.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            fireImpressionEvent()
        }
    }

    private fun fireImpressionEvent() {
        // Analytics failures are swallowed so that logging cannot break the screen.
        try {
            analyticsInstance.logEvent(
                event = "hora_impression",
                eventType = "user",
                subType = "impression",
                location = "hora",
                source = "",
                attr1 = source,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("source_location", source)
            )
        } catch (e: Exception) {
        }
    }

    private fun observeScrollListener() {
        // The value "bottom" hides the share button, and any other value shows it again.
        viewModel.scrollListener = {
            if (it == "bottom") binding?.fabShare?.visibility = View.GONE
            else binding?.fabShare?.visibility = View.VISIBLE
        }
    }

    private fun adjustShareButton() {
        // A non-null current song lifts the share button by 130 pixels, and null returns it to its
        // resting place.
        mainViewModel.curPlayingSong.observe(viewLifecycleOwner) {
            if (it == null) moveShareButtonDown()
            else moveShareButtonUp(130f)
        }
    }

    private fun getDeeplink() {
        source = arguments?.getString("source") ?: ""
        action = arguments?.getString("action") ?: ""
        // Falls back to 0 (today) when there are no arguments or the key is absent.
        tab = arguments?.getInt("tab") ?: 0
        binding?.let {
            when (tab) {
                0 -> {
                    todayTabSelected()
                    it.viewPagerHora.setCurrentItem(0, false)
                }
                1 -> {
                    tomorrowTabSelected()
                    it.viewPagerHora.setCurrentItem(1, false)
                }
            }
        }
    }

    fun moveShareButtonUp(offSet: Float) {
        // translationY is relative to the laid-out position, so a negative value moves the button
        // up and moveShareButtonDown undoes it by animating back to 0.
        binding?.fabShare?.animate()?.translationY(-offSet)
    }

    fun moveShareButtonDown() {
        binding?.fabShare?.animate()?.translationY(0f)
    }

    private fun updateUi() {
        binding?.let {
            // The "{}" default parses to a Locality with unset fields when nothing has been stored
            // yet.
            val locality = Gson().fromJson(
                prefs["hora_location", "{}"],
                Locality::class.java
            )
            val location = locality.district_name + "..."
            it.tvLocationSelector.text = location
            updateTodayTitle(it)
            it.appBarLayouts.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(
                    appBarLayout: AppBarLayout,
                    state: AppBarStateChangeListener.State
                ) {
                    // The compact toolbar title appears only while the app bar is fully collapsed
                    // and is hidden in every other state.
                    if (state === AppBarStateChangeListener.State.COLLAPSED) {
                        it.toolbar.visibility = View.VISIBLE
                    } else {
                        it.toolbar.visibility = View.GONE
                    }
                }
            })
        }
    }

    private fun setUpViewPager() {
        binding?.let {
            with(it.viewPagerHora) {
                // With only two pages, a limit of 1 keeps both page fragments alive, so switching
                // tabs does not recreate either one.
                offscreenPageLimit = 1
                // Uses childFragmentManager because the page fragments are nested inside this
                // fragment.
                horaVPAdapter = HoraVPAdapter(childFragmentManager)
                adapter = horaVPAdapter
            }
        }
    }

    private fun addViewPagerListener() {
        binding?.viewPagerHora?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Fires for swipes and for setCurrentItem calls that change the page. Position 0 means
            // today, and any other position is treated as tomorrow. The logged date uses the
            // yyyy-MM-dd pattern.
            override fun onPageSelected(position: Int) {
                binding?.let {
                    when (position) {
                        0 -> {
                            updateTodayTitle(it)
                            fireModalEvent(
                                "hora_quick_date_chooser_toggle",
                                "today",
                                CalendarUtils.getCurrentDate("yyyy-MM-dd")
                            )
                        }
                        else -> {
                            updateTomorrowTitle(it)
                            fireModalEvent(
                                "hora_quick_date_chooser_toggle",
                                "tomorrow",
                                CalendarUtils.getTomorrowDate("yyyy-MM-dd")
                            )
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun updateTomorrowTitle(it: HoraBinding) {
        // Formats tomorrow as two-digit day, full month name and four-digit year. Adding one day
        // to the calendar rolls over month and year ends correctly.
        var date = SimpleDateFormat("dd MMMM yyyy").format(
            Calendar.getInstance().apply {
                add(Calendar.DATE, 1)
            }.time
        )
        // For each entry in the month list whose value occurs in the formatted date, the value is
        // replaced by its key. An entry that does not occur leaves the date as it is.
        for ((key, value) in CalendarUtils.getHindiMonthList(requireContext())) {
            if (date.contains(value)) {
                date = date.replace(value, key)
            }
        }
        // Builds the title as the localized "tomorrow" label, then the date, then the hora suffix
        // string.
        it.tvTitleToolbar.text = "${getString(R.string.tomorrow)} $date ${getString(R.string.hora_fill)}"
    }

    private fun updateTodayTitle(it: HoraBinding) {
        // Same format and month replacement as updateTomorrowTitle, but for the current day.
        var date = SimpleDateFormat("dd MMMM yyyy").format(Calendar.getInstance().time)
        for ((key, value) in CalendarUtils.getHindiMonthList(requireContext())) {
            if (date.contains(value)) {
                date = date.replace(value, key)
            }
        }
        it.tvTitleToolbar.text = "${getString(R.string.today)} $date ${getString(R.string.hora_fill)}"
    }

    private fun onClicks() {
        binding?.apply {
            radioTomorrow.setOnClickListener {
                tomorrowTabSelected()
                // Switches the page without animation. The page listener still runs if the page
                // actually changes, which updates the title and logs the toggle event.
                viewPagerHora.setCurrentItem(1, false)
            }

            radioToday.setOnClickListener {
                todayTabSelected()
                viewPagerHora.setCurrentItem(0, false)
            }

            tvLocationSelector.setOnClickListener {
                changeLocation(it)
            }

            fabShare.setOnClickListener {
                // Posts "today" as the share request whichever page is showing.
                viewModel.whatsappShareClickListener.value = "today"
                try {
                    analyticsInstance.logEvent(
                        event = "hora_share",
                        eventType = "user",
                        subType = "click",
                        location = "hora",
                        source = "",
                        attr1 = "fab",
                        isMixpanelEvent = true,
                        mixpanel = JSONObject().put("card_type", "fab")
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Callable from outside this fragment. It refreshes the label only while the view exists, but
     * it forwards the locality to the view model either way.
     */
    fun notifyLocationChange(locality: Locality) {
        binding?.let {
            val location = locality.district_name + "..."
            it.tvLocationSelector.text = location
        }
        viewModel.locationChangeListener.value = locality
    }

    private fun changeLocation(view: View) {
        // Does nothing when the device is offline.
        if (DeviceDetails.isNetConnected(view.context)) {
            val locality = Gson().fromJson(
                prefs["hora_location", "{}"],
                Locality::class.java
            )
            // Passes the currently stored locality to the search screen as its starting value.
            val navDirection = CalendarFragmentV2Directions.actionCalendarFragmentV2ToSearchLocalityFragment(
                "hora", locality
            )
            // Navigates only when the helper confirms the current destination is
            // fragment_mahabhadar, so a tap while another destination is on top does not attempt
            // this action.
            if (view.findNavController().checkCurrentDestinationFragment(R.id.fragment_mahabhadar))
                view.findNavController()
                    .navigate(navDirection)
        }
    }

    private fun firstSession() {
        // Runs at most once per install: after the flag is set, later sessions keep whatever
        // location has been stored since.
        if (!prefs.getBoolean("hora_first_session")) {
            val firstLocation = CalendarUtils.getFirstSessionLocality()
            // The default locality comes from CalendarUtils, and the session flag is set right
            // after so the default is not written again.
            prefs["hora_location"] = firstLocation
            prefs["hora_first_session"] = true
        }
    }

    /**
     * Logs a click event with the selected tab label as attr1 and the matching yyyy-MM-dd date as
     * attr2, mirrored into the Mixpanel payload.
     */
    private fun fireModalEvent(name: String, selectedDate: String, date: String) {
        try {
            analyticsInstance.logEvent(
                event = name,
                eventType = "user",
                subType = "click",
                location = "hora",
                source = "",
                attr1 = selectedDate,
                attr2 = date,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("selected_date", selectedDate)
                    .put("date", date)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Highlights the today card with the primary colour and white text, and resets the tomorrow
     * card to white with a grey stroke and brown text. tomorrowTabSelected applies the mirror
     * image.
     */
    private fun todayTabSelected() {
        binding?.radioToday?.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary,
                null
            )
        )
        binding?.radioToday?.strokeColor =
            ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
        binding?.todayTv?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )

        binding?.radioTomorrow?.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )
        binding?.radioTomorrow?.strokeColor =
            ResourcesCompat.getColor(resources, R.color.grey_20, null)
        binding?.tomorrowTv?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.brown_100,
                null
            )
        )
    }

    /**
     * Mirror of todayTabSelected, with the tomorrow card highlighted and the today card reset.
     */
    private fun tomorrowTabSelected() {
        binding?.radioToday?.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )
        binding?.radioToday?.strokeColor =
            ResourcesCompat.getColor(resources, R.color.grey_20, null)
        binding?.todayTv?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.brown_100,
                null
            )
        )
        binding?.radioTomorrow?.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary,
                null
            )
        )
        binding?.radioTomorrow?.strokeColor =
            ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
        binding?.tomorrowTv?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )
    }

    private fun listenBackPressResult() {
        try {
            // Observes the "localityCalendar" result that another destination writes into this
            // back stack entry's saved state, then updates the label and forwards the locality to
            // the view model. Any exception here, such as no NavController being found, is
            // swallowed.
            findNavController().currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Locality>("localityCalendar")
                ?.observe(viewLifecycleOwner) {
                    binding?.tvLocationSelector?.text = "${it.district_name}..."
                    if (it != null) {
                        viewModel.locationChangeListener.value = it
                    }
                }
        } catch (e: java.lang.Exception) {
        }
    }
}

/**
 * These constants hold the same key strings that newInstance writes into the arguments.
 */
const val TAB : String = "tab"
const val ACTION : String = "action"
const val SOURCE : String = "source"
