/*
 * Shows the user's reminders in a list, seeds default reminders from a remote config when the
 * database is empty, and lets the user add, edit, toggle or delete reminders. On view creation it
 * reads its arguments, then starts a database read and a config request side by side; whichever
 * finishes second seeds the defaults, using isDbCalledMade and reminderConfigResponse to tell
 * which one has already arrived. Edited or new reminders come back from the set-reminder screen
 * through the back stack's saved state under "reminder". The seeding, edit-return and delete paths
 * all rebuild the list through updateRemindersList, while alarms are scheduled or cancelled
 * through the view model next to each database change.
 */
package com.fennevia.v2.reminder.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.fennevia.R
import com.fennevia.helper.Utils
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.reminder.adapter.ReminderListAdapter
import com.fennevia.v2.reminder.model.Reminder
import com.fennevia.v2.reminder.model.ReminderAction
import com.fennevia.v2.reminder.model.ReminderConfigResponse
import com.fennevia.v2.reminder.util.ReminderUtil
import com.fennevia.v2.reminder.viewmodel.ReminderListViewModel
import databinding.DeleteReminderDialogBinding
import databinding.FragmentReminderListBinding
import databinding.NoInternetStateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import navigation.NavigationArgs
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import network.ResourceStatus

/**
 * Implements the adapter's callbacks, so row menu taps and switch toggles arrive here with the
 * tapped reminder.
 */
class ReminderListFragment : BaseFragment<FragmentReminderListBinding>(),
        ReminderListAdapter.OnReminderClickListeners {

    /**
     * Read from the fragment arguments in getNavArgs; source is forwarded to the set-reminder
     * screen and to analytics.
     */
    private var source: String? = null
    /**
     * Holds the deep-link action; it is cleared once handled, so the navigation happens only once.
     */
    private var action: String? = null
    private var type: String? = null

    /**
     * Stays null until the config arrives. While it is null, the add button shows a toast instead
     * of navigating and default seeding is held back.
     */
    private var reminderConfigResponse: ReminderConfigResponse? = null
    private lateinit var adapter: ReminderListAdapter
    private val viewModel: ReminderListViewModel by viewModel()
    /**
     * Holds the list last handed to the adapter. Row indices from setOnToggleListener are applied
     * to it directly.
     */
    private var reminders: List<Reminder>? = emptyList()
    /**
     * Becomes true on the first non-null database emission. Without it, an empty reminders list
     * could mean either "not loaded yet" or "nothing stored", and onGettingReminderConfig could
     * seed defaults too early.
     */
    private var isDbCalledMade = false


    /**
     * Builds the binding by hand, checking each required child id in turn. missingId always holds
     * the id last looked up, so the exception names the first view that is absent.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentReminderListBinding {
        val rootView =
            inflater.inflate(R.layout.fragment_reminder_list, container, false)

        var missingId = R.id.btn_new_reminder
        val btnNewReminder = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(rootView, missingId)
        if (btnNewReminder != null) {
            missingId = R.id.no_internet_state_layout
            val noInternetStateStub = ViewBindings.findChildViewById<ViewStub>(rootView, missingId)
            if (noInternetStateStub != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, missingId)
                if (progressBar != null) {
                    missingId = R.id.rv_reminders
                    val rvReminders = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId)
                    if (rvReminders != null) {
                        missingId = R.id.tv_no_reminders
                        val tvNoReminders = ViewBindings.findChildViewById<TextView>(rootView, missingId)
                        if (tvNoReminders != null) {
                            missingId = R.id.view_top
                            // view_top must exist even though the binding does not receive it.
                            if (ViewBindings.findChildViewById<View>(rootView, missingId) != null) {
                                // The layout root must be a MotionLayout, or this cast throws.
                                return FragmentReminderListBinding(
                                    rootView as MotionLayout,
                                    btnNewReminder,
                                    noInternetStateStub,
                                    progressBar,
                                    rvReminders,
                                    tvNoReminders
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBaseFragmentValues("reminder_list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read first so the deep-link check after the config loads can see them. The
        // adapter is created before the two loads because both observers use the lateinit adapter.
        getNavArgs()
        setupAdapter()
        setReminders()
        getReminderConfig()
        setOnClickListeners()
        listenForSetReminderCallback()

        fireImpressionEvent()
    }

    override fun onResume() {
        super.onResume()

        //Ensure shimmer is not shown while calling reminder ui again and again
        if (!reminders.isNullOrEmpty()) {
            toggleProgressBarVisibility(View.GONE)
        }
    }

    /**
     * Logs the screen impression once per view creation. Any exception from the analytics call is
     * logged and swallowed.
     */
    private fun fireImpressionEvent() {
        lifecycleScope.launch {
            try {
                analyticsInstance.logEvent(
                    "reminder_home_impression",
                    "user",
                    "impression",
                    "reminder"
                )
            } catch (e: Exception) {
                AppLogger.instance.error("Event error REMINDER_HOME_IMPRESSION : $e")
            }
        }
    }

    private fun fireSetReminderCTA() {
        lifecycleScope.launch {
            try {
                analyticsInstance.logEvent(
                    "reminder_home_AddReminder",
                    "user",
                    "click",
                    "reminder"
                )
            } catch (e: Exception) {
                AppLogger.instance.error("Event error REMINDER_HOME_ADDREMINDER : $e")
            }
        }
    }

    private fun setupAdapter() {
        adapter = ReminderListAdapter(this)
        binding?.apply {
            rvReminders?.apply {
                val extraSpaceDecorationWeight = ReminderListAdapter.RecyclerItemDecoration()
                addItemDecoration(extraSpaceDecorationWeight)
                layoutManager = LinearLayoutManager(requireContext())
                // The qualified reference is needed because inside RecyclerView.apply a bare
                // adapter would mean the RecyclerView's own property.
                adapter = this@ReminderListFragment.adapter
            }
        }
    }

    private fun setReminders() {
        toggleProgressBarVisibility(View.VISIBLE)

        // Asks the view model to load the reminders; the result arrives through remindersLiveData.
        // The same LiveData also delivers the reload after a new reminder is upserted.
        viewModel.getReminders()
        viewModel.remindersLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                isDbCalledMade = true
                // If the database is empty and the config has already arrived, seed now; otherwise
                // onGettingReminderConfig seeds when the config lands. In the empty case the
                // progress bar stays visible until updateRemindersList hides it.
                if (it.isEmpty() && reminderConfigResponse != null) {
                    setDefaultAlarms()
                } else if (it.isNotEmpty()) {
                    reminders = it
                    // The progress bar is hidden only after the diff has been applied, in the
                    // submitList callback.
                    adapter.submitList(reminders) {
                        toggleProgressBarVisibility(View.GONE)
                    }
                }

                // Resetting to null stops a re-attached observer from replaying the last list,
                // since LiveData hands its latest value to each new observer. The null itself is
                // ignored by the check above.
                viewModel.remindersLiveData.postValue(null)
            }
        }
    }

    private fun setTexts() {
        // Fields missing from the config set the text to null, which leaves the view empty.
        binding?.tvNoReminders?.text =
            reminderConfigResponse?.remindersMetadata?.emptyReminderText

        binding?.btnNewReminder?.text =
            reminderConfigResponse?.remindersMetadata?.addNewReminderCtaText
    }

    private fun getReminderConfig() {
        // If data is present, the no-internet layout is hidden and the config is applied. With no
        // data, the error state is shown only when the status is ERROR; any other status is
        // ignored.
        viewModel.getReminderConfig().observe(viewLifecycleOwner) {
            it.data?.let { response ->
                Utils.setVisibilityInMotionLayout(
                    View.GONE,
                    binding?.noInternetStateLayout,
                    binding?.root
                )
                onGettingReminderConfig(response)
            } ?: run {
                if (it.status == ResourceStatus.ERROR) {
                    showNoInternetState()
                }
            }
        }
    }

    /**
     * Hides progress, stores the config, applies texts and menu metadata to the adapter, and then
     * handles seeding and deep links that depend on the config.
     */
    private fun onGettingReminderConfig(response: ReminderConfigResponse?) {
        toggleProgressBarVisibility(View.GONE)
        reminderConfigResponse = response
        setTexts()
        adapter.setMetadata(
            response?.remindersMetadata?.menuActions,
            response?.remindersMetadata?.days
        )
        // Covers the case where the database answered first with an empty list. Example: the
        // database emits [] and sets isDbCalledMade, but the config is still null so nothing is
        // seeded; when the config arrives, this branch seeds.
        if (reminders?.isEmpty() == true && isDbCalledMade) {
            setDefaultAlarms()
        }
        // Runs only after the config is stored, because the deep-link type is mapped to one of the
        // config's actions.
        checkForDeeplinkActionAndNavigate()
    }

    private fun setDefaultAlarms() {
        // Converts the config's default reminder items into Reminder objects and keeps them as the
        // current list, so a repeat call sees a non-empty list here.
        reminders = viewModel.convertDefaultRemindersItemToReminders(
            reminderConfigResponse?.defaultReminders,
            reminderConfigResponse?.remindersMetadata?.setReminder?.actions,
            reminderConfigResponse?.remindersMetadata?.days
        )

        lifecycleScope.launch(Dispatchers.IO) {
            var remindersInDb = viewModel.getAllReminders()
            // Inserts only while the table is still empty, so a second call cannot add the
            // defaults twice.
            if (remindersInDb.isEmpty()) {
                viewModel.insert(reminders)
            }
            // Reads the table again, so the list holds the stored rows, including whatever ids the
            // database assigned.
            remindersInDb = viewModel.getAllReminders()
            withContext(Dispatchers.Main) {
                // isSettingDefaultAlarms is true here, so freshly seeded default reminders that are
                // disabled are kept instead of being filtered out and deleted.
                updateRemindersList(remindersInDb, null, true, null, false)
            }
        }
    }

    private fun setOnClickListeners() {
        binding?.btnNewReminder?.setOnClickListener {
            // A new reminder takes its action and days from the config, so without the config the
            // tap only shows a toast, and only while the fragment is attached.
            if (reminderConfigResponse != null) {
                fireSetReminderCTA()
                addNewReminder()
            } else if (isAdded) {
                Toast.makeText(
                    requireContext(),
                    getString(com.fennevia.R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun listenForSetReminderCallback() {
        findNavController().currentBackStackEntry?.savedStateHandle?.let { backStackEntry ->
            backStackEntry.getLiveData<Reminder?>("reminder")
                .observe(viewLifecycleOwner) {
                    it?.let { reminder ->
                        backStackEntry.set<Reminder>("reminder", null)
                        toggleProgressBarVisibility(View.VISIBLE)
                        // addNewReminder creates reminders with id 0, so id 0 marks one that has
                        // not been stored yet.
                        val isNewReminder = reminder.id == 0L

                        // The list is read from the database before this reminder is upserted, with
                        // the edited copy put in place of its stored one; updateRemindersList then
                        // upserts it and reloads when it is new.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // For a new reminder no stored item has id 0, so this list does not
                            // yet include it; it shows up after the reload that follows the
                            // upsert.
                            val reminderList = viewModel.getAllReminders()
                                .map { item -> if (item.id == reminder.id) reminder else item }
                            withContext(Dispatchers.Main) {
                                // The id passed as lastUpdatedItemId is 0 for a new reminder,
                                // which selects the refresh of the last two rows.
                                updateRemindersList(
                                    reminderList,
                                    reminder.id,
                                    false,
                                    reminder,
                                    false
                                )
                            }
                        }
                        // The alarm is scheduled on the main thread right away, in parallel with
                        // the database work above; a disabled reminder is saved but not scheduled.
                        if (reminder.isEnabled) {
                            viewModel.setReminder(
                                requireContext(),
                                reminder.action,
                                reminder.notificationRequestCode,
                                reminder.timestamp,
                                reminder.selectedDays,
                                reminder.time,
                                reminder.isVibrationEnabled,
                                reminder
                            )
                        }

                        // Only new reminders log reminder_set, using its default source value.
                        if (isNewReminder) {
                            fireSetReminderEvent(reminder)
                        }
                    }
                }
        }
    }

    private fun showNoInternetState() {
        toggleProgressBarVisibility(View.GONE)
        // A ViewStub leaves its parent when it is inflated, so a null parent means the layout was
        // inflated earlier. The stub is inflated and the retry listener attached only on the first
        // call; later calls reuse that listener.
        val isStubInflated = binding?.noInternetStateLayout?.parent == null
        val noInternetStateBinding = if (!isStubInflated) {
            NoInternetStateBinding.bind(binding?.noInternetStateLayout!!.inflate())
        } else null

        Utils.setVisibilityInMotionLayout(View.VISIBLE, binding?.noInternetStateLayout, binding?.root)

        noInternetStateBinding?.btnRetry?.setOnClickListener {
            getReminderConfig()
        }
    }

    /**
     * Used by the seeding, edit-return and delete paths. It prunes disabled default reminders,
     * sorts by time, submits the list, then persists deletions and upserts and syncs the
     * MotionLayout empty state.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateRemindersList(
        reminders: List<Reminder>,
        lastUpdatedItemId: Long? = null,
        isSettingDefaultAlarms: Boolean = false,
        reminder: Reminder? = null,
        setNotifyDataSetChanged: Boolean = false,
    ) {
        val reminderList = ArrayList(reminders)
        val remindersToDelete = arrayListOf<Reminder>()
        // Outside seeding, a default reminder that is turned off is dropped from the list and
        // deleted from the database. Example: [default 07:00 off, user 09:00 on] shows only 09:00.
        // During seeding, defaults that start off are kept.
        if (!isSettingDefaultAlarms) {
            for (item in reminders) {
                if (!item.isEnabled && item.isDefault) {
                    remindersToDelete.add(item)
                    reminderList.remove(item)
                }
            }
        }
        this.reminders = reminderList
        // time is a String, so this sort is lexicographic: "09:30" comes before "10:00", and an
        // empty time sorts first.
        this.reminders = reminderList.sortedBy { it.time }

        // Inside this callback the diff has been applied, so currentList is the new sorted list.
        adapter.submitList(this.reminders) {
            toggleProgressBarVisibility(View.GONE)

            when {
                // A new reminder was added: refresh the last two rows
                lastUpdatedItemId == 0L -> {
                    // Example: with 5 rows, positions 3 and 4 are refreshed.
                    adapter.notifyItemChanged(adapter.currentList.size - 2)
                    adapter.notifyItemChanged(adapter.currentList.size - 1)
                }

                lastUpdatedItemId != null -> {
                    // Finds the edited reminder by id in the sorted list. It is -1 if the reminder
                    // is not in the list, for example after being pruned as a disabled default.
                    val index = adapter.currentList.indexOfFirst { item -> item.id == lastUpdatedItemId }
                    if (index != -1) adapter.notifyItemChanged(index)
                }
            }

            if (!isSettingDefaultAlarms) {
                // Deletions start only after the list is submitted. Each one has its own try, so
                // one failure does not stop the rest.
                lifecycleScope.launch(Dispatchers.IO) {
                    for (item in remindersToDelete) {
                        try {
                            viewModel.delete(item)
                        } catch (e: Exception) {
                            AppLogger.instance.error("deleting item from list: $e")
                        }
                    }
                }
            }

            if (reminder != null) {
                // A new reminder triggers a reload once it is upserted, so the observer in
                // setReminders receives the stored row. Every upsert also refreshes the activity's
                // reminder user property.
                lifecycleScope.launch(Dispatchers.Default) {
                    viewModel.upsert(
                        reminder
                    ) {
                        if (reminder.id == 0L) {
                            viewModel.getReminders()
                        }
                        val activity = (requireActivity() as? MainActivity)
                        activity?.updateReminderUserProperty()
                    }
                }
            }

            if (setNotifyDataSetChanged) {
                adapter.notifyDataSetChanged()
            }

            // The view model receives the pruned list before sorting, not the sorted copy held in
            // this.reminders.
            viewModel.sendReminders(reminderList)
        }

        // This runs right away, not in the submit callback. An empty list moves the MotionLayout
        // to its end state, and a non-empty one returns it to start if it is at end.
        binding?.apply {
            if (this@ReminderListFragment.reminders?.isEmpty() == true) {
                root.transitionToEnd()
            } else if (root.currentState == R.id.end) root.transitionToStart()
        }
    }

    private fun toggleProgressBarVisibility(visibility: Int) {
        // Only alpha changes; any value other than VISIBLE, GONE included, makes the bar
        // transparent while it keeps its place in the layout.
        binding?.progressBar?.alpha = if (visibility == View.VISIBLE) 1f else 0f
    }

    private fun getNavArgs() {
        // Missing keys leave the fields null; newInstance may also store null for action and type.
        arguments?.apply {
            source = this.getString(SOURCE)
            action = this.getString(ACTION)
            type = this.getString(TYPE)
        }
    }

    private fun checkForDeeplinkActionAndNavigate() {
        // A null type passes null, and addNewReminder then falls back to the config's first
        // action.
        if (action == "new_reminder") {
            addNewReminder(
                if (type == null) null else viewModel.getReminderActionFromType(
                    type,
                    reminderConfigResponse?.remindersMetadata?.setReminder?.actions
                )
            )
            action = null
            // Clearing the argument as well as the field keeps a recreated fragment, which gets
            // its arguments back, from navigating a second time.
            arguments?.remove(ACTION)
        }
    }

    private fun addNewReminder(action: ReminderAction? = null) {
        // id 0 marks the reminder as unsaved. Days come from the first default reminder, or an
        // empty list if there is none. The notification request code is drawn at random by
        // ReminderUtil.
        val reminder = Reminder(
            id = 0L,
            timestamp = System.currentTimeMillis(),
            time = "",
            action = action ?: reminderConfigResponse?.remindersMetadata?.setReminder?.actions?.firstOrNull(),
            isEnabled = true,
            selectedDays = reminderConfigResponse?.defaultReminders?.firstOrNull()?.selectedDays
                ?: listOf(),
            selectedDaysString = ReminderUtil.getDotSeparatedDaysFromList(
                reminderConfigResponse?.defaultReminders?.firstOrNull()?.selectedDays,
                reminderConfigResponse?.remindersMetadata?.days
            ),
            notificationRequestCode = ReminderUtil.getRandomNumberForReminderCode()
        )

        // Navigation happens only when the alarmMainFragment check passes; otherwise the tap does
        // nothing. The result comes back through listenForSetReminderCallback.
        if (findNavController().checkCurrentDestinationFragment(R.id.alarmMainFragment)) {
            findNavController().navigate(NavigationArgs().also { args ->
                args.arguments.putSerializable("reminder", reminder)
                args.arguments.putSerializable("setReminder", reminderConfigResponse?.remindersMetadata?.setReminder)
                args.arguments.putSerializable("days", reminderConfigResponse?.remindersMetadata?.days)
                args.arguments.putString("source", source)
            })
        }
    }

    /**
     * Called from the toggle with the value viewModel.setReminder returns. A null there, or
     * defaultError, selects the config's error text, falling back to a string resource. A null or
     * empty message shows no toast.
     */
    private fun showToastMessage(isAlarmOn: Boolean, reminder: Reminder?, defaultError: Boolean = false) {
        lifecycleScope.launch {
            val toastMessage = when {
                reminder == null || defaultError ->
                    reminderConfigResponse?.remindersMetadata?.toastErrorMessage
                        ?: requireContext().getString(
                            com.fennevia.R.string.alarm_not_scheduled_error_message
                        )

                isAlarmOn -> reminderConfigResponse?.remindersMetadata?.onReminderToastCtaText

                else -> reminderConfigResponse?.remindersMetadata?.offReminderToastCtaText
            }

            if (!toastMessage.isNullOrEmpty()) {
                Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun setOnReminderClickListener(reminder: Reminder) {
        TODO("Not yet implemented")
    }

    /**
     * Sends the same arguments as addNewReminder, but with the stored reminder and its real id, so
     * the result is handled as an edit.
     */
    override fun setOnEditMenuClickListener(reminder: Reminder) {
        fireMenuActionEvent("reminder_home_reminderKebab_edit", reminder)
        if (findNavController().checkCurrentDestinationFragment(R.id.alarmMainFragment)) {
            findNavController().navigate(NavigationArgs().also { args ->
                args.arguments.putSerializable("reminder", reminder)
                args.arguments.putSerializable("setReminder", reminderConfigResponse?.remindersMetadata?.setReminder)
                args.arguments.putSerializable("days", reminderConfigResponse?.remindersMetadata?.days)
                args.arguments.putString("source", source)
            })
        }
    }

    /**
     * Only logs the event and asks for confirmation; nothing is removed until the dialog's delete
     * button is tapped.
     */
    override fun setOnDeleteMenuClickListener(reminder: Reminder) {
        fireMenuActionEvent(
            "reminder_home_reminderKebab_delete",
            reminder
        )
        showDeleteDialogBox(reminder)
    }

    override fun setOnShareMenuClickListener(reminder: Reminder) {
    }

    /**
     * Logs a menu tap with the reminder's time, days, id and action type as attributes, plus a
     * JSON object of the same values; failures are only logged.
     */
    private fun fireMenuActionEvent(event: String, reminder: Reminder) {
        lifecycleScope.launch {
            try {
                analyticsInstance.logEvent(
                    event,
                    "user",
                    "click",
                    "reminder",
                    attr1 = reminder.time,
                    attr2 = reminder.selectedDaysString,
                    attr3 = reminder.id.toString(),
                    attr4 = reminder.action?.type,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("time_selected", reminder.time)
                        .put(
                            "reminder_day_of_week_selected",
                            ReminderUtil.getBinaryStringDays(reminder.selectedDays)
                        )
                        .put("reminder_id", reminder.id)
                        .put("reminder_type", reminder.action?.type)
                )
            } catch (e: Exception) {
                AppLogger.instance.error("Event error $event : $e")
            }
        }
    }

    /**
     * Changes the tapped reminder object in place, then saves it, schedules or cancels its alarm,
     * and mirrors the change into the fragment's list.
     */
    override fun setOnToggleListener(
        reminder: Reminder,
        isChecked: Boolean,
        reminderIndex: Int
    ) {
        reminder.isEnabled = isChecked
        // Turning a default reminder on makes it a user reminder, so turning it off later no
        // longer gets it pruned and deleted by updateRemindersList.
        if (reminder.isDefault && isChecked) reminder.isDefault = false
        viewModel.upsert(reminder) {
            (requireActivity() as? MainActivity)?.updateReminderUserProperty()
        }

        if (isChecked) {
            showToastMessage(
                true,
                viewModel.setReminder(
                    requireContext(),
                    reminder.action,
                    reminder.notificationRequestCode,
                    reminder.timestamp,
                    reminder.selectedDays,
                    reminder.time,
                    reminder.isVibrationEnabled,
                    reminder
                )
            )
        } else {
            // Turning off cancels the alarm by its request code and shows no toast.
            viewModel.cancelReminder(requireContext(), reminder.notificationRequestCode)
        }
        // The adapter's row index is used on the fragment's list because the adapter was given
        // this same list.
        reminders?.get(reminderIndex)?.isEnabled = isChecked
        reminders?.get(reminderIndex)?.isDefault = reminder.isDefault

        reminders?.let { viewModel.sendReminders(it) }
        fireToggleReminderEvent(isChecked, reminder)
    }

    /**
     * Logs reminder_on or reminder_off with the reminder's attributes and the fragment's source;
     * failures are only logged.
     */
    private fun fireToggleReminderEvent(isOn: Boolean, reminder: Reminder) {
        lifecycleScope.launch {
            try {
                analyticsInstance.logEvent(
                    if (isOn) "reminder_on" else "reminder_off",
                    "app",
                    "system",
                    "reminder",
                    attr1 = reminder.time,
                    attr2 = reminder.selectedDaysString,
                    attr3 = reminder.id.toString(),
                    attr4 = reminder.action?.type,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("time_selected", reminder.time)
                        .put(
                            "reminder_day_of_week_selected",
                            ReminderUtil.getBinaryStringDays(reminder.selectedDays)
                        )
                        .put("reminder_id", reminder.id)
                        .put("reminder_type", reminder.action?.type)
                        .put("source_location", source)
                )
            } catch (e: Exception) {
                AppLogger.instance.error("Event error ${if (isOn) "REMINDER_ON" else "REMINDER_OFF"} : $e")
            }
        }
    }

    /**
     * Logs reminder_set. source defaults to "popup" here and is not the fragment's source field.
     */
    private fun fireSetReminderEvent(reminder: Reminder, source: String = "popup") {
        lifecycleScope.launch {
            try {
                analyticsInstance.logEvent(
                    "reminder_set",
                    "app",
                    "system",
                    "reminder",
                    attr1 = reminder.time,
                    attr2 = reminder.selectedDaysString,
                    attr3 = reminder.id.toString(),
                    attr4 = reminder.action?.type,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("time_selected", reminder.time)
                        .put(
                            "reminder_day_of_week_selected",
                            ReminderUtil.getBinaryStringDays(reminder.selectedDays)
                        )
                        .put("reminder_id", reminder.id)
                        .put("reminder_type", reminder.action?.type)
                        .put("source_location", source)
                )
            } catch (e: Exception) {
                AppLogger.instance.error("Event error REMINDER_SET : $e")
            }
        }
    }

    /**
     * Logs reminder_deleted with source defaulting to "dialog_box"; failures are only logged.
     */
    private fun fireDeleteReminderEvent(reminder: Reminder, source: String = "dialog_box") {
        lifecycleScope.launch {
            try {
                analyticsInstance.logEvent(
                    "reminder_deleted",
                    "app",
                    "system",
                    "reminder",
                    attr1 = reminder.time,
                    attr2 = reminder.selectedDaysString,
                    attr3 = reminder.id.toString(),
                    attr4 = reminder.action?.type,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("time_selected", reminder.time)
                        .put(
                            "reminder_day_of_week_selected",
                            ReminderUtil.getBinaryStringDays(reminder.selectedDays)
                        )
                        .put("reminder_id", reminder.id)
                        .put("reminder_type", reminder.action?.type)
                        .put("source_location", source)
                )
            } catch (e: Exception) {
                AppLogger.instance.error("Event error REMINDER_DELETED : $e")
            }
        }
    }

    /**
     * Builds a confirmation dialog by hand. Because it cannot be cancelled, only its two buttons
     * close it.
     */
    private fun showDeleteDialogBox(reminder: Reminder) {
        val deleteReminderDialog =
            Dialog(requireContext())
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as? LayoutInflater
        deleteReminderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        deleteReminderDialog.setCancelable(false)
        deleteReminderDialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Same hand-built binding check as getViewBinding. If the inflater service is not a
        // LayoutInflater, the binding is null, so the dialog gets no content and no listeners.
        val deleteReminderBinding = inflater?.inflate(R.layout.delete_reminder_dialog, null, false)?.let {
            var missingId = R.id.iv_warning
            val dialogIvWarning = ViewBindings.findChildViewById<ImageView>(it, missingId)
            if (dialogIvWarning != null) {
                missingId = R.id.tv_delete
                val dialogBtnDeleteReminder = ViewBindings.findChildViewById<MaterialButton>(it, missingId)
                if (dialogBtnDeleteReminder != null) {
                    missingId = R.id.tv_deny
                    val dialogBtnDeny = ViewBindings.findChildViewById<MaterialButton>(it, missingId)
                    if (dialogBtnDeny != null) {
                        missingId = R.id.tv_desc
                        val dialogDesc = ViewBindings.findChildViewById<TextView>(it, missingId)
                        if (dialogDesc != null) {
                            missingId = R.id.tv_title
                            val dialogTitle = ViewBindings.findChildViewById<TextView>(it, missingId)
                            if (dialogTitle != null) {
                                return@let DeleteReminderDialogBinding(
                                    it as ConstraintLayout,
                                    dialogIvWarning,
                                    dialogBtnDeleteReminder,
                                    dialogBtnDeny,
                                    dialogDesc,
                                    dialogTitle
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + it.resources.getResourceName(missingId)
            )
        }
        deleteReminderBinding?.root?.let { deleteReminderDialog.setContentView(it) }

        // Holds the screen width in pixels, which sets the dialog width below.
        val density = requireContext().resources.displayMetrics.widthPixels
        deleteReminderBinding?.apply {
            tvTitle.text = reminderConfigResponse?.remindersMetadata?.deleteReminderDialogBox?.title
            tvDesc.text =
                reminderConfigResponse?.remindersMetadata?.deleteReminderDialogBox?.subtitle
            tvDelete.text =
                reminderConfigResponse?.remindersMetadata?.deleteReminderDialogBox?.allowCtaText
            tvDeny.text = reminderConfigResponse?.remindersMetadata?.deleteReminderDialogBox?.denyCtaText
            reminderConfigResponse?.remindersMetadata?.deleteReminderDialogBox?.image?.let {
                ivWarning.loadImageSvgOrNormal(it)
            }
            // The delete button logs the event, cancels the alarm, removes the reminder and closes
            // the dialog.
            tvDelete.setOnClickListener {
                lifecycleScope.launch {
                    fireDeleteReminderEvent(
                        reminder, "dialog_box"
                    )
                }
                // The alarm is cancelled and the row deleted in the background, while the list on
                // screen is rebuilt at once from memory without waiting for the database.
                viewModel.cancelReminder(requireContext(), reminder.notificationRequestCode)
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        viewModel.delete(reminder)
                    } catch (e: Exception) {
                        AppLogger.instance.error("deleting item from list: $e")
                    }
                }
                updateRemindersList(
                    this@ReminderListFragment.reminders.orEmpty().filter { item -> item.id != reminder.id }
                )
                deleteReminderDialog.dismiss()
            }
            tvDeny.setOnClickListener { deleteReminderDialog.dismiss() }
        }

        deleteReminderDialog.show()
        // Width is six sevenths of the screen, using integer division: 1080 px gives 6480 / 7 =
        // 925.
        deleteReminderDialog.window?.setLayout(
            density * 6 / 7,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The keys are shared between newInstance and getNavArgs.
     */
    companion object {
        const val SOURCE = "source"
        const val ACTION = "action"
        const val TYPE = "type"

        /**
         * action and type may be null; getNavArgs then reads them back as null.
         */
        fun newInstance(
            source: String,
            action: String?,
            type: String?,
            ) =
            ReminderListFragment().apply {
                arguments = Bundle().apply {
                    putString(ACTION, action)
                    putString(SOURCE, source)
                    putString(TYPE, type)
                }
            }
    }
}
