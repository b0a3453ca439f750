/*
 * Backs the kundli screen: a fragment binds to the two observable flags and the rewards response,
 * loads data through the use case, and sends each card tap by its status string to a coins sheet,
 * a login sheet, the form or the PDF view. When a logged-out user taps an unlocked card, the
 * tapped index is stored so that openKundaliForm, called with its default argument, targets that
 * card. Every navigation first checks that the current destination is the kundli fragment, so a
 * repeated tap during a transition does not navigate twice.
 */
package com.fennevia.v2.kundali.ui.viewmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.findNavController
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.ui.fragment.LoginBottomSheet
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.kundali.data.model.KundliRewardsResponse
import com.fennevia.v2.kundali.domain.usecase.KundliUseCase
import com.fennevia.v2.kundali.ui.screen.KundliFragmentDirections
import com.fennevia.v2.main.MainActivity
import app.preferences.AppPreferences
import defaults.DefaultValues
import network.Resource

class KundliVM(
    val analyticsInstance: Analytics,
    val prefsInstance: AppPreferences,
    private val kundliUseCase: KundliUseCase
) : ViewModel() {

    var showProgress: ObservableBoolean = ObservableBoolean(false)
    var showUI: ObservableBoolean = ObservableBoolean(false)
    /**
     * Holds the rewards response that every card handler reads by index; taps do nothing while it
     * or its rewards list is null.
     */
    var kundaliDetails = ObservableField<KundliRewardsResponse>()
    val utils = Utils()
    /**
     * Set together with clickedKundliPosition only on the unlocked path for a logged-out user;
     * openKundaliForm uses clickedKundliPosition as its default index.
     */
    var clickedUnlockedKundli: Boolean = false
    var clickedKundliPosition: Int = -1

    fun getKundaliData(): LiveData<Resource<KundliRewardsResponse>> = kundliUseCase.loadKundaliData()

    private fun fireEvent(
        name: String,
        action: String,
        label: String = "",
        isEnabled: Boolean = true
    ) {
        // Every event is logged as a user event at location kundli; the label goes to attr1 and
        // isEnabled sets the isCleverTapEvent flag.
        analyticsInstance.logEvent(
            event = name,
            eventType = "user",
            subType = action,
            location = "kundli",
            attr1 = label,
            isCleverTapEvent = isEnabled
        )
    }

    /**
     * Requires the view's context to be MainActivity, or the cast throws.
     */
    fun login(v: View) {
        (v.context as MainActivity).showLogin()
    }
    fun onBackPressed(v: View) {
        fireEvent(
            name = "kundli_back",
            action = "click",
        )
        v.findNavController().popBackStack()
    }

    fun onClickKundaliCards(v: View, clickedKundliPosition: Int) {
        // A null lookup, or a status other than locked, unlocked or claimed, takes no branch and
        // does nothing.
        when (kundaliDetails.get()?.rewards?.get(clickedKundliPosition)?.status) {
            "locked" -> {
                // Titles in DefaultValues are read at position + 1, so card 0 uses entry 1; no
                // sheet opens if coins_required is null.
                kundaliDetails.get()?.rewards?.get(clickedKundliPosition)?.coins_required?.let { coinsRequired ->
                    val action = KundliFragmentDirections.actionKundaliFragmentToNotEnoughCoinsBottomSheet(
                        DefaultValues.kundliTitles[clickedKundliPosition + 1].toString(),
                        coinsRequired.toInt()
                    )
                    if (v.findNavController().checkCurrentDestinationFragment(R.id.kundaliFragment)) {
                        v.findNavController().navigateWithAnimation(action)
                    }
                }
            }
            "unlocked" -> {
                // Stores the card so that a later openKundaliForm(v) without an index opens the
                // form for this card.
                if (!utils.isUserLogged()) {
                    clickedUnlockedKundli = true
                    this.clickedKundliPosition = clickedKundliPosition
                    val loginBottomSheet = LoginBottomSheet.newInstance(true)
                    loginBottomSheet.show((v.context as MainActivity).supportFragmentManager, "login_bottomSheet")
                } else {
                    openKundaliForm(v, clickedKundliPosition)
                }
            }
            "claimed" -> {
                // A missing URL becomes an empty string, and the PDF view still opens.
                val kundaliPdf = kundaliDetails.get()?.rewards?.get(clickedKundliPosition)?.details?.kundli_url ?: ""
                openKundaliPDFView(v, kundaliPdf, clickedKundliPosition)
            }
        }
    }

    private fun openKundaliPDFView(v: View, kundaliPdf: String, clickedKundliPosition: Int) {
        // Sends the source "profile" together with the URL and the card index.
        val action = KundliFragmentDirections.actionKundaliFragmentToKundaliPDFViewFragment("profile", kundaliPdf, clickedKundliPosition)
        if (v.findNavController().checkCurrentDestinationFragment(R.id.kundaliFragment)) {
            v.findNavController().navigateWithAnimation(action)
        }
    }

    /**
     * Keys are offset by one from reward indexes, so i = 2 reads kundliKeys[3]; if that key is
     * null nothing happens, and a missing slot_id is passed as an empty string.
     */
    fun openKundaliForm(v: View, i: Int = clickedKundliPosition) {
        val kundaliKey = DefaultValues.kundliKeys[i + 1]
        kundaliKey?.let {
            val slot_id = kundaliDetails.get()?.rewards?.get(i)?.slot_id ?: ""
            val action = KundliFragmentDirections.actionKundaliFragmentToKundaliFormFragment(it, "kundli", slot_id)
            if (v.findNavController().checkCurrentDestinationFragment(R.id.kundaliFragment)) {
                v.findNavController().navigateWithAnimation(action)
            }
        }
    }
}
