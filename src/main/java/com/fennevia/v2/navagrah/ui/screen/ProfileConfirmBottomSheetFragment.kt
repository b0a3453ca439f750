/*
 * Shows a profile's name, gender, optional occupation, place, date and time in an always-expanded
 * bottom sheet and asks the user to confirm them. Once the view exists, the profile is read from
 * the arguments, the views are filled, and an impression event is logged. Confirm logs a click,
 * posts true to the activity-scoped view model's callProfileApi and dismisses. Go back logs a
 * click and dismisses, and close only dismisses. Every analytics call goes through fireEvent, and
 * the two date and time formatters supply both the display text and the event attributes.
 */
package com.fennevia.v2.navagrah.ui.screen

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.NavagrahProfileConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.navagrah.data.model.Profile
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahProfileVM
import fn.AvatarRepository
import app.preferences.AppPreferences
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileConfirmBottomSheetFragment : BottomSheetDialogFragment() {

    val repo by inject<AvatarRepository>()
    val analyticsInstance by inject<Analytics>()
    val prefsInstance by inject<AppPreferences>()
    /**
     * Scoped to the host activity, so callProfileApi is the same LiveData instance the activity
     * and its other fragments get.
     */
    private val navagrahProfileVM: NavagrahProfileVM by activityViewModel<NavagrahProfileVM>()

    lateinit var binding: NavagrahProfileConfirmBinding
    /**
     * Stays null until passingArguments runs in onViewCreated, and every formatter and click
     * handler reads it through safe calls.
     */
    private var profile: Profile? = null

    companion object {
        /**
         * Stores the string under the "source" key only, and it is never read inside this class.
         */
        fun newInstance(source: String): ProfileConfirmBottomSheetFragment {
            val args = Bundle().apply {
                putString("source", source)
            }
            val fragment = ProfileConfirmBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Formats as day-month-year, zero-padding day and month to two digits while leaving year as
     * is. For example, 5, 3, 1990 gives "05-03-1990", and null fields give "00-00-0".
     */
    private fun getDate(): String {
        var date = if (profile?.date == null) "0" else profile?.date.toString()
        var month = if (profile?.month == null) "0" else profile?.month.toString()
        var year = if (profile?.year == null) "0" else profile?.year.toString()
        date = if (date.length == 1) "0$date" else date
        month = if (month.length == 1) "0$month" else month
        return "$date-$month-$year"
    }

    /**
     * Converts a 24-hour hour to a 12-hour clock with AM or PM. For example, hour 14 and minute 5
     * give "02:05 PM", hour 0 gives "12:.. AM" through the "0" check below, and hour 12 stays "12
     * PM".
     */
    private fun getTime(): String {
        var hour = if (profile?.hour == null) "0" else profile?.hour.toString()
        var minute = if (profile?.minute == null) "0" else profile?.minute.toString()
        val timeMeridiem = if (hour.toInt() >= 12) {
            hour = if (hour.toInt() > 12) (hour.toInt() - 12).toString() else hour
            "PM"
        } else {
            "AM"
        }
        // Hour 0 turns into "12" here. Two-digit hours such as 10 or 11 pass through unpadded.
        hour = if (hour.length == 1) if (hour == "0") "12" else "0$hour" else hour
        minute = if (minute.length == 1) "0$minute" else minute
        return "$hour:$minute $timeMeridiem"
    }

    private fun onConfirmClicked(view: View?) {
        // With a null profile the whole block is skipped, so nothing is logged or posted and the
        // sheet stays open.
        profile?.let {
            val name = it.name
            val gender = it.gender_text
            val date = getDate()
            val time = getTime()
            val location = it.location?.name
            val eventProperties = JSONObject().put("cta", "yes")
                .put("name", name)
                .put("gender", gender)
                .put("dob", date)
                .put("tob", time)
                .put("pob", location)
                .put("occupation", it.occupation?.name)
            fireEvent(event = "navagraha_details_confirmation_bs_cta",
                subtype = "click",
                eventType = "user",
                attr1 = "yes",
                attr2 = name ?: "",
                attr3 = gender ?: "",
                attr4 = date,
                attr5 = time,
                attr6 = location ?: "",
                jsonObject = eventProperties
            )

            // postValue makes the update safe from any thread and delivers it on the main thread
            // after this sheet has dismissed.
            navagrahProfileVM.callProfileApi.postValue(true)
            dismiss()
        }
    }

    private fun onGoBackClicked(view: View?) {
        profile?.let {
            val name = it.name
            val gender = it.gender_text
            val date = getDate()
            val time = getTime()
            val location = it.location?.name
            val eventProperties = JSONObject().put("cta", "go_back")
                .put("name", name)
                .put("gender", gender)
                .put("dob", date)
                .put("tob", time)
                .put("pob", location)
                .put("occupation", it.occupation?.name)
            // This logs the same event as confirm; attr1 and the JSON "cta" value "go_back" tell
            // the two apart.
            fireEvent(event = "navagraha_details_confirmation_bs_cta",
                subtype = "click",
                eventType = "user",
                attr1 = "go_back",
                attr2 = name ?: "",
                attr3 = gender ?: "",
                attr4 = date,
                attr5 = time,
                attr6 = location ?: "",
                jsonObject = eventProperties
            )
        }
        // Placed outside the let block, so the sheet closes even when no profile was loaded.
        dismiss()
    }

    /**
     * Closes the sheet without logging any event.
     */
    private fun onDismissClicked(view: View?) {
        dismiss()
    }

    private fun onClicks() {
        binding.confirmSave.setOnClickListener { onConfirmClicked(it) }
        binding.editCta.setOnClickListener { onGoBackClicked(it) }
        binding.ivClose.setOnClickListener { onDismissClicked(it) }
    }

    private fun passingArguments() {
        // A missing "profile" argument leaves profile null, so the text views get null and the
        // occupation row is hidden.
        profile = arguments?.getSerializable("profile") as Profile?
        binding.confirmName.text = profile?.name
        binding.confirmGender.text = profile?.gender_text
        // The occupation row ll3 appears only when an occupation name exists.
        if (profile?.occupation?.name != null) {
            binding.ll3.visibility = View.VISIBLE
            binding.confirmOccupation.text = profile?.occupation?.name
        } else {
            binding.ll3.visibility = View.GONE
        }
        binding.confirmLocation.text = profile?.location?.name
        setDateAndTime()
    }

    private fun setDateAndTime() {
        try {
            // Shows time first and then date, for example "02:05 PM 05-03-1990".
            val dateAndTime: String =
                "${getTime()} ${getDate()}"
            binding.confirmDateTime.text = dateAndTime

            profile?.let {
                // A non-null profileId in the shared view model marks the data as coming from a
                // saved profile. Otherwise it counts as manual entry.
                val entrySource = if (navagrahProfileVM.profileId != null) "profile" else "manual"
                val name = it.name
                val gender = it.gender_text
                val date = getDate()
                val time = getTime()
                val location = it.location?.name
                val eventProperties = JSONObject().put("data_entry", entrySource)
                    .put("name", name)
                    .put("gender", gender)
                    .put("dob", date)
                    .put("tob", time)
                    .put("pob", location)
                    .put("occupation", it.occupation?.name)
                // Because this runs from onViewCreated, a new impression is logged each time the
                // view is recreated.
                fireEvent(event = "navagraha_details_confirmation_bs_impression",
                    subtype = "impression",
                    eventType = "app",
                    attr1 = entrySource,
                    attr2 = name ?: "",
                    attr3 = gender ?: "",
                    attr4 = date,
                    attr5 = time,
                    attr6 = location ?: "",
                    jsonObject = eventProperties
                )
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Every event goes out with source and location fixed to "socialTab", sent to Mixpanel with
     * the optional JSON properties and not over MQTT.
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
        jsonObject: JSONObject? = null,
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
            isMqttEvent = false,
            isMixpanelEvent = true, mixpanel = jsonObject,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the dialog is created in the fragment lifecycle so the custom
        // bottom-sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.navagrah_profile_confirm_bottomsheet, container, false)
        // Binding is assigned here and is used by passingArguments and onClicks, which run only
        // later in onViewCreated.
        binding = NavagrahProfileConfirmBinding.bind(view)
        // Open the sheet fully expanded once the dialog is shown
        dialog?.setOnShowListener { it: DialogInterface? ->
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // The Material dialog's container id is looked up, and if it is absent the sheet opens
            // in its default state.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the views before wiring clicks. Both need the binding set in onCreateView.
        passingArguments()
        onClicks()
    }

}
