/*
 * Binds a feed of store cards. Each card shows a title, description, cover image, optional tag,
 * proceed icon and an optional rotating metric line, and clicks are logged to analytics before the
 * listener is told. On each bind the adapter records the holder by position in hashmap and passes
 * it the card plus the section-level title, subtitle, width and section position. The holder's
 * bind sizes the card, loads the thumbnail, sets the static UI, resets metrics and attaches
 * clicks, in that order. Metric rotation is driven by a per-holder CountDownTimer and Handler,
 * which are stopped on rebind and on window detach and restarted on reattach. setImages uses
 * hashmap to reload thumbnails into holders that are already bound.
 */
package com.fennevia.v2.monetisation.offerings.adapter.store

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

import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import databinding.ItemOfferingsStoreFeedBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.StoreCard
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragmentDirections
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

import app.preferences.AppPreferences

import java.util.HashMap

import org.json.JSONObject

/**
 * mediaObjects is indexed directly by adapter position, so the positions given to bind and
 * setImages are indexes into this list.
 */
class OfferingsStoreFeedAdapter(
    val mediaObjects: List<StoreCard>,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val title: String?,
    val source: String,
    private val onOfferingsStoreFeedItemClickListener: OnOfferingsStoreFeedItemClickListener,
    val screenWidth: Int,
    val subtitle: String?,
    val sectionPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Two cards count as the same item when their titles are equal, and as unchanged when
         * equals() holds, so two cards sharing a title are matched to each other.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<StoreCard>() {
            override fun areItemsTheSame(oldItem: StoreCard, newItem: StoreCard) =
                oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: StoreCard, newItem: StoreCard) =
                oldItem == newItem
        }
    }

    /**
     * Set to the holder returned by the latest onCreateViewHolder call and overwritten by each
     * later one.
     */
    var viewholder: OfferingsStoreFeedViewHolder? = null

    // Holders by the position they were last bound at, used by setImages()
    var hashmap = HashMap<Int, RecyclerView.ViewHolder>()

    override fun getItemCount(): Int {
        return mediaObjects.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the last holder bound at each position is kept, and each holder is stored under
        // its current position only.
        hashmap.values.remove(holder)
        // For example, a holder bound at 2 and later rebound at 9 stays mapped only to 9, and put
        // replaces whatever holder was stored at 9 before.
        hashmap.put(position, holder)
        (holder as? OfferingsStoreFeedViewHolder)?.bind(
            position, mediaObjects.get(position), analytics, prefs, title, screenWidth, subtitle, sectionPosition
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every holder receives the adapter's single click listener; the view is inflated with
        // attachToParent false and RecyclerView attaches it itself.
        viewholder = OfferingsStoreFeedViewHolder(
            ItemOfferingsStoreFeedBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),onOfferingsStoreFeedItemClickListener
        )
        return viewholder as OfferingsStoreFeedAdapter.OfferingsStoreFeedViewHolder
    }

    class OfferingsStoreFeedViewHolder(val binding: ItemOfferingsStoreFeedBinding,
                                       val onOfferingsStoreFeedItemClickListener: OnOfferingsStoreFeedItemClickListener)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * Timer of the current binding, or null when the card has no visible metrics.
         */
        private var metricsTimer: CountDownTimer? = null
        /**
         * True from a window detach until the next attach, so only a timer that detaching stopped
         * gets restarted.
         */
        private var metricsStopped = false
        /**
         * Used for the delayed first start of odd positions, so removing its messages cancels a
         * start that has not yet run.
         */
        private val metricsHandler = Handler(Looper.getMainLooper())

        init {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The same timer object is started again and keeps its index i, so rotation
                    // resumes at the next metric and skips the 1700 ms odd-position delay.
                    if (metricsStopped) {
                        metricsStopped = false
                        metricsTimer?.start()
                    }
                }

                // Cancels the timer and any pending delayed start while the card is off the
                // window.
                override fun onViewDetachedFromWindow(v: View) {
                    stopMetrics()
                    metricsStopped = true
                }
            })
        }

        private fun stopMetrics() {
            metricsTimer?.cancel()
            metricsHandler.removeCallbacksAndMessages(null)
        }

        private fun onClicks(
            store: StoreCard,
            position: Int,
            analytics: Analytics,
            title: String?,
            subtitle: String?,
            sectionPosition: Int
        ) {
            binding?.apply {
                // Analytics is logged before the listener is notified, and positions are passed as
                // decimal strings, so 4 becomes "4".
                cardRoot.setOnClickListener {
                    fireCardOpen(store,position,analytics,title,subtitle,sectionPosition)
                    onOfferingsStoreFeedItemClickListener.onOfferingsStoreFeedItemClicked(
                        store,
                        position.toString(),
                        sectionPosition.toString()
                    )
                }
            }
        }

        fun fireCardOpen(
            store: StoreCard?,
            position: Int,
            analytics: Analytics,
            title: String?,
            subtitle: String?,
            sectionPosition: Int
        ){
            // A card with a null or empty inventoryId is reported as "temple" and any other as
            // "sku"; the same value goes into both the positional argument and the JSON
            // attributes.
            val cardType:String = if(store?.inventoryId.isNullOrEmpty()) "temple" else "sku"
            val cardSize = "card_large"

            // Any exception from building the JSON or logging is swallowed, so the click handler
            // still goes on to notify the listener.
            try {
                analytics.logEvent("teltaza_feed_tab_card_open","user", "click","card",null,
                    "templeTab",
                    cardSize,
                    cardType,
                    store?.title,
                    store?.description,
                    null,
                    store?.storeId,
                    null,
                    null,
                    false,
                    null,
                    false,
                    false,
                    null,
                    JSONObject()
                        .put("card_size",cardSize)
                        .put("card_type",cardType)
                        .put("card_title",store?.title)
                        .put("card_subtitle",store?.description)
                        .put("mandir_id",store?.storeId)
                        .put("sku_id",store?.inventoryId)
                        .put("category_title",title)
                        .put("category_subtitle",subtitle)
                        .put("card_horizontal_position",position)
                        .put("category_vertical_position",sectionPosition)
                        .put("service_name",OfferingsUtil.getTeltazaEventAttrName(store?.serviceType))
                )
            }catch (ex:Exception){}
        }

        private fun setDimensions(binding: ItemOfferingsStoreFeedBinding, screenWidth: Int) {
            val lp: ViewGroup.LayoutParams = binding.container.layoutParams
            // The container is made square at the screen width less 102, so a screenWidth of 1080
            // gives 978 for both sides, in the same units as screenWidth.
            lp.height = screenWidth-(34*3)
            lp.width = screenWidth - (34*3)
            binding.container.setLayoutParams(lp)
        }

        private fun setMetrics(store: StoreCard, position: Int){
            binding?.apply {
                try {
                    val list = store.metrics?.metricsData
                    if(!list.isNullOrEmpty()){
                        var i = 0
                        // Shows the metrics one after another, restarting when finished
                        val counter = object : CountDownTimer(3700, 3700) {
                            // Restarting from onFinish makes the timer cycle every 3700 ms until
                            // it is cancelled.
                            override fun onFinish() {
                                start()
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                // i is the metric shown now; it advances after each tick and wraps
                                // to 0 at list.size, so with 3 metrics the order is 0, 1, 2, 0.
                                tvMetricText.text = list[i].info

                                ivMetricIcon.context?.let {
                                    Glide.with(it.applicationContext)
                                        .load(CustomGlideUrl(list[i].icon))
                                        .into(ivMetricIcon);

                                    i++

                                    if (i >= list.size) {
                                        i = 0
                                    }
                                    val slide_up_top: Animation =
                                        AnimationUtils.loadAnimation(
                                            ivMetricIcon.context,
                                            R.anim.slide_up_top
                                        );
                                    val slide_up_bottom: Animation =
                                        AnimationUtils.loadAnimation(
                                            ivMetricIcon.context,
                                            R.anim.slide_up_bottom
                                        );
                                    // Each metric slides in with slide_up_top, and slide_up_bottom
                                    // plays 3000 ms later, leaving 700 ms of the 3700 ms cycle
                                    // before the next metric.
                                    tvMetricText.startAnimation(slide_up_top);
                                    ivMetricIcon.startAnimation(slide_up_top);
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.postDelayed({
                                        tvMetricText.startAnimation(slide_up_bottom);
                                        ivMetricIcon.startAnimation(slide_up_bottom);
                                    }, 3000)
                                }
                            }
                        }
                        // Stored so that stopMetrics, the attach listener and the next bind can
                        // all reach this timer.
                        metricsTimer = counter
                        // Odd positions start later so neighbouring cards do not change together
                        if(position%2 == 0){
                            counter.start()
                        }else{
                            // Posted on metricsHandler so stopMetrics can drop the start if the
                            // card is rebound or detached within 1700 ms. Position 3 starts 1700
                            // ms after bind, while position 4 starts at once.
                            metricsHandler.postDelayed({
                                counter.start()
                            }, 1700)
                        }
                    }
                }catch (ex:Exception){
                }
            }
        }

        private fun setUi(store: StoreCard){
            binding?.apply {
                tvTitle.text = store.title
                tvSubTitle.text = store.description
                val showExtraProceedIcon =
                    !store?.cta?.icon?.url.isNullOrEmpty()
                if (showExtraProceedIcon) {
                    ivProceed.loadImageNormal(
                        store?.cta?.icon?.url ?: ""
                    )
                }else{
                    ivProceed.setImageResource(R.drawable.ic_action_proceed_next)
                }

                val tagVisible = store.tag?.visible == true
                val tagCv = tagCv
                val tagTv = tagTv
                val tagBg = tagBg
                // The tag's three views are shown only when visible is true and name is non-empty;
                // every other case hides all three.
                if(tagVisible){
                    if(!store.tag?.name.isNullOrEmpty()){
                        tagCv.visibility = View.VISIBLE
                        tagTv.visibility = View.VISIBLE
                        tagBg.visibility = View.VISIBLE

                        if(!store.tag?.bgColor.isNullOrEmpty()){
                            // bgColor must be in a format Color.parseColor accepts, such as
                            // #RRGGBB, or parseColor throws IllegalArgumentException.
                            tagBg.backgroundTintList = ColorStateList.valueOf(Color.parseColor(store.tag?.bgColor));
                        }
                        tagTv.text = store.tag?.name
                    }else{
                        tagBg.visibility = View.GONE
                        tagCv.visibility = View.GONE
                        tagTv.visibility = View.GONE
                    }
                }else{
                    tagBg.visibility = View.GONE
                    tagCv.visibility = View.GONE
                    tagTv.visibility = View.GONE
                }

                // Only covers of type "image" load mediaUrl here, and this request is issued after
                // the thumbnail request made in bind.
                if(store?.coverMedia?.type == "image"){
                    ivMediaCoverImage.loadImage(store?.coverMedia?.mediaUrl ?: "")
                }
            }
        }

        private fun updateMetricsUi(binding: ItemOfferingsStoreFeedBinding, store: StoreCard, position: Int) {
            // The previous binding's timer and pending start are stopped first, so they cannot
            // keep writing into this recycled view's metric views. The flag is then cleared so a
            // later attach does not call start() again on the new timer, which setMetrics starts
            // itself.
            stopMetrics()
            metricsTimer = null
            metricsStopped = false
            val showMetrics = store.metrics?.visible == true
            if(showMetrics){
                binding.constraintMetric.visibility = View.VISIBLE
                setMetrics(store,position)
            }else{
                binding.constraintMetric.visibility = View.GONE
            }
        }

        /**
         * Called from onBindViewHolder for every bind, including rebinds of recycled holders, so
         * each step overwrites whatever the previous card left in the views.
         */
        fun bind(
            position: Int,
            store: StoreCard,
            analytics: Analytics,
            prefs: AppPreferences,
            title: String?,
            screenWidth: Int,
            subtitle: String?,
            sectionPosition: Int
        ) {
            binding?.apply {
                setDimensions(this@apply, screenWidth)
                store?.coverMedia?.media_thumbnail?.let {image ->
                    ivMediaCoverImage.loadImage(image)
                }
                setUi(store)
                updateMetricsUi(this@apply, store, position)
                onClicks(store,position,analytics,title,subtitle,sectionPosition)
            }
        }

        /**
         * Navigates only when the view's context is a MainActivity and its nav controller is
         * currently at offeringsMainTabFragment; in any other case nothing happens.
         */
        private fun navigateToOfferingsDetail(store: Store, view: View) {
            var activity: MainActivity? = null
            if (view.context is MainActivity) {
                activity = view.context as MainActivity?
            }

            if (activity != null) {
                if (activity.findNavController(R.id.nav_host_fragment_activity_main).checkCurrentDestinationFragment(R.id.offeringsMainTabFragment
                    )
                ) {
                    // The location argument is built as city, a comma and a space, then state, and
                    // storeId is also set on the action.
                    val action =
                        OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToOfferingsDetailsFragment(
                            "", store.title, store.city + ", " + store.state,
                            "", store, "", "feed", "", ""
                        ).setStoreId(store.storeId)

                    var activity: MainActivity? = null
                    if (view.context is MainActivity) {
                        activity = view.context as MainActivity?
                    }

                    if (activity != null) {
                        activity.findNavController(R.id.nav_host_fragment_activity_main).navigateWithAnimation(action
                        )
                    }
                }
            }
        }
    }

    /**
     * Both positions default to empty strings, but onClicks always passes both.
     */
    interface OnOfferingsStoreFeedItemClickListener {
        fun onOfferingsStoreFeedItemClicked(store: StoreCard,
                                                position: String = "",
                                                sectionPosition: String = "",
        )
    }

    /**
     * Reloads cover thumbnails for positions that have a holder in hashmap. Cards without a
     * media_thumbnail, and positions never bound, are skipped.
     */
    fun setImages() {
        for(i in 0 until mediaObjects.size){
            mediaObjects[i].coverMedia?.media_thumbnail?.let {
                val holder = hashmap[i] as? OfferingsStoreFeedViewHolder
                holder?.binding?.ivMediaCoverImage?.loadImage(it)
            }
        }
    }
}
