/*
 * Binds one large offering card in a RecyclerView list: header, texts and icons, an optional tag,
 * a cover image or video thumbnail, a discount badge with a looping shine, and a metrics row that
 * cycles its entries on a timer. setData is the entry point. When the row is visible it stores the
 * vertical position and the section, shows the header, and calls bind on the section's listItems;
 * otherwise it collapses the root to zero height. bind runs the setters in a fixed order and ends
 * by wiring click listeners, which report the item, its vertical and horizontal positions, and the
 * header to the listener. State kept across rebinds is the metrics timer, cancelled at the start
 * of each setMetricsInfo call, and the tag and video stubs, each inflated at most once.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsPoojaListItemLargeBinding
import databinding.TagLayoutBinding
import databinding.VideoStubBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ListItemLarge
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ListItemsItem
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.Metrics
import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfferingsPoojaListItemLargeViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onOfferingsPoojaListItemLargeClickListener: OnOfferingsPoojaListItemLargeClickListener,
    val source: String
) : RecyclerView.ViewHolder(view) {
    /**
     * Bound once per holder; every setter below reads and writes views through this binding.
     */
    val binding: OfferingsPoojaListItemLargeBinding = OfferingsPoojaListItemLargeBinding.bind(itemView)

    /**
     * Row index from setData. With position 2, card clicks report 2 and share clicks report 3;
     * when null, both report 1.
     */
    var verticalPosition: Int? = null

    /**
     * The section from the last visible setData call. Its header is read when a click happens, so
     * a null section or header reports "".
     */
    var listItemLarge: ListItemLarge? = null

    /**
     * The timer from the latest setMetrics run. It is kept so the next setMetricsInfo call can
     * cancel it before rebinding.
     */
    private var metricsTimer: CountDownTimer? = null
    /**
     * Null until an item first shows a tag; afterwards the inflated tag layout is reused for every
     * later item.
     */
    private var tagBinding: TagLayoutBinding? = null

    /**
     * Listeners are replaced on each bind so they capture the current item. bindingAdapterPosition
     * is read at click time: card clicks add 1, so the third card reports 3, while the share click
     * passes it unchanged.
     */
    private fun onClicks(item: ListItemsItem) {
        binding.run {
            cardContainer.setOnClickListener {
                onOfferingsPoojaListItemLargeClickListener.onOfferingsPoojaCardClicked(
                    item,
                    verticalPosition ?: 1,
                    bindingAdapterPosition + 1,
                    listItemLarge?.header ?: ""
                )
            }
            imageCard.setOnClickListener {
                onOfferingsPoojaListItemLargeClickListener.onOfferingsPoojaCardClicked(
                    item,
                    verticalPosition ?: 1,
                    bindingAdapterPosition + 1,
                    listItemLarge?.header ?: ""
                )
            }
            lottieImage.setOnClickListener {
                // Only image covers open the card; video covers handle their own taps
                if (item.coverMedia?.mediaType == "image") {
                    onOfferingsPoojaListItemLargeClickListener.onOfferingsPoojaCardClicked(
                        item,
                        verticalPosition ?: 1,
                        bindingAdapterPosition + 1,
                        listItemLarge?.header ?: ""
                    )
                }
            }
            whatsappShareButton.setOnClickListener {
                onOfferingsPoojaListItemLargeClickListener.onPoojaItemLargeWhatsappShareClicked(
                    item,
                    bindingAdapterPosition,
                    1 + (verticalPosition ?: 0),
                    listItemLarge?.header ?: ""
                )
            }
        }
    }

    /**
     * Container, label and share button are shown or hidden together. A null metrics object or
     * visible == false hides them, while visible == null shows them.
     */
    private fun setMetricsInfo(binding: OfferingsPoojaListItemLargeBinding, metrics: Metrics?) {
        metricsTimer?.cancel()
        if (metrics == null || metrics.visible == false) {
            binding.metricsContainer.visibility = View.GONE
            binding.metricsLabel.visibility = View.GONE
            binding.whatsappShareButton.visibility = View.GONE
        } else {
            binding.whatsappShareButton.visibility = View.VISIBLE
            binding.metricsLabel.visibility = View.VISIBLE
            binding.metricsContainer.visibility = View.VISIBLE
            setMetrics(binding, metrics)
        }
    }

    /**
     * No timer starts when data is null or empty. Each bind that has data replaces metricsTimer
     * with a fresh timer.
     */
    private fun setMetrics(binding: OfferingsPoojaListItemLargeBinding, metrics: Metrics?) {
        try {
            val data = metrics?.data
            if (data?.isNotEmpty() == true) {
                var i = 0
                // Rotates through the metric entries, sliding each one in and out
                metricsTimer = object : CountDownTimer(1850 * 2L, 1850 * 2L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Shows entry i, then advances i and wraps it. With three entries the row
                        // shows 0, 1, 2, 0, 1, and so on.
                        binding.metricText.text = data[i]?.info
                        val context = this@OfferingsPoojaListItemLargeViewHolder.binding.metricIcon.context ?: return
                        Glide.with(context.applicationContext)
                            .load(CustomGlideUrl(data[i]?.icon))
                            .into(this@OfferingsPoojaListItemLargeViewHolder.binding.metricIcon)
                        i++
                        if (i >= data.size) {
                            i = 0
                        }

                        // slide_up_top starts at once and slide_up_bottom starts 3000 ms later,
                        // which leaves about 700 ms of the 3700 ms cycle before the next entry
                        // appears.
                        val slideUpTopAnimation = AnimationUtils.loadAnimation(
                            this@OfferingsPoojaListItemLargeViewHolder.binding.metricIcon.context,
                            R.anim.slide_up_top
                        )


                        val slidUpBottomAnimation: Animation = AnimationUtils.loadAnimation(
                            this@OfferingsPoojaListItemLargeViewHolder.binding.metricIcon.context,
                            R.anim.slide_up_bottom
                        )

                        with(binding) {
                            metricText.startAnimation(slideUpTopAnimation)
                            metricIcon.startAnimation(slideUpTopAnimation)
                            android.os.Handler(Looper.getMainLooper()).postDelayed({
                                binding.metricText.startAnimation(slidUpBottomAnimation)
                                binding.metricIcon.startAnimation(slidUpBottomAnimation)
                            }, 3000L)
                        }
                    }

                    override fun onFinish() {
                        start()
                    }

                }.start()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * A missing coverMedia or unknown mediaType falls to the else branch, which loads mediaUrl, or
     * "" when that is absent. Only the video branch makes coverMediaView clickable.
     */
    private fun setCoverMedia(item: ListItemsItem) {
        binding.run {
            when (item.coverMedia?.mediaType) {
                "video" -> {
                    coverMediaView.isClickable = true
                    try {
                        // As with the tag, the video stub inflates once per holder; later binds
                        // find it inflated and only load the thumbnail.
                        if (videoStub.parent != null) VideoStubBinding.bind(videoStub.inflate())
                        // Video covers show their thumbnail in lottieImage rather than the media
                        // URL.
                        lottieImage.loadImageSvgOrNormal(item.coverMedia?.mediaThumbnail ?: "")
                    } catch (e: Exception) {

                    }
                }
                "image" -> {
                    coverMediaView.isClickable = false
                    lottieImage.loadImageSvgOrNormal(item.coverMedia?.mediaUrl ?: "")
                }
                else -> {
                    coverMediaView.isClickable = false
                    lottieImage.loadImageSvgOrNormal(item.coverMedia?.mediaUrl ?: "")

                }
            }

        }
    }

    /**
     * The tag is hidden first, so a recycled holder whose new item has no tag, or a hidden one,
     * does not keep the previous item's tag.
     */
    private fun setCardTag(item: ListItemsItem) {
        this.tagBinding?.root?.visibility = View.GONE
        if (item.tag != null && item.tag?.visible == true) {
            // inflate() swaps the stub for the tag layout, so it runs once per holder and the
            // inflated tag is reused on later binds.
            val tagBinding = this.tagBinding ?: TagLayoutBinding.bind(binding.tagStub.inflate()).also { this.tagBinding = it }
            tagBinding.root.visibility = View.VISIBLE
            val bgColor = item.tag?.bgColor

            val tagCard = tagBinding.tagCard
            when {
                // A null or empty bgColor falls back to black; any other string goes straight to
                // Color.parseColor.
                bgColor.isNullOrEmpty() -> {
                    tagCard.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#000000"
                            )
                        )
                    )
                }
                else -> {
                    tagCard.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                bgColor
                            )
                        )
                    )
                }
            }

            tagBinding.tagText.text = item.tag?.name
        }
    }

    /**
     * Every setter runs on each call, so no visible field keeps a value from the item this holder
     * showed before. setImages also starts the discount icon load through setDiscountMetaData.
     */
    fun bind(
        position: Int,
        listItemsItem: ListItemsItem,
        analytics: Analytics,
        prefs: AppPreferences,
        title: String,
        onOfferingsPoojaListItemLargeClickListener: OnOfferingsPoojaListItemLargeClickListener
    ) {
        with(binding) {
            setVisibility(listItemsItem)
            setTexts(listItemsItem)
            setImages(listItemsItem)
            setCardTag(listItemsItem)
            setCoverMedia(listItemsItem)
            setDiscountPriceMetricVisibility(listItemsItem)
            setMetricsInfo(binding, listItemsItem.metrics)
            onClicks(listItemsItem)
            startShineAnimation(listItemsItem)
        }
    }

    /**
     * The animation loops by restarting itself from onAnimationEnd. The listener is attached just
     * after the first start, which is before that run can end.
     */
    private fun startShineAnimation(item: ListItemsItem) {
        if (item.metaData?.dynamicMetaData?.isAnimateDiscountBadge == true) {
            try {
                binding.shineView.visibility = View.VISIBLE
                lateinit var anim : Animation
                anim = AnimationUtils.loadAnimation(
                    binding.root.context,
                    R.anim.left_to_right_anim_offerings,
                )
                binding.shineView.startAnimation(anim)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }
                    override fun onAnimationEnd(animation: Animation?) {
                        binding.shineView.startAnimation(anim)
                    }
                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            } catch (e: Exception) {
            }
        } else {
            // Items without the flag hide the shine view, so a recycled holder does not show a
            // previous item's shine.
            binding.shineView.visibility = View.GONE
        }
    }

    /**
     * The icon load is posted to the main dispatcher, so it runs after the current bind pass. The
     * ivDiscountMetricIcon bounds are zeroed before loading; if that throws, the catch still loads
     * the icon. When there is no icon URL, the view is left unchanged.
     */
    private fun setDiscountMetaData(item: ListItemsItem) {
        try {
            val binding = binding
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    binding.ivDiscountMetricIcon.layout(0, 0, 0, 0)
                    item.metaData?.dynamicMetaData?.iconUrl?.let {
                        binding.ivDiscountMetricIcon.loadImageSvgOrNormal(it)
                    }
                } catch (e: Exception) {
                    item.metaData?.dynamicMetaData?.iconUrl?.let {
                        binding.ivDiscountMetricIcon.loadImageSvgOrNormal(it)
                    }
                }
            }
        } catch (e: Exception) {
            item.metaData?.dynamicMetaData?.iconUrl?.let {
                binding.ivDiscountMetricIcon.loadImageSvgOrNormal(it)
            }
        }
    }

    private fun setImages(item: ListItemsItem) {
        val binding = binding

        binding.run {
            ivLocation.loadImageSvgOrNormal(item.metaData?.locationIcon ?: "")
            ivDate.loadImageSvgOrNormal(item.metaData?.dateIcon ?: "")
            try {
                // Only an empty URL picks the chevron. If cta, icon or url is null, the else
                // branch loads "".
                val ctaIconUrlEmpty = item.cta?.icon?.url?.isEmpty() == true
                if (ctaIconUrlEmpty) {
                    imageButton.setImageResource(R.drawable.ic_chevron_white)
                } else {
                    imageButton.loadImageSvgOrNormal(item.cta?.icon?.url ?: "")
                }
            } catch (e: Exception) {
            }

        }
        setDiscountMetaData(item)
    }

    /**
     * Visible only when dynamicMetaData.visible is true; null metaData or a null flag hides the
     * price metric.
     */
    private fun setDiscountPriceMetricVisibility(item: ListItemsItem) {
        if (item.metaData?.dynamicMetaData?.visible == true) {
            binding.discountPriceMetric.visibility = View.VISIBLE
        } else binding.discountPriceMetric.visibility = View.GONE
    }

    private fun setVisibility(item: ListItemsItem) {
        // The description and its divider are hidden only when showDescription is exactly false;
        // null keeps them shown.
        if (item.metaData?.showDescription == false) {
            binding.description.visibility = View.GONE
            binding.descriptionDivider.visibility = View.GONE
        } else {
            binding.description.visibility = View.VISIBLE
            binding.descriptionDivider.visibility = View.VISIBLE
        }
    }

    private fun setTexts(item: ListItemsItem) {
        binding.title.text = item.title
        binding.subtitle.text = item.subTitle
        binding.location.text = item.location
        binding.processDate.text = item.processDate
        binding.description.text = item.description
        binding.ctaButton.text = item.cta?.text
        // Unlike the texts above, a missing discount text becomes "" rather than null.
        binding.discountText.text = item.metaData?.dynamicMetaData?.text ?: ""

    }

    /**
     * When visible is null or false, the row collapses to zero height and verticalPosition and
     * listItemLarge keep their previous values. When visible but listItems is null, the header
     * still updates while bind is skipped.
     */
    fun setData(
        listItemLarge: ListItemLarge?,
        position: Int,
        visible: Boolean?
    ) {
        if (visible == true) {
            binding.constraintRoot.makeHeightWrapContent()
            verticalPosition = position
            this.listItemLarge = listItemLarge;
            setUpHeader(listItemLarge)
            listItemLarge?.listItems?.let {
                bind(
                    position,
                    it,
                    analytics,
                    prefs,
                    "",
                    onOfferingsPoojaListItemLargeClickListener
                )
            }
        } else {
            binding.constraintRoot.makeHeightZero()
        }
    }

    /**
     * Only an empty header hides the header and its divider. A null header, or a null section,
     * shows headerText with null text.
     */
    private fun setUpHeader(listItemLarge: ListItemLarge?) {
        if (listItemLarge?.header?.isEmpty() == true) {
            binding.headerText.visibility = View.GONE
            binding.headerDivider.visibility = View.GONE
        } else {
            binding.headerText.text = listItemLarge?.header
            binding.headerText.visibility = View.VISIBLE
            binding.headerDivider.visibility = View.VISIBLE
        }
    }

}
