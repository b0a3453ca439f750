/*
 * Renders a list of large pooja offering cards from ListItemsItem models and forwards card taps,
 * video-play taps and a cover-media hook to a listener supplied by the caller. ListAdapter diffs
 * submitted lists with DIFF_UTIL, onCreateViewHolder inflates one card layout, and
 * onBindViewHolder hands each item to the holder's bind. bind runs a fixed chain of setters
 * (visibility, texts, images, cover media, tag, metrics ticker, clicks) over one reused binding.
 * Each holder keeps its own state across recycling: a running metrics CountDownTimer plus lazily
 * inflated tag and video-placeholder stubs.
 */
package com.fennevia.v2.monetisation.offerings.adapter.services

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCoverMediaStubBinding
import databinding.ItemOfferingsPoojaListItemLargeBinding
import databinding.ItemTagBinding
import databinding.ItemVideoPlaceholderBinding
import com.bumptech.glide.Glide
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ListItemsItem
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.Metrics
import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfferingsTodayImportancePoojaItemAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val title: String,
    private val onOfferingsPoojaListItemLargeClickListener: OnOfferingsTodayImportancePoojaClickListener,
    val source: String,
    val verticalCategoryPosition: Int?,
    val header:String?
) :
    ListAdapter<ListItemsItem, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Rows are matched by title alone, so two items with equal titles count as the same row;
         * contents are then compared with equals.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<ListItemsItem>() {
            override fun areItemsTheSame(
                oldItem: ListItemsItem,
                newItem: ListItemsItem
            ): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: ListItemsItem,
                newItem: ListItemsItem
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * The card-click and share callbacks take non-null positions, while the video callback takes a
     * nullable vertical position, so callers must handle both conventions.
     */
    interface OnOfferingsTodayImportancePoojaClickListener {
        fun onPoojaItemLargeWhatsappShareClicked(
            poojaStoreListItemsItem: ListItemsItem,
            verticalPosition: Int,
            horizontalPosition: Int,
            header:String
        )
        fun onOfferingsPoojaItemLargeVideoPlayClicked(
            item: ListItemsItem,
            binding: ItemOfferingsPoojaListItemLargeBinding,
            horizontalPos: Int,
            verticalPosition: Int?,
            header:String
        )
        fun onOfferingsPoojaCardClicked(
            item: ListItemsItem,
            verticalPosition: Int,
            horizontalPosition: Int,
            header:String
        )
        fun onUpdatePlayUiInCoverMedia(
            item: ListItemsItem,
            binding: ItemOfferingsPoojaListItemLargeBinding
        )
    }

    /**
     * Holds per-view state that outlives a single bind, because RecyclerView reuses the holder for
     * other items.
     */
    inner class OfferingsPoojaListItemLargeViewHolder(val binding: ItemOfferingsPoojaListItemLargeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so the next bind can cancel the previous ticker; without it a recycled card would
         * run two timers writing different items' metrics into the same views.
         */
        private var metricsTimer: CountDownTimer? = null
        /**
         * A ViewStub can be inflated only once, so the first inflation's binding is cached and
         * reused on later binds.
         */
        private var inflatedTag: ItemTagBinding? = null
        private var inflatedVideoPlaceholder: ItemVideoPlaceholderBinding? = null

        /**
         * The order matters: the listener hook runs before the holder's own setters, and
         * setMetricsInfo cancels any ticker from a previous item before deciding whether to start
         * a new one.
         */
        fun bind(
            horizontalPos: Int,
            listItemsItem: ListItemsItem,
            analytics: Analytics,
            prefs: AppPreferences,
            title: String,
            onOfferingsPoojaListItemLargeClickListener: OnOfferingsTodayImportancePoojaClickListener
        ) {
            binding.apply {
                // The listener gets the binding before the setters below run, so any of their
                // writes to the same views land after its changes.
                onOfferingsPoojaListItemLargeClickListener.onUpdatePlayUiInCoverMedia(
                    listItemsItem,
                    binding
                )

                setVisibility(listItemsItem)
                setTexts(listItemsItem)
                setImages(listItemsItem)
                setCoverMedia(listItemsItem)

                setCardTag(listItemsItem)
                setMetricsInfo(binding,listItemsItem.metrics)
                onClicks(listItemsItem)
            }
        }
        private fun setMetricsInfo(itemOfferingsStoreBinding: ItemOfferingsPoojaListItemLargeBinding, metrics: Metrics?) {
            // The cancel comes before the branch, so hiding the strip also stops a ticker left
            // over from the previous item.
            metricsTimer?.cancel()
            // The metrics strip shows when metrics exist and visible is not false; a null
            // visible also shows it, while visible == false hides it.
            if (metrics!=null && metrics.visible!=false) {
                itemOfferingsStoreBinding.metricsBackground.visibility = View.VISIBLE
                itemOfferingsStoreBinding.metricsDivider.visibility = View.VISIBLE
                itemOfferingsStoreBinding.metricsContainer.visibility = View.VISIBLE
                setMetrics(itemOfferingsStoreBinding,metrics)
            } else {
                itemOfferingsStoreBinding.metricsContainer.visibility = View.GONE
                itemOfferingsStoreBinding.metricsDivider.visibility = View.GONE
                itemOfferingsStoreBinding.metricsBackground.visibility = View.GONE
            }
        }

        private fun setMetrics(
            itemOfferingsStoreBinding: ItemOfferingsPoojaListItemLargeBinding,
            metrics: Metrics?,
        ) {
            try {
                // With null or empty data no timer is created; the strip can still be visible from
                // setMetricsInfo.
                val data = metrics?.data
                if (data?.isNotEmpty() == true) {
                    // currentIndex is captured by the timer object and survives each restart, so
                    // the cycle continues instead of going back to the first entry.
                    var currentIndex = 0
                    // Cycles through the metric entries, restarting itself when finished
                    metricsTimer = object : CountDownTimer(3700L, 3700L) {
                        // With the interval equal to the duration, CountDownTimer ticks once right
                        // after start and then finishes, and onFinish restarts it, so the entry
                        // changes about every 3.7 s. With three entries the shown index runs 0, 1,
                        // 2, 0.
                        override fun onTick(millisUntilFinished: Long) {
                            itemOfferingsStoreBinding.tvMetricInfo.text = data[currentIndex]?.info
                            // binding and itemOfferingsStoreBinding are the same object when
                            // called from bind; the index only advances inside this branch.
                            if (binding.ivMetricIcon.context != null) {
                                Glide.with(binding.ivMetricIcon.context.applicationContext)
                                    .load(data[currentIndex]?.icon).into(binding.ivMetricIcon)
                                currentIndex++
                                if (currentIndex >= data.size) {
                                    currentIndex = 0
                                }
                                val slideUp = AnimationUtils.loadAnimation(
                                    binding.ivMetricIcon.context,
                                    R.anim.slide_up_top
                                )
                                val slideDown = AnimationUtils.loadAnimation(
                                    binding.ivMetricIcon.context,
                                    R.anim.slide_up_bottom
                                )
                                itemOfferingsStoreBinding.tvMetricInfo.startAnimation(slideUp)
                                itemOfferingsStoreBinding.ivMetricIcon.startAnimation(slideUp)
                                // Each tick slides the views in, then 3000 ms later slides them
                                // out, leaving about 700 ms before the next entry is shown.
                                val handler = Handler(Looper.getMainLooper())
                                val runnable =
                                    Runnable {
                                        itemOfferingsStoreBinding.tvMetricInfo.startAnimation(slideDown)
                                        itemOfferingsStoreBinding.ivMetricIcon.startAnimation(slideDown)
                                    }
                                handler.postDelayed(runnable, 3000)
                            }
                        }

                        override fun onFinish() {
                            // Restarting from onFinish makes the ticker loop until
                            // metricsTimer.cancel() is called on the next bind.
                            start()
                        }
                    }.start()
                }
            } catch (e: Exception) {
                // Metrics ticker is optional; failures are ignored
            }
        }


        private fun handleVideoPlay(item: ListItemsItem) {

            // Only the "video" media type starts playback; any other type or a null coverMedia
            // does nothing here.
            if (item.coverMedia?.mediaType == "video") {
                playCoverMediaVideo(item)
            }
        }

        private fun modifyCoverMediaUi() {
            binding.lottieImage.visibility = View.GONE
            ItemCoverMediaStubBinding.bind(binding.coverMediaStub.inflate())
        }

        private fun onClicks(item: ListItemsItem) {
            binding.apply {
                // Tapping the cover area reports a card click for every media type.
                coverMediaLayout.setOnClickListener {
                    // Positions are sent 1-based, and a missing vertical position becomes 1. For
                    // example, with verticalCategoryPosition 2 and adapter position 0 the listener
                    // receives (2, 1); with null it receives (1, 1).
                    onOfferingsPoojaListItemLargeClickListener.onOfferingsPoojaCardClicked(
                        item, this@OfferingsTodayImportancePoojaItemAdapter.verticalCategoryPosition
                            ?: 1,
                        bindingAdapterPosition + 1,
                        this@OfferingsTodayImportancePoojaItemAdapter.header ?: ""
                    )
                }
                lottieImage.setOnClickListener {
                    // On the media image, "image" opens the card and "video" plays it; any other
                    // or null type ignores the tap.
                    when (item.coverMedia?.mediaType) {
                        "image" -> {
                            onOfferingsPoojaListItemLargeClickListener.onOfferingsPoojaCardClicked(
                                item,
                                this@OfferingsTodayImportancePoojaItemAdapter.verticalCategoryPosition
                                    ?: 1,
                                bindingAdapterPosition + 1,
                                this@OfferingsTodayImportancePoojaItemAdapter.header ?: ""
                            )
                        }

                        "video" -> {
                            handleVideoPlay(item)
                        }
                    }

                }
            }

        }

        private fun playCoverMediaVideo(item: ListItemsItem) {
            // Unlike card clicks, the horizontal position stays 0-based and the vertical one is
            // incremented. With adapter position 0 and vertical 2 the listener gets (0, 3); a null
            // vertical stays null.
            onOfferingsPoojaListItemLargeClickListener.onOfferingsPoojaItemLargeVideoPlayClicked(
                item,
                binding,
                bindingAdapterPosition,
                this@OfferingsTodayImportancePoojaItemAdapter.verticalCategoryPosition?.plus(1),
                this@OfferingsTodayImportancePoojaItemAdapter.header ?: ""
            )
        }

        private fun setCardTag(item: ListItemsItem) {
            // The tag is hidden first so a recycled card rebound to an item without a visible tag
            // does not keep the previous item's tag.
            inflatedTag?.root?.visibility = View.GONE
            if (item.tag != null && item.tag.visible == true) {
                // The tag stub is inflated once per holder and reused on later binds.
                val tagBinding = inflatedTag ?: ItemTagBinding.bind(binding.tagStub.inflate()).also { inflatedTag = it }
                tagBinding.root.visibility = View.VISIBLE
                // Null or empty bgColor falls back to black; any other value goes straight to
                // Color.parseColor, which accepts forms such as #RRGGBB and #AARRGGBB.
                if (item.tag?.bgColor.isNullOrEmpty()) {
                    tagBinding.cardTag.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#000000"
                            )
                        )
                    )
                } else {
                    tagBinding.cardTag.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                item.tag?.bgColor ?: "#000000"
                            )
                        )
                    )
                }
                tagBinding.tvTagName.text = item.tag?.name
            }

        }

        private fun setCoverMedia(item: ListItemsItem) {
            binding.apply {
                // "image" loads mediaUrl, "video" loads mediaThumbnail and makes the container
                // clickable, and any other type, including null, loads mediaUrl.
                when (item.coverMedia?.mediaType) {
                    "image" -> {
                        coverMediaContainer.isClickable = false
                        lottieImage.loadImageSvgOrNormal(item.coverMedia?.mediaUrl ?: "")
                    }

                    "video" -> {
                        coverMediaContainer.isClickable = true
                        // Same one-shot stub rule: the placeholder is inflated once per holder and
                        // reused on later binds.
                        if (inflatedVideoPlaceholder == null) {
                            // Inflated only on the first video bind for this holder; later video
                            // binds reuse it.
                            inflatedVideoPlaceholder = ItemVideoPlaceholderBinding.bind(binding.videoPlaceholderStub.inflate())
                        }
                        lottieImage.loadImageSvgOrNormal(item.coverMedia?.mediaThumbnail ?: "")
                    }

                    else -> {
                        coverMediaContainer.isClickable = false
                        lottieImage.loadImageSvgOrNormal(
                            item.coverMedia?.mediaUrl.orEmpty()
                        )
                    }
                }
            }

        }

        private fun setImages(item: ListItemsItem) {

            binding.apply {
                // Missing icon URLs are passed as empty strings rather than null.
                ivLocation.loadImageSvgOrNormal(
                    item.metaData?.locationIcon ?: ""
                )
                ivDate.loadImageSvgOrNormal(
                    item.metaData?.dateIcon ?: ""
                )
                // Dispatchers.Main dispatches rather than running inline, so this CTA icon load
                // runs after the current main-thread work.
                CoroutineScope(Dispatchers.Main).launch {
                    imageButton.loadImageSvgOrNormal(
                        item.cta?.icon?.url ?: ""
                    )
                }


            }
        }

        private fun setTexts(item: ListItemsItem) {
            binding.apply {
                tvTitle.text = item.title
                tvSubTitle.text = item.subTitle
                tvLocation.text = item.location
                tvProcessDate.text = item.processDate
                tvDescription.text = item.description
                // The CTA text becomes null when cta is missing.
                tvCta.text = item.cta?.text
            }

        }

        private fun setVisibility(item: ListItemsItem) {
            binding.apply {
                // Only an explicit false hides the description; null metaData or a null or true
                // flag shows it. Both branches set the views, so a recycled card never keeps the
                // previous item's state.
                if (item.metaData?.showDescription == false) {

                    tvDescription.visibility = View.GONE
                    descriptionDivider.visibility = View.GONE
                } else {

                    tvDescription.visibility = View.VISIBLE
                    descriptionDivider.visibility = View.VISIBLE
                }
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates against the parent without attaching (false), so the card gets the parent's
        // layout params and RecyclerView attaches it itself.
        val view =
            ItemOfferingsPoojaListItemLargeBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_offerings_pooja_list_item_large, parent, false)
            )
        return OfferingsPoojaListItemLargeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates OfferingsPoojaListItemLargeViewHolder, so the safe cast
        // matches; a holder of any other type would be left unbound.
        val item = currentList[position]
        (holder as? OfferingsPoojaListItemLargeViewHolder)?.bind(
            position,
            item,
            analytics,
            prefs,
            title,
            onOfferingsPoojaListItemLargeClickListener
        )
    }
}
