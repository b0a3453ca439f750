/*
 * Shows a screen for editing one reminder that arrives through navigation arguments: its action,
 * time, weekdays and vibration flag. On view creation it reads the arguments, fills texts and
 * images from the SetReminder configuration, restores the time picker and the day list, and then
 * wires listeners. The listeners change the shared reminder object in place. A bottom sheet
 * returns the chosen action through this entry's saved state under "selected_action". Save passes
 * the reminder to the previous entry's saved state under "reminder" and pops back; on Android 13
 * and later this first needs the notification permission. Analytics events run on the lifecycle
 * scope and their errors are logged.
 */
package com.fennevia.v2.reminder.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.isVisible
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.main.NotificationPopupActivity
import com.fennevia.v2.reminder.adapter.ReminderDaysAdapter
import com.fennevia.v2.reminder.model.Days
import com.fennevia.v2.reminder.model.Reminder
import com.fennevia.v2.reminder.model.ReminderAction
import com.fennevia.v2.reminder.model.ReminderActions
import com.fennevia.v2.reminder.model.SetReminder
import com.fennevia.v2.reminder.util.ReminderConstants
import com.fennevia.v2.reminder.util.ReminderUtil
import logging.AppLogger
import databinding.SetReminderBinding
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Calendar

/**
 * Implements the adapter's day callback, so taps in the day list update the reminder's selected
 * days and the all-days checkbox.
 */
class SetReminderFragment : BaseFragment<SetReminderBinding>(),
    ReminderDaysAdapter.OnDayClicksListener {
    private val args: SetReminderFragmentArgs by navArgs()
    /**
     * The listeners edit this object directly, and save returns it to the previous screen; when it
     * is null, every read and write through safe calls does nothing.
     */
    private var reminder: Reminder? = null
    /**
     * Screen configuration holding label texts, snack bar content, the action list and the
     * permission sheet content.
     */
    private var setReminder: SetReminder? = null
    private var days: Days? = null
    /**
     * Entry point reported in analytics; null is reported as "popup".
     */
    private var source: String? = null
    /**
     * Assigned in setupDaysRecyclerView; setupUI runs that before setOnClickListeners registers
     * handlers that read it.
     */
    private lateinit var adapter: ReminderDaysAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("set_reminder")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because setupUI and every listener read reminder, days and setReminder.
        getNavArgs()

        // The UI state is set before listeners are attached, so filling the checkbox and picker
        // does not trigger their change handlers.
        setupUI()
        setOnClickListeners()
        listenForActionSelection()
        listenForTimePickerChange()

        fireImpressionEvent()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SetReminderBinding {
        return SetReminderBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getNavArgs() {
        setReminder = args.setReminder
        days = args.days
        reminder = args.reminder
        source = args.source
    }

    private fun setupUI() {
        binding?.apply {
            setTexts(this)
            setImages(this)
            setActionDetails(reminder?.action)
            // Seven selected days means every weekday, so the all-days box starts checked; its
            // change listener is not registered yet and does not fire.
            if (reminder?.selectedDays?.size == 7) {
                cbAllDays.isChecked = true
            }
            cbVibrate.isChecked = reminder?.isVibrationEnabled ?: false
        }
        setupDaysRecyclerView()
        setupTime()
        changeTimePickerStyle()

    }

    private fun setTexts(binding: SetReminderBinding) = binding.apply {
        tvHeader.text = setReminder?.header
        tvSelectAction.text = setReminder?.selectAction

        tvSelectTime.text = setReminder?.selectTime
        tvSelectDays.text = setReminder?.selectDays
        tvSelectAllDays.text = setReminder?.selectAllDays

        btnSave.text = setReminder?.saveCtaText
        tvSnackBar.text = setReminder?.noDaysSelectedSnackBar?.text

        tvEnableVibrate.text = setReminder?.enableVibrationText
    }

    private fun setImages(binding: SetReminderBinding) = binding.apply {
        setReminder?.noDaysSelectedSnackBar?.icon?.let {
            ivSnackBarIcon.loadImageSvgOrNormal(it)
        }
    }

    private fun setActionDetails(action: ReminderAction?) = binding?.apply {
        action?.icon?.let {
            ivActionIcon.loadImageSvgOrNormal(it)
        }
        tvActionTitle.text = action?.title
    }

    private fun setupDaysRecyclerView() {
        // Copied so the adapter and the reminder do not share one list object.
        val savedDays: ArrayList<String>? = reminder?.selectedDays?.let { ArrayList(it) }
        adapter = ReminderDaysAdapter(days, savedDays, this)
        binding?.rvDays?.apply {
            adapter = this@SetReminderFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
    }

    private fun setupTime() {
        // An id of 0 marks a new reminder: it takes the current hour and minute, and its timestamp
        // keeps the current seconds and milliseconds. The picker is left untouched in this case.
        if (reminder?.id == 0L) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()

            reminder?.timestamp = calendar.timeInMillis
            reminder?.time =
                ReminderUtil.getHourString(
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
                )
        } else {
            // The stored time is split on ':' into hour and minute, so "07:30" gives hour 7 and
            // minute 30.
            val time = reminder?.time?.split(":")
            // The hour and minute setters exist from API 23; older versions use currentHour and
            // currentMinute instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding?.tpReminder?.hour = time?.firstOrNull()?.toInt() ?: 0
                binding?.tpReminder?.minute = time?.get(1)?.toInt() ?: 0
            } else {
                binding?.tpReminder?.currentHour = time?.firstOrNull()?.toInt() ?: 0
                binding?.tpReminder?.currentMinute = time?.get(1)?.toInt() ?: 0
            }
        }
    }

    /**
     * Walks the TimePicker's internal views. Inside the first child, the view at index 0 is
     * treated as the hour picker and the view at index 2 as the minute picker; the first child's
     * second child is treated as AM/PM. If the layout differs, the safe casts make each step skip.
     */
    private fun changeTimePickerStyle() {
        val layout: LinearLayout? = binding?.tpReminder?.getChildAt(0) as? LinearLayout
        val child: LinearLayout? = layout?.getChildAt(0) as? LinearLayout
        (child?.getChildAt(0) as? LinearLayout)?.let {
            setNumberPickerValues(it, "hour")
        }
        (child?.getChildAt(2) as? LinearLayout)?.let {
            setNumberPickerValues(it, "minutes")
        }
        (layout?.getChildAt(1) as? LinearLayout)?.let {
            setNumberPickerValues(it, "am_pm")
        }
    }

    /**
     * NumberPicker extends LinearLayout, so the cast succeeds only for a real picker; otherwise
     * nothing is set. Any type other than "hour" or "minutes" loads the am_pm array. Exceptions
     * from setDisplayedValues, for example an array shorter than the picker's range, are logged
     * rather than thrown.
     */
    private fun setNumberPickerValues(layout: LinearLayout, type: String) {
        try {
            val v: NumberPicker? = layout as? NumberPicker
            when (type) {
                "hour" -> v?.displayedValues = resources.getStringArray(R.array.hours)
                "minutes" -> v?.displayedValues = resources.getStringArray(R.array.minutes)
                else -> v?.displayedValues = resources.getStringArray(R.array.am_pm)
            }
        } catch (e: Exception) {
            AppLogger.logError("setNumberPickerValues error $e")
        }

    }

    /**
     * The actions bottom sheet writes its choice into this entry's saved state. Observing with
     * viewLifecycleOwner ties delivery to the view, and a new observer receives the latest stored
     * value again.
     */
    private fun listenForActionSelection() {
        val navController = findNavController()
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<ReminderAction>(
            "selected_action"
        )
            ?.observe(viewLifecycleOwner) { action ->
                action?.let {
                    fireActionSelectedEvent(it.type)
                    // Stored on the reminder so that save and the CTA event carry the new action.
                    reminder?.action = it
                    setActionDetails(it)
                }
            }
    }
    /**
     * Rebuilds the timestamp from today's date with the picked hour and minute, and zeroes seconds
     * and milliseconds. For example, picking 18:45 gives today at 18:45:00.000, even if that time
     * has already passed.
     */
    private fun listenForTimePickerChange() {
        binding?.tpReminder?.setOnTimeChangedListener { _, hour, minute ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.apply {
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            reminder?.timestamp = calendar.timeInMillis
            reminder?.time =
                ReminderUtil.getHourString(
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
                )
        }
    }

    /**
     * Everything below runs inside binding.apply, so bare names such as cbAllDays refer to views
     * of this binding.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setOnClickListeners() = binding?.apply {
        // Checking sets all seven days in Monday-to-Sunday order. Unchecking clears them only when
        // all seven were set. So when setOnDayClickListener unchecks the box after one day is
        // removed, for example 7 to 6, this branch sees size 6 and keeps the other six days.
        cbAllDays.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (binding?.viewSnackBarBg?.let { it.isVisible() } == true) {
                    toggleSnackBarVisibility(View.GONE)
                }
                reminder?.selectedDays = arrayListOf(
                    ReminderConstants.Days.Monday.name,
                    ReminderConstants.Days.Tuesday.name,
                    ReminderConstants.Days.Wednesday.name,
                    ReminderConstants.Days.Thursday.name,
                    ReminderConstants.Days.Friday.name,
                    ReminderConstants.Days.Saturday.name,
                    ReminderConstants.Days.Sunday.name
                )
                // The adapter keeps its own copy, which must be updated by hand whenever the
                // reminder's list changes.
                adapter.selectedDays = ArrayList(reminder?.selectedDays ?: emptyList())
                reminder?.selectedDaysString = ReminderUtil.getDotSeparatedDaysFromList(reminder?.selectedDays, days)
            } else {
                if (reminder?.selectedDays?.size == 7) {
                    reminder?.selectedDays = ArrayList()
                    reminder?.selectedDaysString = ReminderUtil.getDotSeparatedDaysFromList(ArrayList(), days)
                    adapter.selectedDays = ArrayList()
                }
            }
            // The whole list is rebound because every day's checked state may have changed.
            adapter.notifyDataSetChanged()
        }
        // Flipping isChecked already fires the checkbox listener above, so that listener has
        // applied the same change before this block runs.
        tvSelectAllDays.setOnClickListener {
            cbAllDays.isChecked = !cbAllDays.isChecked
            if (cbAllDays.isChecked) {
                if (viewSnackBarBg.isVisible()) {
                    toggleSnackBarVisibility(View.GONE)
                }
                reminder?.selectedDays = arrayListOf(
                    ReminderConstants.Days.Monday.name,
                    ReminderConstants.Days.Tuesday.name,
                    ReminderConstants.Days.Wednesday.name,
                    ReminderConstants.Days.Thursday.name,
                    ReminderConstants.Days.Friday.name,
                    ReminderConstants.Days.Saturday.name,
                    ReminderConstants.Days.Sunday.name
                )
                adapter.selectedDays = ArrayList(reminder?.selectedDays ?: emptyList())
                reminder?.selectedDaysString = ReminderUtil.getDotSeparatedDaysFromList(reminder?.selectedDays, days)
            } else {
                if (reminder?.selectedDays?.size == 7) {
                    reminder?.selectedDays = ArrayList()
                    reminder?.selectedDaysString = ReminderUtil.getDotSeparatedDaysFromList(ArrayList(), days)
                    adapter.selectedDays = ArrayList()
                }
            }
            adapter.notifyDataSetChanged()
        }
        // The CTA event is fired before validation, so it is logged even when no days are chosen.
        btnSave.setOnClickListener {
            fireSetReminderCtaEvent()

            reminder?.isEnabled = true
            // Vibration is read only at save time; the checkbox is not tracked while it toggles.
            reminder?.isVibrationEnabled = binding?.cbVibrate?.isChecked ?: false
            // Only an empty list blocks saving and shows the snack bar; a null list fails this
            // size check and continues to the save path.
            if (reminder?.selectedDays?.size == 0) {
                // user is forcing to select days
                toggleSnackBarVisibility(View.VISIBLE)
            } else {
                // From Android 13, POST_NOTIFICATIONS is a runtime permission, so saving goes
                // through the permission check; earlier versions return the reminder at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkAndAskNotificationPermission()
                } else {
                    // The previous screen reads the edited reminder from its saved state under
                    // "reminder"; popping then returns there.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("reminder", reminder)
                    findNavController().popBackStack()
                }
            }
        }
        cvAction.setOnClickListener {
            // The sheet receives the configured actions, its header and the current action type.
            val reminderRequest: ReminderActions = ReminderActions(setReminder?.actions)
            val navAction =
                SetReminderFragmentDirections.actionSetReminderFragmentToReminderActionsBottomSheetFragment()
            val navArgs = navAction.setActions(reminderRequest)
            navArgs.setHeaderText(setReminder?.actionsBottomSheetHeader)
            navArgs.setSelectedActionType(reminder?.action?.type)
            // Navigation happens only after checkCurrentDestinationFragment passes for this
            // screen's id.
            if (findNavController().checkCurrentDestinationFragment(R.id.setReminderFragment)) {
                findNavController().navigate(navArgs)
            }
        }
        ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // Tapping the label toggles the checkbox, the same way the all-days label does.
        tvEnableVibrate.setOnClickListener {
            cbVibrate.isChecked = !cbVibrate.isChecked
        }
    }

    /**
     * Works on a copy of selectedDays. Checking appends the day at the end, so the order follows
     * taps; unchecking removes the first match. Syncing cbAllDays afterwards triggers its change
     * listener. When the count reaches 7, that listener rewrites the list in Monday-to-Sunday
     * order.
     */
    override fun setOnDayClickListener(day: String, position: Int, isChecked: Boolean) {
        val dayList: ArrayList<String> = ArrayList(reminder?.selectedDays ?: emptyList())
        if (isChecked) {
            dayList.add(day)
            // Hide the empty days snack bar
            if (binding?.viewSnackBarBg?.let { it.isVisible() } == true) {
                toggleSnackBarVisibility(View.GONE)
            }
        } else {
            dayList.remove(day)
        }
        reminder?.selectedDays = dayList
        reminder?.selectedDaysString = ReminderUtil.getDotSeparatedDaysFromList(dayList, days)
        binding?.cbAllDays?.isChecked = reminder?.selectedDays?.size == 7
    }

    /**
     * The text, icon and background are changed together so the snack bar is never half shown.
     */
    private fun toggleSnackBarVisibility(visibility: Int) = binding?.apply {
        tvSnackBar.visibility = visibility
        ivSnackBarIcon.visibility = visibility
        viewSnackBarBg.visibility = visibility
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkAndAskNotificationPermission() {
        // When the permission is granted, the reminder is returned as on older versions. Otherwise
        // both branches show the same popup, and nothing in that path returns the reminder or
        // leaves the screen.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("reminder", reminder)
            findNavController().popBackStack()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            showAlarmNotificationPopup()
        } else {
            showAlarmNotificationPopup()
        }
    }

    private fun showAlarmNotificationPopup() {
        // The sheet's button callback chooses a route. If the system reports that a rationale
        // should be shown, it opens this app's details page in system settings; otherwise it
        // starts NotificationPopupActivity.
        val alarmBottomSheet = ReminderNotificationRequestBottomSheet(setReminder?.permissionBottomSheet) {
            // Handle button click
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri =
                    Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), NotificationPopupActivity::class.java)
                startActivity(intent)
            }

        }
        // A non-cancelable DialogFragment cannot be dismissed by a back press or an outside tap,
        // only through its own controls.
        alarmBottomSheet.isCancelable = false
        alarmBottomSheet.show(childFragmentManager, "com.fennevia.alarm.fragment.AlarmBottomSheet")
    }


    /**
     * Analytics events
     */
    private fun fireActionSelectedEvent(type: String?) = lifecycleScope.launch {
        // Each analytics call runs in a coroutine on the lifecycle scope, and any exception is
        // logged instead of propagated.
        try {
            analyticsInstance.logEvent(
                event = "reminder_reason_selected",
                eventType = "user",
                subType = "click",
                source = "reminder",
                attr1 = type,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("reminder_type", type)
            )
        } catch (e: Exception) {
            AppLogger.logError("Event error REMINDER_REASON_SELECTED : $e")
        }
    }

    /**
     * Fired once per view creation; a null source is reported as "popup" in both the attribute and
     * the Mixpanel payload.
     */
    private fun fireImpressionEvent() = lifecycleScope.launch {
        try {
            analyticsInstance.logEvent(
                event = "reminder_settingScreen_impression",
                eventType = "user",
                subType = "impression",
                source = "reminder",
                attr1 = source ?: "popup",
                attr2 = reminder?.action?.type,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("reason_already_selected", reminder?.action?.type)
                    .put("source_location", source ?: "popup")
            )
        } catch (e: Exception) {
            AppLogger.logError("Event error REMINDER_SETTINGSCREEN_IMPRESSION : $e")
        }
    }

    private fun fireSetReminderCtaEvent() = lifecycleScope.launch {
        try {
            // A reminder whose id is 0 counts as a create, and any other id counts as an update,
            // matching the new-reminder check in setupTime.
            val eventType =
                if (reminder?.id == 0L) {
                    "create"
                } else {
                    "update"
                }
            // Values are read when the coroutine runs, after the save handler has already set
            // isEnabled and the vibration flag.
            analyticsInstance.logEvent(
                event = "reminder_set_cta",
                eventType = "user",
                subType = "click",
                source = "reminder",
                attr1 = reminder?.time,
                attr2 = reminder?.selectedDaysString,
                attr3 = reminder?.id.toString(),
                attr4 = reminder?.action?.type,
                attr5 = eventType,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("time_selected", reminder?.time)
                    .put("reminder_day_of_week_selected", ReminderUtil.getBinaryStringDays(reminder?.selectedDays))
                    .put("reminder_id", reminder?.id)
                    .put("reminder_type", reminder?.action?.type)
                    .put("reminder_set_for_first_time_or_editing_the_existing", eventType)
            )
        } catch (e: Exception) {
            AppLogger.logError("Event error REMINDER_SET_CTA : $e")
        }
    }
}
