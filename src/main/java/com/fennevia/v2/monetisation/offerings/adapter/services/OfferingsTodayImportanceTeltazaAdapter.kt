/*
 * Binds a list of Store items into store cards in a RecyclerView, using ListAdapter with a
 * DiffUtil callback keyed on storeId. Each bind runs a fixed sequence of setters on the view
 * holder. They fill texts, images, cover media, tag, card icon, rotating metrics and a shine
 * animation from the Store, and wire three click targets that open the details screen and log
 * analytics. The view holder keeps its lazily inflated ViewStub bindings and its running metrics
 * timer as per-holder state, so these persist across rebinds of a recycled holder. The optional
 * listener is asked to show a card's default cover image.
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
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat.getColorStateList
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.CardIconBinding
import databinding.ItemOfferingsStoreBinding
import databinding.MetricsBinding
import databinding.TagBinding

import com.bumptech.glide.Glide
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.common.removeGreyFilter
import com.fennevia.v2.common.addGreyFilter
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragmentDirections
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

import app.preferences.AppPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * analytics is used by the click handlers, and source is forwarded into the navigation action for
 * the details screen. The listener may be null, in which case the default cover image branch
 * delegates nowhere.
 */
class OfferingsTodayImportanceTeltazaAdapter constructor(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val title: String,
    private val onOfferingsItemClickListener: OfferingsTodayImportanceTeltazaListener?,
    val source: String
) : ListAdapter<Store, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Store>() {
            // Items count as the same whenever their store ids match.
            override fun areItemsTheSame(oldItem: Store, newItem: Store): Boolean {
                return oldItem.storeId == newItem.storeId
            }

            // Relies on Store's equals; when it returns false for an item with the same storeId,
            // the row is rebound in place rather than removed and re-added.
            override fun areContentsTheSame(oldItem: Store, newItem: Store): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * There is a single view type, so every holder inflates item_offerings_store with attachToRoot
     * false and lets RecyclerView attach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOfferingsStoreBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_offerings_store, parent, false))
        return OfferingsStoreViewHolder(binding)
    }

    /**
     * Only OfferingsStoreViewHolder is handled, which is the only type onCreateViewHolder creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OfferingsStoreViewHolder -> {
                val store = getItem(position)
                holder.bind(position, store, analytics, prefs, title, onOfferingsItemClickListener)
            }
        }
    }

    /**
     * Holds per-row state. The three stub bindings stay null until their ViewStub is first
     * inflated and are then reused on later binds. metricsTimer is the rotating metrics timer,
     * which is cancelled before a new one starts.
     */
    inner class OfferingsStoreViewHolder(val binding: ItemOfferingsStoreBinding) : RecyclerView.ViewHolder(binding.root) {
        private var cardIconBinding: CardIconBinding? = null
        private var metricsBinding: MetricsBinding? = null
        private var metricsTimer: CountDownTimer? = null
        private var tagBinding: TagBinding? = null

        /**
         * The calls run in a fixed order. setVisibility runs after setImages and decides whether
         * ivItems stays visible. setMetrics runs here and again from updateMetricsUi, whose call
         * cancels the timer started by the first. Click listeners are replaced on every bind, so a
         * recycled holder never keeps the previous Store.
         */
        fun bind(position: Int, store: Store, analytics: Analytics, prefs: AppPreferences, title: String, onOfferingsItemClickListener: OfferingsTodayImportanceTeltazaListener?) {
            // pos is the 1-based position as a string, e.g. adapter position 0 gives "1". It is
            // captured by the click handlers and sent both in analytics and in the navigation
            // action.
            val pos = position.plus(1)
            onClicks(binding, store, onOfferingsItemClickListener, prefs, pos.toString())
            setDiscountPriceMetricVisibility(store)
            setImages(binding, store)
            setCoverMedia(binding, store)
            setTexts(binding, store)
            setVisibility(binding, store)
            setMetrics(binding, store)
            updateMetricsUi(binding, store)
            setCardIcon(binding, store)
            setImageButton(binding, store)
            setGreyFilter(binding, store)
            startShineAnimation(store)
        }

        // No login check is made here; the click goes straight to the details screen
        private fun checkIfLoggedIn(prefs: AppPreferences, store: Store, binding: View, onOfferingsItemClickListener: OfferingsTodayImportanceTeltazaListener?, pos: String?) {
            navigateToOfferingsDetail(store, binding, pos)
        }

        /**
         * Navigation only happens when the view's context is MainActivity and the nav host is
         * currently on offeringsMainTabFragment, so a tap made after the first navigation has left
         * that destination does nothing. An IllegalArgumentException from building or navigating
         * is swallowed, and the tap is then silently ignored.
         */
        private fun navigateToOfferingsDetail(store: Store, binding: View, pos: String?) {
            try {
                val mainActivity: MainActivity? = if (binding.context is MainActivity) binding.context as MainActivity else null
                mainActivity?.let {
                    val navController = it.findNavController(R.id.nav_host_fragment_activity_main)
                    if (navController.checkCurrentDestinationFragment(R.id.offeringsMainTabFragment)) {
                        // Arguments are positional. The location is city and state joined by a
                        // comma and space, e.g. "X" and "Y" give "X, Y". pos fills two slots, and
                        // storeId is set separately through setStoreId.
                        val action =
                            OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToOfferingsDetailsFragment("", store.title, "${store.city}, ${store.state}", source, store, pos, "temple_list", "", pos).setStoreId(store.storeId)

                        binding.context.let { context ->
                            if (context is MainActivity) {
                                navController.navigateWithAnimation(
                                    action
                                )
                            }
                        }
                    }
                }
            } catch (e: IllegalArgumentException) {

            }
        }

        /**
         * Registers the same navigation on three targets: the whole card, the text CTA button and
         * the image CTA button. Navigation runs before logging, and any exception from building or
         * sending an analytics event is caught, so it cannot break the tap.
         */
        private fun onClicks(binding: ItemOfferingsStoreBinding, store: Store, onOfferingsItemClickListener: OfferingsTodayImportanceTeltazaListener?, prefs: AppPreferences, pos: String?) {
            binding.cardContainer.setOnClickListener {
                checkIfLoggedIn(prefs, store, it, onOfferingsItemClickListener, pos)

                try {
                    // The card tap logs its own event with store and discount attributes; the
                    // discount flag defaults to false when isDiscountAvailable is null.
                    analytics.logEvent(
                        "punya_karya_tab3_cta",
                        "user",
                        "click",
                        "mandir",
                        "templeTab",
                        "card",
                        store.title,
                        store.storeId,
                        pos?.toString(),
                        store.displayTitle, store.subTitle, isMixpanelEvent = true, mixpanel = JSONObject().put("title", store.title)
                            .put("sub_title", store.subTitle)
                            .put("temple_name", store.title)
                            .put("temple_description", store.shortDescription)
                            .put("cta_text",store.cta?.text)
                            .put("mandir_id", store.storeId)
                            .put("service_type", "teltaza")
                            .put("service_name", OfferingsUtil.getTeltazaEventAttrName(store.serviceType))
                            .put("is_discount_nudge", OfferingsUtil.getTeltazaDiscountEventAttrName(store.isDiscountAvailable ?: false))
                    )
                } catch (e: Exception) {

                }
            }
            binding.btnCta.setOnClickListener {
                checkIfLoggedIn(prefs, store, it, onOfferingsItemClickListener, pos)

                try {
                    // The text CTA and the image CTA log an identical event, both with
                    // click_location "cta", so the two taps look the same in analytics.
                    analytics.logEvent(
                        "teltaza_temple_list_tab_mandir_card_open",
                        "user",
                        "click",
                        "mandir",
                        "templeTab",
                        "cta",
                        store.title,
                        store.storeId,
                        pos?.toString(),
                        store.displayTitle, store.subTitle, isMixpanelEvent = true, mixpanel = JSONObject()
                            .put("click_location", "cta")
                            .put("mandir_name", store.title)
                            .put("mandir_id", store.storeId)
                            .put("temple_position_vertical", pos?.toString())
                            .put("temple_position_horizontal", "null")
                            .put("temple_display_title", store.displayTitle)
                            .put("service_name", OfferingsUtil.getTeltazaEventAttrName(store.serviceType))
                    )
                } catch (e: Exception) {

                }
            }
            // This button is only visible when setImageButton shows it, that is, when
            // cta.media.visible is true. setVisibility hides btnCta in exactly that case, so
            // exactly one of the two CTA buttons is visible for a given store.
            binding.btnOfferImage.setOnClickListener {
                checkIfLoggedIn(prefs, store, it, onOfferingsItemClickListener, pos)

                try {
                    analytics.logEvent(
                        "teltaza_temple_list_tab_mandir_card_open",
                        "user",
                        "click",
                        "mandir",
                        "templeTab",
                        "cta",
                        store.title,
                        store.storeId,
                        pos?.toString(),
                        store.displayTitle, store.subTitle, isMixpanelEvent = true, mixpanel = JSONObject()
                            .put("click_location", "cta")
                            .put("mandir_name", store.title)
                            .put("mandir_id", store.storeId)
                            .put("temple_position_vertical", pos?.toString())
                            .put("temple_position_horizontal", "null")
                            .put("temple_display_title", store.displayTitle)
                            .put("service_name", OfferingsUtil.getTeltazaEventAttrName(store.serviceType))
                    )
                } catch (e: Exception) {

                }
            }
        }

        private fun setCardIcon(binding: ItemOfferingsStoreBinding, store: Store) {
            // Only acts when iconUrlVisibility is true.
            if (store.iconUrlVisibility) {
                // Inflating a ViewStub replaces the stub in its parent, so it is inflated on the
                // first bind of a view holder and reused after that.
                val cardItemLayout = cardIconBinding ?: CardIconBinding.bind(binding.stubCardIcon.inflate()).also { cardIconBinding = it }
                try {
                    // launch returns at once and the body runs later on the main thread, so the
                    // outer catch only covers failures to start the coroutine. The inner catch
                    // repeats the load without the layout reset, and a null iconUrl loads nothing
                    // in every path.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            cardItemLayout.ivGodImage.layout(0, 0, 0, 0)
                            store.iconUrl?.let { iconImage ->
                                cardItemLayout.ivGodImage.loadImageNormal(
                                    iconImage
                                )
                            }
                        } catch (e: Exception) {
                            store.iconUrl?.let { iconImage ->
                                cardItemLayout.ivGodImage.loadImageNormal(
                                    iconImage
                                )
                            }
                        }

                    }

                } catch (e: Exception) {
                    store.iconUrl?.let { iconImage -> cardItemLayout.ivGodImage.loadImageNormal(iconImage) }
                }
            }
        }

        /**
         * Chooses by coverMedia.type. "lottie" hides the image view. "video" shows it with the
         * thumbnail, or an empty string when the thumbnail is null, and hides the Lottie view.
         * Anything else, including a null coverMedia, shows the image view and leaves loading to
         * the listener.
         */
        private fun setCoverMedia(binding: ItemOfferingsStoreBinding, store: Store) {
            if (store.coverMedia?.type == "lottie") {
                binding.ivCoverMedia.visibility = View.GONE
            } else if (store.coverMedia?.type == "video") {
                binding.ivCoverMedia.visibility = View.VISIBLE
                binding.lottieCoverMedia.visibility = View.GONE
                binding.ivCoverMedia.loadImageSvgOrNormal(store.coverMedia?.mediaThumbnail ?: "")
            } else {
                binding.ivCoverMedia.visibility = View.VISIBLE
                // With a null listener this call is skipped, and the image view is shown without
                // being loaded here.
                onOfferingsItemClickListener?.onOfferingsImagesShown(store, binding)
            }
        }

        /**
         * Keyed only on dynamicMetaData.visible; a null metaData or dynamicMetaData hides the
         * discount row. Its text is filled by setTexts and its icon by setImages.
         */
        private fun setDiscountPriceMetricVisibility(store: Store) {
            if (store.metaData?.dynamicMetaData?.visible == true) {
                binding.layoutDiscountMetric.visibility = View.VISIBLE
            } else {
                binding.layoutDiscountMetric.visibility = View.GONE
            }

        }

        /**
         * Open stores show the item image in colour, a green CTA and the tag background colour.
         * Closed ones get the grey filter and the disabled tint on both. Both branches set all
         * three views, so a recycled row never keeps the other state.
         */
        private fun setGreyFilter(binding: ItemOfferingsStoreBinding, store: Store) {
            if (store.isOpen) {
                binding.ivItems.removeGreyFilter()
                binding.btnCta.backgroundTintList =
                    getColorStateList(binding.btnCta.context, R.color.green_100)
                binding.stubTag.backgroundTintList =
                    getColorStateList(binding.btnCta.context, R.color.offerings_tag_bg)
            } else {
                binding.ivItems.addGreyFilter()
                binding.btnCta.backgroundTintList =
                    getColorStateList(binding.btnCta.context, R.color.button_disabled)
                binding.stubTag.backgroundTintList =
                    getColorStateList(binding.btnCta.context, R.color.button_disabled)
            }
        }

        /**
         * Works together with setVisibility: both test cta.media.visible, so when it is true this
         * image button takes the place of the text CTA and the item image.
         */
        private fun setImageButton(binding: ItemOfferingsStoreBinding, store: Store) {
            if (store.cta?.media?.visible == true) {
                binding.btnOfferImage.visibility = View.VISIBLE
                try {
                    // Follows the same launch-and-retry pattern as setCardIcon. A null media or
                    // mediaUrl leaves the button visible with nothing loaded.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            store.cta?.media?.let { media ->
                                media.mediaUrl?.let { url ->
                                    binding.btnOfferImage.loadImageSvgOrNormal(
                                        url
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            store.cta?.media?.let { media ->
                                media.mediaUrl?.let { url ->
                                    binding.btnOfferImage.loadImageSvgOrNormal(
                                        url
                                    )
                                }
                            }
                        }

                    }
                } catch (e: Exception) {
                    store.cta?.media?.mediaUrl?.let { binding.btnOfferImage.loadImageSvgOrNormal(it) }
                }
            } else {
                binding.btnOfferImage.visibility = View.GONE
            }
        }

        /**
         * Loads the item image and the discount icon on the main thread, skipping each load whose
         * URL is null. The catch paths repeat the loads without the layout(0, 0, 0, 0) calls.
         */
        private fun setImages(binding: ItemOfferingsStoreBinding, store: Store) {
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        if (binding.ivItems.context != null) {
                            binding.ivItems.layout(0, 0, 0, 0)
                            store.itemImageUrl?.let { binding.ivItems.loadImageNormal(it) }

                            // btnOfferImage is only reset here; its image is loaded by
                            // setImageButton.
                            binding.btnOfferImage.layout(0, 0, 0, 0)
                            binding.ivDiscountMetricIcon.layout(0, 0, 0, 0)
                            store.metaData?.dynamicMetaData?.iconUrl?.let {
                                binding.ivDiscountMetricIcon.loadImageSvgOrNormal(
                                    it
                                )
                            }
                        }
                    } catch (e: Exception) {
                        if (binding.ivItems.context != null) {
                            store.itemImageUrl?.let { binding.ivItems.loadImageNormal(it) }
                            store.metaData?.dynamicMetaData?.iconUrl?.let {
                                binding.ivDiscountMetricIcon.loadImageSvgOrNormal(it)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                store.itemImageUrl?.let {
                    binding.ivItems.loadImageNormal(it)
                }
                store.metaData?.dynamicMetaData?.iconUrl?.let {
                    binding.ivDiscountMetricIcon.loadImageSvgOrNormal(
                        it
                    )
                }
            }

        }

        /**
         * Cancels and clears any timer from an earlier bind first, so neither a recycled holder
         * nor the second call in one bind leaves two timers writing into the same views. When
         * metrics are not visible, it returns with no timer running.
         */
        private fun setMetrics(binding: ItemOfferingsStoreBinding, store: Store) {
            metricsTimer?.cancel()
            metricsTimer = null
            if (store.metrics?.visible == true) {
                val item = metricsBinding ?: MetricsBinding.bind(binding.stubMetrics.inflate()).also { metricsBinding = it }
                // The text colour depends on isOpen: red for open stores, blue for closed ones.
                if (store.isOpen) {
                    item.tvMetricInfo.setTextColor(getColorStateList(binding.btnCta.context, R.color.red_text_color))
                } else {
                    item.tvMetricInfo.setTextColor(getColorStateList(binding.btnCta.context, R.color.blue_100))
                }
                try {
                    val data = store.metrics?.data
                    // An empty or null data list starts no timer, so the metrics view keeps
                    // whatever it showed before.
                    if (data?.isNotEmpty() == true) {
                        var i = 0
                        // Shows the metrics one after another, restarting itself when finished
                        val timer = object : CountDownTimer(3700L, 3700L) {
                            override fun onTick(millisUntilFinished: Long) {
                                item.tvMetricInfo.text = data[i].info
                                if (item.ivMetricIcon.context != null) {
                                    Glide.with(
                                        item.ivMetricIcon.context.applicationContext
                                    ).load(data[i].icon).into(item.ivMetricIcon)
                                    // i advances after the current item is shown and wraps to 0 at
                                    // data.size, so the next tick always indexes a valid element.
                                    i++
                                    if (i >= data.size) {
                                        i = 0
                                    }
                                    val animFromTop =
                                        AnimationUtils.loadAnimation(
                                            item.ivMetricIcon.context,
                                            R.anim.slide_up_top
                                        )
                                    val animFromBottom = AnimationUtils.loadAnimation(
                                        item.ivMetricIcon.context,
                                        R.anim.slide_up_bottom
                                    )
                                    item.tvMetricInfo.startAnimation(
                                        animFromTop
                                    )
                                    item.ivMetricIcon.startAnimation(
                                        animFromTop
                                    )
                                    // The slide-out is posted to the main looper and is not tied
                                    // to metricsTimer, so cancelling the timer does not remove a
                                    // slide-out that is already pending.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        item.tvMetricInfo.startAnimation(animFromBottom)
                                        item.ivMetricIcon.startAnimation(animFromBottom)
                                    }, 3000)
                                }
                            }

                            override fun onFinish() {
                                // Restarting from onFinish makes the rotation endless; only
                                // cancel() in a later setMetrics call stops it.
                                start()
                            }
                        }
                        metricsTimer = timer
                        timer.start()
                    }
                } catch (e: Exception) {

                }
            }
        }

        /**
         * Sets every text on each bind, null values included, so a recycled row never shows the
         * previous store's text.
         */
        private fun setTexts(binding: ItemOfferingsStoreBinding, store: Store) {
            binding.tvTitle.text = store.title
            binding.tvSubTitle.text = store.subTitle
            binding.tvShortDescription.text = store.shortDescription
            binding.btnCta.text = store.cta?.text
            binding.tvDiscountMetric.text = store.metaData?.dynamicMetaData?.text
            // The tag is inflated once and shown only when tag.visible is true; a null tag or
            // visible == false hides the tag image and the inflated tag.
            tagBinding?.root?.visibility = View.GONE
            if (store.tag?.visible == true) {
                binding.ivTag.visibility = View.VISIBLE
                val tagItemLayout = tagBinding ?: TagBinding.bind(binding.stubTag.inflate()).also { tagBinding = it }
                tagItemLayout.root.visibility = View.VISIBLE
                tagItemLayout.tvTagName.text = store.tag?.name
                // parseColor accepts forms such as #RRGGBB. A null bgColor throws at the !! and an
                // unparseable one throws IllegalArgumentException; nothing in this method catches
                // either.
                tagItemLayout.tagBackground.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(store.tag!!.bgColor))
            } else {
                binding.ivTag.visibility = View.GONE
            }
        }

        /**
         * Only cta.media.visible and itemImageUrl decide here. With media visible, both btnCta and
         * ivItems are hidden. Otherwise btnCta shows, and ivItems shows only for a non-empty
         * itemImageUrl; null or "" hides it.
         */
        private fun setVisibility(binding: ItemOfferingsStoreBinding, store: Store) {
            if (store.cta?.media?.visible == true) {
                binding.btnCta.visibility = View.GONE
                binding.ivItems.visibility = View.GONE
            } else {
                binding.btnCta.visibility = View.VISIBLE
                if (store.itemImageUrl?.isNotEmpty() == true) {
                    binding.ivItems.visibility = View.VISIBLE
                } else {
                    binding.ivItems.visibility = View.GONE

                }
            }

        }

        /**
         * Animates viewShine only when isAnimateDiscountBadge is true; a null anywhere in the
         * chain counts as false and hides it. The listener is added right after startAnimation,
         * before the animation can end on the main thread.
         */
        private fun startShineAnimation(store: Store) {
            if (store.metaData?.dynamicMetaData?.isAnimateDiscountBadge == true) {
                try {
                    binding.viewShine.visibility = View.VISIBLE
                    val animation = AnimationUtils.loadAnimation(
                        binding.root.context,
                        R.anim.left_to_right_anim_offerings
                    )
                    binding.viewShine.startAnimation(
                        animation
                    )
                    // Restarts the shine each time it ends
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation?) {}
                        // The animation passed in is the one that just ended, so the same instance
                        // is restarted on viewShine.
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.viewShine.startAnimation(
                                animation
                            )
                        }
                    })
                } catch (e: Exception) {

                }
            } else {
                binding.viewShine.visibility = View.GONE
            }
        }

        /**
         * Shows or hides the metrics container according to metrics.visible. When visible, it
         * calls setMetrics again, which replaces the timer from bind's earlier call and restarts
         * the rotation at the first metric.
         */
        private fun updateMetricsUi(binding: ItemOfferingsStoreBinding, store: Store) {
            if (store.metrics?.visible == true) {
                binding.layoutMetrics.visibility = View.VISIBLE
                setMetrics(binding, store)
            } else {
                binding.layoutMetrics.visibility = View.GONE
            }
        }
    }

    /**
     * Callback interface for the host. onOfferingsImagesShown receives the row binding from
     * setCoverMedia for cover media that is neither lottie nor video.
     */
    interface OfferingsTodayImportanceTeltazaListener {
        fun onOfferingsItemClicked(store: Store?)
        fun onOfferingsImagesShown(store: Store?, binding: ItemOfferingsStoreBinding)
    }
}
