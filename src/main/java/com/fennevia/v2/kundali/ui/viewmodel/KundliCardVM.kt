/*
 * Maps a kundli reward status string to a card's icon, chevron, title, subtitle and coin-label
 * visibility through static helpers, and holds the card's KundaliReward in an observable field.
 * @JvmStatic exposes the helpers as plain static methods. A status none of the branches matches,
 * including null, leaves the view exactly as it was.
 */
package com.fennevia.v2.kundali.ui.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.fennevia.R
import com.fennevia.v2.kundali.data.model.KundaliReward

class KundliCardVM : ViewModel() {
    companion object {
        @JvmStatic
        fun settingImageIcon(view: ImageView, status: String?) {
            // Locked and unlocked share the grey icon, and "isRejected" has no branch here, so a
            // rejected card keeps its previous image.
            when (status) {
                "locked" -> view.setImageResource(R.drawable.ic_default_kundali_grey)
                "unlocked" -> view.setImageResource(R.drawable.ic_default_kundali_grey)
                "processing" -> view.setImageResource(R.drawable.ic_anya_kundali_progress)
                "claimed" -> view.setImageResource(R.drawable.ic_anya_kundali_done)
            }
        }

        @JvmStatic
        fun settingChevron(view: ImageView, status: String?) {
            // Unlocked and claimed both show the orange chevron.
            when (status) {
                "locked" -> view.setImageResource(R.drawable.ic_lock_status)
                "unlocked" -> view.setImageResource(R.drawable.ic_chevron_orange)
                "processing" -> view.setImageResource(R.drawable.ic_wait_status)
                "claimed" -> view.setImageResource(R.drawable.ic_chevron_orange)
            }
        }

        @JvmStatic
        fun settingTitle(
            view: TextView,
            status: String?,
            lockedTitle: String?,
            defaultTitle: String?,
        ) {
            // Locked and unlocked show lockedTitle; rejected, processing and claimed show
            // defaultTitle.
            when (status) {
                "isRejected" -> view.setText(defaultTitle)
                "locked" -> view.setText(lockedTitle)
                "unlocked" -> view.setText(lockedTitle)
                "processing" -> view.setText(defaultTitle)
                "claimed" -> view.setText(defaultTitle)
            }
        }

        @JvmStatic
        fun settingSubTitle(
            view: TextView,
            status: String?,
            lockedSubTitle: String?,
            defaultSubTitle: String?,
            waitSubTitle: String?,
            claimSubTitle: String?,
        ) {
            // Only "claimed" joins three strings with " . ", e.g. "2 days", "Ready", "Claim" gives
            // "2 days . Ready . Claim"; a null piece appears as the text "null". Every other
            // listed status shows lockedSubTitle.
            when (status) {
                "isRejected" -> view.setText(lockedSubTitle)
                "locked" -> view.setText(lockedSubTitle)
                "unlocked" -> view.setText(lockedSubTitle)
                "processing" -> view.setText(lockedSubTitle)
                "claimed" -> view.setText(waitSubTitle + " . " + defaultSubTitle + " . " + claimSubTitle)
            }
        }

        @JvmStatic
        fun visibilityForCoin(view: TextView, status: String?) {
            // The coin label is visible only for "locked"; GONE hides it and frees its space for
            // the other listed statuses.
            when (status) {
                "isRejected" -> view.visibility = View.GONE
                "locked" -> view.visibility = View.VISIBLE
                "unlocked" -> view.visibility = View.GONE
                "processing" -> view.visibility = View.GONE
                "claimed" -> view.visibility = View.GONE
            }
        }
    }

    /**
     * Starts empty; setting it notifies bound layouts so the card redraws.
     */
    var cardData = ObservableField<KundaliReward>()
}
