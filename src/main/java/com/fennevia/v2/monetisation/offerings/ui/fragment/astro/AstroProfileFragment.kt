/*
 * Lets the user pick a saved birth profile or type a name, gender, birth date, birth time and
 * birth place, then creates or updates that profile on the server. Both view models come from the
 * activity, so profileDetails, profileId and profileUpdated are shared with the screens that open
 * this one. Profile data is observed from AstroProfileVM.profileData and fills a horizontal list:
 * an empty manual-entry slot first, then the server profiles, and the first server profile is
 * preselected. Date, time and place come back from picker destinations through the previous back
 * stack entry's savedStateHandle and are written into profileDetails. When the view model raises
 * callProfileApi, updateProfile sends a ProfileBody, then posts profileUpdated and navigates up.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import databinding.AstroProfileBinding

import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.kundali.model.Location
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.locationservice.model.Locality
import com.fennevia.v2.monetisation.offerings.adapter.astro.AstroProfilesAdapter
import com.fennevia.v2.monetisation.offerings.call.viewmodel.CallingViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroProfileVM
import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.Profile
import com.fennevia.v2.navagrah.data.model.ProfileBody

import app.preferences.AppPreferences

import network.ResourceStatus

import androidx.core.content.res.ResourcesCompat

import java.util.Calendar

import org.json.JSONObject

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Implements AstroProfilesAdapter.ProfileSelected, so the adapter built in setRecyclerView reports
 * taps through selectedPosition.
 */
class AstroProfileFragment : BaseFragment<AstroProfileBinding>(),
    AstroProfilesAdapter.ProfileSelected {

    companion object {
        @JvmStatic
        fun newInstance(source: String, action: String) =
            AstroProfileFragment().apply {
                // These two keys are read back by getDeeplink. A fragment built without
                // newInstance gets the defaults "astroTab" and "" there.
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("action", action)
                }
            }
    }


    /**
     * Only its profileId is written here. updateProfile sets it to the selected profile's id
     * before an update, or to the new id after a create.
     */
    private val callingViewModel: CallingViewModel by activityViewModel()

    /**
     * Holds the profile being edited (profileDetails), the selected server id (profileId) and the
     * astrologer fields used in analytics. profileDetails is changed in place, and notifyChange is
     * called after grouped edits so bound views refresh.
     */
    private val astroProfileVM: AstroProfileVM by activityViewModel()
    private var astroProfilesAdapter: AstroProfilesAdapter? = null
    /**
     * Screen name used by the private fireEvent overload and passed to both picker directions. It
     * is set from arguments in getDeeplink before any listener can read it.
     */
    private var source = ""
    private var action = ""
    val prefsInstance: AppPreferences by inject()
    /**
     * Built in initListener and handed to the view model in initVM. onViewCreated calls
     * initListener first, so the view model receives a non-null lambda.
     */
    private var calendarListener: ((Calendar, Int) -> Unit)? = null
    /**
     * The same list instance is given to the adapter's constructor and to submitList.
     * getProfileData clears and refills it on each successful load.
     */
    private var profiles: ArrayList<Profile>? = null

    /**
     * Shared by the name, date, month and year fields, so a change in any of them re-runs
     * enableButton.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            enableButton()
        }

        override fun afterTextChanged(s: Editable) {}

    }

    /**
     * Copies each keystroke into the current profile's name. If profileDetails holds nothing, the
     * text is dropped.
     */
    private val nameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            astroProfileVM.profileDetails.get()?.name = s.toString()
        }
    }

    /**
     * Order matters here: arguments are read before anything uses source, and initListener runs
     * before initVM hands calendarListener over. The watchers from addTextWatcher and the typeface
     * watcher below all stay attached to the same field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDeeplink()
        setRecyclerView()
        setData()
        getProfileData()
        initListener()
        initVM()
        onclick()
        addTextWatcher()
        onPopBackListeners()
        // The preference "language_mode_on" picks the font family, Inter when true and Mukta
        // otherwise. If the fragment has no context, the typeface is set to null.
        binding?.nameEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Empty field uses the regular weight, typed text the bold weight
                    if (it.isEmpty()) {
                        val typeface = if (prefsInstance.getBoolean("language_mode_on")) {
                            context?.let { ctx -> ResourcesCompat.getFont(ctx, R.font.inter_regular) }
                        } else {
                            context?.let { ctx -> ResourcesCompat.getFont(ctx, R.font.mukta_regular) }
                        }
                        binding?.nameEditText?.typeface = typeface
                    } else {
                        val typeface = if (prefsInstance.getBoolean("language_mode_on")) {
                            context?.let { ctx -> ResourcesCompat.getFont(ctx, R.font.inter_bold) }
                        } else {
                            context?.let { ctx -> ResourcesCompat.getFont(ctx, R.font.mukta_bold) }
                        }
                        binding?.nameEditText?.typeface = typeface
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Impression payload for this screen. The prices are sent as strings, and a null value
        // removes that key from the JSONObject. The two-string call resolves to the private
        // fireEvent overload, because that overload leaves fewer defaults unfilled.
        JSONObject()
            .put(
                "astrologer_id",
                astroProfileVM.agentId
            )
            .put(
                "astrologer_name",
                astroProfileVM.agentName
            )
            .put(
                "astrologer_rating",
                astroProfileVM.agentRating
            )
            .put(
                "astrologer_experience",
                astroProfileVM.agentExperience
            )
            .put(
                "astrologer_expertise",
                astroProfileVM.agentExperience
            )
            .put(
                "astrologer_original_price",
                astroProfileVM.agentOriginalPrice?.toString()
            )
            .put(
                "astrologer_discount_price",
                astroProfileVM.agentDiscountedPrice?.toString()
            )
            .put(
                "free_call",
                astroProfileVM.freeCall
            )
            .also { fireEvent("astro_cxdetails_impression", "impression", object_ = it) }
    }

    /**
     * Results from the picker destinations arrive under the keys "locality", "timeCalendar" and
     * "dateCalendar". If there is no previous back stack entry, no observer is registered and
     * picker results are not applied.
     */
    private fun onPopBackListeners() {
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Locality>("locality")
            ?.observe(viewLifecycleOwner) {
                // The Locality fields are copied by position into a Location, with display_name
                // passed twice, and then handed to onLocationFinalise.
                val location = Location(
                    it.district_name,
                    it.country_name,
                    it.display_name,
                    it.id,
                    it.lat,
                    it.lng,
                    it.state_name,
                    it.display_name
                )
                astroProfileVM.onLocationFinalise(location)
            }

        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Calendar>("timeCalendar")
            ?.observe(viewLifecycleOwner) {
                // HOUR_OF_DAY is 0–23, so the stored hour is on a 24-hour scale. getTime converts
                // it to 12-hour text only for analytics.
                astroProfileVM.profileDetails.get()?.hour = it.get(Calendar.HOUR_OF_DAY)
                astroProfileVM.profileDetails.get()?.minute = it.get(Calendar.MINUTE)
                astroProfileVM.profileDetails.notifyChange()

            }

        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Calendar>("dateCalendar")
            ?.observe(viewLifecycleOwner) {
                astroProfileVM.profileDetails.get()?.date = it.get(Calendar.DAY_OF_MONTH)
                // Calendar.MONTH is zero-based, so the +1 stores 1–12; for example, March gives 2,
                // which is stored as 3.
                astroProfileVM.profileDetails.get()?.month = it.get(Calendar.MONTH) + 1
                astroProfileVM.profileDetails.get()?.year = it.get(Calendar.YEAR)
                astroProfileVM.profileDetails.notifyChange()
            }
    }

    /**
     * mTextWatcher is added before nameTextWatcher. On each name change, enableButton therefore
     * runs before the new text is copied into profile.name, but it reads the field's text
     * directly.
     */
    private fun addTextWatcher() {
        binding?.nameEditText?.addTextChangedListener(mTextWatcher)
        binding?.nameEditText?.addTextChangedListener(nameTextWatcher)
        binding?.dateText?.addTextChangedListener(mTextWatcher)
        binding?.monthText?.addTextChangedListener(mTextWatcher)
        binding?.yearText?.addTextChangedListener(mTextWatcher)
    }

    private fun onclick() {
        // Retry observes profileData again. This works because the earlier observer removed itself
        // on SUCCESS or ERROR.
        binding?.noInternet?.retryButton?.setOnClickListener {
            getProfileData()
        }

        binding?.profileDataButton?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initVM() {
        binding?.viewModel = astroProfileVM
        astroProfileVM.calendarListener = calendarListener
    }

    private fun initListener() {
        // The lambda's first argument is the Calendar sent to the picker as its starting value. An
        // action of 0 opens the date picker; any other value opens the time picker. Navigation
        // happens only when checkCurrentDestinationFragment returns true for astroProfileFragment.
        calendarListener = { apkUrl: Calendar, action: Int ->

            if (action == 0) {
                val bottomSheet = AstroProfileFragmentDirections
                    .actionNavigationMahabhandarToDatePickerBottomSheet(source, apkUrl)
                if (
                    findNavController().checkCurrentDestinationFragment(R.id.astroProfileFragment
                    )
                ) {
                    findNavController().navigate(bottomSheet)
                }
            } else {
                val bottomSheet = AstroProfileFragmentDirections
                    .actionFragmentMahabhadarToTimepickerBottomsheet(source, apkUrl)
                if (
                    findNavController().checkCurrentDestinationFragment(R.id.astroProfileFragment
                    )
                ) {
                    findNavController().navigate(bottomSheet)
                }
            }
        }
    }

    private fun setRecyclerView() {
        profiles = ArrayList<Profile>()
        astroProfilesAdapter = AstroProfilesAdapter(profiles, this)
        // Horizontal, not reversed: the empty manual slot shows first, on the left.
        binding?.profilesRecycler?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.profilesRecycler?.adapter = astroProfilesAdapter
    }

    private fun getProfileData() {
        // LOADING keeps the observer. SUCCESS and ERROR remove every observer this view lifecycle
        // has on profileData, so a later retry or reload attaches exactly one.
        astroProfileVM.profileData.apply {

            with(this) {
                observe(viewLifecycleOwner) {
                    when (it.status) {
                        ResourceStatus.SUCCESS -> {
                            removeObservers(viewLifecycleOwner)
                            profiles?.clear()
                            val data = it.data
                            // If data or its profiles is null, the list and adapter keep whatever
                            // they held after the clear above. An empty server list still submits
                            // an empty list, with no manual slot.
                            data?.profiles?.let { profileList ->
                                // First slot is an empty profile for manual entry
                                if (profileList.isNotEmpty()) {
                                    profiles?.add(Profile())
                                }

                                // A profile with neither hour nor minute is marked as time
                                // unknown. A location without an id is dropped, so later code
                                // treats it as no place.
                                profileList.forEach { profile ->
                                    if (profile.hour == null && profile.minute == null) {
                                        profile.exactTimeNotKnown = true
                                    }
                                    if (profile.location?.id == null) {
                                        profile.location = null
                                    }
                                }
                                profiles?.addAll(profileList)
                                astroProfilesAdapter?.submitList(profiles)
                            }
                            // Both buttons take the same success_button text.
                            binding?.successButton?.text = data?.profileConfirmation?.success_button?.text
                            binding?.actionButton?.text = data?.profileConfirmation?.success_button?.text
                            binding?.appBar?.visibility = View.VISIBLE
                            binding?.shimmerLayout?.stopShimmer()
                            binding?.shimmerLayout?.visibility = View.GONE
                            binding?.contentView?.visibility = View.VISIBLE
                            binding?.contentLayout?.visibility = View.VISIBLE
                            astroProfileVM.profileId = null
                            // A size above 1 means at least one server profile follows the manual
                            // slot at index 0. For example, 3 server profiles give a size of 4,
                            // and profiles[1] becomes the selection. Otherwise a blank Profile is
                            // edited and the stored "astroProfileId" is cleared to "".
                            if ((profiles?.size ?: 0) > 1) {
                                val selectedProfile = profiles?.get(1)
                                astroProfileVM.profileId = selectedProfile?.id
                                astroProfileVM.profileDetails.set(selectedProfile)
                                prefsInstance.putString("astroProfileId", selectedProfile?.id ?: "")
                            } else {
                                astroProfileVM.profileId = null
                                astroProfileVM.profileDetails.set(Profile())
                                prefsInstance.putString("astroProfileId", "")
                            }
                            setTextOfUI(data)
                        }
                        // The shimmer replaces the content and the no-internet overlay while
                        // loading.
                        ResourceStatus.LOADING -> {
                            binding?.noInternet?.noInternetLayout?.visibility = View.GONE
                            binding?.appBar?.visibility = View.GONE
                            binding?.shimmerLayout?.startShimmer()
                            binding?.shimmerLayout?.visibility = View.VISIBLE
                            binding?.contentView?.visibility = View.GONE
                            binding?.contentLayout?.visibility = View.GONE
                        }
                        // The content is shown again beneath the no-internet overlay, whose retry
                        // button reloads.
                        ResourceStatus.ERROR -> {
                            removeObservers(viewLifecycleOwner)
                            binding?.appBar?.visibility = View.VISIBLE
                            binding?.shimmerLayout?.stopShimmer()
                            binding?.shimmerLayout?.visibility = View.GONE
                            binding?.contentView?.visibility = View.VISIBLE
                            binding?.contentLayout?.visibility = View.VISIBLE
                            showNoInternetUI()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Each server color goes through Color.parseColor. A null or malformed value throws, the
     * exception is swallowed, and the view keeps its layout color.
     */
    private fun setTextOfUI(data: NavagrahProfileModel?) {
        astroProfileVM.profileConfirmation = data?.profileConfirmation
        binding?.titleText?.text = data?.tab_header?.heading?.text
        try {
            binding?.titleText?.setTextColor(
                Color.parseColor(
                    data?.tab_header?.heading?.color
                )
            )
        } catch (e: Exception) {
        }
        binding?.tabButton?.text = data?.tab_header?.button?.text
        binding?.tabButton?.setOnClickListener {
            // With no deeplink, the tab button acts as a skip: it sends a call event with
            // source_location "cx_details_skip", posts profileUpdated, and returns. Otherwise it
            // navigates to the deeplink URI.
            val deeplink = data?.tab_header?.button?.cta?.action_attr?.deeplink
            if (deeplink.isNullOrEmpty()) {
                JSONObject()
                    .put(
                        "source_location",
                        "cx_details_skip"
                    )
                    .also { fireCallNow(it) }
                astroProfileVM.profileUpdated.postValue(true)
                findNavController().navigateUp()
            } else {
                findNavController().navigate(Uri.parse(deeplink))
            }
        }
        binding?.headerText?.text = data?.header?.text
        try {
            binding?.headerText?.setTextColor(
                Color.parseColor(
                    data?.header?.color
                )
            )
        } catch (e: Exception) {
        }

        binding?.dobCheckBox?.text = data?.dobCheckBoxText?.text
        try {
            binding?.dobCheckBox?.setTextColor(
                Color.parseColor(
                    data?.dobCheckBoxText?.color
                )
            )
        } catch (e: Exception) {
        }
        binding?.dobCheckBox?.setOnCheckedChangeListener { button, isChecked ->
            // Only react to user taps, not programmatic state changes
            if (button.isPressed) {
                // Checking the box clears hour and minute, so no time is sent. Unchecking only
                // clears the flag, so the user must pick a time again.
                if (isChecked) {
                    astroProfileVM.profileDetails.get()?.hour = null
                    astroProfileVM.profileDetails.get()?.minute = null
                    astroProfileVM.profileDetails.notifyChange()
                    astroProfileVM.profileDetails.get()?.exactTimeNotKnown = true
                    fireEvent("astro_cxdetails_tob_dontknow", "click")
                } else {
                    astroProfileVM.profileDetails.get()?.exactTimeNotKnown = false
                    astroProfileVM.profileDetails.notifyChange()
                }
            }
        }
        binding?.dobNoteText?.text = data?.dobNoteText?.text
        try {
            binding?.dobNoteText?.setTextColor(
                Color.parseColor(
                    data?.dobNoteText?.color
                )
            )
        } catch (e: Exception) {
        }
        // An empty string is passed when the footer has no image URL.
        binding?.footerImage?.loadImageSvgOrNormal(
            data?.footer?.image?.url ?: ""
        )
        binding?.footerText?.text = data?.footer?.text
        try {
            binding?.footerText?.setTextColor(
                Color.parseColor(
                    data?.footer?.color
                )
            )
        } catch (e: Exception) {
        }
    }

    private fun setData() {
        // A true value sends the call-now analytics event with source_location "astro_cxdetails".
        // A false or null value does nothing.
        astroProfileVM.saveProfile.observe(viewLifecycleOwner) { it ->
            if (it == true) {
                JSONObject()
                    .put(
                        "source_location",
                        "astro_cxdetails"
                    )
                    .also { fireCallNow(it) }

            }
        }
        // A true value triggers the create or update request only when DeviceDetails reports a
        // connection; otherwise it shows a long no-internet toast and nothing is sent.
        astroProfileVM.callProfileApi.observe(viewLifecycleOwner) { it ->
            if (it == true) {
                if (DeviceDetails.isNetConnected(requireContext())) {
                    updateProfile()
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.no_internet_connection,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun showNoInternetUI() {
        binding?.noInternet?.noInternetLayout?.visibility = View.VISIBLE
    }

    private fun getDeeplink() {
        // Defaults apply when the fragment is created without newInstance's arguments.
        source = arguments?.getString("source") ?: "astroTab"
        action = arguments?.getString("action") ?: ""
    }

    private fun updateProfile() {
        // Does nothing if profileDetails is empty.
        val profile = astroProfileVM.profileDetails.get()
        profile?.let {
            val location = profile?.location
            // A coordinate that fails conversion becomes 0f, while a missing location or
            // coordinate stays null in the body.
            val latitude = try {
                location?.latitude?.toFloat()
            } catch (e: Exception) {
                0f
            }
            val longitude = try {
                location?.longitude?.toFloat()
            } catch (e: Exception) {
                0f
            }
            val profileBody = ProfileBody(
                name = profile.name,
                gender_code = profile.gender_code,
                date = profile.date,
                month = profile.month,
                year = profile.year,
                hour = profile.hour,
                minute = profile.minute,
                loc_name = profile.location?.name,
                loc_id = profile.location?.id,
                loc_latitude = latitude,
                loc_longitude = longitude,
                tz = prefsInstance.getString(
                    "device_time_zone_id",
                    ""
                ) ?: ""
            )
            // A non-null profileId means a saved profile is being edited, so it is updated;
            // otherwise a new one is created. The update path uses profile.id, falling back to ""
            // when it is null.
            if (astroProfileVM.profileId != null) {
                callingViewModel.profileId = astroProfileVM.profileId
                astroProfileVM.updateProfileAPI(profile.id ?: "", profileBody)
                    .observe(viewLifecycleOwner) { it ->
                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                // SUCCESS acts only while the fragment is attached and visible;
                                // otherwise the progress view is left as it is and nothing
                                // navigates.
                                if (context != null && isVisible) {
                                    binding?.progressView?.visibility = View.GONE
                                    Toast.makeText(
                                        context,
                                        requireContext().getString(R.string.profile_has_been_updated),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    astroProfileVM.profileUpdated.postValue(true)
                                    findNavController().navigateUp()
                                }
                            }
                            ResourceStatus.LOADING -> {
                                binding?.progressView?.visibility = View.VISIBLE
                            }
                            // On error, the view model is still told the profile was updated and
                            // the screen still closes, so the previous screen continues either
                            // way.
                            ResourceStatus.ERROR -> {
                                binding?.progressView?.visibility = View.GONE
                                astroProfileVM.profileUpdated.postValue(true)
                                findNavController().navigateUp()
                            }
                            else -> {}
                        }
                    }

            } else {
                astroProfileVM.createProfileAPI(profileBody)
                    .observe(viewLifecycleOwner) { it ->
                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                if (context != null && isVisible) {
                                    binding?.progressView?.visibility = View.GONE
                                    val resp = it.data
                                    // The new server id is handed to callingViewModel, but
                                    // astroProfileVM.profileId is not changed here.
                                    resp?.profile?.id?.let {
                                        callingViewModel.profileId = it
                                    }
                                    Toast.makeText(
                                        context,
                                        requireContext().getString(R.string.profile_has_been_updated),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    astroProfileVM.profileUpdated.postValue(true)
                                    findNavController().navigateUp()
                                }
                            }
                            ResourceStatus.LOADING -> {
                                binding?.progressView?.visibility = View.VISIBLE
                            }
                            ResourceStatus.ERROR -> {
                                binding?.progressView?.visibility = View.GONE
                                astroProfileVM.profileUpdated.postValue(true)
                                findNavController().navigateUp()
                            }
                            else -> {}
                        }
                    }
            }

        }
    }

    /**
     * Builds the call-now payload from the current profile and the astrologer fields. It does
     * nothing when profileDetails is empty.
     */
    @Throws(org.json.JSONException::class)
    private fun fireCallNow(object_: JSONObject) {
        val profile = astroProfileVM.profileDetails.get()

        profile?.let {
            // "profile" when a saved profile is selected, "manual" when the details were typed
            // into the empty slot.
            val dataEntryType = if (astroProfileVM.profileId != null) {
                "profile"
            } else {
                "manual"
            }

            // Any value other than true, including null, picks the non-VoIP label, and
            // "voip_experiment" records the same test as a boolean.
            val callMedium = if (astroProfileVM.voipCall == true) {
                "VoIP"
            } else {
                "Knowlarity"
            }
            // The wallet balance is added only for logged-in users; otherwise the key is absent.
            if (prefsInstance.getBoolean("is_user_logged_in")) {
                object_.put(
                    "wallet_balance",
                    prefsInstance.getString("wallet_balance", "")
                )
            }

            object_.put(
                "card_position_vertical",
                astroProfileVM.position
            )
                .put(
                    "astrologer_id",
                    astroProfileVM.agentId
                )
                .put(
                    "astrologer_name",
                    astroProfileVM.agentName
                )
                .put(
                    "astrologer_rating",
                    astroProfileVM.agentRating
                )
                .put(
                    "astrologer_experience",
                    astroProfileVM.agentExperience
                )
                .put(
                    "astrologer_expertise",
                    astroProfileVM.agentExperience
                )
                .put(
                    "astrologer_original_price",
                    astroProfileVM.agentOriginalPrice
                )
                .put(
                    "astrologer_discount_price",
                    astroProfileVM.agentDiscountedPrice
                )
                .put(
                    "astrologer_call_medium",
                    callMedium
                )
                .put(
                    "voip_experiment",
                    astroProfileVM.voipCall == true
                )
                .also {
                    // The profile fields go both into attr2–attr6 as plain strings and into the
                    // JSON payload. The named attr arguments make this call resolve to the public
                    // overload, which reports "socialTab".
                    fireEvent(
                        "astro_callnow_click",
                        "click",
                        attr1 = dataEntryType,
                        attr2 = profile.name ?: "",
                        attr3 = profile.gender_text ?: "",
                        attr4 = getDate(profile),
                        attr5 = getTime(profile),
                        attr6 = profile.location?.name ?: "",
                        object_ = it
                            .put(
                                "data_entry",
                                dataEntryType
                            )
                            .put(
                                "profile_name",
                                profile.name
                            )
                            .put(
                                "gender",
                                profile.gender_text
                            )
                            .put(
                                "dob",
                                getDate(profile)
                            )
                            .put(
                                "tob",
                                getTime(profile)
                            )
                            .put(
                                "tob_dontknow",
                                profile.exactTimeNotKnown?.toString()
                            )
                            .put(
                                "place_of_birth",
                                profile.location?.name
                            )
                            .put(
                                "free_call",
                                astroProfileVM.freeCall
                            )
                    )
                }
        }
    }

    /**
     * The two-string calls in this class resolve to the private overload below, because that one
     * leaves fewer defaults unfilled. Only calls that name attr1–attr6, as fireCallNow does, reach
     * this one.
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
        object_: JSONObject? = null
    ) {
        // This overload always reports "socialTab" as the screen.
        analyticsInstance.logEvent(
            event,
            eventType,
            subtype,
            "socialTab",
            location = "socialTab",
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            isMixpanelEvent = true,
            mixpanel = object_
        )
    }

    private fun getDate(profile: Profile?): String {
        // Missing parts become "0". Day and month are padded to two digits, the year is not. For
        // example, 5/3/1990 gives "05-03-1990", and all null gives "00-00-0".
        val date = profile?.date?.toString() ?: "0"
        val month = profile?.month?.toString() ?: "0"

        val year = profile?.year?.toString() ?: "0"

        return if (date.length == 1) {
            "0$date"
        } else {
            date
        } + "-" + if (month.length == 1) {
            "0$month"
        } else {
            month
        } + "-" + year
    }

    private fun getTime(profile: Profile?): String {
        var hour = profile?.hour?.toString() ?: "0"

        // Converts the stored 24-hour value to 12-hour form. 0 becomes "12" AM, 12 stays "12" PM,
        // and 15 becomes "03" PM. A null hour counts as 0.
        val meridian = if (hour.toInt() >= 12) {
            if (hour.toInt() > 12) {
                hour = (hour.toInt() - 12).toString()
            }
            "PM"
        } else {
            "AM"
        }

        if (hour.length == 1) {
            hour = if (hour == "0") "12" else "0$hour"
        }
        // The minute is padded to two digits, so hour 15 and minute 7 give "03:07 PM", and null
        // hour and minute give "12:00 AM".
        val minute = profile?.minute?.toString() ?: "0"

        return hour + ":" + if (minute.length == 1) {
            "0$minute"
        } else {
            minute
        } + " " + meridian

    }

    /**
     * This overload reports the fragment's source as the screen.
     */
    private fun fireEvent(s: String, s1: String, s2: String = "", object_: JSONObject? = null) {
        // The third parameter becomes attr1, and the screen is the fragment's source, not
        // "socialTab".
        analyticsInstance.logEvent(
            s,
            "user",
            s1,
            source = source,
            attr1 = s2,
            isMixpanelEvent = true,
            mixpanel = object_
        )
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AstroProfileBinding = AstroProfileBinding.inflate(inflater, container, false)

    /**
     * The action button shows only when profile.name is non-null, the field holds non-blank text,
     * and gender_code is not 0. In every other case it is hidden.
     */
    fun enableButton() {
        val profile = astroProfileVM.profileDetails.get()
        if (profile?.name != null) {
            if (binding?.nameEditText?.text.toString().trim()
                    .isNotEmpty() && !binding?.nameEditText?.text.toString().trim().isBlank()
            ) {
                if (astroProfileVM.profileDetails.get()?.gender_code == 0) {
                    binding?.actionButton?.visibility = View.GONE
                } else {
                    binding?.actionButton?.visibility = View.VISIBLE
                }
            } else {
                binding?.actionButton?.visibility = View.GONE
            }
        } else {
            binding?.actionButton?.visibility = View.GONE
        }
    }

    /**
     * Adapter callback for a tapped profile. With an id, that id becomes profileId and is saved
     * under "astroProfileId"; without one, both are cleared, so updateProfile will create a new
     * profile. Any exception is swallowed.
     */
    override fun selectedPosition(profile: Profile) {
        try {
            profile?.id?.let { id ->
                astroProfileVM.profileId = id
                prefsInstance.putString("astroProfileId", id)
            } ?: run {
                astroProfileVM.profileId = null
                prefsInstance.putString("astroProfileId", "")
            }
            astroProfileVM.profileDetails.set(profile ?: Profile())
        } catch (e: Exception) {
        }
    }
}
