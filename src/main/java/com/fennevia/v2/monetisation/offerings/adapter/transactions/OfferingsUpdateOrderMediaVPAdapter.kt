/*
 * Feeds a fixed list of Media items to a ViewPager-style RecyclerView, one image slide per item.
 * The list is passed in the constructor and has no update method, so the page count stays at
 * imageList.size.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.Media
import databinding.OfferingsMediaSlideBinding

class OfferingsUpdateOrderMediaVPAdapter(
    private val context: Context,
    private val imageList: List<Media>
) : RecyclerView.Adapter<OfferingsUpdateOrderMediaVPAdapter.OfferingsUpdateOrderMediaVPHolder>() {
    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: OfferingsUpdateOrderMediaVPHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferingsUpdateOrderMediaVPHolder {
        return OfferingsUpdateOrderMediaVPHolder(
            OfferingsMediaSlideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * An inner class, so bind can read the adapter's imageList by position.
     */
    inner class OfferingsUpdateOrderMediaVPHolder(val binding: OfferingsMediaSlideBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // A null media_url is passed on as an empty string rather than null.
            binding.ivImage.loadImageSvgOrNormal(imageList[position].media_url.orEmpty())
        }
    }
}
