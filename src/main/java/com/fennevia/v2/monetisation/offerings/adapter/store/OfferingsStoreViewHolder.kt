/*
 * Fills one recycled offerings list card from a Store. It sets texts, images, visibility, tints
 * and looping animations, and wires three click targets that open the detail screen and log an
 * analytics event. bind is the only entry point: it turns the adapter position into a 1-based
 * string and runs the helpers in a fixed order, so helpers that touch the same view decide the
 * final state by running later. The holder keeps three lazily inflated stub bindings and a metrics
 * timer across binds, because the same holder is reused for different stores. Image loads are
 * launched on the main dispatcher from new coroutine scopes, so they run after the current bind
 * pass returns.
 */
package com.fennevia.v2.monetisation.offerings.adapter.store

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.addGreyFilter
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.removeGreyFilter
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragmentDirections
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import databinding.CardIconBinding
import databinding.ItemOfferingsStoreBinding
import databinding.MetricsBinding
import databinding.TagBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.preferences.AppPreferences

/**
 * Holder for one offerings card; source is passed on unchanged as a navigation argument, and the
 * constructor listener is the one setCoverMedia reports image covers to.
 */
class OfferingsStoreViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onOfferingsItemClickListener: OnOfferingsItemClickListener?,
    val source: String
) : RecyclerView.ViewHolder(view) {
    /**
     * Bound once from the item view; every helper reads and writes views through this one binding,
     * so bind can be called again for another store without re-binding.
     */
    val binding = ItemOfferingsStoreBinding.bind(view)

    // Each stub is inflated once per holder and reused on later binds.
    private var iconBinding: CardIconBinding? = null
    private var metricBinding: MetricsBinding? = null
    private var tagBinding: TagBinding? = null
    /**
     * Holds the timer cycling the metrics of the store last bound, so updateMetricsUi can cancel
     * it before a recycled holder shows a new store.
     */
    private var metricsTimer: CountDownTimer? = null

    /**
     * Opens the offerings detail screen; no login check is made here.
     */
    private fun checkIfLoggedIn(
        prefs: AppPreferences,
        store: Store?,
        it: View,
        listener: OnOfferingsItemClickListener?,
        TAB_POSITION: String
    ) {
        navigateToOfferingsDetail(
            store,
            it,
            TAB_POSITION
        )
    }

    /**
     * Navigates to offerings detail screen
     */
    private fun navigateToOfferingsDetail(
        store: Store?,
        view: View,
        TAB_POSITION: String
    ) {
        try {
            // A safe cast: if the view is hosted by any other activity, the result is null and the
            // tap does nothing.
            val activity = (view.context as? MainActivity)
            activity?.let {
                // Navigation happens only while checkCurrentDestinationFragment reports the
                // offerings main tab as the current destination; otherwise the tap is dropped.
                if ((it.findNavController(
                            R.id.nav_host_fragment_activity_main
                        )).checkCurrentDestinationFragment(R.id.offeringsMainTabFragment
                    )
                ) {
                    // Arguments are positional: the location is built as "city, state", so a store
                    // with null city and state gives "null, null"; TAB_POSITION is passed twice,
                    // and the store id is set separately through setStoreId.
                    val action =
                        OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToOfferingsDetailsFragment(
                            "",
                            store?.title,
                            "${store?.city}, ${store?.state}",
                            source,
                            store, TAB_POSITION, "temple_list",
                            "", TAB_POSITION
                        ).setStoreId(store?.storeId)
                    (view.context as? MainActivity)?.findNavController(R.id.nav_host_fragment_activity_main)
                        ?.navigate(action)
                }
            }
        } catch (e: IllegalArgumentException) {

        }
    }

    /**
     * Gives e, c and b click listeners that capture this bind's store and position;
     * setOnClickListener replaces the listener set by the previous bind, so a recycled card never
     * opens the store it showed before.
     */
    private fun onClicks(
        binding: ItemOfferingsStoreBinding,
        store: Store?,
        listener: OnOfferingsItemClickListener?,
        prefs: AppPreferences,
        TAB_POSITION: String
    ) {
        // Clicks on e are logged with click_location "card". Only this payload also carries
        // temple_display_subtitle and is_discount_nudge, where a null isDiscountAvailable counts
        // as false.
        binding.e.setOnClickListener {
            checkIfLoggedIn(
                prefs,
                store,
                it,
                listener,
                TAB_POSITION
            )
            // Logging runs after navigation and in its own try, so a failure while building or
            // sending the event can't stop the screen change; temple_position_horizontal is the
            // literal string "null", not a JSON null.
            try {
                analytics.logEvent(
                    "teltaza_temple_list_tab_mandir_card_open",
                    "user",
                    "click",
                    "mandir",
                    null,
                    "templeTab",
                    "card",
                    store?.title,
                    store?.storeId,
                    TAB_POSITION,
                    store?.displayTitle,
                    store?.subTitle,
                    isMixpanelEvent = true, mixpanel = JSONObject().put("click_location", "card").put(
                        "mandir_name",
                        store?.title
                    ).put(
                        "mandir_id",
                        store?.storeId
                    ).put("temple_position_vertical", TAB_POSITION)
                        .put("temple_position_horizontal", "null")
                        .put("temple_display_title", store?.displayTitle)
                        .put("temple_display_subtitle", store?.subTitle)
                        .put(
                            "service_name",
                            OfferingsUtil.getTeltazaEventAttrName(store?.serviceType)
                        ).put(
                            "is_discount_nudge",
                            OfferingsUtil.getTeltazaDiscountEventAttrName(
                                store?.isDiscountAvailable ?: false
                            )
                        )
                )
            } catch (e: Exception) {

            }
        }

        // Clicks on c are logged as "cta". The JSON payload leaves out the subtitle and discount
        // keys, though the positional arguments still pass subTitle.
        binding.c.setOnClickListener {
            checkIfLoggedIn(
                prefs,
                store,
                it,
                listener,
                TAB_POSITION
            )
            try {
                analytics.logEvent(
                    "teltaza_temple_list_tab_mandir_card_open",
                    "user",
                    "click",
                    "mandir",
                    null,
                    "templeTab",
                    "cta",
                    store?.title,
                    store?.storeId,
                    TAB_POSITION,
                    store?.displayTitle,
                    store?.subTitle,
                    isMixpanelEvent = true, mixpanel = JSONObject().put("click_location", "cta").put(
                        "mandir_name",
                        store?.title
                    ).put(
                        "mandir_id",
                        store?.storeId
                    ).put("temple_position_vertical", TAB_POSITION)
                        .put("temple_position_horizontal", "null")
                        .put("temple_display_title", store?.displayTitle)
                        .put(
                            "service_name",
                            OfferingsUtil.getTeltazaEventAttrName(store?.serviceType)
                        )
                )
            } catch (e: Exception) {

            }
        }

        // Clicks on b send exactly the same event and payload as c, so the two can't be told apart
        // by click_location.
        binding.b.setOnClickListener {
            checkIfLoggedIn(
                prefs,
                store,
                it,
                listener,
                TAB_POSITION
            )
            try {
                analytics.logEvent(
                    "teltaza_temple_list_tab_mandir_card_open",
                    "user",
                    "click",
                    "mandir",
                    null,
                    "templeTab",
                    "cta",
                    store?.title,
                    store?.storeId,
                    TAB_POSITION,
                    store?.displayTitle,
                    store?.subTitle,
                    isMixpanelEvent = true, mixpanel = JSONObject().put("click_location", "cta").put(
                        "mandir_name",
                        store?.title
                    ).put(
                        "mandir_id",
                        store?.storeId
                    ).put("temple_position_vertical", TAB_POSITION)
                        .put("temple_position_horizontal", "null")
                        .put("temple_display_title", store?.displayTitle)
                        .put(
                            "service_name",
                            OfferingsUtil.getTeltazaEventAttrName(store?.serviceType)
                        )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Acts only when iconUrlVisibility is exactly true; stub d is inflated the first time an icon
     * is needed, and its binding is cached in iconBinding for later binds.
     */
    private fun setCardIcon(binding: ItemOfferingsStoreBinding, store: Store?) {
        if (store?.iconUrlVisibility == true) {
            val iconBinding = this.iconBinding ?: CardIconBinding.bind(binding.d.inflate()).also { this.iconBinding = it }
            try {
                // layout(0, 0, 0, 0) resets the view's bounds before the load; both steps run in a
                // coroutine dispatched to the main thread, so they happen after bind has returned.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        iconBinding.b.layout(0, 0, 0, 0)
                        store.iconUrl?.let { iconBinding.b.loadImageNormal(it) }
                    } catch (e: Exception) {
                        // If the reset or the load throws, the load alone is tried once more.
                        store.iconUrl?.let { iconBinding.b.loadImageNormal(it) }
                    }
                }
            } catch (e: Exception) {
                store.iconUrl?.let { iconBinding.b.loadImageNormal(it) }
            }
        }
    }

    /**
     * Branches on coverMedia.type. "lottie" hides j and m; "image" shows j, hides m and hands the
     * store and binding to the listener's onOfferingsImagesShown; "video" shows j with the
     * thumbnail, using an empty string when it is missing. Any other or null type leaves j and m
     * as they were.
     */
    private fun setCoverMedia(binding: ItemOfferingsStoreBinding, store: Store?) {
        if (store?.coverMedia?.type == "lottie") {
            binding.j.visibility = View.GONE
            binding.m.visibility = View.GONE
        } else if (store?.coverMedia?.type == "image") {
            binding.j.visibility = View.VISIBLE
            binding.m.visibility = View.GONE
            onOfferingsItemClickListener?.onOfferingsImagesShown(store, binding)
        } else if (store?.coverMedia?.type == "video") {
            binding.j.visibility = View.VISIBLE
            binding.j.loadImageSvgOrNormal(store.coverMedia?.mediaThumbnail ?: "")
        }
    }

    /**
     * f is shown only when dynamicMetaData.visible is exactly true; null metadata at any level
     * hides it.
     */
    private fun setDiscountPriceMetricVisibility(store: Store?) {
        binding?.let {
            if (store?.metaData?.dynamicMetaData?.visible == true) {
                binding.f.visibility = View.VISIBLE
            } else {
                binding.f.visibility = View.GONE
            }
        }
    }

    /**
     * An open store gets an unfiltered l and the green tint on c; a closed store, or a null
     * isOpen, gets a greyed l and the disabled colour on both c and o. Because bind calls this
     * after setTexts, the tint set on o here is the one that stays.
     */
    private fun setGreyFilter(binding: ItemOfferingsStoreBinding, store: Store?) {
        if (store?.isOpen == true) {
            binding.l.removeGreyFilter()
            binding.c.backgroundTintList =
                ContextCompat.getColorStateList(binding.c.context, R.color.green_100)
            binding.o.backgroundTintList =
                ContextCompat.getColorStateList(binding.c.context, R.color.offerings_tag_bg)
        } else {
            binding.l.addGreyFilter()
            binding.c.backgroundTintList =
                ContextCompat.getColorStateList(binding.c.context, R.color.button_disabled)
            binding.o.backgroundTintList =
                ContextCompat.getColorStateList(binding.c.context, R.color.button_disabled)
        }
    }

    /**
     * Uses the same condition as setVisibility, which hides c and l when cta.media.visible is
     * true, so a card shows either the image button b or the text button c, never both.
     */
    private fun setImageButton(binding: ItemOfferingsStoreBinding, store: Store?) {
        if (store?.cta?.media?.visible == true) {
            binding.b.visibility = View.VISIBLE
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        store.cta?.media?.mediaUrl?.let { binding.b.loadImageSvgOrNormal(it) }
                    } catch (e: Exception) {
                        // A failed load is repeated once with the same URL.
                        store.cta?.media?.mediaUrl?.let { binding.b.loadImageSvgOrNormal(it) }
                    }
                }
            } catch (e: Exception) {
                store?.cta?.media?.mediaUrl?.let { binding.b.loadImageSvgOrNormal(it) }
            }
        } else {
            binding.b.visibility = View.GONE
        }
    }

    /**
     * l gets itemImageUrl and k gets the dynamic metadata icon. A null URL skips its load call
     * entirely, so that view gets no new image from this bind.
     */
    private fun setImages(binding: ItemOfferingsStoreBinding, store: Store?) {
        try {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    binding.l.layout(0, 0, 0, 0)
                    store?.itemImageUrl?.let { binding.l.loadImageNormal(it) }
                    binding.k.layout(0, 0, 0, 0)
                    store?.metaData?.dynamicMetaData?.iconUrl?.let { binding.k.loadImageSvgOrNormal(it) }
                } catch (e: Exception) {
                    // On failure both loads are repeated without the layout reset.
                    store?.itemImageUrl?.let { binding.l.loadImageNormal(it) }
                    store?.metaData?.dynamicMetaData?.iconUrl?.let { binding.k.loadImageSvgOrNormal(it) }
                }
            }
        } catch (e: Exception) {
            store?.itemImageUrl?.let { binding.l.loadImageNormal(it) }
            store?.metaData?.dynamicMetaData?.iconUrl?.let { binding.k.loadImageSvgOrNormal(it) }
        }
    }

    /**
     * Inflates stub g once and caches metricBinding. It colours text c by isOpen, using
     * red_text_color when open and blue_100 otherwise, then starts a timer that rotates through
     * the store's metric entries.
     */
    private fun setMetrics(binding: ItemOfferingsStoreBinding, store: Store?) {
        try {
            val metricBinding = this.metricBinding ?: MetricsBinding.bind(binding.g.inflate()).also { this.metricBinding = it }
            try {
                if (store?.isOpen == true) {
                    metricBinding.c.setTextColor(
                        ContextCompat.getColorStateList(
                            binding.c.context,
                            R.color.red_text_color
                        )
                    )
                } else {
                    metricBinding.c.setTextColor(
                        ContextCompat.getColorStateList(
                            binding.c.context,
                            R.color.blue_100
                        )
                    )
                }
                val list = store?.metrics?.data
                // index is captured by the timer object and survives across its restarts, so the
                // rotation continues instead of starting over each cycle.
                var index = 0
                // With the interval equal to the duration, each start() gives one onTick right
                // away and onFinish about 3.7 s later, which calls start() again: one metric per
                // cycle.
                val millis = 3700L
                // A null or empty metrics list starts no timer, so metricsTimer keeps the already
                // cancelled timer from the previous bind.
                if (list?.isNotEmpty() == true) {
                    // Cycles through the metrics, restarting itself when finished
                    metricsTimer = object : CountDownTimer(millis, millis) {
                        override fun onFinish() {
                            start()
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // The text is set before the context check; the icon, the index
                            // advance and the animations run only inside it.
                            metricBinding.c.text = list[index].info
                            if (metricBinding.b.context != null) {
                                Glide.with(metricBinding.b.context.applicationContext)
                                    .load(list[index].icon)
                                    .into(metricBinding.b)
                                // Prefix increment then wrap: with 3 entries, index goes 0, 1, 2,
                                // 0, so the texts shown cycle entry 0, 1, 2, 0 and so on.
                                if (++index >= list.size) {
                                    index = 0
                                }

                                val upAnimation = AnimationUtils.loadAnimation(
                                    metricBinding.b.context,
                                    R.anim.slide_up_top
                                )
                                val downAnimation = AnimationUtils.loadAnimation(
                                    metricBinding.b.context,
                                    R.anim.slide_up_bottom
                                )

                                // The slide-up runs on both views at each tick, using one
                                // Animation instance for both views.
                                metricBinding.c.startAnimation(upAnimation)
                                metricBinding.b.startAnimation(upAnimation)

                                val handler = Handler(Looper.getMainLooper())
                                val myRunnable = Runnable {
                                    metricBinding.c.startAnimation(downAnimation)
                                    metricBinding.b.startAnimation(downAnimation)
                                }
                                // The slide-down is posted 3000 ms after the tick, about 700 ms
                                // before the next tick of the 3700 ms cycle.
                                handler.postDelayed(myRunnable, 3000)
                            }
                        }
                    }.start()
                }
            } catch (e: Exception) {
            }
        } catch (exceptionBind: Exception) {
        }
    }

    /**
     * Null fields reach TextView.setText as null, which shows empty text. The tag stub is hidden
     * first, so a recycled card shows a tag only when this store's tag.visible is true.
     */
    private fun setTexts(binding: ItemOfferingsStoreBinding, store: Store?) {
        binding.s.text = store?.title
        binding.r.text = store?.subTitle
        binding.p.text = store?.shortDescription
        binding.c.text = store?.cta?.text
        binding.q.text = store?.metaData?.dynamicMetaData?.text
        this.tagBinding?.root?.visibility = View.GONE
        if (store?.tag?.visible == true) {
            // Stub o is inflated only the first time a visible tag is bound; later binds reuse the
            // cached tagBinding.
            val tagBinding = this.tagBinding ?: TagBinding.bind(binding.o.inflate()).also { this.tagBinding = it }
            tagBinding.root.visibility = View.VISIBLE
            binding.n.visibility = View.VISIBLE
            tagBinding.c.text = store.tag?.name
            // bgColor must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB";
            // otherwise the call throws, and nothing in bind catches it.
            binding.o.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(
                    store.tag?.bgColor
                )
            )
        } else {
            binding.n.visibility = View.GONE
        }
    }

    /**
     * When cta.media.visible is true, c and l are hidden. Otherwise c is shown and l depends on
     * itemImageUrl: null or "" hides it, and any other value shows it.
     */
    private fun setVisibility(binding: ItemOfferingsStoreBinding, store: Store?) {
        if (store?.cta?.media?.visible == true) {
            binding.c.visibility = View.GONE
            binding.l.visibility = View.GONE
        } else {
            binding.c.visibility = View.VISIBLE
            if (store?.itemImageUrl.isNullOrEmpty()) {
                binding.l.visibility = View.GONE
            } else {
                binding.l.visibility = View.VISIBLE
            }
        }
    }

    /**
     * When isAnimateDiscountBadge is true, h is shown and the shine animation loops by restarting
     * itself in onAnimationEnd; otherwise h is hidden.
     */
    private fun startShineAnimation(store: Store?) {
        if (store?.metaData?.dynamicMetaData?.isAnimateDiscountBadge == true) {
            try {
                binding?.h?.visibility = View.VISIBLE
                // A new Animation is loaded on every bind that turns the badge on.
                val anim: Animation = AnimationUtils.loadAnimation(
                    binding.a.context,
                    R.anim.left_to_right_anim_offerings
                )
                binding.h.startAnimation(anim)
                // The listener is attached after startAnimation, but onAnimationEnd only fires
                // once the first run completes, so the first end is still caught.
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.h.startAnimation(anim)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            } catch (e: Exception) {
            }
        } else {
            binding?.h?.visibility = View.GONE
        }
    }

    private fun updateMetricsUi(binding: ItemOfferingsStoreBinding, store: Store?) {
        // Metrics are inflated and started only when visible. The container i is hidden otherwise.
        // The timer of the store bound before is stopped first.
        metricsTimer?.cancel()
        if (store?.metrics?.visible == true) {
            setMetrics(binding, store)
            binding.i.visibility = View.VISIBLE
        } else {
            binding.i.visibility = View.GONE
        }
    }


    /**
     * title is not read here. The listener argument goes only to onClicks, while setCoverMedia
     * reports to the listener given to the constructor.
     */
    fun bind(position: Int, store: Store?, title: String, listener: OnOfferingsItemClickListener?) {
        // Adapter positions start at 0, so position 0 becomes TAB_POSITION "1" in both the
        // navigation arguments and the analytics events.
        val tempPos: Int = position + 1
        val TAB_POSITIONNew = "$tempPos"
        onClicks(
            binding,
            store,
            listener,
            prefs,
            TAB_POSITIONNew
        )
        setDiscountPriceMetricVisibility(store)
        setImages(binding, store)
        setCoverMedia(binding, store)
        setTexts(binding, store)
        setVisibility(binding, store)
        // Cancels the previous store's metrics timer before any new metrics start.
        updateMetricsUi(binding, store)
        // Must follow setVisibility: the two use the same cta media flag to show either b or c.
        setImageButton(binding, store)
        // Must follow setTexts, so the tint set on o here is the one that remains.
        setGreyFilter(binding, store)
        startShineAnimation(store)
        setCardIcon(binding, store)
    }

}
