/*
 * Shows today's and tomorrow's choghadiya in a ViewPager, with two card "radio" buttons, a
 * collapsing toolbar title, a location selector and a floating share button. Arguments from
 * newInstance give the navigation source, action and starting tab. Once the view is started,
 * onViewCreated runs its setup steps in a fixed order. The chosen locality is kept as JSON in
 * preferences under "chogadhiya_location", and a newly picked one is pushed to
 * ChogadhiyaViewModel.locationChangeListener. Share taps go out through the same view model, and
 * impressions, tab toggles and shares are logged to analytics.
 */
package com.fennevia.v2.chogadhiya

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import cn.ChogadhiyaBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.calendar.CalendarFragmentV2Directions
import com.fennevia.v2.calendar.utils.AppBarStateChangeListener
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.chogadhiya.adapter.ChogadhiyaVPAdapter
import com.fennevia.v2.chogadhiya.viewmodel.ChogadhiyaViewModel
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.locationservice.model.Locality
import com.fennevia.v2.main.MainViewModel
import app.preferences.AppPreferences
import androidx.core.content.res.ResourcesCompat
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class ChogadhiyaFragment : BaseFragment<ChogadhiyaBinding>() {

    /**
     * Both view models are scoped to the activity, so any other fragment in it that asks for them
     * with activityViewModel gets the same instances and LiveData.
     */
    private val viewModel: ChogadhiyaViewModel by activityViewModel()
    private val mainViewModel: MainViewModel by activityViewModel()
    private val prefs by inject<AppPreferences>()

    private var chogadhiyaVPAdapter: ChogadhiyaVPAdapter? = null
    private var source: String = ""
    private var action: String = ""
    /**
     * Starting page: 0 is today and 1 is tomorrow. getDeeplink applies it after the pager adapter
     * is set.
     */
    private var tab = 0
    companion object {

        @JvmStatic
        fun newInstance(source: String, action: String, tab: Int = 0): ChogadhiyaFragment {
            val fragment = ChogadhiyaFragment()
            val args = Bundle().apply {
                putString("source", source)
                putString("action", action)
                putInt("tab", tab)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing strings become empty, and a missing "tab" reads as 0 through Bundle.getInt.
        arguments?.let {
            source = it.getString("source") ?: ""
            action = it.getString("action") ?: ""
            tab = it.getInt("tab")
        }

        setBaseFragmentValues(
            "mahabandar",
            "chogadhiya",
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ChogadhiyaBinding.inflate(inflater, container, false)

    /**
     * Binding is cleared before super, so every later binding?.apply call becomes a no-op once the
     * view is gone. This covers the LiveData observers, pager callbacks and FAB animations.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps layout changes inside parent_cl from also animating its ancestors. If the view is
        // not a ViewGroup or has no LayoutTransition, nothing happens.
        val rootLayout = requireView().findViewById<View>(R.id.parent_cl) as? ViewGroup
        rootLayout?.layoutTransition?.apply {
            setAnimateParentHierarchy(false)
        }
        // The order matters. firstSession must store a location before updateUi reads it, and
        // setUpViewPager must attach the adapter before getDeeplink calls setCurrentItem.
        // addViewPagerListener comes after getDeeplink, so the initial jump to the requested tab
        // neither logs the toggle event nor retitles the toolbar.
        lifecycleScope.launchWhenStarted {
            firstSession()
            updateUi()
            setUpViewPager()
            onClicks()
            getDeeplink()
            addViewPagerListener()
            listenBackPressResult()
            adjustShareButton()
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // Fires again each time the fragment becomes menu-visible while attached, so repeated
        // showings give repeated impressions.
        if (menuVisible && isAdded) {
            fireImpressionEvent()
        }
    }

    private fun adjustShareButton() {
        // Lift the share button while a song is playing so it stays clear of the player bar
        mainViewModel.curPlayingSong.observe(viewLifecycleOwner) {
            // A null song means nothing is playing, and the button animates back to its resting
            // place. Otherwise it rises by 130, because moveShareButtonUp negates the value.
            if (it == null) {
                moveShareButtonDown()
            } else {
                moveShareButtonUp(130f)
            }
        }
    }

    private fun fireImpressionEvent() {
        // Analytics failures are swallowed so an impression event can never break the screen.
        // source_location and attr1 both carry the source read from the arguments.
        try {
            analyticsInstance.logEvent(
                event = "choghadiya_impression",
                eventType = "user",
                subType = "impression",
                location = "choghadiya",
                source = "",
                attr1 = source,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("source_location", source)
                },
            )
        } catch (_: Exception) {
        }
    }

    private fun firstSession() {
        // Runs only while the flag is unset. On the first visit the default locality from
        // CalendarUtils is stored, and setting the flag stops later visits from overwriting a
        // location the user picked.
        if (!prefs.getBoolean("chogadhiya_first_session")) {
            CalendarUtils.getFirstSessionLocality().let {
                prefs.setLocality(it, "chogadhiya_location")
            }

            prefs.setBoolean("chogadhiya_first_session", true)
        }
    }

    private fun updateUi() {
        binding?.apply {
            // The locality is parsed afresh from the stored JSON string; the fragment keeps no
            // copy of it. If nothing is stored yet, "{}" is parsed.
            val locality: Locality = Gson().fromJson(
                prefs.preferences.getString("chogadhiya_location", "{}"),
                Locality::class.java,
            )
            tvLocationSelector.text = "${locality.district_name}..."
            updateTodayTitle(this)
            // The toolbar that carries the date title is visible only when the app bar is fully
            // collapsed. Expanded and in-between states hide it.
            appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(
                    appBarLayout: AppBarLayout?,
                    state: AppBarStateChangeListener.State?,
                ) {
                    if (state == AppBarStateChangeListener.State.COLLAPSED) {
                        toolbar.visibility = View.VISIBLE
                    } else {
                        toolbar.visibility = View.GONE
                    }
                }
            })
        }
    }

    private fun setUpViewPager() = binding?.apply {
        // Keeps one page on each side of the current one alive, so switching between neighbouring
        // pages does not rebuild them.
        viewPager.offscreenPageLimit = 1
        chogadhiyaVPAdapter =
            ChogadhiyaVPAdapter(childFragmentManager)
        viewPager.adapter = chogadhiyaVPAdapter
    }

    private fun onClicks() = binding?.apply {
        // A tap restyles the cards at once and jumps without animation. If the page actually
        // changes, onPageSelected then restyles again, retitles the toolbar and logs the toggle
        // event.
        radioTomorrow.setOnClickListener {

            tomorrowTabSelected()
            val scrollToTomorrow = 1
            viewPager.setCurrentItem(scrollToTomorrow, false)
        }

        radioToday.setOnClickListener {

            todayTabSelected()
            viewPager.setCurrentItem(0, false)
        }

        tvLocationSelector.setOnClickListener {
            changeLocation(it)
        }

        // The FAB always posts "today", whichever page is showing. Observers of
        // whatsappShareClickListener do the actual sharing, and the event is logged with card_type
        // "fab".
        fabShare.setOnClickListener {
            viewModel.whatsappShareClickListener.value = "today"

            try {
                analyticsInstance.logEvent(
                    event = "choghadiya_share",
                    eventType = "user",
                    subType = "click",
                    location = "choghadiya",
                    source = "",
                    attr1 = "fab",
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().apply {
                        put("card_type", "fab")
                    },
                )
            } catch (_: Exception) {
            }

        }
    }

    private fun addViewPagerListener() {

        // Only onPageSelected does any work, and both swipes and radio taps end up there. Position
        // 0 means today; every other position is treated as tomorrow.
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding?.apply {
                    when (position) {
                        0 -> {
                            todayTabSelected()
                            updateTodayTitle(this)
                            fireModalEvent(
                                "choghadiya_quick_date_chooser_toggle",
                                "today",
                                CalendarUtils.getCurrentDate("yyyy-MM-dd"),
                            )
                        }
                        else -> {
                            tomorrowTabSelected()
                            updateTomorrowTitle(this)
                            fireModalEvent(
                                "choghadiya_quick_date_chooser_toggle",
                                "tomorrow",
                                CalendarUtils.getTomorrowDate("yyyy-MM-dd"),
                            )
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun changeLocation(it: View) {
        // Taps while offline do nothing. The stored locality is handed to the search screen as its
        // starting value.
        if (!DeviceDetails.isNetConnected(it.context)) return

        val chogadhiyaLocality: Locality = Gson().fromJson(
            prefs.preferences.getString("chogadhiya_location", "{}"),
            Locality::class.java,
        )
        val action = CalendarFragmentV2Directions.actionCalendarFragmentV2ToSearchLocalityFragment(
            "chogadhiya",
            chogadhiyaLocality,
        )
        // Navigation happens only when checkCurrentDestinationFragment accepts
        // R.id.fragment_mahabhadar, so a tap while any other destination is current is ignored.
        if (it.findNavController().checkCurrentDestinationFragment(R.id.fragment_mahabhadar)) {
            it.findNavController().navigate(action)
        }
    }

    private fun getDeeplink() {

        // Re-reads the same arguments as onCreate. Only tab values 0 and 1 move the pager; any
        // other value leaves the default page and card styling as they are.
        source = arguments?.getString("source") ?: ""
        action = arguments?.getString("action") ?: ""
        tab = arguments?.getInt("tab") ?: 0
        binding?.apply {
            when (tab) {
                0 -> {
                    todayTabSelected()
                    viewPager.setCurrentItem(0, false)
                }
                1 -> {
                    tomorrowTabSelected()
                    viewPager.setCurrentItem(1, false)
                }
            }
        }
    }

    /**
     * Mirror of todayTabSelected. The tomorrow card gets a colorPrimary fill and stroke with white
     * text, and the today card goes white with a grey_20 stroke and brown_100 text. Both methods
     * must be changed together to keep the two states consistent.
     */
    private fun tomorrowTabSelected() {
        binding?.apply {
            radioToday.setCardBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null,
                ),
            )
            radioToday.setStrokeColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.grey_20,
                    null,
                ),
            )
            todayTv.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.brown_100,
                    null,
                ),
            )
            radioTomorrow.setCardBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.colorPrimary,
                    null,
                ),
            )
            radioTomorrow.setStrokeColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.colorPrimary,
                    null,
                ),
            )
            tomorrowTv.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null,
                ),
            )
        }
    }

    private fun todayTabSelected() {
        binding?.apply {
            radioToday.setCardBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.colorPrimary,
                    null,
                ),
            )
            radioToday.setStrokeColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.colorPrimary,
                    null,
                ),
            )
            todayTv.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null,
                ),
            )
            radioTomorrow.setCardBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null,
                ),
            )
            radioTomorrow.setStrokeColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.grey_20,
                    null,
                ),
            )
            tomorrowTv.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.brown_100,
                    null,
                ),
            )
        }
    }

    private fun updateTomorrowTitle(binding: ChogadhiyaBinding) {
        // SimpleDateFormat uses the device's default locale, so the month name in the text depends
        // on it. The replacement loop below changes the text only when some eMonth actually
        // appears.
        val dateFormat = SimpleDateFormat("dd MMMM yyyy")
        val cal = Calendar.getInstance()
        // Adding one DATE rolls over the ends of months and years, so on the last day of a month
        // the day part becomes "01" of the following month.
        cal.add(Calendar.DATE, 1)
        var tomorrowDate = dateFormat.format(cal.time)
        // Replace the English month name with its localized name
        val monthDetails = CalendarUtils.getHindiMonthList(requireContext())
        // Each entry is destructured into (index, eMonth), and any eMonth found in the text is
        // replaced by the index text. The day number and year stay as formatted.
        for ((index, eMonth) in monthDetails) {
            if (tomorrowDate.contains(eMonth)) {
                tomorrowDate = tomorrowDate.replace(eMonth, index)
            }
        }
        // Reads as the localized word for "tomorrow", then the date, then the choghadiya_fill
        // string.
        binding.tvTitleToolbar.text =
            "${getString(R.string.tomorrow)} $tomorrowDate ${getString(R.string.choghadiya_fill)}"
    }

    private fun updateTodayTitle(binding: ChogadhiyaBinding) {
        // Same steps as updateTomorrowTitle, but without adding a day.
        val now = SimpleDateFormat("dd MMMM yyyy").format(Calendar.getInstance().time)
        var todayDate = now
        // Replace the English month name with its localized name
        val monthDetails = CalendarUtils.getHindiMonthList(requireContext())
        for ((index, eMonth) in monthDetails) {
            if (todayDate.contains(eMonth)) {
                todayDate = todayDate.replace(eMonth, index)
            }
        }
        binding.tvTitleToolbar.text =
            "${getString(R.string.today)} $todayDate ${getString(R.string.choghadiya_fill)}"
    }

    // Receives the locality picked on the location screen
    private fun listenBackPressResult() {
        try {
            // Reads from this fragment's own back-stack entry, so a result appears only when a
            // value is set on this entry's savedStateHandle under "localityCalendar". Any
            // exception while finding the NavController is swallowed, and no listener is
            // registered.
            findNavController().currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Locality>("localityCalendar")
                ?.observe(viewLifecycleOwner) {
                    // The label is updated first. The locality is then published to
                    // locationChangeListener for whoever observes the shared view model.
                    binding?.tvLocationSelector?.text = "${it.district_name}..."
                    if (it != null) {
                        viewModel.locationChangeListener.value = it
                    }
                }
        } catch (_: Exception) {
        }

    }

    /**
     * name is the event name, selectedDate is the "today" or "tomorrow" label and date is in
     * yyyy-MM-dd form. Both go out as attributes and as Mixpanel properties.
     */
    private fun fireModalEvent(name: String, selectedDate: String, date: String) {
        try {
            analyticsInstance.logEvent(
                event = name,
                eventType = "user",
                subType = "click",
                location = "choghadiya",
                source = "",
                attr1 = selectedDate,
                attr2 = date,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("selected_date", selectedDate)
                    put("date", date)
                },
            )
        } catch (_: Exception) {
        }
    }

    fun moveShareButtonDown() {
        binding?.apply {
            // Animates translationY back to 0, the button's position from the layout.
            fabShare.animate()?.translationY(0f)
        }
    }

    fun moveShareButtonUp(translation: Float) {
        binding?.apply {
            // Positive translationY moves a view down, so the value is negated to lift the button
            // by translation pixels.
            fabShare.animate()?.translationY(translation.unaryMinus())
        }
    }
}

/**
 * These hold the same strings as the Bundle keys used in newInstance. ACTION is also used by the
 * share adapter as the name of the deeplink query parameter.
 */
const val SOURCE = "source"

const val ACTION = "action"

const val TAB = "tab"
