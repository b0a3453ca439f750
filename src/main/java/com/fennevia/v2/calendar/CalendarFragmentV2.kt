/*
 * Hosts a calendar screen that swaps a child container between a daily and a monthly calendar and
 * keeps the header in step with it: the daily/monthly tabs, the today/tomorrow chips, and the
 * date, month and location selectors. Header actions become values pushed onto the activity-scoped
 * CalendarViewModel's LiveData. The stored "current_date", "current_month" and "calendar_location"
 * preferences carry the chosen day, month and place from one click to the next. Setup runs in a
 * fixed order once the view is started: show the daily child, fill the header, attach handlers and
 * observers, then apply launch arguments. A floating share or deep-link button comes from remote
 * config, or is a fixed share button for global users, and is lifted while a song is playing.
 */
package com.fennevia.v2.calendar

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.rewards.helper.ChangeDateInterface
import com.fennevia.v2.abtest.AppConfig
import com.fennevia.v2.abtest.FloatingActionButtonConfig
import com.fennevia.v2.calendar.daily.fragment.DailyCalendarFragment
import com.fennevia.v2.calendar.monthly.fragment.MonthPickerBottomSheet
import com.fennevia.v2.calendar.monthly.fragment.MonthlyCalendarFragment
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.calendar.viewmodel.CalendarViewModel
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.locationservice.model.Locality
import com.fennevia.v2.main.MainViewModel
import databinding.FragmentCalendarV2Binding
import datepicker.DailyDatePickerDialog
import app.preferences.AppPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements ChangeDateInterface so the daily date picker dialog reports its choice through
 * notifyDateChange. Implements ChangeMonthInterface so the month bottom sheet reports through
 * notifyMonthChange.
 */
class CalendarFragmentV2 : BaseFragment<FragmentCalendarV2Binding>(),
    ChangeDateInterface, MonthPickerBottomSheet.ChangeMonthInterface {
    /**
     * The child now in the container. onFabShareClicked picks a daily or monthly share by its
     * type. It is set by changeFragment and re-read after the back-stack pop in onDateSelected.
     */
    private var currentFragment: Fragment? = null
    /**
     * Read from the "sub_tab" argument. With action "daily", 1 picks tomorrow and 0 picks today;
     * any other value leaves the date untouched.
     */
    private var subTab = 0
    /**
     * Activity-scoped, so the child calendar fragments share this instance and see every value
     * pushed from here.
     */
    private val calendarViewModel: CalendarViewModel by activityViewModel()
    private val mainViewModel: MainViewModel by activityViewModel()
    private val prefs: AppPreferences by inject()
    private val remoteConfigDatabase: RemoteConfigDatabaseProvider by inject()

    /**
     * Filled from arguments in getDeeplink and empty until then. It is passed to the month picker
     * and logged with impressions.
     */
    private var source: String = ""
    /**
     * "daily" or "monthly" chooses the tab opened at launch; any other value keeps the default
     * daily view.
     */
    private var action: String = ""

    /**
     * The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
     */
    private fun adjustShareButton() {
        mainViewModel.curPlayingSong.observe(viewLifecycleOwner) { metaData ->
            onPlayingSongChanged(metaData)
        }
    }

    /**
     * Null metadata means nothing is playing, so both buttons go back to rest. Otherwise both are
     * lifted by 130; translationY is in pixels, so the distance on screen depends on density.
     */
    private fun onPlayingSongChanged(metaData: MediaMetadataCompat?) {
        if (metaData == null) {
            moveShareButtonDown()
        } else {
            moveShareButtonUp(130f)
        }
    }

    /**
     * A new child instance is made on every call, even when the same kind is already showing, so
     * the outgoing instance's state is not reused.
     */
    internal fun changeFragment(isDaily: Boolean) {
        val fragment: BaseFragment<*>
        val tag: String
        if (isDaily) {
            tag = "DailyTag"
            fragment = DailyCalendarFragment.newInstance()
        } else {
            tag = "MonthlyTag"
            fragment = MonthlyCalendarFragment.newInstance()
        }
        currentFragment = fragment
        // Each switch replaces the previous child and records the switch on the back stack. The tag
        // lets onDateSelected pop back to the daily entry by name.
        childFragmentManager.beginTransaction().addToBackStack(tag)
            .replace(R.id.fragment_container, fragment).commit()
    }

    /**
     * Does nothing while offline. The current tab is read back from the daily card's fill:
     * colorPrimary, as set by dailyTabSelected, means daily; any other color means monthly.
     */
    private fun changeLocation(it: View) {
        if (DeviceDetails.isNetConnected(it.context)) {
            val tab =
                if (binding?.radioDaily?.cardBackgroundColor?.defaultColor == ResourcesCompat.getColor(resources, R.color.colorPrimary, null)) "daily" else "monthly"
            // The saved locality is parsed from JSON. With no saved value, "{}" yields a Locality
            // whose fields are not set from JSON.
            val locality: Locality = Gson().fromJson(
                prefs.preferences.getString(
                    "calendar_location",
                    "{}"
                ), Locality::class.java
            );
            val directions: androidx.navigation.NavDirections =
                CalendarFragmentV2Directions.actionCalendarFragmentV2ToSearchLocalityFragment(tab, locality)
            val currNavController = it.findNavController()

            // Navigation to the locality search is gated on checkCurrentDestinationFragment for
            // R.id.fragment_mahabhadar. When that returns false, the tap has no effect.
            if (currNavController.checkCurrentDestinationFragment(R.id.fragment_mahabhadar
                )
            ) {
                currNavController.navigate(directions)
            }

        }
    }

    /**
     * Marks daily as chosen (colorPrimary fill and stroke, white text) and monthly as not chosen
     * (white fill, grey_20 stroke, brown_100 text). changeLocation reads the daily fill color
     * back, so these colors double as tab state.
     */
    private fun dailyTabSelected() {
        binding?.radioDaily?.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary,
                null
            )
        )
        binding?.radioDaily?.strokeColor = ResourcesCompat.getColor(
            resources,
            R.color.colorPrimary,
            null
        )
        binding?.dailyTv?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )
        binding?.radioMonthly?.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        );
        binding?.radioMonthly?.strokeColor = ResourcesCompat.getColor(
            resources,
            R.color.grey_20,
            null
        )
        binding?.monthlyTv?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.brown_100,
                null
            )
        );
    }

    /**
     * Changes only the header: it shows the date selector and the today/tomorrow row, hides the
     * month selector, sets the title and logs the sub-tab event. Callers pair it with
     * changeFragment(true) to swap the child.
     */
    private fun dailyTabSelectedChanges() {
        dailyTabSelected()
        binding?.radioCalendarDateSelector?.visibility = View.VISIBLE
        binding?.linearMonthSelector?.visibility = View.GONE
        binding?.linearCalendarSelector?.visibility = View.VISIBLE
        binding?.tvHeaderTitle?.text = resources.getString(R.string.calendar_daily_calendar)
        updateTodayTitle()
        triggerSubTabClickEvent("daily")
    }

    /**
     * Shared by the FAB and the banner deep-link taps, always with source "lanvomex". Unlike the
     * other event helpers, it is not wrapped in try/catch.
     */
    private fun fireAstroEntryPointClickEvent() {
        analyticsInstance.logEvent(
            "astro_entry_click",
            "user",
            "click",
            "calendar",
            attr1 = "lanvomex",
            isMixpanelEvent = true,
            mixpanel = JSONObject().apply {
                put("source", "lanvomex")
            }
        )
    }

    /**
     * switchTab is "next" or "previous" from the date arrows, and selectedDate is the new
     * yyyy-MM-dd. It is called after the preference and LiveData are updated, and errors are
     * swallowed, so a logging failure cannot undo the step.
     */
    private fun fireDailyDateToggleEvent(switchTab: String, selectedDate: String) {
        try {
            analyticsInstance.logEvent(
                "calendar_daily_tab_date_chooser_switcher",
                "user",
                "click",
                "calendar",
                attr1 = switchTab,
                attr2 = selectedDate,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("switch_toggle", switchTab)
                    put("selected_date", selectedDate)
                }
            )
        } catch (ew: Exception) {
        }
    }

    /**
     * Logged by the today and tomorrow chips. selectedTab is "today" or "tomorrow", and
     * selectedDate is the matching yyyy-MM-dd.
     */
    private fun fireDateToggleEvent(selectedTab: String, selectedDate: String) {
        try {
            analyticsInstance.logEvent(
                "calendar_daily_tab_quick_date_chooser_toggle",
                "user",
                "click",
                "calendar",
                attr1 = selectedTab,
                attr2 = selectedDate,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("selected_date", selectedTab)
                    put("date", selectedDate)
                }
            )
        } catch (ew: Exception) {
        }
    }

    /**
     * Logged by the month arrows. selectedDate is the new month as yyyy-MM, and errors are
     * swallowed.
     */
    private fun fireLocationToggleEvent(switchTab: String, selectedDate: String) {
        try {
            analyticsInstance.logEvent(
                "calendar_monthly_tab_month_chooser_switcher",
                "user",
                "click",
                "calendar",
                attr1 = switchTab,
                attr2 = selectedDate,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("switch_toggle", switchTab)
                    put("selected_date", selectedDate)
                }
            )
        } catch (ew: Exception) {
        }
    }

    /**
     * The seeding runs only while the "calendar_first_session" key is absent. It writes a default
     * locality to "calendar_location" before onClicks reads that key, which is why onViewCreated
     * calls this first.
     */
    private fun firstSession() {
        if (!prefs.hasKey("calendar_first_session")) {
            val locality = CalendarUtils.getFirstSessionLocality()
            prefs.saveObject(locality, "calendar_location")
            prefs.putBoolean("calendar_first_session", true)
        }
        // Runs on every view setup, not only the first session. It closes the trace opened by
        // setUpViewPager, which runs just before it.
        stopRenderTrace()
    }

    /**
     * Reads the launch arguments written by newInstance. Bundle.getInt returns 0 for a missing
     * key, so an absent "sub_tab" behaves as today.
     */
    private fun getDeeplink(){
        source = arguments?.getString("source")?:""
        action = arguments?.getString("action")?:""
        subTab = arguments?.getInt("sub_tab") ?: 0
        val binding = binding
        // Nothing is applied while there is no view binding.
        if(binding != null){
            // onViewCreated has already shown a daily child, so this pushes a second "DailyTag"
            // back-stack entry with a new instance.
            if(action == "daily"){
                dailyTabSelectedChanges()
                changeFragment(true)
                // Tomorrow is now plus one day. Calendar.add rolls the month and year, so the last
                // day of a month becomes the 1st of the next.
                if(subTab == 1){
                    val format1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    val date = format1.format(calendar.time)
                    calendarViewModel.radioClickListener.value = date
                } else if (subTab == 0) {
                    val format1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    val date = format1.format(Calendar.getInstance().time)
                    calendarViewModel.radioClickListener.value = date
                }
            } else if(action == "monthly"){
                // The monthly switch is scheduled 500 ms later in the fragment's lifecycleScope.
                // It then runs after the daily child committed by onViewCreated.
                lifecycleScope.launch {
                    delay(500)
                    monthlyTabSelectedChanges()
                    changeFragment(false)
                }
            }
        }
    }

    /**
     * "banner" shows the round FAB, plus the banner when config marks it visible, with the banner
     * text taken from config. "share" shows the extended share card instead. Any other buttonType
     * leaves visibility as it was. A null iconUrl is passed on as "".
     */
    private fun handleFabType(fabLanvomexConfig: FloatingActionButtonConfig) {

        binding?.apply {
            if (fabLanvomexConfig.buttonType == "banner") {
                cvExtendedShare.visibility = View.GONE
                linearFab.visibility = View.VISIBLE
                if (fabLanvomexConfig.banner?.visible == true) {
                    constraintShareBanner.visibility = View.VISIBLE
                    btnShare.text = fabLanvomexConfig.banner?.text
                } else {
                    constraintShareBanner.visibility = View.GONE
                }
                fabShare.loadImageSvgOrNormal(fabLanvomexConfig.iconUrl ?: "")
            } else if (fabLanvomexConfig.buttonType == "share") {
                cvExtendedShare.visibility = View.VISIBLE
                linearFab.visibility = View.GONE
                lifecycleScope.launch {
                    imageButton.loadImageSvgOrNormal(fabLanvomexConfig.iconUrl ?: "")
                }
            }
        }
    }

    /**
     * Nothing is changed while there is no view binding or no lanvomex FAB config, so the earlier
     * FAB state stays.
     */
    private fun handleFabVisibility(fabLanvomexConfig: FloatingActionButtonConfig?) {
        if (binding == null || fabLanvomexConfig == null) return
        handleFabType(fabLanvomexConfig)
        // onFabClick wires all four buttons whichever layout was chosen, so hidden buttons also
        // get handlers.
        onFabClick(fabLanvomexConfig)
    }

    /**
     * Global users get a fixed share icon on the extended card and a null deep link, and remote
     * config is never observed for them. All other users re-apply the FAB on each emission of the
     * stored app config.
     */
    private fun handleOfferingsTabWithRemoteConfig() {
        // if global user
        if (Utils.isGlobalUser(prefs)) {
            binding?.let {
                it.imageButton.setImageResource(R.drawable.ic_whatapp_share)
                it.cvExtendedShare.visibility = View.VISIBLE
                it.linearFab.visibility = View.GONE
                // With a null config, deeplinkUri is null; only the share card is visible here.
                onFabClick(null)
            }
            return
        }
        // Observed against the view lifecycle. Each new emission re-runs onAppConfigChanged, so a
        // changed config updates the FAB while the screen is open.
        remoteConfigDatabase.getAppConfigDao().getAll().observe(viewLifecycleOwner) {
            onAppConfigChanged(it)
        }
    }

    /**
     * A null config leaves the FAB as it is. A null anywhere along
     * generic.floatingActionButton.lanvomex yields null, which handleFabVisibility also ignores.
     */
    private fun onAppConfigChanged(it: AppConfig?) {
        if (it == null) return

        handleFabVisibility(it.generic?.floatingActionButton?.lanvomex)
    }

    /**
     * Lets other code force the monthly tab through observerUtil. The work runs in lifecycleScope,
     * which uses the main dispatcher. onDestroyView clears the callback again.
     */
    private fun listenForMonthlySelected() {
        observerUtil.onMonthlyCalenderSelected = {
            lifecycleScope.launch {
                monthlyTabSelectedChanges()
                changeFragment(false)
            }
        }
    }

    /**
     * dateObserver delivers a list whose first item is display text and whose second is a
     * yyyy-MM-dd date. monthlyCtaClickListener delivers a yyyy-MM-dd date that takes the screen
     * back to the daily view.
     */
    private fun listeners() {
        calendarViewModel.dateObserver.observe(viewLifecycleOwner) { onDateListChanged(it) }
        calendarViewModel.monthlyCtaClickListener.observe(viewLifecycleOwner) {
            onDateSelected(it)
        }
    }

    /**
     * Capitalizes the first letter of each space-separated word of the first item, so "aa bb"
     * becomes "Aa Bb". If that throws, the raw first item is shown.
     */
    private fun onDateListChanged(it: List<String>) {
        try {
            binding?.tvDateSelector?.text = it[0].split(' ')
                .joinToString(" ") { i -> i.replaceFirstChar { c -> c.uppercaseChar() } }
        } catch (ew: Exception) {
            binding?.tvDateSelector?.text = it[0]
        }
        // uncheckRadioButtons reads index 1, so the list needs at least two items.
        uncheckRadioButtons(it)
    }

    /**
     * An empty string is ignored. Otherwise it expands the app bar, applies the daily header
     * without the title refresh or event, and pops the child back stack to the latest "DailyTag"
     * entry. Flag 0 keeps that entry, leaving the earlier daily instance on top; if no such entry
     * exists, nothing is popped.
     */
    private fun onDateSelected(it: String) {
        if (it.isNotEmpty()) {
            binding?.appBarLayouts?.setExpanded(true)
            dailyTabSelected()
            binding?.let {
                it.radioCalendarDateSelector.visibility = View.VISIBLE
                it.linearMonthSelector.visibility = View.GONE
                it.linearCalendarSelector.visibility = View.VISIBLE
                it.tvHeaderTitle.text = resources.getString(R.string.calendar_daily_calendar)
            }
            childFragmentManager.popBackStackImmediate("DailyTag", 0)
            // Re-read from the container because the pop restored an earlier daily instance rather
            // than creating one.
            currentFragment = childFragmentManager.findFragmentById(R.id.fragment_container)
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // parse throws ParseException on text that is not yyyy-MM-dd, and the !! asserts a
            // non-null result.
            var date = format.parse(it)
            var dateString =
                SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(date!!)
            for (map in CalendarUtils.getHindiMonthList(requireContext()))
                if (dateString.contains(map.value)) dateString = dateString.replace(
                    map.value,
                    map.key
                )
            // The header gets the date as "dd MMMM yyyy" with the full month name, converted by
            // CalendarUtils.formateDateFromstring.
            binding?.tvDateSelector?.text = CalendarUtils.formateDateFromstring(
                "yyyy-MM-dd", "dd MMMM yyyy",
                it
            )
        }
    }

    /**
     * Mirror of dailyTabSelected with the colors swapped; changeLocation relies on the daily card
     * being white here.
     */
    private fun monthlyTabSelected() {
        binding?.radioDaily?.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )
        binding?.radioDaily?.strokeColor = ResourcesCompat.getColor(
            resources,
            R.color.grey_20,
            null
        )
        binding?.dailyTv?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.brown_100,
                null
            )
        )
        binding?.radioMonthly?.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary,
                null
            )
        );
        binding?.radioMonthly?.strokeColor = ResourcesCompat.getColor(
            resources,
            R.color.colorPrimary,
            null
        )
        binding?.monthlyTv?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        );
    }

    /**
     * Also called from getDeeplink and from the observerUtil callback. It hides the daily date
     * selector and chip row and shows the month selector; the child swap is left to
     * changeFragment(false).
     */
    internal fun monthlyTabSelectedChanges() {
        monthlyTabSelected()
        binding?.radioCalendarDateSelector?.visibility = View.GONE
        binding?.linearMonthSelector?.visibility = View.VISIBLE
        binding?.linearCalendarSelector?.visibility = View.GONE
        binding?.tvHeaderTitle?.text = resources.getString(R.string.calendar_calendar_monthly)
        updateMonthTitle()
        triggerSubTabClickEvent("monthly")
    }

    /**
     * translationY sets an absolute target, so this undoes any lift whatever its size.
     */
    private fun moveShareButtonDown() {
        binding?.apply {
            cvExtendedShare.animate()?.translationY(0f)
            linearFab.animate()?.translationY(0f)
        }
    }

    /**
     * Absolute too: two calls with 130 leave the buttons at -130, not -260.
     */
    private fun moveShareButtonUp(pixels: Float) {
        binding?.apply {
            cvExtendedShare.animate()?.translationY(-pixels)
            linearFab.animate()?.translationY(-pixels)
        }
    }

    /**
     * Clears both chips. Used when the shown date is neither today nor tomorrow.
     */
    private fun noTabSelected() {
        binding?.radioToday?.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )
        binding?.radioToday?.strokeColor = ResourcesCompat.getColor(
            resources,
            R.color.grey_20,
            null
        )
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
                R.color.white,
                null
            )
        );
        binding?.radioTomorrow?.strokeColor = ResourcesCompat.getColor(
            resources,
            R.color.grey_20,
            null
        )
        binding?.tomorrowTv?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.brown_100,
                null
            )
        );
    }

    /**
     * Watches the "localityCalendar" value on the previous back-stack entry's saved state. If
     * there is no previous entry, nothing is observed. Exceptions, such as findNavController
     * finding no NavController, are swallowed so the screen still opens.
     */
    private fun observeSavedStateHandle() {
        try {
            findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Locality>(
                "localityCalendar"
            )
                ?.observe(viewLifecycleOwner) { onLocationChanged(it) }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the district name followed by "..." and passes the locality on to
     * locationChangeListener. It does not write to "calendar_location".
     */
    private fun onLocationChanged(it: Locality) {

        binding?.tvLocationSelector?.text = it.district_name + "..."

        it?.let { calendarViewModel.locationChangeListener.value = it }
    }

    /**
     * Reads the saved location once for the label, so it must run after firstSession has seeded
     * it. It also refreshes the title and attaches every header handler.
     */
    private fun onClicks() {
        binding?.apply {
            val locality = Gson().fromJson(
                prefs.preferences.getString("calendar_location", "{}"),
                Locality::class.java
            )
            tvLocationSelector.text = locality.district_name + "...";
            updateTodayTitle()

            appBarLayouts.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // Show the toolbar title only once the header is fully collapsed
                    tvTitleToolbar.visibility =
                        if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) View.VISIBLE else View.INVISIBLE
                }
            })

            tvDateSelector.setOnClickListener { onDailyDatePickerClicked() }
            tvMonthSelector.setOnClickListener { onMonthPickerClicked() }
            tvLocationSelector.setOnClickListener { onLocationClicked(it) }
            // The month arrows receive the binding itself, because this is the binding inside
            // apply.
            ivMonthRight.setOnClickListener { onNextMonthClicked(this) }
            ivMonthLeft.setOnClickListener { onPreviousMonthClicked(this) }
            ivDateRight.setOnClickListener { onNextDateClicked() }
            ivDateLeft.setOnClickListener { onPreviousDateClicked() }
            radioMonthly.setOnClickListener { onMonthlyTabClicked() }
            radioDaily.setOnClickListener { onDailyTabClicked() }
            radioToday.setOnClickListener { onTodayClicked() }
            radioTomorrow.setOnClickListener { onTomorrowClicked() }
        }
    }

    /**
     * The non-cancelable dialog opens on the current day, not the date on screen. It reports back
     * through notifyDateChange because the listener is this fragment.
     */
    private fun onDailyDatePickerClicked() {
        val calendar = Calendar.getInstance()
        val dialog = DailyDatePickerDialog()
        dialog.isCancelable = false
        val bundle = Bundle().apply {
            putSerializable("calendar", calendar)
            putString("source", "calendar")
        }
        dialog.arguments = bundle
        dialog.listener = this
        dialog.show(childFragmentManager, "")
        triggerDailyDateClickEvent("calendar_daily_tab_date_chooser")
    }

    /**
     * The sheet also opens on the current month and reports through notifyMonthChange; source is
     * passed along.
     */
    private fun onMonthPickerClicked() {
        val calendar = Calendar.getInstance()
        val bottomSheet = MonthPickerBottomSheet.newInstance(calendar, this, source)
        bottomSheet.show(childFragmentManager, "")
        triggerDailyDateClickEvent("calendar_monthly_tab_month_chooser")
    }

    /**
     * Requires "current_month" to already hold an MMyyyy value. It adds one month, where 12 rolls
     * to 01 of the next year, and shows it as "MMMM, yyyy" with month names replaced by the map
     * keys. It then pushes the MMyyyy value to monthChangeListener and saves it, so the next tap
     * steps on from there.
     */
    private fun onNextMonthClicked(it: FragmentCalendarV2Binding) {
        val monthAndYear = prefs.getString("current_month", "")
        var format = SimpleDateFormat("MMyyyy", Locale.ENGLISH)
        val cal = Calendar.getInstance()
        cal.time = format.parse(monthAndYear)!!
        cal.add(Calendar.MONTH, 1)
        var dateText = SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH).format(cal.time)
        for (map in CalendarUtils.getHindiMonthList(requireContext())) if (dateText.contains(
                map.value
            )
        ) dateText = dateText.replace(map.value, map.key)
        it.tvMonthSelector.text = dateText
        format = SimpleDateFormat("MMyyyy", Locale.ENGLISH)
        calendarViewModel.monthChangeListener.value = format.format(cal.time)
        prefs.putString("current_month", format.format(cal.time))
        fireLocationToggleEvent("next", SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(cal.time))
    }

    /**
     * Same flow one month back; 01 rolls to 12 of the previous year.
     */
    private fun onPreviousMonthClicked(it: FragmentCalendarV2Binding) {
        val monthAndYear = prefs.getString("current_month", "")
        var format = SimpleDateFormat("MMyyyy", Locale.ENGLISH)
        val cal = Calendar.getInstance()
        cal.time = format.parse(monthAndYear)!!
        cal.add(Calendar.MONTH, -1)
        var dateText = SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH).format(cal.time)
        for (map in CalendarUtils.getHindiMonthList(requireContext())) if (dateText.contains(
                map.value
            )
        ) dateText = dateText.replace(map.value, map.key)
        it.tvMonthSelector.text = dateText

        format = SimpleDateFormat("MMyyyy", Locale.ENGLISH)
        calendarViewModel.monthChangeListener.value = format.format(cal.time)
        prefs.putString("current_month", format.format(cal.time))
        fireLocationToggleEvent(
            "previous",
            SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(cal.time)
        )
    }

    /**
     * Requires "current_date" to hold yyyy-MM-dd. It adds a day, rolling the month and year as
     * needed, then pushes the value to dateChangeListener and saves it. tvDateSelector is not
     * touched here.
     */
    private fun onNextDateClicked() {
        val monthAndYear = prefs.getString("current_date", "")
        var format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val cal = Calendar.getInstance()
        cal.time = format.parse(monthAndYear)!!
        cal.add(Calendar.DAY_OF_MONTH, 1)
        format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        calendarViewModel.dateChangeListener.value = format.format(cal.time)
        prefs.putString("current_date", format.format(cal.time))
        fireDailyDateToggleEvent("next", format.format(cal.time))
    }

    /**
     * Same flow one day back; the 1st of a month becomes the last day of the previous month.
     */
    private fun onPreviousDateClicked() {
        val monthAndYear = prefs.getString("current_date", "")
        var format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val cal = Calendar.getInstance()
        cal.time = format.parse(monthAndYear)!!
        cal.add(Calendar.DAY_OF_MONTH, -1)
        format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        calendarViewModel.dateChangeListener.value = format.format(cal.time)
        prefs.putString("current_date", format.format(cal.time))
        fireDailyDateToggleEvent("previous", format.format(cal.time))
    }

    /**
     * Each tap pushes a back-stack entry and a new child, even when monthly is already shown.
     */
    private fun onMonthlyTabClicked() {
        monthlyTabSelectedChanges()
        changeFragment(false)
    }

    /**
     * Same as the monthly tab: a new daily child and back-stack entry on every tap.
     */
    private fun onDailyTabClicked() {
        dailyTabSelectedChanges()
        changeFragment(true)
    }

    private fun onLocationClicked(view: View) {
        changeLocation(view)
    }

    /**
     * Sends today's yyyy-MM-dd through radioClickListener. Unlike the arrows, it does not write
     * "current_date".
     */
    private fun onTodayClicked() {
        todayTabSelected()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = format.format(Calendar.getInstance().time)
        calendarViewModel.radioClickListener.value = date
        fireDateToggleEvent("today", date)
    }

    /**
     * Tomorrow is now plus one day, with month and year rollover; "current_date" is not written.
     */
    private fun onTomorrowClicked() {
        tomorrowTabSelected()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DAY_OF_YEAR, 1)
        val date = format.format(tomorrow.time)
        calendarViewModel.radioClickListener.value = date
        fireDateToggleEvent("tomorrow", date)
    }

    /**
     * Builds one deep link shared by the FAB and the banner button. If the link has no non-empty
     * "source" query parameter, "lanvomex" is added. With no config, or no deeplink, the Uri is
     * null.
     */
    private fun onFabClick(fabLanvomexConfig: FloatingActionButtonConfig?) {
        binding?.apply {
            val deeplinkUri =
                fabLanvomexConfig?.deeplink?.let { deepLink -> deepLink.toUri() }.let { uri ->
                    val param = uri?.getQueryParameter("source")
                    if (param.isNullOrEmpty()) {
                        uri?.addUriParameter("source", "lanvomex")
                    } else uri
                }
            // The share card ignores the deep link and only triggers the share for the current
            // child.
            cvExtendedShare.setOnClickListener { onFabShareClicked() }

            linearFab.setOnClickListener {
                onFabDeeplinkClicked(deeplinkUri)
            }

            btnShare.setOnClickListener {
                onBannerDeeplinkClicked(deeplinkUri)
            }

            // The banner is hidden for this view only. handleFabType shows it again on the next
            // config emission that marks it visible.
            ivCancel.setOnClickListener {
                onBannerCloseClicked(this)
            }
        }
    }

    /**
     * The value on whatsappShareClickListener tells the child which share to run. If
     * currentFragment is neither type, as when it is null, nothing happens.
     */
    private fun onFabShareClicked() {

        when (currentFragment) {
            is DailyCalendarFragment -> {
                calendarViewModel.whatsappShareClickListener.value = "daily"
                analyticsInstance.logEvent(
                    "calendar_share",
                    "user",
                    "click",
                    "calendar",
                    attr1 = "daily",
                    attr2 = "fab",
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().apply {
                        put("type", "daily")
                        put("card_type", "fab")
                    }
                )
            }

            is MonthlyCalendarFragment -> {
                calendarViewModel.whatsappShareClickListener.value = "monthly"
                analyticsInstance.logEvent(
                    "calendar_share",
                    "user",
                    "click",
                    "calendar",
                    attr1 = "monthly",
                    attr2 = "fab",
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().apply {
                        put("type", "monthly")
                        put("card_type", "fab")
                    }
                )
            }
        }
    }

    /**
     * Identical to onBannerDeeplinkClicked: it logs the entry event, then navigates with the
     * possibly null Uri.
     */
    private fun onFabDeeplinkClicked(deeplinkUri: Uri?) {
        fireAstroEntryPointClickEvent()
        findNavController().safeNavigateToDeepLink(deeplinkUri, requireContext())
    }

    private fun onBannerDeeplinkClicked(deeplinkUri: Uri?) {
        fireAstroEntryPointClickEvent()
        findNavController().safeNavigateToDeepLink(deeplinkUri, requireContext())
    }

    private fun onBannerCloseClicked(it: FragmentCalendarV2Binding) {
        it.constraintShareBanner.visibility = View.GONE
    }

    /**
     * Opens the render trace that firstSession closes; onViewCreated calls this before
     * firstSession.
     */
    private fun setUpViewPager() {
        startRenderTrace()
        binding
    }

    /**
     * Marks today as chosen and tomorrow as not chosen, with the same color scheme as the tabs.
     */
    private fun todayTabSelected() {
        binding?.radioToday?.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary,
                null
            )
        )
        binding?.radioToday?.strokeColor = ResourcesCompat.getColor(
            resources,
            R.color.colorPrimary,
            null
        )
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
        );
        binding?.radioTomorrow?.strokeColor = ResourcesCompat.getColor(
            resources,
            R.color.grey_20,
            null
        )
        binding?.tomorrowTv?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.brown_100,
                null
            )
        );
        updateTodayTitle()
    }

    /**
     * Marks tomorrow as chosen and today as not chosen.
     */
    private fun tomorrowTabSelected() {
        binding?.radioToday?.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )
        binding?.radioToday?.strokeColor = ResourcesCompat.getColor(
            resources,
            R.color.grey_20,
            null
        )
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
        );
        binding?.radioTomorrow?.strokeColor =
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary,
                null
            )
        binding?.tomorrowTv?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        );
        updateTomorrowTitle()
    }

    /**
     * screenValue becomes the event name itself. It is used for both pickers, and errors are
     * swallowed.
     */
    private fun triggerDailyDateClickEvent(screenValue: String) {
        try {
            analyticsInstance.logEvent(
                screenValue,
                "user",
                "click",
                "calendar",
            )
        } catch (ew: Exception) {
        }
    }

    /**
     * Fired on every tab change, including those from launch arguments and the observerUtil
     * callback.
     */
    private fun triggerSubTabClickEvent(selectedFilter: String) {
        try {
            analyticsInstance.logEvent(
                "calendar_sub_tab",
                "user",
                "click",
                "calendar",
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("sub_tab", selectedFilter)
                }
            )
        } catch (ew: Exception) {
        }
    }

    /**
     * Compares list[1] with today's and tomorrow's yyyy-MM-dd. Any other date clears both chips
     * and titles the toolbar "<list[0]> <calendar_fill>". Tomorrow and today add their word in
     * front. The first branch excludes both days, so the last branch is reached only for today.
     */
    private fun uncheckRadioButtons(list: List<String>) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val today = Calendar.getInstance()
        binding?.apply {
            val isTodaySelected = list[1] == format.format(today.time)
            if (!isTodaySelected && list[1] != CalendarUtils.getTomorrowDate("yyyy-MM-dd")) {
                noTabSelected()
                tvTitleToolbar.text = list[0] + " " + getString(R.string.calendar_fill)
            } else if (list[1] == CalendarUtils.getTomorrowDate("yyyy-MM-dd")) {
                tomorrowTabSelected()
                tvTitleToolbar.text = getString(R.string.tomorrow) + " " + list[0] + " " + getString(R.string.calendar_fill)
            } else if (list[1] == format.format(today.time)) {
                todayTabSelected()
                tvTitleToolbar.text = getString(R.string.today) + " " + list[0] + " " + getString(R.string.calendar_fill)
            }
        }
    }

    /**
     * Builds today's "dd MMMM yyyy" text with month names replaced by map keys. A non-empty
     * todayDate skips this.
     */
    private fun updateMonthTitle(todayDate: String = "") {
        if (todayDate == "") {
            val format = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
            var todayString = format.format(Calendar.getInstance().time)
            for (map in CalendarUtils.getHindiMonthList(requireContext())) if (todayString.contains(
                    map.value
                )
            ) todayString = todayString.replace(map.value, map.key)
        }
    }

    private fun updateTodayTitle() {
        val format = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
        var todayString = format.format(Calendar.getInstance().time)
        for (map in CalendarUtils.getHindiMonthList(requireContext())) if (todayString.contains(
                map.value
            )
        ) todayString = todayString.replace(map.value, map.key)
    }

    private fun updateTomorrowTitle() {
        val format = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DAY_OF_YEAR, 1)
        var todayString = format.format(tomorrow.time)
        for (map in CalendarUtils.getHindiMonthList(requireContext())) if (todayString.contains(
                map.value
            )
        ) todayString = todayString.replace(map.value, map.key)
    }

    /**
     * With "language_mode_on" set, both strings use Locale.ENGLISH; otherwise they use the device
     * default locale. The date uses the short "MMM" month and the month header uses "MMMM, yyyy".
     * Only the month text goes through the month-name replacement.
     */
    private fun updateUi() {
        val isHindi = prefs.getBoolean("language_mode_on")
        val todaysDate = if (isHindi) {
            SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
        } else {
            SimpleDateFormat("dd MMM yyyy").format(Calendar.getInstance().time)
        }
        var todaysMonth = if (isHindi) {
            SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
        } else {
            SimpleDateFormat("MMMM, yyyy").format(Calendar.getInstance().time)
        }
        for (map in CalendarUtils.getHindiMonthList(requireContext())) if (todaysMonth.contains(
                map.value
            )
        ) todaysMonth = todaysMonth.replace(map.value, map.key)
        binding?.tvDateSelector?.text = todaysDate
        binding?.tvMonthSelector?.text = todaysMonth
    }

    /**
     * Called from the date picker. It pushes yyyy-MM-dd to dateChangeListener and shows the short
     * "dd MMM yyyy" form, unlike onDateSelected's full month name. It does not write
     * "current_date".
     */
    override fun notifyDateChange(calendar: Calendar) {
        val dateAndMonth = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
        calendarViewModel.dateChangeListener.value = dateAndMonth
        binding?.tvDateSelector?.text =
            CalendarUtils.formateDateFromstring("yyyy-MM-dd", "dd MMM yyyy", dateAndMonth)
    }

    /**
     * month arrives as MMyyyy and is passed on unchanged. Only the display text is converted to
     * "MMMM, yyyy", with month names replaced; a null conversion skips the replacement. It does
     * not write "current_month".
     */
    override fun notifyMonthChange(month: String) {
        calendarViewModel.monthChangeListener.value = month;
        var dateText = CalendarUtils.formateDateFromstring(
            "MMyyyy", "MMMM, yyyy",
            month
        )
        for (map in CalendarUtils.getHindiMonthList(requireContext())) if (dateText?.contains(map.value) == true) dateText =
            dateText.replace(
                map.value,
                map.key
            )
        binding?.tvMonthSelector?.text = dateText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base values are set before super.onCreate runs.
        setBaseFragmentValues("mahabandar", "calendar")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, observerUtil can no longer trigger tab changes on this fragment.
        observerUtil.onMonthlyCalenderSelected = null
    }

    override fun onResume() {
        // screen and entryTime are assigned before super.onResume is called.
        screen = "calendar"
        entryTime = System.currentTimeMillis()
        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<View>(R.id.coordinator) as? ViewGroup)?.layoutTransition?.setAnimateParentHierarchy(
            false
        )
        // The block runs when the fragment first reaches STARTED. Its order matters: a child
        // exists before the header is wired, the trace starts before firstSession stops it, and
        // the location is seeded before onClicks reads it. Launch arguments are applied only after
        // observers are attached.
        lifecycleScope.launchWhenStarted {
            changeFragment(true)
            setUpViewPager()
            updateUi()
            firstSession()
            onClicks()
            handleOfferingsTabWithRemoteConfig()
            listeners()
            observeSavedStateHandle()
            getDeeplink()
            adjustShareButton()
            listenForMonthlySelected()
        }
    }

    /**
     * Logs an impression each time the fragment is made visible. source is empty until getDeeplink
     * has run.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if(menuVisible){
            analyticsInstance.logEvent(
                "calendar_impression",
                "user",
                "impression",
                "calendar",
                attr1 = source,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("source_location", source)
                }
            )
        }
    }

    /**
     * Packs source, sub_tab and action into the arguments that getDeeplink reads back.
     */
    companion object {  @JvmStatic fun newInstance(source:String, action:String, subTab:Int, date:String): CalendarFragmentV2 {
        val fragment = CalendarFragmentV2()
        val bundle = Bundle()
        bundle.apply {
            putString("source", source)
            putInt("sub_tab", subTab)
            putString("action",action)
        }
        fragment.arguments = bundle
        return fragment
    } }

    /**
     * Inflates the layout without attaching it to the container, then binds it.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentCalendarV2Binding.bind(
        inflater.inflate(R.layout.fragment_calendar_v2, container, false)
    )


}
