/*
 * Shows certificate images in a RecyclerView and reports a tap on any image to the callback given
 * to the constructor. Each bind loads the certificate's mediaUrl into the image view and sets the
 * card's click handler, so a recycled holder reports the certificate it currently shows.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingCertificateBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Certificate

class OfferingCertificateAdapter(
    val context: Context,
    val analytics: Analytics,
    private val onClickListener: (Certificate) -> Unit
) : ListAdapter<Certificate, OfferingCertificateAdapter.ViewHolder>(DIFF_UTIL) {


    companion object {
        /**
         * Identity and content both use full equality, so any change to a certificate shows up as
         * one removed row and one inserted row rather than an in-place update.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Certificate>() {
            override fun areItemsTheSame(
                oldItem: Certificate,
                newItem: Certificate
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Certificate,
                newItem: Certificate
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(val binding: OfferingCertificateBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Called from onBindViewHolder for every row. The binding is passed in because this helper
     * belongs to the adapter, not the holder.
     */
    private fun setImages(binding: OfferingCertificateBinding, item: Certificate) {

        binding.apply {
            ivTemple.loadImageSvgOrNormal(item.mediaUrl ?: "")
            cardTempleImage.setOnClickListener {
                onClickListener(item)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            OfferingCertificateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.let {
            setImages(it, item)
        }
    }
}
