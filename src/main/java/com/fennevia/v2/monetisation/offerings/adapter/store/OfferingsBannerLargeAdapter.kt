/*
 * Shows large offering banners in a RecyclerView, diffing submitted lists by title. Each bind
 * wires card and CTA taps to the optional listener, loads the CTA icon, date icon and background
 * image, enlarges and colours numbers in the title, then shows or hides the CTA, title and date
 * views. Every visibility and height choice sets both branches, so a recycled holder's state is
 * overwritten.
 */
package com.fennevia.v2.monetisation.offerings.adapter.store

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.OfferingsBannerLargeBinding

import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.storeList.BannerList

import app.preferences.AppPreferences

class OfferingsBannerLargeAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val title: String,
    val source: String,
    private val onOfferingsBannerItemClickListener: OnOfferingsBannerItemClickListener?
) :
    ListAdapter<BannerList, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Receives the tapped banner and a type: "card" when the whole card is tapped, "cta" when the
     * button is.
     */
    interface OnOfferingsBannerItemClickListener {
        fun onOfferingsDeeplink(bannerList: BannerList, type: String)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<BannerList>() {
            // Items are matched by title, so banners with the same title, or both null, count as
            // one item and are then compared with == for content changes.
            override fun areItemsTheSame(oldItem: BannerList, newItem: BannerList): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: BannerList, newItem: BannerList): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class OfferingsBannerLargeItemViewHolder(val binding: OfferingsBannerLargeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind changes the card height, so it
         * holds the height from the inflated layout.
         */
        private val defaultCardHeight = binding.cardRoot.layoutParams.height

        fun bind(
            position: Int,
            bannerList: BannerList,
            analytics: Analytics,
            prefs: AppPreferences,
            title: String,
            onOfferingsBannerItemClickListener: OnOfferingsBannerItemClickListener?
        ) {
            // The adapter position becomes a 1-based string, so the first banner gives "1".
            onClicks(binding, bannerList, prefs, (position + 1).toString())
            setImages(binding, bannerList)
            setTexts(binding, bannerList)
            setVisibility(binding, bannerList)
        }

        private fun setVisibility(binding: OfferingsBannerLargeBinding, list: BannerList) {
            // Only an explicit false hides the button; a null cta or a null visible flag leaves it
            // shown.
            if (list.cta?.visible == false) {
                binding.cvButtonReorder.visibility = View.GONE
            } else {
                binding.cvButtonReorder.visibility = View.VISIBLE
            }
            // Without a title the card is fixed at 450 px. The else branch restores the
            // inflated height, so a recycled holder does not keep 450 for an item that has a title.
            if (list.title.isNullOrEmpty()) {
                binding.tvTitle.visibility = View.GONE
                binding.cardRoot.updateLayoutParams { this.height = 450 }
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                binding.cardRoot.updateLayoutParams { this.height = defaultCardHeight }
            }

            // The three date views move together: they are hidden only when title, icon and
            // subtitle are all null or empty, including when dateInfo is null, and all shown if
            // any one has content.
            if (list.dateInfo?.title.isNullOrEmpty()
                && list.dateInfo?.icon.isNullOrEmpty()
                && list.dateInfo?.subtitle.isNullOrEmpty()
            ) {
                binding.tvDateTitle.visibility = View.GONE
                binding.ivDateIcon.visibility = View.GONE
                binding.tvDateSubtitle.visibility = View.GONE
            } else {
                binding.tvDateTitle.visibility = View.VISIBLE
                binding.ivDateIcon.visibility = View.VISIBLE
                binding.tvDateSubtitle.visibility = View.VISIBLE
            }
        }

        private fun setTexts(binding: OfferingsBannerLargeBinding, list: BannerList) {
            val deviceWidth = DeviceDetails.getDeviceWidth(binding.tvTitle.context)
            val layoutParams = binding.tvTitle.layoutParams
            // Integer division: a width of 1080 gives the title 540, and 1081 also gives 540.
            layoutParams.width = deviceWidth / 2
            binding.tvTitle.text =
                list.title?.let { resizeNumberInString(it, 1.3f, Color.parseColor("#FFFE00")) }
            binding.tvDateTitle.text = list.dateInfo?.title
            binding.tvDateSubtitle.text = list.dateInfo?.subtitle
            binding.buttonText.text = list.cta?.text
        }

        /**
         * Each integer or decimal run, such as 20 or 4.99, gets a size span and a colour span, and
         * the colour is then stretched to the next space.
         */
        fun resizeNumberInString(
            originalString: String,
            sizeMultiplier: Float,
            color: Int
        ): SpannableString {
            val spannableString = SpannableString(originalString)
            val pattern = Regex("\\d+(\\.\\d+)?")
            val matches = pattern.findAll(originalString)
            matches.forEach { matchResult ->
                val start = matchResult.range.first
                // range.last is inclusive, so the spans use end + 1 as their exclusive end.
                val end = matchResult.range.last

                spannableString.setSpan(
                    RelativeSizeSpan(sizeMultiplier),
                    start,
                    end + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val colorSpan = ForegroundColorSpan(color)
                spannableString.setSpan(
                    colorSpan,
                    start,
                    end + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Calculate the end index for propagating ForegroundColorSpan to text after the matched texts
                val nextSpaceIndex = originalString.indexOf(" ", end + 2)
                // In "Save 20% today" the match is 5..6, the search starts at 8 and finds the
                // space there, so "20%" is coloured; in "Get 20 off now" it starts past the space
                // at 6 and stops at 10, colouring "20 off". With no later space, or a number at
                // the very end, indexOf gives -1 and the colour runs to the end.
                val endIndex = if (nextSpaceIndex >= 0) nextSpaceIndex else originalString.length
                // The same colorSpan object is set again, so Android moves it to the wider range
                // instead of adding a second span.
                spannableString.setSpan(
                    colorSpan,
                    start,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return spannableString
        }

        private fun setImages(binding: OfferingsBannerLargeBinding, list: BannerList) {
            val url = list.cta?.icon?.url
            if (url.isNullOrEmpty()) {
                // The image is hidden here and made visible again in the else branch, so a
                // recycled holder does not stay hidden.
                binding.imageButton.visibility = View.GONE
            } else {
                binding.imageButton.visibility = View.VISIBLE
                binding.imageButton.loadImageSvgOrNormal(url)
            }
            val color = list.cta?.color
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the colour must be a form such as #RRGGBB or #AARRGGBB.
            if (!color.isNullOrEmpty()) {
                val backgroundColor: Int = Color.parseColor(color)  // Parse the Hex string to an Int
                binding.cvButtonReorder.setBackgroundColor(backgroundColor)
            }

            (list.dateInfo?.icon ?: "").let {
                binding.ivDateIcon.loadImageSvgOrNormal(it)
            }

            (list.media?.mediaUrl ?: "").let {
                binding.ivBackground.loadImageSvgOrNormal(it)
            }
        }

        private fun onClicks(
            binding: OfferingsBannerLargeBinding,
            list: BannerList,
            prefs: AppPreferences,
            position: String
        ) {
            // Listeners are set again on each bind so they capture this holder's current banner;
            // with a null listener taps do nothing.
            binding.cardRoot.setOnClickListener {
                onOfferingsBannerItemClickListener?.onOfferingsDeeplink(list, "card")
            }

            binding.cvButtonReorder.setOnClickListener {
                onOfferingsBannerItemClickListener?.onOfferingsDeeplink(list, "cta")
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OfferingsBannerLargeItemViewHolder(
            OfferingsBannerLargeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OfferingsBannerLargeItemViewHolder) {
            holder.bind(
                position,
                getItem(position),
                analytics,
                prefs,
                title,
                onOfferingsBannerItemClickListener
            )
        }
    }

}
