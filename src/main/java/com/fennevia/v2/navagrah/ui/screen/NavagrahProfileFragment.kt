/*
 * Shows and edits one birth profile (name, gender, date, time and place) and saves it through a
 * create or update call. The profile lives in an activity-scoped view model. The view model's
 * profileData stream fills the form and stores the first returned profile's id in both the view
 * model and preferences. When that id is null, saving creates a new profile instead of updating
 * one. Date, time and place come back from bottom-sheet destinations through this entry's saved
 * state and are written into the shared profile. Text watchers keep the save button's visibility
 * and the name field's font in step with the input.
 */
package com.fennevia.v2.navagrah.ui.screen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.u2_2

import com.fennevia.R
import com.fennevia.kundali.model.Location
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.locationservice.model.Locality
import com.fennevia.v2.navagrah.data.model.Profile
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahProfileVM
import com.fennevia.v2.uicomponents.leaveDialoguePopup

import databinding.NavagrahProfileBinding

import androidx.core.content.res.ResourcesCompat

import androidx.navigation.fragment.NavHostFragment

import network.ResourceStatus

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import app.preferences.AppPreferences

import java.util.Calendar

class NavagrahProfileFragment : BaseFragment<NavagrahProfileBinding>() {

    /**
     * Set in initListener and handed to the view model in initVM. A type of 0 selects the date
     * picker and any other value selects the time picker.
     */
    private var calendarListener: ((cal: Calendar, type: Int) -> Unit)? = null
    /**
     * Scoped to the activity, so the profile it holds and its profileUpdated flag are shared with
     * other fragments in the same activity.
     */
    private val navagrahProfileVM: NavagrahProfileVM by activityViewModel()
    val prefsInstance: AppPreferences by inject()
    /**
     * Filled from arguments in getDeeplink. Falls back to navagrahTab when no source argument was
     * given.
     */
    private var source: String = ""
    private var action: String = ""

    /**
     * Attached to all four inputs, so any edit re-evaluates whether the save button is shown.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int,
                                       count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int,
                                   before: Int, count: Int) {
            enableButton()
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Copies each keystroke of the name field into the current profile, which updateProfile and
     * the analytics event later read. Nothing happens while the holder is empty.
     */
    private val nameTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            navagrahProfileVM.profileDetails.get()?.apply {
                name = charSequence.toString()
            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    /**
     * nameInput gets both watchers, with mTextWatcher added first, so enableButton runs before the
     * new name is copied into the profile. enableButton also reads the field's text directly.
     */
    private fun addTextWatcher() {
        binding?.nameInput?.addTextChangedListener(mTextWatcher)
        binding?.nameInput?.addTextChangedListener(nameTextWatcher)
        binding?.genderInput?.addTextChangedListener(mTextWatcher)
        binding?.dobInput?.addTextChangedListener(mTextWatcher)
        binding?.tobInput?.addTextChangedListener(mTextWatcher)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        NavagrahProfileBinding.inflate(inflater, container, false)


    /**
     * Order matters here. initListener must run before initVM, because initVM copies the current
     * calendarListener into the view model and would otherwise hand over null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDeeplink()
        setData()
        initListener()
        initVM()
        onclick()
        addTextWatcher()
        onPopBackListeners()
        handleHardWareBackPress()

        // Swaps the name field's font by its content. An empty field uses the regular weight and a
        // non-empty one uses bold, with Inter when language_mode_on is true and Mukta otherwise.
        binding?.nameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, index: Int) {
                if (charSequence != null) {
                    val isEmpty = charSequence.isEmpty()
                    if (isEmpty) {
                        binding?.nameInput?.typeface =
                            if (prefsInstance.getBoolean("language_mode_on")) {
                                context?.let { ResourcesCompat.getFont(it, R.font.inter_regular) }
                            } else {
                                context?.let { ResourcesCompat.getFont(it, R.font.mukta_regular) }
                            }
                    } else {
                        binding?.nameInput?.typeface =
                            if (prefsInstance.getBoolean("language_mode_on")) {
                                context?.let { ResourcesCompat.getFont(it, R.font.inter_bold) }
                            } else {
                                context?.let { ResourcesCompat.getFont(it, R.font.mukta_bold) }
                            }
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Fires the save analytics event only when the flag is exactly true and a profile exists; null
     * or false is ignored. attr1 and data_entry are profile when the view model holds an id, and
     * manual otherwise.
     */
    private fun fireProfileSaveEvent(isSave: Boolean?) {
        val profile = navagrahProfileVM.profileDetails.get()
        if (isSave == true && profile != null) {
            fireEvent(
                "navagraha_details_cta",
                "click",
                attr1 = if (navagrahProfileVM.profileId != null) "profile" else "manual",
                attr2 = profile.name ?: "",
                attr3 = profile.gender_text ?: "",
                attr4 = getDate(profile),
                attr5 = getTime(profile),
                attr6 = profile.location?.name ?: "",
                jsonObject = JSONObject().put("data_entry", if (navagrahProfileVM.profileId != null) "profile" else "manual")
                    .put("name", profile.name)
                    .put("gender", profile.gender_text)
                    .put("dob", getDate(profile))
                    .put(
                        "tob",
                        getTime(profile)
                    )
                    .put("pob", profile.location?.name)
                    .put("occupation", profile.occupation?.name)
            )
        }
    }

    /**
     * Source and location are always sent as socialTab, and the event is flagged for Mixpanel with
     * the given JSON as its payload.
     */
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
        jsonObject: JSONObject? = null
    ) {
        analyticsInstance.logEvent(
            event = event,
            eventType = eventType,
            subType = subtype,
            source = "socialTab",
            location = "socialTab",
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            isMixpanelEvent = true,
            mixpanel = jsonObject,
        )
    }

    /**
     * Reads the values newInstance puts in the bundle. Missing keys give navagrahTab and an empty
     * action.
     */
    private fun getDeeplink() {
        source = arguments?.getString("source") ?: "navagrahTab"
        action = arguments?.getString("action") ?: ""
    }

   /**
    * Formats the birth date as DD-MM-YYYY, zero-padding a single-digit day and month. For example,
    * date 5, month 3 and year 1990 give 05-03-1990. A null profile gives 00-00-0 because the zero
    * fallback is padded too.
    */
   private fun getDate(profile: Profile?): String {
        var day = profile?.date?.toString() ?: "0"
        var month = profile?.month?.toString() ?: "0"
        val year = profile?.year?.toString() ?: "0"
        day = if (day.length == 1) "0$day" else day
        month = if (month.length == 1) "0$month" else month
        return "$day-$month-$year"
    }

   /**
    * Turns the stored 24-hour time into h:mm AM/PM with a two-digit hour. Hours of 12 and above
    * are PM, and 13 to 23 lose 12, so 13:05 gives 01:05 PM while 12:30 stays 12:30 PM.
    */
   private fun getTime(profile: Profile?): String {
        var hour = profile?.hour?.toString() ?: "0"
        var indicator = "AM"
        if (hour.toInt() >= 12) {
            indicator = "PM"
            hour = if(hour.toInt() > 12) (hour.toInt() - 12).toString() else hour
        }
        // A lone 0 (midnight or a missing hour) becomes 12, giving 12:00 AM. Other single digits
        // get a leading zero, so 7 becomes 07.
        hour = if (hour.length == 1) (if (hour == "0") "12" else "0$hour") else hour
        val minute = profile?.minute?.toString() ?: "0"
        val min = if (minute.length == 1) "0$minute" else minute
        return "$hour:$min $indicator"
    }

    /**
     * Registered against the view lifecycle, so it is removed when the view is destroyed. When
     * another destination such as a picker sheet is current, back only pops that destination. Only
     * on this screen does it run the leave logic in onBackPressed.
     */
    private fun handleHardWareBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (NavHostFragment.findNavController(this@NavagrahProfileFragment).currentBackStackEntry?.destination?.id == R.id.navagrahProfileFragment) onBackPressed()
                else NavHostFragment.findNavController(this@NavagrahProfileFragment).popBackStack()
            }
        })
    }

    /**
     * Passes the calendar to the chosen picker sheet. Navigation happens only when
     * checkCurrentDestinationFragment passes for this fragment's destination id.
     */
    private fun initListener() {
        calendarListener = { calendar, type ->
            if(type == 0) {
                val bottomSheet = NavagrahProfileFragmentDirections.actionNavigationMahabhandarToDatePickerBottomSheet(u2_2.e, calendar)
                if (NavHostFragment.findNavController(this).checkCurrentDestinationFragment(R.id.navagrahProfileFragment))
                    NavHostFragment.findNavController(this).navigate(bottomSheet)
            } else {
                val bottomSheet = NavagrahProfileFragmentDirections.actionFragmentMahabhadarToTimepickerBottomsheet(u2_2.e, calendar)
                if (NavHostFragment.findNavController(this).checkCurrentDestinationFragment(R.id.navagrahProfileFragment)) NavHostFragment.findNavController(this).navigate(bottomSheet)
            }
        }
    }

    /**
     * Binds the layout to the shared view model and hands the view model the picker callback.
     */
    private fun initVM() {
        binding?.setViewModel(navagrahProfileVM)
        navagrahProfileVM.calendarListener = calendarListener
    }

    /**
     * Without a profile id, the user is asked to confirm leaving. Confirming pops everything up to
     * and including navigation_mahabhandar, and isAdded guards the case where the dialog outlives
     * the fragment. With an id, the screen posts profileUpdated and goes back one step.
     */
    private fun onBackPressed() {
        if(navagrahProfileVM.profileId == null) context?.let{ leaveDialoguePopup(it,
            it.getString(R.string.provide_profile_info_title), it.getString(R.string.provide_profile_info_description),
            it.getString(R.string.provide_profile_info_negative), it.getString(R.string.provide_profile_info_positive), "",
            onYesClick = {
                if(isAdded) NavHostFragment.findNavController(this).popBackStack(R.id.navigation_mahabhandar, true)
            },
            onNoClick = {},) }
        else {
            navagrahProfileVM.profileUpdated.postValue(true)
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * Picks up the results that the location, time and date destinations put into this entry's
     * saved state when they pop back.
     */
    private fun onPopBackListeners() {
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData<Locality>("locality")
            ?.observe(viewLifecycleOwner) { locality ->
                val location = Location(
                    locality.district_name,
                    locality.country_name,
                    locality.display_name,
                    locality.id,
                    locality.lat,
                    locality.lng,
                    locality.state_name,
                    locality.display_name
                )
                // The display name is passed in two positions of the Location constructor before
                // the view model finalises it.
                navagrahProfileVM.onLocationFinalise(location)
            }
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData<Calendar>("timeCalendar")
            ?.observe(viewLifecycleOwner) { calendar ->
                val profileDetails = navagrahProfileVM.profileDetails
                // Only hour and minute are taken from the time calendar. HOUR_OF_DAY keeps the
                // 24-hour form, which getTime later converts.
                profileDetails.get()?.hour = calendar.get(Calendar.HOUR_OF_DAY)
                profileDetails.get()?.minute = calendar.get(Calendar.MINUTE)
                // The fields are changed in place, so the holder must be notified explicitly, or
                // bound views and observers would not see the new values.
                profileDetails.notifyChange()
            }
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData<Calendar>("dateCalendar")
            ?.observe(viewLifecycleOwner) { calendar ->
                val profileDetails = navagrahProfileVM.profileDetails
                profileDetails.get()?.date = calendar.get(Calendar.DAY_OF_MONTH)
                // Calendar months start at 0, so March arrives as 2 and is stored as 3, matching
                // getDate's output.
                profileDetails.get()?.month = calendar.get(Calendar.MONTH) + 1
                profileDetails.get()?.year = calendar.get(Calendar.YEAR)
                profileDetails.notifyChange()
            }
    }

    private fun onclick() {
        // Retry re-runs setData, which registers the profileData, saveProfile and callProfileApi
        // observers again.
        binding?.noInternetLayout?.retryButton?.setOnClickListener {
            setData()
        }
        binding?.backButton?.setOnClickListener { onBackPressed() }
    }

    /**
     * Registers the observers that drive the screen. A true saveProfile fires the analytics event,
     * a true callProfileApi starts updateProfile, and profileData switches between the shimmer,
     * content and error states.
     */
    private fun setData() {
        navagrahProfileVM.saveProfile.observe(viewLifecycleOwner) { isSave ->
            fireProfileSaveEvent(isSave)
        }
        navagrahProfileVM.callProfileApi.observe(viewLifecycleOwner) { callApi ->
            if (callApi == true) updateProfile()
        }
        navagrahProfileVM.profileData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    binding?.appBarLayout?.visibility = View.VISIBLE
                    binding?.shimmerLayout?.stopShimmer()
                    binding?.shimmerLayout?.visibility = View.GONE
                    binding?.contentLayout?.visibility = View.VISIBLE
                    binding?.bottomLayout?.visibility = View.VISIBLE
                    // Uses the first profile returned. Its id, if present, goes to the view model
                    // and to preferences under astroProfileId. A missing id or an empty list
                    // clears both, which later makes updateProfile create instead of update.
                    if ((resource.data?.profiles?.size ?: 0) > 0) {
                        resource.data?.profiles?.get(0)?.id?.let {
                            navagrahProfileVM.profileId = it
                            prefsInstance.putString("astroProfileId", it)
                        } ?: run {
                            navagrahProfileVM.profileId = null
                            prefsInstance.putString("astroProfileId", "")
                        }
                        navagrahProfileVM.profileDetails.set(resource.data?.profiles?.get(0) ?: Profile())
                    } else {
                        navagrahProfileVM.profileId = null
                        prefsInstance.putString("astroProfileId", "")
                        navagrahProfileVM.profileDetails.set(Profile())
                    }
                }
                ResourceStatus.LOADING -> {
                    binding?.appBarLayout?.visibility = View.GONE
                    binding?.shimmerLayout?.startShimmer()
                    binding?.shimmerLayout?.visibility = View.VISIBLE
                    binding?.contentLayout?.visibility = View.GONE
                    binding?.bottomLayout?.visibility = View.GONE
                }
                // The form stays visible and the no-internet overlay is shown on top. Its retry
                // button calls setData again.
                ResourceStatus.ERROR -> {
                    binding?.appBarLayout?.visibility = View.VISIBLE
                    binding?.shimmerLayout?.stopShimmer()
                    binding?.shimmerLayout?.visibility = View.GONE
                    binding?.contentLayout?.visibility = View.VISIBLE
                    binding?.bottomLayout?.visibility = View.VISIBLE
                    showNoInternetUI()
                }
                else -> {}
            }
        }
    }

    private fun showNoInternetUI() {
        binding?.noInternetLayout?.noInternetRoot?.visibility = View.VISIBLE
    }

    /**
     * Builds the request body from the current profile and sends it. The view model's profileId
     * chooses update versus create, while the update path is built from the profile's own id
     * field. The time zone comes from the device_time_zone_id preference and is empty when
     * missing.
     */
    private fun updateProfile() {
        navagrahProfileVM.profileDetails.get()?.apply {
            val body = ProfileBody(
                name = name,
                gender_code = gender_code,
                date = date,
                month = month,
                year = year,
                hour = hour,
                minute = minute,
                loc_name = location?.name,
                loc_id = location?.id,
                loc_latitude = try {
                    // If converting the latitude throws, 0 is sent instead. The same holds for
                    // longitude below.
                    location?.latitude?.toFloat()
                } catch (ex: Exception) {
                    0f
                },
                loc_longitude = try {
                    location?.longitude?.toFloat()
                } catch (ex: Exception) {
                    0f
                },
                occ_id = occupation?.id,
                occ_name = occupation?.name,
                occ_code = occupation?.code,
                tz = prefsInstance.getString("device_time_zone_id", "") ?: ""
            )
            if (navagrahProfileVM.profileId != null) {
                navagrahProfileVM.updateProfileAPI("seer/external/v1/astro-profiles/${id}", body)
                    .observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            ResourceStatus.SUCCESS -> {
                                // Results that arrive after the view is hidden or detached are
                                // ignored, so requireContext and navigation are not reached
                                // without a host.
                                if (context != null && isVisible) {
                                    binding?.progressLoader?.visibility = View.GONE
                                    resource.data?.profile?.id?.let {
                                        prefsInstance.saveString("astroProfileId", it)
                                    }
                                    Toast.makeText(
                                        context,
                                        requireContext().getString(R.string.profile_has_been_updated),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // profileUpdated lets other observers of the shared view model
                                    // refresh after this screen pops.
                                    navagrahProfileVM.profileUpdated.postValue(true)
                                    NavHostFragment.findNavController(this@NavagrahProfileFragment).popBackStack()
                                }
                            }
                            ResourceStatus.LOADING -> {
                                binding?.progressLoader?.visibility = View.VISIBLE
                            }
                            ResourceStatus.ERROR -> {
                                try {
                                    // A 403 is handled like a finished save: the update signal is
                                    // posted and the screen pops. Exceptions thrown here are
                                    // swallowed, and the loader is hidden in every error case.
                                    if (resource.code == 403) {
                                        navagrahProfileVM.profileUpdated.postValue(true)
                                        NavHostFragment.findNavController(this@NavagrahProfileFragment).popBackStack()
                                    }
                                } catch (e: Exception) {
                                }
                                binding?.progressLoader?.visibility = View.GONE
                            }
                            else -> {}
                        }
                    }
            } else {
                // With no id, a new profile is created. Its results are handled the same way as on
                // the update path.
                navagrahProfileVM.createProfileAPI(body)
                    .observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            ResourceStatus.SUCCESS -> {
                                if (context != null && isVisible) {
                                    binding?.progressLoader?.visibility = View.GONE
                                    resource.data?.profile?.id?.let {
                                        prefsInstance.saveString("astroProfileId", it)
                                    }
                                    Toast.makeText(
                                        context,
                                        requireContext().getString(R.string.profile_has_been_updated),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    navagrahProfileVM.profileUpdated.postValue(true)
                                    NavHostFragment.findNavController(this@NavagrahProfileFragment).popBackStack()
                                }
                            }
                            ResourceStatus.LOADING -> {
                                binding?.progressLoader?.visibility = View.VISIBLE
                            }
                            ResourceStatus.ERROR -> {
                                try {
                                    if (resource.code == 403) {
                                        navagrahProfileVM.profileUpdated.postValue(true)
                                        NavHostFragment.findNavController(this@NavagrahProfileFragment).popBackStack()
                                    }
                                } catch (e: Exception) {
                                }
                                binding?.progressLoader?.visibility = View.GONE
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * The save button is shown only when the profile has a name and the name field holds non-blank
     * text. gender_code must also not be 0, and date, month, year, hour, minute and the location
     * name must all be set; otherwise the button is hidden.
     */
    fun enableButton() {
        val profile = navagrahProfileVM.profileDetails.get()
        if (profile?.name == null || binding?.nameInput?.text.toString().trim().isEmpty() || binding?.nameInput?.text.toString().trim().isBlank() || profile?.gender_code == 0 || profile?.hour == null || profile?.minute == null || profile?.date == null || profile?.year == null || profile?.month == null || profile?.location?.name == null) {
            binding?.saveButton?.visibility = View.GONE
        } else {
            binding?.saveButton?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(source:String, action:String): NavagrahProfileFragment {
            val fragment = NavagrahProfileFragment()
            val args = Bundle()
            args.putString("source", source)
            args.putString("action", action)
            fragment.arguments = args
            return fragment
        }
    }
}
