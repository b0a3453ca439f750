/*
 * Holds the editable birth profile behind a data-bound profile screen and turns taps into picker
 * launches, navigation and profile edits. The Profile sits in an ObservableField. The location and
 * occupation pickers, the gender toggle and the date/time callback all edit that one object, and
 * each edit made here calls notifyChange so bound views refresh. Loading, creating and updating
 * the profile go straight to the use case, and the screen observes the LiveData it returns. The
 * companion binding adapters render city, occupation, birth date and birth time as bold HTML in
 * TextViews.
 */
package com.fennevia.v2.navagrah.ui.viewmodel

import android.text.Html
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.Navigation
import com.fennevia.R
import com.fennevia.adapter.SearchOccupationAdapter
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.rewards.model.UserOccupation
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.Occupation
import com.fennevia.v2.navagrah.data.model.Profile
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.data.model.ProfileResponse
import com.fennevia.v2.navagrah.domain.usecase.NavagrahProfileUseCase
import com.fennevia.v2.navagrah.ui.screen.NavagrahProfileFragmentDirections
import com.fennevia.v2.uicomponents.SingleLiveEvent
import com.fennevia.v2.uicomponents.hideKeyboardFrom
import network.Resource
import org.json.JSONObject
import java.util.Calendar

class NavagrahProfileVM constructor(
    val analyticsInstance: Analytics,
    private val navagrahProfileUseCase: NavagrahProfileUseCase
) : ViewModel(), SearchOccupationAdapter.OnOccupationClickListener {
    var profileId: String? = null
    /**
     * The screen sets this to open a picker; it receives a preset Calendar and a type, 0 for date
     * and 1 for time. While it is null, changeBirthDate and changeBirthTime do nothing.
     */
    var calendarListener: ((calendar: Calendar, type: Int) -> Unit)? = null
    var profileDetails: ObservableField<Profile> = ObservableField()
    var saveProfile: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var callProfileApi: SingleLiveEvent<Boolean> = SingleLiveEvent()
val profileUpdated = MutableLiveData<Boolean>()
    /**
     * Profile months are 1-based, so month 3 becomes Calendar.MONTH 2 (March). If any of date,
     * month or year is missing, the picker opens on 1 Jan 1990. With no profile at all, it opens
     * on today's date.
     */
    private fun getDate(): Calendar {
        val calendar = Calendar.getInstance()
        profileDetails.get()?.let {
            if (it.date != null && it.month != null && it.year != null) {
                calendar.set(Calendar.DATE, it.date ?: 0)
                calendar.set(
                    Calendar.MONTH,
                    it.month?.minus(1) ?: 0
                ) // -1 since Calendar months run from 0 to 11
                calendar.set(Calendar.YEAR, it.year ?: 0)
            } else {
                calendar.set(Calendar.DATE, 1)
                calendar.set(Calendar.MONTH, 0)
                calendar.set(Calendar.YEAR, 1990)
            }
        }
        return calendar
    }

    /**
     * Only hour and minute are overwritten, and only when both are set. Otherwise the picker opens
     * on the current time.
     */
    private fun getTime(): Calendar {
        val calendar = Calendar.getInstance()
        profileDetails.get()?.let {
            if (it.hour != null && it.minute != null) {
                calendar.set(Calendar.HOUR_OF_DAY, it.hour ?: 0)
                calendar.set(Calendar.MINUTE, it.minute ?: 0)
            }
        }
        return calendar
    }

    /**
     * On failure the user sees a toast and the caller skips navigation.
     */
    private fun isNetConnected(v: View): Boolean {
        if (DeviceDetails.isNetConnected(v.context)) {
            return true;
        } else {
            Toast.makeText(v.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            return false
        }

    }

    /**
     * Straight pass-through; the caller observes the returned LiveData for loading, success or
     * error.
     */
    fun createProfileAPI(profile: ProfileBody): LiveData<Resource<ProfileResponse>> {
            return navagrahProfileUseCase.createProfileAPI(profile)
    }
    /**
     * Passes the current occupation id (null if none) and this ViewModel as listener, so the
     * picker's choice lands in onOccupationSelected. Navigation runs only while the profile
     * fragment is the current destination, so a second tap after leaving it does nothing.
     */
    fun addOccupation(v: View) {
            if (isNetConnected(v)) {
                val navController = Navigation.findNavController(v)
                val occupationId = profileDetails.get()?.occupation?.id
                val action = NavagrahProfileFragmentDirections.actionFragmentMahabhadarToOccupation(
                    "editProfile", occupationId, this
                );
                if (navController.checkCurrentDestinationFragment(R.id.navagrahProfileFragment)) {
                    navController.navigate(action)
                }
            }
    }

    fun changeBirthDate(v: View) {
            calendarListener?.invoke(getDate(), 0)
    }

    fun changeBirthTime(v: View) {
            calendarListener?.invoke(getTime(), 1)
    }

    fun changeLocation(v: View) {
            if (isNetConnected(v)) {
                // Copies name into display_name on the profile's own location object before
                // handing it to the locality picker.
                profileDetails.get()?.location?.display_name = profileDetails.get()?.location?.name
                val action = NavagrahProfileFragmentDirections.actionFragmentMahabhadarToLocality(
                    "editProfile", profileDetails.get()?.location)
                val navController = Navigation.findNavController(v)
                if (navController.checkCurrentDestinationFragment(R.id.navagrahProfileFragment)) {
                    navController.navigate(action)
                }
            }
    }
    fun updateProfileAPI(
        url: String,
        profile: ProfileBody
    ): LiveData<Resource<ProfileResponse>> {
            return navagrahProfileUseCase.updateProfileAPI(url, profile)
    }

    /**
     * A getter, so every read calls getProfile() again rather than returning one cached LiveData.
     */
    val profileData: LiveData<Resource<NavagrahProfileModel>>
            get() {
                return navagrahProfileUseCase.getProfile()
            }

    fun onBackPressed(v: View) {
            Navigation.findNavController(v).navigateUp()
    }

    /**
     * Replaces the location on the held profile, then refreshes bindings. With no profile loaded,
     * only the refresh happens.
     */
    fun onLocationFinalise(location: com.fennevia.kundali.model.Location) {
        profileDetails.get()?.location = location

        profileDetails.notifyChange()
    }

    /**
     * A missing occupation id is stored as an empty string.
     */
    override fun onOccupationSelected(userOccupation: UserOccupation) {
        profileDetails.get()?.occupation =
            Occupation(userOccupation.id ?: "", userOccupation.name, userOccupation.nameHindi)
        profileDetails.notifyChange()
    }

    /**
     * Does nothing until a profile is loaded. It flags saveProfile, hides the keyboard and opens
     * the confirm dialog with the current Profile object.
     */
    fun openConfirmDialog(v: View) {
        profileDetails.get()?.let {
            saveProfile.postValue(true)
            hideKeyboardFrom(v.context,v)
            val navigation = NavagrahProfileFragmentDirections.actionMahabhandarToProfileConfirmDialog(it)
            if (Navigation.findNavController(v).checkCurrentDestinationFragment(R.id.navagrahProfileFragment
                )
            ){
                Navigation.findNavController(v).navigate(navigation)
            }

        }
    }

    /**
     * Codes are male 1, female 2, anything else 3. If both flags are true, male wins.
     */
    fun updateGender(v: View, isMale: Boolean, isFemale: Boolean) {
        if(isMale){
            profileDetails.get()?.gender_code = 1
            profileDetails.get()?.gender_text = v.context.getString(R.string.male_hindi)
        }else if(isFemale){
            profileDetails.get()?.gender_code = 2
            profileDetails.get()?.gender_text = v.context.getString(R.string.female_hindi)
        }else{
            profileDetails.get()?.gender_code = 3
            profileDetails.get()?.gender_text = v.context.getString(R.string.other_hindi)
        }
        profileDetails.notifyChange()

    }

    companion object {
        @JvmStatic
        @BindingAdapter("setCityName", "setStateName", "setCountryName", "setCityDisplayName", requireAll = false)
        fun settingCityName(
            v: TextView,
            cityName: String?,
            stateName: String?,
            countryName: String?,
            cityDisplayName: String?
        ) {
            // A null or empty city clears the text, whatever the other parts hold.
            if ( cityName != null && cityName!="") {
                val city = "<b>$stateName , $cityDisplayName ( $cityName , $countryName<b> )"
                v.text = Html.fromHtml(city)
            } else {
                v.text = null
            }
        }

        @JvmStatic
        @BindingAdapter("setOccupation")
        fun settingOccupationName(
            v: TextView,
            occupationName: String?
        ) {
            // The literal string "null" is treated like a missing name.
            if(occupationName == null || occupationName == "null"){
                v.text = null
            }else {

                val occupation = "<b>$occupationName</b>"
                v.text = Html.fromHtml(occupation)
            }
        }

        @JvmStatic
        @BindingAdapter("birthDate", "birthMonth", "birthYear", requireAll = false)
        fun updateBirthDateText(v: TextView, day: Int?, month: Int?, year: Int?) {
            // -1 in any part means unset and clears the text. Otherwise day and month are
            // zero-padded, so 5, 3, 1990 renders as 05-03-1990. The month is shown as stored, with
            // no offset.
            if (day != null && day != -1 && month != null && month != -1 && year != null && year != -1) {
                var birthDay = day.toString()
                val birthMonth = month.toString()
                if (birthDay.length == 1) birthDay = "0$birthDay"
                val birthMonthStr = if (birthMonth.length == 1) "0$birthMonth" else birthMonth
                val birthDate = "<b>$birthDay-$birthMonthStr-$year</b>"
                v.text = Html.fromHtml(birthDate)
            } else {
                v.text = null
            }
        }

        @JvmStatic
        @BindingAdapter("birthHour", "birthMinute", requireAll = false)
        fun updateBirthTimeText(v: TextView, hourOfTheDay: Int?, minuteOfTheDay: Int?) {
            // Converts 24-hour values to a 12-hour clock. For example, 13:30 becomes 01:30 PM,
            // 12:05 stays 12:05 PM and 0:07 becomes 12:07 AM. Hour 0 turns into 12 and other
            // single-digit hours get a leading zero. -1 in either part clears the text.
            if (hourOfTheDay != null && hourOfTheDay != -1 && minuteOfTheDay != null && minuteOfTheDay != -1) {
                var hour = hourOfTheDay.toString()
                val amOrPm: String
                if (hour.toInt() >= 12) {
                    amOrPm = "PM"
                    if (hour.toInt() > 12)
                        hour = (hour.toInt() - 12).toString()

                } else {
                    amOrPm = "AM"
                }
                hour = if (hour.length == 1) {
                    if (hour == "0")
                        "12"
                    else
                        "0$hour"
                } else {
                    hour
                }
                val minuteStr = minuteOfTheDay.toString()
                val minute = if (minuteStr.length == 1) "0$minuteStr" else minuteStr
                val birthTime = "<b>$hour:$minute ${amOrPm} </b>"
                v.text = Html.fromHtml(birthTime)
            } else {
                v.text = null
            }
        }
    }

    /**
     * Category "user" and screen "editProfile" are fixed for every event, and both the MQTT and
     * Mixpanel flags are set. attr1 and the extras map are optional.
     */
    fun fireEvent(
        eventName: String,
        subType: String,
        attr1: String = "",
        extras_map: JSONObject? = null
    ) {
        analyticsInstance.logEvent(
            eventName,
            "user",
            subType,
            "editProfile",
            attr1 = attr1,
            isMqttEvent = true,
            isMixpanelEvent = true,
            mixpanel = extras_map)
    }

}
