/*
 * Shows a row of payment-method logos in a RecyclerView, one Payment per cell. ListAdapter diffs
 * each submitted list with DIFF_UTIL, and onCreateViewHolder inflates a logo binding per holder.
 * onBindViewHolder looks up the Payment at that position in currentList and hands it to the
 * holder's bind, which loads the logo. A Payment with no media or no media URL gets an empty image
 * slot instead of a load. The constructor's analytics, prefs and source are passed into bind for
 * every row.
 */
package com.fennevia.v2.monetisation.offerings.adapter.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsAssuranceInfoPaymentItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.servicesModel.Payment
import app.preferences.AppPreferences

class OfferingsAssuranceInfoPaymentsAdapter(
        val analytics: Analytics,
        val prefs: AppPreferences,
        val source: String
) : ListAdapter<Payment , RecyclerView.ViewHolder>(
        DIFF_UTIL
) {

    inner class OfferingsAssuranceInfoPaymentViewHolder(val binding: OfferingsAssuranceInfoPaymentItemBinding)
        : RecyclerView.ViewHolder(binding.root){

        private fun setImages(payments: Payment) {
            // The image load is skipped when media or its URL is null, and the logo is cleared.
            if (payments.media != null && payments.media.media_url != null) {
                // The null check above lets media_url be used directly here as a non-null value.
                binding.ivPayment.loadImageSvgOrNormal(payments.media.media_url)
            } else {
                // Holders are recycled, so clearing the drawable stops a row from showing the
                // previous Payment's logo when the new one has nothing to load.
                binding.ivPayment.setImageDrawable(null)
            }
        }

        /**
         * Only the image is set per row. The extra arguments are whatever onBindViewHolder passes
         * from the constructor.
         */
        fun bind(position: Int, payment: Payment, analytics: Analytics , prefs: AppPreferences , title: String) {
            setImages(payment)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OfferingsAssuranceInfoPaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferingsAssuranceInfoPaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only this holder type, so every holder passes the check.
        if (holder is OfferingsAssuranceInfoPaymentViewHolder) {
            val payment = currentList[position]
            holder.bind(position, payment, analytics, prefs, source)
        }
    }

    companion object {
        /**
         * Compares Payment values with == (equals) for both checks, so a Payment whose fields
         * changed counts as a new item rather than an updated one.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Payment>() {
            override fun areItemsTheSame(oldItem: Payment, newItem: Payment): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Payment, newItem: Payment): Boolean {
                return oldItem == newItem
            }
        }
    }
}
