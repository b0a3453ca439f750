/*
 * Backs a birth-details form for one kundli profile, kept in an observable field that the layout
 * binds to and that is read fresh on every call. Date and time taps seed a Calendar from the
 * stored strings and hand it to calendarListener; the update methods turn the same strings into
 * bold text for TextViews. Navigation to the locality search and to the confirm sheet happens only
 * while the form is the current destination. Back presses either pop the stack or post a dialogue
 * event when any field is filled. Inserts and deletes go to the database DAO on the IO dispatcher,
 * and several user actions also log an analytics event.
 */
package com.fennevia.v2.kundali.ui.viewmodel

import android.text.Html
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Event
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.kundali.data.model.KundliProfile
import com.fennevia.v2.kundali.ui.screen.KundliFormFragmentDirections
import app.preferences.AppPreferences
import defaults.DefaultValues
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class KundliFormVM(
    val analyticsInstance: Analytics,
    val prefsInstance: AppPreferences
) : ViewModel(),
    KoinComponent {

    /**
     * The profile being edited; in this class it is only read, and mutated in place for gender.
     */
    var kundaliDetails: ObservableField<KundliProfile> = ObservableField()
    var showProgress: ObservableBoolean = ObservableBoolean(false)
    /**
     * Gets the seeded Calendar and a mode: 0 from changeBirthDate for the date picker, 1 from
     * changeBirthTime for the time picker.
     */
    var calendarListener: ((Calendar, Int) -> Unit)? = null

    /**
     * Set by onBackPressed to the value "ShowDialogue" when isDataFilled reports entered data.
     */
    private val _showDialogue = MutableLiveData<Event<String>>()
    val showDialogue: LiveData<Event<String>> get() = _showDialogue

    private fun fireEvent(
        event: String, response: String, options_selected: String = "",
        extra_params: JSONObject? = null
    ) {
         // Every event goes under the "kundli_details" screen with actor "user", is flagged for
         // Mixpanel, and carries options_selected as attr1.
         analyticsInstance.logEvent(event, "user", response, "kundli_details", null, null,
            attr1 = options_selected, isMixpanelEvent = true, mixpanel = extra_params)
    }

    /**
     * Starts from the current date, so an empty dob leaves today in the picker, while the literal
     * string "null" seeds 1 January 1990.
     */
    private fun getDate(): Calendar {
        val mcurrentDate = Calendar.getInstance()
        val birthDate = kundaliDetails.get()
        if (birthDate != null) {
            if(birthDate.dob == "" || birthDate.dob == "null") {
                if (birthDate.dob == "null") {
                    mcurrentDate.set(Calendar.DAY_OF_MONTH, 1)
                    mcurrentDate.set(Calendar.MONTH, 0)
                    mcurrentDate.set(Calendar.YEAR, 1990)
                }
            } else {
                // dob is read as year-month-day: "1995-07-23" gives day 23, MONTH 6 and year 1995.
                val dateArray: List<String> = birthDate.dob!!.split("-")
                mcurrentDate.set(Calendar.DAY_OF_MONTH, dateArray[2]?.toInt() ?: 1)
                // Subtracting 1 is needed because Calendar.MONTH counts from 0, so July is 6.
                mcurrentDate.set(Calendar.MONTH, dateArray[1]?.toInt()?.minus(1) ?: 0)
                mcurrentDate.set(Calendar.YEAR, dateArray[0]?.toInt() ?: 1990)
            }
        }
        return mcurrentDate
    }

    /**
     * Same scheme as getDate: an empty time keeps the current time, "null" seeds 10:00, otherwise
     * "14:05" gives HOUR_OF_DAY 14 and MINUTE 5.
     */
    private fun getTime(): Calendar {
        val mcurrentTime = Calendar.getInstance()
        val birthTime = kundaliDetails.get()
        if (birthTime != null) {
            if(birthTime.time_of_birth == "" || birthTime.time_of_birth == "null") {
                if (birthTime.time_of_birth == "null") {
                    mcurrentTime.set(Calendar.HOUR_OF_DAY, 10)
                    mcurrentTime.set(Calendar.MINUTE, 0)
                }
            } else {
                // Splitting on both ':' and space keeps the minute as the second part even if a
                // suffix follows it.
                val timeArray: List<String> = birthTime.time_of_birth!!.split(":", " ")
                mcurrentTime.set(Calendar.HOUR_OF_DAY, timeArray[0]?.toInt() ?: 10)
                mcurrentTime.set(Calendar.MINUTE, timeArray[1]?.toInt() ?: 0)
            }
        }
        return mcurrentTime
    }

    fun changeBirthDate() {
        fireEvent("kundli_details_dob", "click")
        calendarListener?.invoke(getDate(), 0)
    }

    fun changeBirthTime() {
        fireEvent("kundli_details_tob", "click")
        calendarListener?.invoke(getTime(), 1)
    }

    private fun isNetConnected(view: View): Boolean {
        // When offline, a toast is shown and false stops the caller from navigating.
        if (!DeviceDetails.isNetConnected(view.context)) {
            Toast.makeText(view.context,
                R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    fun changeLocation(v: View) {
        fireEvent("kundli_details_birthPlace", "click")
        if (isNetConnected(v)) {
            val id = kundaliDetails.get()?.location
            // Passes the source tag and the current location, which may be null, to the locality
            // search screen.
            val action = KundliFormFragmentDirections.
            actionKundaliFormFragmentToSearchLocalityFragment(
                "kundli_details", id)
            // Navigation runs only while the form is the current destination, which keeps a
            // repeated tap from firing the action from another screen.
            if(v.findNavController().checkCurrentDestinationFragment(R.id.kundaliFormFragment)) {
                v.findNavController().navigateWithAnimation(action)
            }
        }
    }

    fun confirmDetails(v: View, kundliPosition: String) {
        if (v.findNavController().checkCurrentDestinationFragment(R.id.kundaliFormFragment)) {
            val action = KundliFormFragmentDirections.
            actionKundaliFormFragmentToConfirmDetailsBottomSheet(
                "kundli_details", kundliPosition, kundaliDetails.get()?.slot_id?:"", kundaliDetails.get())
            Navigation.findNavController(v).navigate(action)
        }
    }

    /**
     * Turns the stored year-month-day into bold day-month-year, e.g. "1995-07-23" shows as
     * "23-07-1995"; null, empty or "null" clears the text.
     */
    fun updateBirthDate(v: TextView) {
        if (kundaliDetails.get()?.dob == null || kundaliDetails.get()?.dob == "" ||
            kundaliDetails.get()?.dob == "null") {
            v.text = null
        } else {
            val d = kundaliDetails.get()?.dob!!.split("-")
            v.text = Html.fromHtml("<b>${d[2]}-${d[1]}-${d[0]}</b>")
        }
    }

    /**
     * Converts the stored 24-hour time to 12-hour text: "14:5" becomes "02:05 PM", "0:30" becomes
     * "12:30 AM", and "12:00" stays "12:00 PM".
     */
    fun updateBirthTime(v: TextView) {
        val time = kundaliDetails.get()
        if (time?.time_of_birth == null || time?.time_of_birth == "" || time?.time_of_birth == "null") {
            v.text = null
        } else {
            val t = kundaliDetails.get()?.time_of_birth?.split(":", " ")
            var hour = t!![0]
            var min = t[1]
            val period: String
            if (hour.toInt() >= 12) {
                if (hour.toInt() > 12) {
                    hour = (hour.toInt() - 12).toString()
                }
                period = "PM"
            } else {
                period = "AM"
            }
            // Single-digit hours are zero-padded, except hour "0", which becomes "12" for
            // midnight.
            if (hour.length == 1) {
                hour = if (hour == "0") {
                    "12"
                } else {
                    "0" + hour
                }
            }
            if (min.length == 1)
                min = "0" + min
            v.text = Html.fromHtml("<b>$hour:$min $period</b>")
        }
    }

    fun updateCityName(v: TextView) {
        val locality = kundaliDetails.get()?.location
        val dispName = locality?.display_name
        // A missing location or a display name of the string "null" blanks the field.
        if (dispName == "null" || kundaliDetails.get()?.location == null) {
            v.text = ""
        } else {
            v.text = Html.fromHtml("<b>$dispName</b>")
        }
    }

    fun updateGenderKundali(male: Boolean, female: Boolean) {
        if (kundaliDetails.get() != null) {
            // male wins if both flags are set; with neither flag, "O" is stored.
            kundaliDetails.get()?.gender = if (male) {
                "M"
            } else if (female) {
                "F"
            } else {
                "O"
            }
        }
        // notifyChange makes the bound layout re-read the field, since gender was changed inside
        // the same object.
        kundaliDetails.notifyChange()
        val gender = DefaultValues.genders
        // The analytics label comes from DefaultValues.genders for the stored code, or an empty
        // string if there is no entry.
        fireEvent("kundli_details_gender", "click",
            gender[kundaliDetails.get()?.gender] ?: "", JSONObject().
            put("gender", gender[kundaliDetails.get()?.gender]?:""))
    }

    fun onBackPressed(v: View) {
        if (isDataFilled()) {
            _showDialogue.value = Event("ShowDialogue")
        } else {
            v.findNavController().popBackStack()
        }
        // The back event is logged whether the dialogue is shown or the stack is popped.
        fireEvent("kundli_details_back", "click")
    }

    fun isDataFilled() : Boolean {
        // The form counts as empty only when all five hold: name is an empty string, there is no
        // location id, gender and dob are null, and time is null or empty.
        if (kundaliDetails.get()?.name == "" && kundaliDetails.get()?.location?.id == null &&
            kundaliDetails.get()?.gender == null && kundaliDetails.get()?.dob == null &&
            (kundaliDetails.get()?.time_of_birth == null || kundaliDetails.get()?.time_of_birth == "")) {
            return false
        }
        return true
    }

    /**
     * Resolved from Koin on first database use, not when the ViewModel is built.
     */
    private val appDatabase: AppDatabaseProvider by lazy { get() }

    fun insertKundaliProfile(kundliProfile: KundliProfile) {
        // Runs on the IO dispatcher in viewModelScope, so the write is cancelled if the ViewModel
        // is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.kundaliProfileDao.insert(kundliProfile)
        }
    }

    fun getKundaliProfile(slotId: String) : LiveData<List<KundliProfile>> {
        // Returns the DAO's LiveData for the slot as is; the caller must observe it to get the
        // profiles.
        return appDatabase.kundaliProfileDao.getKundaliProfile(slotId)
    }

    fun deleteKundaliProfile(kundliProfile: KundliProfile) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.kundaliProfileDao.deleteKundliProfile(kundliProfile)
        }
    }
}
