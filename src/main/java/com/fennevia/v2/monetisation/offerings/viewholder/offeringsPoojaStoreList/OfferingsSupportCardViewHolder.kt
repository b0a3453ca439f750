/*
 * Binds a support card row: fills the title, subtitle and icon from a SupportCard and forwards
 * taps on the card to OnSupportCardClickListener, or collapses the card to zero height.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import databinding.OfferingsSupportCardBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.SupportCard

import app.preferences.AppPreferences

class OfferingsSupportCardViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onSupportCardClickListener: OnSupportCardClickListener
) :
    RecyclerView.ViewHolder(view) {
    val binding: OfferingsSupportCardBinding = OfferingsSupportCardBinding.bind(view)

    /**
     * Sets a new click listener on every bind, replacing the previous one, so a tap reports the
     * card from the latest bind.
     */
    private fun onClicks(data: SupportCard){
        binding.run {
            card.setOnClickListener {
                onSupportCardClickListener.onSupportCardClicked(data)
            }
        }
    }

    private fun setTexts(binding: OfferingsSupportCardBinding, data: SupportCard?) {
        binding.run {
            tvTitle.text = data?.title
            tvSubTitle.text = data?.subTitle
            ivIcon.loadImageSvgOrNormal(data?.iconUrl ?: "")
        }
    }

    /**
     * The card is shown only when visible is exactly false and supportCard is not null; true, null
     * or a missing card collapse it.
     */
    fun setData(
        supportCard: SupportCard?,
        position: Int,
        visible: Boolean?
    ) {
        if(visible == false && supportCard != null) {
            binding.card.makeHeightWrapContent()
            binding.run {
                setTexts(this, supportCard)
                onClicks(supportCard)
            }
        }else{
            binding.card.makeHeightZero()
        }
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface OnSupportCardClickListener {
        fun onSupportCardClicked(data: SupportCard)
    }

}
