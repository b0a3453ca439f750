/*
 * Shows a bottom sheet listing the reminder actions passed in navigation arguments, with a header
 * and a close button. onViewCreated copies the arguments into fields, then sets up the views that
 * read them. The adapter gets the index of the action whose type matches the preselected type, and
 * tapping an action calls back into this fragment.
 */
package com.fennevia.v2.reminder.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennevia.R
import com.fennevia.v2.common.fragments.BottomSheetBaseFragment
import com.fennevia.v2.reminder.adapter.ReminderActionAdapter
import com.fennevia.v2.reminder.model.ReminderAction
import databinding.FragmentReminderActionsBottomSheetBinding

class ReminderActionsBottomSheetFragment :
    BottomSheetBaseFragment<FragmentReminderActionsBottomSheetBinding>(),
    ReminderActionAdapter.OnReminderActionClickListener {

    private val args: ReminderActionsBottomSheetFragmentArgs by navArgs()
    private var actions: List<ReminderAction?>? = null
    private var selectedActionType: String? = null
    private var headerText: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentReminderActionsBottomSheetBinding {
        return FragmentReminderActionsBottomSheetBinding.inflate(inflater, container, false)
    }

    private fun getNavArgs() {
        // If the actions argument is null, the field is set to null too.
        args.actions?.actions.also { actions = it }
        selectedActionType = args.selectedActionType
        headerText = args.headerText
    }

    private fun setHeaderText() {
        binding.tvHeader.text = headerText
    }

    private fun setOnClickListeners() {
        // Closing pops without writing "selected_action", so the previous screen gets no result.
        binding.ivClose.setOnClickListener { findNavController().popBackStack() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the sheet uses this theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because the header and list steps read the fields it fills.
        getNavArgs()
        setHeaderText()
        setupRecyclerView()
        setOnClickListeners()
    }

    private fun setupRecyclerView() {
        // indexOfFirst returns -1 when nothing matches: for types A, B and C with "B" selected it
        // gives 1, and with "D" selected or null actions it gives -1.
        val reminderActionAdapter = ReminderActionAdapter(
            selectedPosition = actions?.indexOfFirst { it?.type == selectedActionType } ?: -1,
            listener = this
        )
        binding.rvActions.apply {
            adapter = reminderActionAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        reminderActionAdapter.submitList(actions) { }
    }

    // Hands the chosen action back to the previous screen and closes the sheet
    override fun setOnReminderActionClickListener(action: ReminderAction) {
        val previousNavBackStackEntry = findNavController().previousBackStackEntry
        // With no previous entry nothing is stored, but the sheet still closes.
        previousNavBackStackEntry?.savedStateHandle?.set(
            "selected_action",
            action
        )
        findNavController().popBackStack()
    }
}
