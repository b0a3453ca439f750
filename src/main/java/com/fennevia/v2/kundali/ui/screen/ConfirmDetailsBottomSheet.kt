/*
 * Shows a bottom sheet where the user checks kundli details passed in through navigation
 * arguments, then either closes it or sends the profile to the repository. passingArguments fills
 * the name, gender, time, date and location views and copies the profile, slot id and position
 * into fields. Those fields are read later by the confirm click. Saving shows the progress bar and
 * observes the repository's LiveData on the view lifecycle. Success posts two fragment results and
 * dismisses the sheet; an error shows a toast and dismisses it.
 */
package com.fennevia.v2.kundali.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.TimeSpentEventObserver
import com.fennevia.v2.kundali.data.model.KundliProfile
import com.fennevia.v2.kundali.ui.viewmodel.KundliFormVM
import databinding.ConfirmDetailsBottomSheetBinding
import app.preferences.AppPreferences
import fn.AvatarRepository
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject

class ConfirmDetailsBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: ConfirmDetailsBottomSheetBinding
    val viewModel: KundliFormVM by inject()
    val repo: AvatarRepository by inject()
    val analyticsInstance: Analytics by inject()
    val prefsInstance: AppPreferences by inject()

    /**
     * Set from the navigation arguments in passingArguments; its slot_id is overwritten with
     * slotId just before it is sent.
     */
    var profile: KundliProfile? = null
    lateinit var time: String
    lateinit var date: String
    lateinit var state: String
    lateinit var city: String
    var slotId = ""
    /**
     * Assigned in passingArguments, which onViewCreated calls before any click can happen, so the
     * confirm listener can read it.
     */
    lateinit var position: String
    private val confirmDetailsBottomSheetArgs by navArgs<ConfirmDetailsBottomSheetArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ConfirmDetailsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Logs the exit event on every pause, so dismissing the sheet and sending the app to the
     * background both count.
     */
    override fun onPause() {
        super.onPause()
        analyticsInstance.logEvent(
            event = "kundli_details_confirmation_exit",
            eventType = "app",
            location = "internal"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fireEvent("kundli_details_confirmation_impression", "impression")
        // The observer is bound to the view lifecycle, so time is measured only while this sheet's
        // view exists.
        viewLifecycleOwner.lifecycle.addObserver(
            TimeSpentEventObserver(
                eventName = "kundli_details_confirmation_timespent", source = "kundli_details",
                analyticsInstance,
            )
        )
        passingArguments()
        onClicks()
    }

    private fun addKundaliProfile() {
        showProgress()
        getUserId()
        profile?.slot_id = slotId
        // The LiveData is observed with viewLifecycleOwner, so updates stop once the sheet's view
        // is destroyed; loading or other statuses fall through to the empty branch.
        repo.request(
            AvatarRepository.RequestType.KundaliProfile, arrayListOf(profile!!)
        ).observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    // The success payload is cast to JsonObject; the handler does not read its
                    // contents.
                    getKundaliProfileDataSuccess(resource.data as JsonObject)
                }
                ResourceStatus.ERROR -> {
                    getKundaliProfileDataError(resource.message)
                }
                else -> {}
            }
        }
    }

    private fun getKundaliProfileDataError(message: String?) {
        // Any exception from hiding the progress bar, showing the toast or dismissing is caught
        // and dropped.
        try {
            hideProgress()
            Toast.makeText(
                context,
                R.string.no_internet_connection, Toast.LENGTH_LONG
            ).show()
            dismiss()
        } catch (e: Exception) {

        }
    }

    private fun getKundaliProfileDataSuccess(it: JsonObject) {
        // Two result pairs are posted to the parent fragment manager, each carrying true, so
        // listeners registered under either key learn that the profile was saved.
        setFragmentResult("requestKey", bundleOf("bundleKey" to true))
        setFragmentResult("request", bundleOf("bundle" to true))
        hideProgress()
        dismiss()
    }


    private fun getUserId(): String {
        // Picks the signed-in user id when the login flag is set, otherwise the guest id; either
        // lookup falls back to "".
        return if (prefsInstance.sharedPreferences.getBoolean("is_user_logged_in", false)) {
            prefsInstance.get(
                "userId", ""
            ).toString()
        } else {
            prefsInstance.get(
                "guestUserId",
                ""
            ).toString()
        }
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun fireEvent(
        event: String,
        action: String,
        detail: String = "",
        jsonData: JSONObject? = null
    ) {
        // Every event from this screen is tagged as a user event at kundli_details and is always
        // flagged for Mixpanel, even when jsonData is null.
        analyticsInstance.logEvent(
            event = event, eventType = "user", subType = action, location = "kundli_details",
            attr1 = detail, isMixpanelEvent = true, mixpanel = jsonData
        )
    }

    private fun onClicks() {
        binding.goBack.setOnClickListener {
            fireEvent("kundli_details_confirmation_back", "click")
            dismiss()
        }
        binding.confirmSave.setOnClickListener {
            // The position is sent both as attr1 and inside the Mixpanel payload under
            // detail_confirmation.
            fireEvent(
                "kundli_details_confirmation_next",
                "click",
                position,
                JSONObject().put("detail_confirmation",position)
            )
            addKundaliProfile()
        }
        binding.cancelConfirm.setOnClickListener {
            fireEvent("kundli_details_confirmation_dismiss", "click")
            dismiss()
        }
    }

    private fun changeTimeFormat(timeOfBirth: String): String {
        // Splitting on colons and spaces takes the first part as the hour and the second as the
        // minute and ignores the rest, so "14:05:00" gives hour "14" and minute "05".
        val arr = timeOfBirth.split(":", " ").toTypedArray()
        var hr = "0"
        var min = "0"
        if (arr.isNotEmpty()) {
            hr = arr[0]
            if (arr.size > 1) {
                min = arr[1]
            }
        }
        var amPm = "AM"
        // The hour must parse as an integer or toInt throws. For "14:5" the hour becomes "2" with
        // PM, is padded to "02", and the minute to "05", giving "02:05 PM". For "00:30" the hour 0
        // becomes "12" with AM. For "12:00" it stays "12" with PM.
        if (hr.toInt() >= 12) {
            amPm = "PM"
            if (hr.toInt() > 12) {
                hr = (hr.toInt() - 12).toString()
            }
        }
        if (hr.length == 1 || hr.toInt() == 0) {
            hr = if (hr.toInt() == 0) {
                "12"
            } else {
                "0$hr"
            }
        }
        if (min.length == 1) {
            min = "0$min"
        }
        return "$hr:$min $amPm"
    }

    private fun changeDateFormat(dob: String?): String {
        // Reverses a dash-separated date, so "1995-08-21" becomes "21-08-1995"; null or fewer than
        // three parts gives "".
        val arr = dob?.split("-")?.toTypedArray() ?: return ""
        return if (arr.size > 2)
            arr[2] + "-" + arr[1] + "-" + arr[0]
        else
            ""
    }

    private fun passingArguments() {
        binding.confirmName.text = confirmDetailsBottomSheetArgs.kundaliDetails?.name
        val gender = confirmDetailsBottomSheetArgs.kundaliDetails?.gender
        // Only "M" and "F" have their own label; any other value, including null, shows the third
        // label.
        if (gender == "M")
            binding.confirmGender.text = getString(R.string.male_hindi)
        else if (gender == "F")
            binding.confirmGender.text = getString(R.string.female_hindi)
        else
            binding.confirmGender.text = getString(R.string.other_hindi)
        // Shown as time then date, for example "02:05 PM , 21-08-1995".
        binding.confirmDateTime.text = "${changeTimeFormat(
            confirmDetailsBottomSheetArgs.kundaliDetails?.time_of_birth.toString()
        )} , ${
            changeDateFormat(
                confirmDetailsBottomSheetArgs.kundaliDetails?.dob
            )
        }"
        binding.confirmLocation.text =
            confirmDetailsBottomSheetArgs.kundaliDetails?.location?.display_name.toString()
        position = confirmDetailsBottomSheetArgs.kundliPosition
        profile = confirmDetailsBottomSheetArgs.kundaliDetails
        slotId = confirmDetailsBottomSheetArgs.slotId
    }

}
