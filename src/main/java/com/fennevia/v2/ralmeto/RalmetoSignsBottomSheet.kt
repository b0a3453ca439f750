/*
 * Shows the twelve signs in a two-column grid inside a bottom sheet, lets the user pick one and
 * records the choice. onViewCreated builds the adapter, fills it from RalmetoUtils, wires the exit
 * button and logs an impression. A tap stores the chosen name in preferences under the
 * ralmeto_sign key, hands the sign to the activity-scoped RalmetoViewModel and dismisses the
 * sheet. Any dismissal clears the ralmeto_first_time flag, and each analytics call sits in its own
 * try block so a failing log does not stop selection or dismissal.
 */
package com.fennevia.v2.ralmeto

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import databinding.RashifalSignsBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import app.preferences.AppPreferences
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Serves as the argument key in newInstance and onCreate and as the preference key for the stored
 * sign, so both share one name.
 */
private const val RALMETO_SIGN = "ralmeto_sign"

class RalmetoSignsBottomSheet : BottomSheetDialogFragment(), RalmetoSignsAdapter.OnItemClickListener {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: RashifalSignsBottomSheetBinding
    private var ralmetoSignsAdapter: RalmetoSignsAdapter? = null

    /**
     * Scoped to the host activity, so the signObserver value set here is read by the activity and
     * its other fragments after the sheet closes.
     */
    val viewModel: RalmetoViewModel by activityViewModel()
    private val prefsInstance: AppPreferences by inject()
    private val analyticsInstance: Analytics by inject()

    private var ralmetoSign: List<RalmetoSign> = emptyList()

    companion object {
        // The given sign name goes into the arguments bundle, which survives recreation, and
        // onCreate reads it back into param1.
        @JvmStatic
        fun newInstance(param1: String) =
            RalmetoSignsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(RALMETO_SIGN, param1)

                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(RALMETO_SIGN)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = RashifalSignsBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before populateRecyclerView runs, because submitList goes through
        // a nullable reference and is skipped when the adapter is null.
        initSignsRecyclerView()
        populateRecyclerView()
        onClicks()
        fireImpressionEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reports the stored sign, or the localized Gemini name when none is saved, along with whether
     * this is the first showing. The flag is read here, before onDismiss can clear it.
     */
    private fun fireImpressionEvent() {
        try {
            analyticsInstance.logEvent(
                event = "ralmeto_rashi_chooser_impression",
                eventType = "user",
                subType = "impression",
                source = "ralmeto",
                location = "",
                attr1 = prefsInstance.getString(RALMETO_SIGN, getString(R.string.gemini)),
                attr2 = if (prefsInstance.getBoolean("ralmeto_first_time")) "yes" else "no",
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("default_rashi", prefsInstance.getString(RALMETO_SIGN, getString(R.string.gemini)))
                    .put("first_time", if (prefsInstance.getBoolean("ralmeto_first_time")) "yes" else "no")
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Runs before the new sign is saved, so the preference read here still holds the previous
     * choice. The event therefore carries both the old and the new value, for example Gemini to
     * Leo.
     */
    private fun fireSelectRashiEvent(rashi: String) {
        try {
            analyticsInstance.logEvent(
                event = "ralmeto_rashi_chooser_select",
                eventType = "user",
                subType = "click",
                source = "ralmeto",
                location = "",
                attr1 = prefsInstance.getString(RALMETO_SIGN, getString(R.string.gemini)),
                attr2 = rashi,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("old_selected_rashi", prefsInstance.getString(RALMETO_SIGN, getString(R.string.gemini)))
                    .put("new_selected_rashi", rashi)
            )
        } catch (e: Exception) {

        }
    }

    /**
     * The argument records whether the sheet closed with a new sign: "yes" after a tap, "no" from
     * the exit button.
     */
    private fun fireRashiDismissEvent(rashi: String) {
        try {
            analyticsInstance.logEvent(
                event = "ralmeto_rashi_chooser_dismiss",
                eventType = "user",
                subType = "click",
                source = "ralmeto",
                location = "",
                attr1 = rashi,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("rashi_changed", rashi)
            )
        } catch (e: Exception) {

        }
    }
    private fun initSignsRecyclerView() {
        if (!isAdded || view == null) return
        // Two columns, so the 12 signs fill 6 rows.
        ralmetoSignsAdapter = RalmetoSignsAdapter(RalmetoUtils.getRalmetoSignList(requireContext()),this, prefsInstance)
        binding.rvSigns.adapter = ralmetoSignsAdapter
        binding.rvSigns.layoutManager = GridLayoutManager(requireContext(), 2)

    }

    /**
     * The order matters. The select event reads the old preference, then the new name is stored,
     * then observers get the sign, and only then is the sheet dismissed. A null sign name is
     * stored as an empty string.
     */
    override fun onItemClicked(position: Int, ralmetoSign: RalmetoSign) {
        try {
            fireSelectRashiEvent(ralmetoSign.ralmetoSign ?: "")
            prefsInstance.putString(RALMETO_SIGN, ralmetoSign.ralmetoSign ?: "")
            viewModel.signObserver.value=ralmetoSign
            fireRashiDismissEvent("yes")
            dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on every close, whether from a tap or the exit button, so after the first close the
     * impression event reports "no" for first_time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (prefsInstance.getBoolean("ralmeto_first_time")) {
            prefsInstance.putBoolean("ralmeto_first_time", false)
        }
    }
    private fun onClicks() {
        binding.ivExit.setOnClickListener {
            fireRashiDismissEvent("no")
            dismiss()
        }
    }

    /**
     * The fragment is added with container id 0, so it gets no parent view and appears only as its
     * dialog. commitAllowingStateLoss lets show run even after the host has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(0, this, tag)
        ft.addToBackStack("")
        ft.commitAllowingStateLoss()
    }

    private fun populateRecyclerView() {
        if (!isAdded || view == null) return
        // Each call builds fresh sign objects from the current context's strings, and the adapter
        // receives a list of its own.
        ralmetoSign = RalmetoUtils.getRalmetoSignList(requireContext())
        ralmetoSignsAdapter?.submitList(RalmetoUtils.getRalmetoSignList(requireContext()))
    }


}
