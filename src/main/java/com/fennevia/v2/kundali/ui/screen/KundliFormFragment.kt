/*
 * Collects a kundli profile (name, gender, birth date, birth time and birth location) for one slot
 * and shows the submit button only once every field is filled. The view model's observable
 * kundaliDetails holds the shared state. Picker and location screens send their results back
 * through a saved state handle; the handlers change kundaliDetails and call notifyChange. That
 * triggers the property callback, which runs updateFormFields. The text change that follows runs
 * mTextWatcher, which calls clickOnCta. The property callback is added in onViewCreated and must
 * be removed in onDestroyView, because the view model outlives the view.
 */
package com.fennevia.v2.kundali.ui.screen

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cn.KundliFormBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Event
import com.fennevia.helper.TimeSpentEventObserver
import com.fennevia.kundali.model.Location
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.kundali.data.model.KundliProfile
import com.fennevia.v2.kundali.ui.viewmodel.KundliFormVM
import com.fennevia.v2.locationservice.model.Locality
import app.preferences.AppPreferences
import defaults.DefaultValues
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.util.Calendar

class KundliFormFragment : Fragment() {

    val prefsInstance: AppPreferences by inject()

    /**
     * Resolved lazily from Koin on first access rather than through a fragment view model
     * delegate, so this fragment does not scope its lifetime.
     */
    val viewModel: KundliFormVM by inject()

    val analyticsInstance: Analytics by inject()

    /**
     * Supplies source, sourceLocation and slotId, which are copied into fields at the start of
     * onCreateView before anything reads them.
     */
    private val kundaliFormFragmentArgs by navArgs<KundliFormFragmentArgs>()

    /**
     * Key used to load the cached profile, and stamped onto a fresh profile when no cached one
     * exists.
     */
    private var slotId = ""

    private var sourceLocation = ""

    var formSubmitted = false

    var source = ""

    /**
     * The view model calls this with a calendar and a flag: 0 opens the date picker, and any other
     * value opens the time picker.
     */
    private var calendarListener: ((Calendar, Int) -> Unit)? = null

    /**
     * Kept so onDestroyView can detach exactly the callback it attached.
     */
    private var kundaliDetailsCallback: Observable.OnPropertyChangedCallback? = null

    lateinit var binding: KundliFormBinding

    /**
     * Shows the button only when all of these hold: the location has an id, the model and the
     * trimmed edit text both have a name, gender and dob are set, and time_of_birth is neither
     * null nor empty. For example, a form with every field set except a time of "" keeps the
     * button GONE. It runs on every text change of the four watched fields.
     */
    fun clickOnCta() {
        if ((viewModel.kundaliDetails.get()?.location?.id != null) &&
            (
                viewModel.kundaliDetails.get()?.name != null &&
                    binding.editName.text.toString().trim().isNotEmpty() &&
                    binding.editName.text.toString().trim().isNotBlank()
            ) &&
            (viewModel.kundaliDetails.get()?.gender != null) &&
            (viewModel.kundaliDetails.get()?.dob != null) &&
            (viewModel.kundaliDetails.get()?.time_of_birth != null && viewModel.kundaliDetails.get()?.time_of_birth != "")
        ) {
            binding.enabledButton.visibility = View.VISIBLE
        } else {
            binding.enabledButton.visibility = View.GONE
        }
    }

    fun onClick() {
        binding.enabledButton.setOnClickListener { onSubmitClicked(it) }
        binding.backButtonKundliForm.setOnClickListener { onBackPressed(it) }

        // Switches the name font with content: an empty field uses the regular weight and typed
        // text uses the bold weight. language_mode_on chooses inter over mukta. With no context,
        // the typeface becomes null.
        binding.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                if (s != null) {
                    if (s.isEmpty()) {
                        binding.editName.typeface =
                            if (prefsInstance.getBoolean("language_mode_on")) {
                                context?.let { ResourcesCompat.getFont(it, R.font.inter_regular) }
                            } else {
                                context?.let { ResourcesCompat.getFont(it, R.font.mukta_regular) }
                            }
                    } else {
                        binding.editName.typeface =
                            if (prefsInstance.getBoolean("language_mode_on")) {
                                context?.let { ResourcesCompat.getFont(it, R.font.inter_bold) }
                            } else {
                                context?.let { ResourcesCompat.getFont(it, R.font.mukta_bold) }
                            }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // This replaces the listener set at line 82, because a view keeps only one click listener.
        // The on-screen back button goes through onBackPressed, which fires the
        // kundli_details_back event.
        binding.backButtonKundliForm.setOnClickListener { onBackPressed(it) }

        binding.maleKundali.setOnClickListener { onMaleGenderClicked(it) }

        binding.femaleKundali.setOnClickListener { onFemaleGenderClicked(it) }

        binding.otherKundali.setOnClickListener { onOtherGenderClicked(it) }

        binding.kundaliBirthDate.setOnClickListener { onBirthDateClicked(it) }

        binding.kundaliBirthTime.setOnClickListener { onBirthTimeClicked(it) }

        binding.locationKundali.setOnClickListener { onLocationClicked(it) }
    }

    private fun onLocationClicked(view: View) {

        viewModel.changeLocation(view)
    }

    private fun onBirthTimeClicked(view: View?) {

        viewModel.changeBirthTime()
    }

    private fun onBirthDateClicked(view: View?) {

        viewModel.changeBirthDate()
    }

    /**
     * Passing false for both flags is how the "other" choice is sent to the view model.
     */
    private fun onOtherGenderClicked(view: View?) {

        viewModel.updateGenderKundali(male = false, female = false)
    }

    private fun onFemaleGenderClicked(view: View?) {

        viewModel.updateGenderKundali(male = false, female = true)
    }

    private fun onMaleGenderClicked(view: View?) {

        viewModel.updateGenderKundali(male = true, female = false)
    }

    private fun initCalenderListener() {
        // The flag decides which bottom sheet opens; both receive the same calendar as the
        // starting value.
        calendarListener = { calendar, flag ->
            if (flag == 0) {
                openDatePickerBottomSheet(calendar)
            } else {
                openTimePickerBottomSheet(calendar)
            }
        }
        viewModel.calendarListener = calendarListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When a later screen posts a result with bundleKey true, two entries are popped off the
        // navigation back stack in one go.
        setFragmentResultListener("requestKey") { _, bundle ->
            if (bundle.getBoolean("bundleKey")) {
                findNavController().popBackStack()
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        source = kundaliFormFragmentArgs.source
        sourceLocation = kundaliFormFragmentArgs.sourceLocation
        slotId = kundaliFormFragmentArgs.slotId

        // The system back path goes straight to the view model. Unlike the on-screen button, it
        // logs no kundli_details_back event. Because it is registered with viewLifecycleOwner, it
        // is removed together with the view.
        val systemBackButtonHandling =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val view = this@KundliFormFragment.view
                    if (view != null) {
                        viewModel.onBackPressed(view)
                    }
                }
            }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, systemBackButtonHandling)

        val view = inflater.inflate(R.layout.fragment_kundli_form, container, false)

        binding =
            KundliFormBinding.bind(view).apply {
                // Logs a click event each time the name field gains focus, not only the first
                // time.
                editName.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            fireEvent(eventName = "kundli_details_name", type = "click")
                        }
                    }
            }

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The impression and time-spent observer are set up on every view creation, so coming back
        // to this screen logs a fresh impression.
        sendImpressionAndTimeSpentEvents()

        initCalenderListener()

        // onClick and textWatch both add watchers to editName. Running them once per view keeps
        // each watcher attached once.
        onClick()
        loadCache()
        textWatch()
        onPopbackListeners()
        // Any set or notifyChange on kundaliDetails refreshes every field from the model and drops
        // focus from the name box, so a picker result does not leave the keyboard target on the
        // name.
        val detailsCallback =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    observable: Observable?,
                    i: Int,
                ) {
                    updateFormFields()
                    binding.editName.clearFocus()
                }
            }
        kundaliDetailsCallback = detailsCallback
        viewModel.kundaliDetails.addOnPropertyChangedCallback(detailsCallback)

        // Event wrapping means each dialogue request shows at most one dialog, even if LiveData
        // replays the last value after the view is recreated.
        viewModel.showDialogue.observe(viewLifecycleOwner) { onAlertEventReceived(it) }
    }

    private fun sendImpressionAndTimeSpentEvents() {
        analyticsInstance.logEvent(
            event = "kundli_details_impression",
            eventType = "user",
            subType = "impression",
            location = "kundli_details",
            source = sourceLocation,
            attr1 = source,
            isCleverTapEvent = true,
            mixpanel =
                JSONObject()
                    .put("source_location", sourceLocation)
                    .put("trigger_user_event", source),
            isMixpanelEvent = true,
        )

        viewLifecycleOwner.lifecycle.addObserver(
            TimeSpentEventObserver(
                eventName = "kundli_details_timespent",
                source = "kundli_details",
                analyticsInstance = analyticsInstance,
            ),
        )
    }

    private fun onAlertEventReceived(event: Event<String>) {
        event.getContentIfNotHandled()?.let {
            showAlertDialogue()
        }
    }

    /**
     * The hour is not padded but the minute is. For example, 9:05 becomes "9:05" and 14:30 becomes
     * "14:30". The object is changed in place, so notifyChange is needed to fire the property
     * callback.
     */
    private fun onTimeSelected(calendar: Calendar) {
        val kundaliDetailsObject = viewModel.kundaliDetails.get()
        val hour = calendar.get(Calendar.HOUR_OF_DAY).toString()
        var min = calendar.get(Calendar.MINUTE).toString()
        if (min.length == 1) min = "0$min"
        val birthTime = "$hour:$min"
        kundaliDetailsObject?.time_of_birth = birthTime
        viewModel.kundaliDetails.notifyChange()
    }

    private fun onLocalitySelected(locality: Locality) {
        // The Location constructor takes district, country, display name, id, lat, lng and state
        // in that order. No notifyChange is sent here; the city text is updated directly, and that
        // text change runs clickOnCta.
        viewModel.kundaliDetails.get()?.location =
            Location(
                locality.district_name,
                locality.country_name,
                locality.display_name,
                locality.id,
                locality.lat,
                locality.lng,
                locality.state_name,
            )
        viewModel.updateCityName(binding.locationKundali)
    }

    /**
     * Calendar.MONTH starts at zero, so 1 is added. Day and month are padded to two digits. For
     * example, year 2001, MONTH 2 and day 7 give "2001-03-07". Html.fromHtml followed by toString
     * drops the bold tags, so dob stores plain text.
     */
    private fun onDobSelected(calendar: Calendar) {
        val kundaliObservableField = viewModel.kundaliDetails
        var day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        var month = (calendar.get(Calendar.MONTH) + 1).toString()
        val year = calendar.get(Calendar.YEAR).toString()
        if (day.length == 1) {
            day = "0$day"
        }
        if (month.length == 1) {
            month = "0$month"
        }
        val dobTemp = "<b>$year-$month-$day</b>"
        kundaliObservableField.get()?.dob = Html.fromHtml(dobTemp).toString()
        kundaliObservableField.notifyChange()
    }

    /**
     * Used by the on-screen back button: it logs the back event with type_of_back set to onScreen,
     * then hands the view to the same view model handler as the system back.
     */
    fun onBackPressed(view: View) {

        fireEvent(
            eventName = "kundli_details_back",
            type = "click",
            screenName = "onScreen",
            params = JSONObject().put("type_of_back", "onScreen"),
        )

        viewModel.onBackPressed(view)
    }

    /**
     * Logged on every pause, including when a picker or another activity covers the screen, not
     * only on leaving.
     */
    override fun onPause() {
        super.onPause()
        analyticsInstance.logEvent(
            event = "kundli_details_exit",
            eventType = "app",
            location = "internal",
        )
    }

    override fun onDestroyView() {
        // Detached before super so the view model no longer calls updateFormFields against a
        // binding whose views are gone.
        kundaliDetailsCallback?.let { viewModel.kundaliDetails.removeOnPropertyChangedCallback(it) }
        kundaliDetailsCallback = null
        super.onDestroyView()
    }

    /**
     * The dialog width is six sevenths of the screen, using integer division. For example, 1080 px
     * gives 6480 / 7 = 925 px. setLayout is called after show so the window size takes effect on
     * the shown window.
     */
    private fun showAlertDialogue() {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setContentView(R.layout.dialog_save_kundli_details)
        val width: Int = resources.displayMetrics.widthPixels
        val saveButton = dialog?.findViewById<View>(R.id.save_kundli_detail) as TextView
        val dontSaveButton = dialog.findViewById<View>(R.id.dont_save_kundli) as TextView
        saveButton.setOnClickListener { onYesSaveClicked(dialog, it) }
        dontSaveButton.setOnClickListener { onNoSaveClicked(dialog, it) }
        dialog.show()
        dialog.window?.setLayout((6 * width) / 7, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The name is taken from the edit text at save time. If no profile object exists, an empty
     * KundliProfile is inserted instead.
     */
    private fun saveData() {
        viewModel.kundaliDetails.get()?.name = binding.editName.text.toString()
        viewModel.insertKundaliProfile(kundliProfile = viewModel.kundaliDetails.get() ?: KundliProfile())
    }

    /**
     * launchWhenResumed holds back the pop until the fragment is RESUMED again, so dismissing the
     * dialog does not navigate while the lifecycle is paused.
     */
    private fun onYesSaveClicked(
        dialog: Dialog,
        v: View,
    ) {
        analyticsInstance.logEvent(
            "kundli_details_csave_changes_popup_yes",
            "user",
            "click",
            "editProfile",
            isCleverTapEvent = true,
        )
        saveData()
        dialog.dismiss()
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack()
        }
    }

    /**
     * Declining removes the current profile record through the view model before leaving the
     * screen.
     */
    private fun onNoSaveClicked(
        dialog: Dialog,
        v: View,
    ) {
        analyticsInstance.logEvent(
            "kundli_details_csave_changes_popup_no",
            "user",
            "click",
            "editProfile",
            isCleverTapEvent = true,
        )
        viewModel.kundaliDetails.get()?.let { viewModel.deleteKundaliProfile(it) }
        dialog.dismiss()
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack()
        }
    }

    private fun updateFormFields() {
        // setText fires the name watchers. nameTextWatcher writes the same name back into the
        // model, and mTextWatcher re-checks the button.
        binding.editName.setText(viewModel.kundaliDetails.get()?.name ?: "")
        viewModel.updateCityName(binding.locationKundali)
        viewModel.updateBirthDate(binding.kundaliBirthDate)
        viewModel.updateBirthTime(binding.kundaliBirthTime)
        // Gender is stored as the codes "M", "F" or "O". A null or any other value leaves all
        // three indicators as they were.
        when (viewModel.kundaliDetails.get()?.gender) {
            "M" -> {
                binding.genderMaleSelected.visibility = View.VISIBLE
                binding.genderFemaleSelected.visibility = View.INVISIBLE
                binding.genderOtherSelected.visibility = View.INVISIBLE
            }
            "F" -> {
                binding.genderMaleSelected.visibility = View.INVISIBLE
                binding.genderFemaleSelected.visibility = View.VISIBLE
                binding.genderOtherSelected.visibility = View.INVISIBLE
            }
            "O" -> {
                binding.genderMaleSelected.visibility = View.INVISIBLE
                binding.genderFemaleSelected.visibility = View.INVISIBLE
                binding.genderOtherSelected.visibility = View.VISIBLE
            }
        }
    }

    private fun textWatch() {
        // mTextWatcher is put on all four inputs so that a change to any of them re-evaluates the
        // button. nameTextWatcher copies each keystroke into the model's name.
        binding.editName.addTextChangedListener(mTextWatcher)
        binding.editName.addTextChangedListener(nameTextWatcher)
        binding.kundaliBirthDate.addTextChangedListener(mTextWatcher)
        binding.kundaliBirthTime.addTextChangedListener(mTextWatcher)
        binding.locationKundali.addTextChangedListener(mTextWatcher)
    }

    private fun onPopbackListeners() {
        // Results are read from the saved state handle of the back stack entry below the current
        // one at the time this runs. If there is no such entry, nothing is observed. Observing
        // with viewLifecycleOwner stops delivery when the view is destroyed.
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Locality>("locality")
            ?.observe(viewLifecycleOwner) { onLocalitySelected(it) }
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Calendar>("timeCalendar")
            ?.observe(viewLifecycleOwner) { onTimeSelected(it) }
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Calendar>("dateCalendar")
            ?.observe(viewLifecycleOwner) { onDobSelected(it) }
    }

    private fun loadCache() {
        // The profiles list is requested by slotId and handled by onKundaliProfilesLoaded.
        viewModel.getKundaliProfile(slotId).observe(viewLifecycleOwner) { onKundaliProfilesLoaded(it) }
    }

    private fun onKundaliProfilesLoaded(kundaliProfiles: List<KundliProfile>) {
        // With no cached profile, a fresh one is created for this slot. Otherwise only the first
        // profile in the list is used and the form is filled from it.
        if (kundaliProfiles.isEmpty()) {
            viewModel.kundaliDetails.set(KundliProfile())
            viewModel.kundaliDetails.get()?.slot_id = slotId
        } else {
            viewModel.kundaliDetails.set(kundaliProfiles[0])
            updateFormFields()
        }
    }

    /**
     * The name is copied from the edit text before confirming. If source has no entry in
     * DefaultValues.sourceMapping, the event is still logged but confirmDetails is not called.
     */
    private fun onSubmitClicked(view: View) {
        viewModel.kundaliDetails.get()?.name = binding.editName.text.toString()
        formSubmitted = true
        fireEvent(eventName = "kundli_details_next", type = "click")
        DefaultValues.sourceMapping[source]?.let { viewModel.confirmDetails(view, it) }
    }

    private fun openDatePickerBottomSheet(calendar: Calendar) {
        // Navigation happens only when checkCurrentDestinationFragment accepts kundaliFormFragment
        // as the current destination; otherwise the call does nothing.
        val action = KundliFormFragmentDirections.actionKundaliFormFragmentToDatePickerBottomSheet(source, calendar)

        if (findNavController().checkCurrentDestinationFragment(R.id.kundaliFormFragment)) {
            findNavController().navigate(action)
        }
    }

    private fun openTimePickerBottomSheet(calendar: Calendar) {
        try {
            val action = KundliFormFragmentDirections.actionKundaliFormFragmentToTimePickerBottomSheet(source, calendar)
            if (findNavController().checkCurrentDestinationFragment(R.id.kundaliFormFragment)) {
                findNavController().navigate(action)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shared by the name, date, time and location fields. Its only job is to re-run clickOnCta on
     * each change.
     */
    private val mTextWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                clickOnCta()
            }

            override fun afterTextChanged(s: Editable) {}
        }

    /**
     * Keeps kundaliDetails.name in step with what is typed, so the model already holds the name
     * before submit or save copy it again.
     */
    private val nameTextWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.kundaliDetails.get()?.name = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        }

    /**
     * Mixpanel logging is switched on only when params are given. screenName is sent as the event
     * source and defaults to an empty string.
     */
    private fun fireEvent(
        eventName: String,
        type: String,
        screenName: String = "",
        params: JSONObject? = null,
    ) {
        analyticsInstance.logEvent(
            event = eventName,
            eventType = "user",
            subType = type,
            location = "kundli_details",
            source = screenName,
            mixpanel = params,
            isMixpanelEvent = params != null,
        )
    }

    private fun getTopMostFragment(): String? {
        // Reads the activity's FragmentManager back stack, not the navigation back stack. It
        // returns "" when there is no activity or the stack is empty, and otherwise the name of
        // the top entry.
        val manager = activity?.supportFragmentManager ?: return ""
        val topIndex = manager.backStackEntryCount - 1
        return if (topIndex == -1) {
            ""
        } else {
            manager.getBackStackEntryAt(topIndex).name
        }
    }

    // Routes the hardware back key to the view model while this fragment is on top of the back stack
    private fun handleHardWareBackPress() {
        // A view receives key events only while it has focus, so it is made focusable in touch
        // mode and focused before the key listener is attached.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && tag == getTopMostFragment()) {
                viewModel.onBackPressed(v)
                true
            } else {
                false
            }
        }
    }
}
