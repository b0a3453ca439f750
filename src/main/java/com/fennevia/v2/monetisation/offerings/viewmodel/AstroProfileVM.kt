/*
 * Runs the astrology customer-details form. A Profile held in an observable field is changed in
 * place by view callbacks for gender, birth date and time, location, occupation and the exact-time
 * checkbox, and each change calls notifyChange so bound views refresh. Date and time pickers open
 * through calendarListener, which gets a Calendar seeded from the profile plus a mode flag. Saving
 * raises the saveProfile and callProfileApi events for the fragment to observe. Fetch, create and
 * update calls go to the use case, and static companion helpers format stored values into
 * TextViews.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.findNavController
import com.fennevia.R
import com.fennevia.adapter.SearchOccupationAdapter
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.kundali.model.Location
import com.fennevia.rewards.model.UserOccupation
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.monetisation.offerings.ui.fragment.astro.AstroProfileFragmentDirections
import com.fennevia.v2.monetisation.offerings.usecase.AstroProfileUseCase
import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.Occupation
import com.fennevia.v2.navagrah.data.model.Profile
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.data.model.ProfileConfirmation
import com.fennevia.v2.navagrah.data.model.ProfileResponse
import com.fennevia.v2.uicomponents.SingleLiveEvent
import com.fennevia.v2.uicomponents.hideKeyboardFrom
import network.Resource
import java.util.Calendar
import org.json.JSONObject

class AstroProfileVM(
    val analyticsInstance: Analytics,
    private val astroProfileUseCase: AstroProfileUseCase
) : ViewModel(), SearchOccupationAdapter.OnOccupationClickListener {

    /**
     * Must be set before the form callbacks do anything: every mutator uses a null-safe get, so
     * with no profile the call silently does nothing.
     */
    var profileDetails: ObservableField<Profile> = ObservableField()
    /**
     * Posted together with callProfileApi by openConfirmDialog, saveProfile first.
     */
    var saveProfile: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var callProfileApi: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val profileUpdated: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var freeCall: Boolean? = false
    var voipCall: Boolean? = false
    /**
     * Receives the seeded Calendar and a mode, 0 from changeBirthDate and 1 from changeBirthTime;
     * while unset, both calls do nothing.
     */
    var calendarListener: ((Calendar, Int) -> Unit)? = null
    var profileId: String? = null
    var profileConfirmation: ProfileConfirmation? = null

    var agentId: String? = null
    var agentName: String? = null
    var agentRating: String? = null
    var agentExperience: String? = null
    var agentImage: String? = null
    var agentOriginalPrice: Int? = null
    var agentDiscountedPrice: Int? = null
    var position: Int? = null
    /**
     * Profile months are 1-based and Calendar.MONTH is 0-based, so one is subtracted; a stored
     * month of 3 becomes Calendar's March. With no profile set, the calendar keeps today's date.
     */
    private fun getDate(): Calendar {
        val calendar = Calendar.getInstance()
        profileDetails.get()?.let { profile ->
            if (profile.date?.toString() != null && profile.month?.toString() != null && profile.year?.toString() != null) {
                calendar.set(Calendar.DATE, profile.date ?: 1)
                calendar.set(Calendar.MONTH, profile.month?.minus(1) ?: 0)
                calendar.set(Calendar.YEAR, profile.year ?: 1990)
            } else {
                // Incomplete birth date: fall back to 1 January 1990
                calendar.set(Calendar.DATE, 1)
                calendar.set(Calendar.MONTH, 0)
                calendar.set(Calendar.YEAR, 1990)
            }
        }
        return calendar
    }

    /**
     * Hour is applied as HOUR_OF_DAY, so it is read as 0 to 23. If hour or minute is missing, or
     * there is no profile, the current time of day is kept.
     */
    private fun getTime(): Calendar {
        val calendar = Calendar.getInstance()
        profileDetails.get()?.let { profile ->
            if (profile.hour?.toString() != null && profile.minute?.toString() != null) {
                calendar.set(Calendar.HOUR_OF_DAY, profile.hour ?: 0)
                calendar.set(Calendar.MINUTE, profile.minute ?: 0)
            }
        }
        return calendar
    }

    fun onBackPressed(view: View) {
        view.findNavController().navigateUp()

    }

    fun createProfileAPI(profile: ProfileBody): LiveData<Resource<ProfileResponse>> =
        astroProfileUseCase.createProfileAPI(profile)

    /**
     * A getter, not a stored value: each read calls getProfile on the use case again instead of
     * reusing an earlier result.
     */
    val profileData: LiveData<Resource<NavagrahProfileModel>>
        get() = astroProfileUseCase.getProfile()

    fun updateProfileAPI(profileId: String, profile: ProfileBody): LiveData<Resource<ProfileResponse>> =
        astroProfileUseCase.updateProfileAPI(profileId, profile)

    /**
     * Shows a short no-internet toast and returns false when offline, so callers can stop without
     * showing their own message.
     */
    private fun isNetConnected(view: View): Boolean {
        if (!DeviceDetails.isNetConnected(view.context)) {
            Toast.makeText(view.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun updateBirthDateText(view: TextView, date: Int?, month: Int?, year: Int?) {
            if (date != null && date != -1 && month != null && month != -1 && year != null && year != -1) {
                var dayString = date.toString() ?: ""
                var monthString = month.toString() ?: ""
                if (dayString.length == 1) dayString = "0$dayString"
                if (monthString.length == 1) monthString = "0$monthString"
                val dateText = "$dayString-$monthString-$year"
                view.text = Html.fromHtml("<b>$dateText</b>")
            } else {
                view.text = null
            }
        }

        @JvmStatic
        fun updateBirthTimeText(view: TextView, hours: Int?, minutes: Int?) {
            if (hours != null && hours != -1 && minutes != null && minutes != -1) {
                var hoursString = hours.toString() ?: "0"
                var minutesString = minutes.toString() ?: ""
                var session = ""
                if (hoursString.toInt() >= 12) {
                    session = "PM"
                    if (hoursString.toInt() > 12)
                        hoursString = (hoursString.toInt() - 12).toString()
                } else session = "AM"
                if (hoursString.length == 1) {
                    if (hoursString == "0") hoursString = "12"
                    else hoursString = "0$hoursString"
                }
                if (minutesString.length == 1) minutesString = "0$minutesString"
                view.text = Html.fromHtml("<b>$hoursString:$minutesString $session </b>")
            } else {
                view.text = null
            }
        }

        @JvmStatic
        fun updateBirthTimeText(view: CheckBox, check: Boolean) {
            view.isChecked = check

        }

        @JvmStatic
        fun settingOccupationName(view: TextView, value: String?) {
            // A null value or the literal text "null" clears the text.
            if (value == null || value == "null")
                view.text = null
            else view.text = Html.fromHtml("<b>$value</b>")

        }

        @JvmStatic
        fun settingCityName(view: TextView, lat: String?, lon: String?, time: String?, cityd: String?) {
            if (lat != null && lat != "") view.text = Html.fromHtml("<b>" + lon + " , " + cityd + " ( " + lat + " , " + time + "<b> )")
            else view.text = null

        }
    }

    fun changeBirthDate(view: View) {
        val date = getDate()
        // Mode 0 tells the listener to open the date picker.
        calendarListener?.invoke(date, 0)
    }

    fun changeBirthTime(view: View) {
        // The time picker opens only when the profile says the exact time is known; with no
        // profile set, the comparison is false and nothing opens.
        if (profileDetails.get()?.exactTimeNotKnown == false) {
            val time = getTime()
            calendarListener?.invoke(time, 1)
        }
    }

    fun changeLocation(view: View) {
        if (isNetConnected(view)) {
            // Copies the location's name into display_name before the location is handed to the
            // locality screen.
            profileDetails.get()?.location?.display_name = profileDetails.get()?.location?.name

            val actionAstroProfileFragmentToLocality = AstroProfileFragmentDirections.actionFragmentMahabhadarToLocality(
                "astroTab", profileDetails.get()?.location
            )

            // Navigation is guarded by the current-destination check against astroProfileFragment;
            // when that check fails, the tap does nothing.
            if (view.findNavController().checkCurrentDestinationFragment(R.id.astroProfileFragment)
            ) {
                view.findNavController().navigate(actionAstroProfileFragmentToLocality)
            }
        }
    }

    fun onCheckChanged(view: View, checked: Boolean) {
        // changeBirthTime reads this flag to decide whether the time picker may open.
        profileDetails.get()?.exactTimeNotKnown = checked
        profileDetails.notifyChange()

    }

    /**
     * Does nothing without a profile. Otherwise it posts saveProfile, hides the keyboard, then
     * posts callProfileApi.
     */
    fun openConfirmDialog(view: View) {
        if (profileDetails.get() != null) {
            saveProfile.postValue(true)
            hideKeyboardFrom(view.context, view)
            callProfileApi.postValue(true)

        }

    }

    fun onLocationFinalise(data: Location) {
        // Called with the place picked on the locality screen, and replaces the whole location
        // object.
        profileDetails.get()?.location = data
        profileDetails.notifyChange()

    }

    override fun onOccupationSelected(userOccupation: UserOccupation) {
        // A missing occupation id is stored as an empty string.
        profileDetails.get()?.occupation =
            Occupation(userOccupation.id ?: "", userOccupation.name, userOccupation.nameHindi)
        profileDetails.notifyChange()
    }


    /**
     * value selects male (code 1) and value2 female (code 2); if neither is true the code is 3 for
     * others, and value wins if both are true. Each branch sets the label from a string resource
     * and logs the choice before the single notifyChange at the end.
     */
    fun updateGender(view: View, value: Boolean, value2: Boolean) {
        if (value) {
            profileDetails.get()?.gender_code = 1
            profileDetails.get()?.gender_text = view.context.getString(R.string.male_hindi)
            fireEvent("astro_cxdetails_gender_select", "click", "male", JSONObject().put("gender", "male"))
        } else if (value2) {
            profileDetails.get()?.gender_code = 2
            profileDetails.get()?.gender_text = view.context.getString(R.string.female_hindi)
            fireEvent("astro_cxdetails_gender_select", "click", "female", JSONObject().put("gender", "female"))
        } else {
            profileDetails.get()?.gender_code = 3
            profileDetails.get()?.gender_text = view.context.getString(R.string.other_hindi)
            fireEvent("astro_cxdetails_gender_select", "click", "others", JSONObject().put("gender", "others"))
        }
        profileDetails.notifyChange()
    }

    /**
     * Logs through analytics with the fixed values user and editProfile, with isMixpanelEvent set
     * and the given JSON passed as the mixpanel attributes.
     */
    fun fireEvent(eventName: String, subType: String, attr1: String = "", attributes: JSONObject? = null) {
        analyticsInstance.logEvent(
            eventName,
            "user",
            subType,
            "editProfile",
            attr1 = attr1,
            isMixpanelEvent = true,
            mixpanel = attributes
        )
    }

}
