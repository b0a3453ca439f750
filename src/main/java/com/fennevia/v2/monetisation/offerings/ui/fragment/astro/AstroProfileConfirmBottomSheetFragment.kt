/*
 * Shows a bottom sheet where the user confirms a birth profile (name, gender, place, date and
 * time) before it is used, and logs analytics for what the user chooses. The profile comes from
 * the fragment arguments under "profile". The heading, subheading and confirm-button text and
 * colors come from an activity-scoped AstroProfileVM. Confirming posts true to that view model's
 * callProfileApi and dismisses. Going back only dismisses. Every path that has a profile calls
 * fireEvent.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import databinding.AstroProfileConfirmBottomsheetBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroProfileVM
import com.fennevia.v2.navagrah.data.model.Profile

import app.preferences.AppPreferences

import fn.AvatarRepository

import org.json.JSONObject

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AstroProfileConfirmBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Stays null until passingArguments reads the arguments; getDate, getTime and the click
     * handlers all read it at call time.
     */
    private var profile: Profile? = null

    companion object {
        /**
         * Stores only the "source" string; the "profile" entry that passingArguments reads has to
         * be put into the arguments separately.
         */
        fun newInstance(source: String): AstroProfileConfirmBottomSheetFragment {
            val args = Bundle().apply {
                putString("source", source)
            }
            val fragment = AstroProfileConfirmBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /* ---------- Injection ---------- */

    val repo: AvatarRepository by inject()
    val analyticsInstance: Analytics by inject()
    val prefsInstance: AppPreferences by inject()

    lateinit var binding: AstroProfileConfirmBottomsheetBinding

    /**
     * Scoped to the host activity, so callProfileApi and profileId are shared with everything else
     * that uses the same activity's AstroProfileVM.
     */
    private val astroProfileVM: AstroProfileVM by activityViewModel()

    /* ---------- Lifecycle ---------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.astro_profile_confirm_bottomsheet, container, false)
        binding = AstroProfileConfirmBottomsheetBinding.bind(view)

        /* ---------- Full expand ---------- */
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                // Forces the sheet fully open each time the dialog shows. Otherwise a tall layout
                // could start partly collapsed.
                BottomSheetBehavior.from(it).state =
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
        // passingArguments runs first because it fills profile and logs the impression event;
        // onClicks and updateUIText do not depend on its result.
        passingArguments()
        onClicks()

        updateUIText()
    }

    /* ---------- Helpers ---------- */

    private fun getDate(): String {
        // Builds "dd-mm-yyyy" with day and month zero-padded and the year left as it is, e.g. date
        // 5, month 3, year 1990 gives "05-03-1990". Returns "" when date is null; a null month or
        // year becomes "0".
        var hstr = "0"
        var mstr = "0"
        var dstr = "0"
        profile?.date?.let {
            dstr = profile?.date?.toString() ?: "0"
            if (dstr.length == 1) dstr = "0$dstr"
            mstr = profile?.month?.toString() ?: "0"
            if (mstr.length == 1) mstr = "0$mstr"
            hstr = profile?.year?.toString() ?: "0"
            return "$dstr-$mstr-$hstr"
        } ?: run {
            return ""
        }
    }

    /**
     * Turns a 24-hour hour into 12-hour form, e.g. hour 13, minute 7 goes to "1", PM, then "01:07
     * PM". Hour 12 stays "12" with PM. Returns "" when hour is null.
     */
    private fun getTime(): String {
        var hstr = "0"
        var mstr = "0"
        var meridian = "AM"
        profile?.hour?.let {
            hstr = profile?.hour?.toString() ?: "0"
            if (hstr.toInt() >= 12) {
                if (hstr.toInt() > 12) {
                    hstr = (hstr.toInt() - 12).toString()
                }
                meridian = "PM"
            }

            // Pads single digits, but a lone "0" (midnight) becomes "12", so hour 0, minute 30
            // gives "12:30 AM".
            if (hstr.length == 1) {
                if (hstr == "0") {
                    hstr = "12"
                } else hstr = "0$hstr"
            }
            mstr = profile?.minute?.toString() ?: "0"
            if (mstr.length == 1) mstr = "0$mstr"
            return "$hstr:$mstr $meridian"
        } ?: run {
            return ""
        }
    }

    private fun onClicks() {
        binding.ivClose.setOnClickListener { onDismissClick(it) }

        binding.editCta.setOnClickListener { onGoBackClick(it) }

        binding.confirmSave.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Does nothing when profile is null, so the sheet stays open in that case.
     */
    private fun onConfirmClick(it: View) {
        profile?.let {
            var name = it.name ?: ""
            var gender = it.gender_text ?: ""
            var dob = getDate()
            var tob = getTime()
            var pob = it.location?.name ?: ""


            // attr2–attr6 use "" in place of nulls, while the JSON takes the raw values. org.json
            // drops a key whose value is null, so null fields are left out of the JSON rather than
            // sent as empty strings.
            fireEvent(
                event = "navagraha_details_confirmation_bs_cta",
                subtype = "click",
                eventType = "user",
                attr1 = "yes",
                attr2 = name,
                attr3 = gender,
                attr4 = dob,
                attr5 = tob,
                attr6 = pob,
                jsonObject = JSONObject()
                    .put("cta", "yes")
                    .put("name", it.name)
                    .put("gender", it.gender_text)
                    .put("dob", getDate())
                    .put("tob", getTime())
                    .put("pob", it.location?.name)
            )
            // postValue hands the value to the main thread asynchronously, so observers may see it
            // after dismiss has already started.
            astroProfileVM.callProfileApi.postValue(true)
            dismiss()
        }
    }

    /**
     * Unlike confirm, this always dismisses. The event is logged only when a profile exists.
     */
    private fun onGoBackClick(it: View) {
        profile?.let {
            var name = it.name ?: ""
            var gender = it.gender_text ?: ""
            var dob = getDate()
            var tob = getTime()
            var pob = it.location?.name ?: ""

            fireEvent(
                event = "navagraha_details_confirmation_bs_cta",
                subtype = "click",
                eventType = "user",
                attr1 = "go_back",
                attr2 = name,
                attr3 = gender,
                attr4 = dob,
                attr5 = tob,
                attr6 = pob,
                jsonObject = JSONObject()
                    .put("cta", "go_back")
                    .put("name", it.name)
                    .put("gender", it.gender_text)
                    .put("dob", getDate())
                    .put("tob", getTime())
                    .put("pob", it.location?.name)
            )
        }

        dismiss()
    }

    /**
     * Closes without logging any event.
     */
    private fun onDismissClick(it: View) {
        dismiss()
    }

    private fun passingArguments() {
        // A missing entry gives null. An entry that is not a Profile makes the cast throw.
        profile = arguments?.getSerializable("profile") as Profile?
        binding.confirmName.text = profile?.name
        binding.confirmGender.text = profile?.gender_text
        val occupation = profile?.occupation
        // Row ll3 is shown only when an occupation name exists; its text is not set here.
        if (occupation?.name != null) {
            binding.ll3.visibility = View.VISIBLE
        } else {
            binding.ll3.visibility = View.GONE
        }
        binding.confirmLocation.text = profile?.location?.name
        setDateAndTime()
    }

    /**
     * When both parts are empty the joined text is " ", which trims to empty and hides ll4. When
     * only one part exists, the shown text has a stray leading or trailing space.
     */
    private fun setDateAndTime() {
        try {
            val formattedTime = getTime()
            val formattedDate = getDate()

            val text = formattedTime + " " + formattedDate

            if (text.trim().isEmpty()) {
                binding.ll4.visibility = View.GONE
            } else {
                binding.ll4.visibility = View.VISIBLE
                binding.confirmDateTime.text = text
            }

            profile?.let {
                // "profile" when the view model already holds a profileId, otherwise "manual".
                val dentry = astroProfileVM.profileId?.let {
                    "profile"
                } ?: run {
                    "manual"
                }

                var name = it.name ?: ""
                var gender = it.gender_text ?: ""
                var dob = getDate()
                var tob = getTime()
                var pob = it.location?.name ?: ""


                // Impression event, sent once per view creation; unlike the CTA events it also
                // carries the occupation name.
                fireEvent(
                    event = "navagraha_details_confirmation_bs_impression",
                    subtype = "impression",
                    eventType = "app",
                    attr1 = dentry,
                    attr2 = name,
                    attr3 = gender,
                    attr4 = dob,
                    attr5 = tob,
                    attr6 = pob,
                    jsonObject = JSONObject()
                        .put("data_entry", dentry)
                        .put("name", it.name)
                        .put("gender", it.gender_text)
                        .put("dob", getDate())
                        .put("tob", getTime())
                        .put("pob", it.location?.name)
                        .put("occupation", it.occupation?.name)
                )

            }
        } catch (e: Exception) {
        }
    }


    private fun updateUIText() {
        // A null heading leaves the title empty rather than keeping layout text.
        binding.title.text = astroProfileVM.profileConfirmation?.heading?.text
        try {
            // Each color has its own try so that a null or unparsable color keeps the default and
            // does not stop the later styling.
            binding.title.setTextColor(Color.parseColor(astroProfileVM.profileConfirmation?.heading?.color))
        } catch (_: Exception) {
        }

        binding.subtitle.text = astroProfileVM.profileConfirmation?.sub_heading?.text
        try {
            binding.subtitle.setTextColor(Color.parseColor(astroProfileVM.profileConfirmation?.sub_heading?.color))
        } catch (_: Exception) {
        }

        binding.confirmSave.text = astroProfileVM.profileConfirmation?.success_button?.text
        try {
            // The text color and the background tint share one try, so a bad text color also skips
            // the tint.
            binding.confirmSave.setTextColor(Color.parseColor(astroProfileVM.profileConfirmation?.success_button?.color))
            binding.confirmSave.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(astroProfileVM.profileConfirmation?.success_button?.bgColor))
        } catch (_: Exception) {
        }
    }


    /* ---------- Analytics ---------- */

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
        // Location and source are fixed to "socialTab" for every event from this sheet, and each
        // event is flagged as a Mixpanel event with jsonObject as its payload.
        analyticsInstance.logEvent(
            event = event,
            eventType = eventType,
            subType = subtype,
            location = "socialTab",
            source = "socialTab",
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            isMixpanelEvent = true,
            mixpanel = jsonObject
        )
    }
}
