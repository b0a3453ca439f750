/*
 * Shows one today-importance card with texts, a main image, a call-to-action label with its icon,
 * and a tap that reports the item and its card id to the optional listener. setData either
 * collapses the row to zero height, or expands it and, when data is present, stores the card id
 * before filling the texts, images and click handler.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.TodayImportanceBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.model.servicesModel.TodayImportance

import app.preferences.AppPreferences

class OfferingsServiceTodayImportanceViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val offeringsServiceTodayImportanceClickListener: OfferingsServiceTodayImportanceClickListener?
) :RecyclerView.ViewHolder(view) {
    private val binding: TodayImportanceBinding = TodayImportanceBinding.bind(view)

    interface OfferingsServiceTodayImportanceClickListener{
        fun onOfferingsServiceTodayImportanceClicked(data: TodayImportance?, cardId: String?)
    }

    /**
     * Read when the card is tapped rather than when the handler is set, so a tap reports the id
     * from the latest non-null bind.
     */
    private var currentCardId = ""

    private fun onClicks(data: TodayImportance) {
        binding.cardRoot.setOnClickListener {
            offeringsServiceTodayImportanceClickListener?.onOfferingsServiceTodayImportanceClicked(data, currentCardId)
        }
    }

    private fun setImages(data: TodayImportance) {
        // Each image loads only when its whole URL chain is present. Otherwise the view is not
        // touched and keeps any earlier image.
        data.media?.media_url?.let {
            binding.ivImage.loadImageSvgOrNormal(it)
        }
        data.cta?.icon?.url?.let {
            binding.ivInfoIcon.loadImageSvgOrNormal(it)
        }
    }


    private fun setTexts(data: TodayImportance?) {
        binding.tvHeader.text = data?.header
        binding.tvTitle.text = data?.title
        binding.tvSubTitle.text = data?.sub_title
        // The call-to-action label comes from the same cta object whose icon feeds ivInfoIcon.
        binding.tvInfoTitle.text = data?.cta?.text
    }

    fun setData(
        data: TodayImportance?,
        verticalPosition: Int,
        shouldCheck: Boolean,
        cardId: String
    ) {
        if (shouldCheck) {
            binding.root.makeHeightWrapContent()
            if (data != null) {
                currentCardId = cardId
                setTexts(data)
                setImages(data)
                onClicks(data)
            }
        } else {
            // Collapse the item when it is not to be shown
            binding.root.makeHeightZero()
        }
    }
}
