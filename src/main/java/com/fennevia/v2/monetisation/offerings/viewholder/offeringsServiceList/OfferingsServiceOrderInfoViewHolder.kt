/*
 * Shows one order-info card in the offerings service list, with a header, title, subtitle,
 * background image and icon, and reports taps through the optional nested listener. setData either
 * collapses the row to zero height, or expands it and, for non-null data, fills the texts, loads
 * both images and sets the tap handler.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.OrderInfoBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.model.servicesModel.ServiceOrderInfo

import app.preferences.AppPreferences

class OfferingsServiceOrderInfoViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val offeringsServicesOrderInfoListener: OfferingsServicesOrderInfoListener?
) :RecyclerView.ViewHolder(view) {
    interface OfferingsServicesOrderInfoListener{
        fun onOfferingsServicesOrderInfoItemClicked(data: ServiceOrderInfo?)
    }
    private val binding: OrderInfoBinding = OrderInfoBinding.bind(view)
    /**
     * The click lambda captures this bind's data, so each rebind replaces the handler with one for
     * the new item.
     */
    private fun onClicks(data: ServiceOrderInfo) {
        binding.cardRoot.setOnClickListener {
            offeringsServicesOrderInfoListener?.onOfferingsServicesOrderInfoItemClicked(data)
        }
    }

    private fun setImages(data: ServiceOrderInfo?) {
        // A missing URL at either level is replaced by an empty string, so both image views get a
        // load call.
        binding.ivBgImage.loadImageSvgOrNormal(data?.media?.media_url ?: "")
        binding.ivIcon.loadImageSvgOrNormal(data?.icon_url ?: "")
    }


    private fun setTexts(data: ServiceOrderInfo?) {
        binding.tvHeader.text = data?.header
        binding.tvTitle.text = data?.title
        binding.tvSubTitle.text = data?.sub_title
    }

    fun setData(
        data: ServiceOrderInfo?,
        verticalPosition: Int,
        shouldCheck: Boolean
    ) {
        if (shouldCheck) {
            binding.root.makeHeightWrapContent()
            // With null data the row still expands, but no view is rewritten, so the texts, images
            // and handler from a previous bind stay.
            if (data != null) {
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
