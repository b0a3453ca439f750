/*
 * Shows a bottom sheet telling the user how many coins a kundli action needs, taking the coin
 * count and a source tag from navigation arguments. onViewCreated stores the source, attaches a
 * time-spent observer, logs an impression, fills in the coin text and only then wires the click
 * listeners, so later events reuse the stored source. The close icon logs and dismisses. The earn
 * button logs, opens a web screen on tab 0 and then dismisses.
 */
package com.fennevia.v2.kundali.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.TimeSpentEventObserver
import org.json.JSONObject
import org.koin.android.ext.android.inject

class NotEnoughCoinsBottomSheet : BottomSheetDialogFragment() {


    val analyticsInstance: Analytics by inject()
    /**
     * Set from the navigation arguments in onViewCreated; the impression and how-to-earn events
     * both report it.
     */
    private var source: String = ""

    private val notEnoughCoinsBottomSheetArgs: NotEnoughCoinsBottomSheetArgs by navArgs()

    /**
     * Wraps Analytics.logEvent with a fixed event type "user" and location "kundli", and flags
     * every call as a Mixpanel event; the dismiss event passes neither a source nor a JSON
     * payload.
     */
    private fun fireEvent(
        eventName: String,
        action: String,
        sourceName: String = "",
        json: JSONObject? = null
    ) {
        analyticsInstance.logEvent(
            event = eventName,
            eventType = "user",
            subType = action,
            location = "kundli",
            source = sourceName,
            isMixpanelEvent = true, mixpanel = json
        )
    }

    /**
     * Safe calls leave a listener unset if its view id is absent from the layout instead of
     * throwing, and requireView() needs the view to exist, so this runs from onViewCreated.
     */
    private fun onClicks() {
        requireView().findViewById<ImageView>(R.id.iv_cancel_not_enough_coin)?.setOnClickListener {
            onDismissClick(it)
        }
        requireView().findViewById<TextView>(R.id.how_to_earn_coin_cta)?.setOnClickListener {
            onHowToEarnClick(it)
        }
    }

    private fun onDismissClick(view: View) {
        fireEvent("kundli_insufficientCoins_dismiss", "click")
        dismiss()
    }

    private fun onHowToEarnClick(view: View) {
        fireEvent(
            "kundli_insufficientCoins_howToEarn",
            "click",
            source,
            JSONObject().put("bottom_sheet_of", source)
        )
        // Builds the generated action with tab 0 and source "kundli", navigates, then closes this
        // sheet.
        val navController = findNavController()
        val action = NotEnoughCoinsBottomSheetDirections.actionNotEnoughCoinsBottomSheetToPunyaMudraWebFragment()
        action.setTabNumber(0)
        action.setSource("kundli")
        navController.navigate(action)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kundli_not_enough_coins, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every pause, not only on dismissal, so one display of the sheet can log more than
     * one exit event.
     */
    override fun onPause() {
        super.onPause()
        analyticsInstance.logEvent(
            event = "kundli_insufficientCoins_exit",
            eventType = "app",
            location = "internal"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        source = notEnoughCoinsBottomSheetArgs.source
        // Bound to the view lifecycle, so the observer stops with the view rather than the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(
            TimeSpentEventObserver(
                "kundli_insufficientCoins_timespent",
                "kundli",
                analyticsInstance
            )
        )
        fireEvent(
            "kundli_insufficientCoins_impression",
            "impression",
            source,
            JSONObject().put("source_location_of_impression", source)
        )
        val coinsRequired = notEnoughCoinsBottomSheetArgs.coin
        // Converted to a String because TextView.setText(Int) would treat the number as a resource
        // id; a coin value of 50 shows as "50".
        requireView().findViewById<TextView>(R.id.coins_required).setText(coinsRequired.toString())
        onClicks()
    }
}
