/*
 * Binds one store-info row of the offerings product list: an HTML description, a rotating metrics
 * strip, and a horizontal carousel of image and video cards with an indicator. setData fills the
 * row only when it is visible and the current destination is the offerings details screen, and it
 * stores the StoreInfo that the adapter, the scroll listener and the auto-scroll timer all read.
 * One ExoPlayer, held in exoPlayer, plays a card's video. Playback starts either from the scroll
 * listener, when a video card becomes fully visible, or from the adapter's onVideoPlay callback.
 * The player is released on detach, when the video ends, or when a card leaves full view. The
 * auto-scroll timer steps through image cards, stops on a video card, and resumes from the next
 * card when that video ends.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import databinding.ItemOfferingsStoreInfoBinding
import databinding.StoreInfoImageBinding
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.material.card.MaterialCardView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide
import com.fennevia.v2.monetisation.offerings.adapter.product.OfferingsProductStoreInfoAdapter
import com.fennevia.v2.monetisation.offerings.model.productList.InfoMedia
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.ui.fragment.common.OfferingsDetailsFragment
import app.preferences.AppPreferences
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the adapter's thumbnail listener so the card holders can hand video playback back to
 * this row, which owns the player.
 */
class OfferingsStoreInfoViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val context: Context,
    val findNavController: NavController
) : RecyclerView.ViewHolder(view),
    OfferingsProductStoreInfoAdapter.OnOfferingsStoreInfoThumbnailListener {

    /**
     * Bound once to the row's view; every method reads the carousel, indicator, description and
     * metrics views from it.
     */
    val binding = ItemOfferingsStoreInfoBinding.bind(view)

    /**
     * Repeating timer for the metrics rotation; setMetrics cancels it before starting a new one.
     */
    var counter: CountDownTimer? = null

    /**
     * Set in setData before any other setup; the adapter, scroll listener and auto-scroll task
     * index infoMedia from it by adapter position.
     */
    var storeInfo: StoreInfo? = null

    /**
     * Shared by all cards in this carousel; every start releases the previous instance first and
     * each release path also sets it to null, so null here means no player exists.
     */
    var exoPlayer: ExoPlayer? = null
    var adapter: OfferingsProductStoreInfoAdapter? = null

    // Initialize a variable to store the currently playing video's position
    private var playingVideoPosition: Int? = -1
    /**
     * Cleared on every onScrolled and set when the first fully visible card is handled in a
     * scroll-state pass, so the impression and auto-play happen once per scroll rather than on
     * every state callback.
     */
    private var isProductStoreInfoFired = false
    var currentVisiblePosition: Int = 0
    /**
     * Auto-scroll timer; setUpAutoScroll cancels and replaces it, and the task cancels it itself
     * on reaching a video card.
     */
    var timer: Timer? = null

    init {
        // A pause only pauses the player, so it is released once the row leaves the window,
        // as when the screen's view is destroyed.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                exoPlayer?.release()
                exoPlayer = null
            }
        })
    }

    /**
     * Builds a fresh player for one card and starts it; callers pass that card's own views, so
     * buffering and ready states toggle its spinner, player view and cover. position is used only
     * when playback ends, to pick where auto-scroll resumes.
     */
    private fun autoPlayVideo(
        mediaUrl: String?,
        playerView: StyledPlayerView?,
        progressBar: ProgressBar?,
        ivCoverImage: ImageView?,
        ivMute: ImageView,
        position: Int?
    ) {

        // release the previous player before creating a new one
        exoPlayer?.release()
        exoPlayer = null

        //show progressbar
        progressBar?.visibility = View.VISIBLE

        // Create the progressive media source for the url
        val mediaSource = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())
            .createMediaSource(
                MediaItem.fromUri(
                    Uri.parse(
                        mediaUrl ?: ""
                    )
                )
            )

        // Create a new ExoPlayer instance
        exoPlayer = ExoPlayer.Builder(context)
            .setRenderersFactory(DefaultRenderersFactory(context).setEnableDecoderFallback(true))
            .setMediaSourceFactory(DefaultMediaSourceFactory(context))
            .build()

        // Set up ExoPlayer
        exoPlayer?.playWhenReady = true
        // Starts from the first window at offset zero; setMediaSource below also passes
        // resetPosition true, so a video always restarts rather than resuming.
        exoPlayer?.seekTo(0, 0)
        // Each new video starts audible and the icon is switched to match; the mute toggles read
        // this volume to decide which way to flip.
        exoPlayer?.volume = 1F

        ivMute.setImageResource(R.drawable.ic_unmute)

        exoPlayer?.setMediaSource(mediaSource, true)

        exoPlayer?.addListener(object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {

                // Rebinds the card's player view to the current exoPlayer on each state change.
                playerView?.player = null
                playerView?.player = exoPlayer

                when (playbackState) {

                    Player.STATE_BUFFERING -> {
                        progressBar?.visibility = View.VISIBLE
                    }

                    // The cover is hidden and the player view shown only once frames are ready, so
                    // the card keeps its image while it buffers.
                    Player.STATE_READY -> {

                        progressBar?.visibility = View.GONE
                        playerView?.visibility = View.VISIBLE
                        ivCoverImage?.visibility = View.GONE
                    }

                    // Idle, as before prepare completes or after an error, shows the spinner.
                    Player.STATE_IDLE -> {

                        progressBar?.visibility = View.VISIBLE
                    }

                    Player.STATE_ENDED -> {

                        // Playback has ended, release the player
                        exoPlayer?.release()
                        exoPlayer = null
                        // After this cleanup auto-scroll restarts from the card after this one,
                        // wrapping to the first: with 4 cards and position 3 it resumes at (3 + 1)
                        // % 4 = 0; with no adapter or zero items the modulus is 1, giving position
                        // 0.
                        playerView?.player = null

                        //setup auto scroll
                        setUpAutoScroll(((position ?: 0) + 1) % (adapter?.itemCount ?: 1).coerceAtLeast(1))
                    }

                    else -> {

                        progressBar?.visibility = View.GONE
                    }
                }
            }

            // Errors are only logged; no view state changes, so the card keeps its current cover
            // and spinner state.
            override fun onPlayerError(error: PlaybackException) {

                // Handle any errors here
                AppLogger.tag("ExoPlayerErrorDa")
                AppLogger.log(error.toString())
            }
        })

        // prepare comes after the listener is attached, so the first buffering and ready
        // transitions are observed.
        exoPlayer?.prepare()
    }

    /**
     * Adds a scroll listener to the carousel. On every scroll-state change it walks the attached
     * cards and decides, card by card, whether to log an impression, start the video, mute, or
     * stop playback.
     */
    private fun checkAndHandleCoverMediaVideo() {

        binding.rvProductInfo.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                super.onScrollStateChanged(recyclerView, newState)

                try {

                    // Only attached children are examined, and each is matched to its adapter
                    // position so it can be compared with storeInfo.infoMedia and
                    // playingVideoPosition.
                    for (i in 0 until recyclerView.childCount) {

                        // The per-child try skips a card that lacks one of the views looked up
                        // below, or whose position is outside infoMedia, without stopping the walk
                        // over the other cards.
                        try {

                            val childView = recyclerView.getChildAt(i)
                            val childViewHolder = recyclerView.getChildViewHolder(childView)
                            val mediaPosition = recyclerView.getChildAdapterPosition(childView)

                            val playerView: StyledPlayerView =
                                childView.findViewById(R.id.player_view)

                            val ivCoverImage: MaterialCardView =
                                childView.findViewById(R.id.card_image)
                            val ivSelectedImage: ImageView =
                                childView.findViewById(R.id.iv_store_image)
                            val ivMute: ImageView = childView.findViewById(R.id.iv_mute)

                            // Both checks need more than 99% of the view's area on screen; only
                            // the cover check drives impressions and auto-play.
                            val isPlayerVisible: Boolean = isViewHolderVisible(playerView)
                            val isImageCoverVisible: Boolean = isViewHolderVisible(ivCoverImage)

                            //fire event once the card image is fully visible

                            if (isImageCoverVisible && !isProductStoreInfoFired) {
                                // Setting the flag before the work means the remaining children in
                                // this pass skip this block, so at most one card per pass is
                                // logged and possibly played.
                                isProductStoreInfoFired = true

                                val mediaType: String =
                                    storeInfo?.infoMedia?.get(mediaPosition)?.type ?: ""

                                fireScrollCardImpression(mediaType)
                                // Only video cards start playback here; image cards just log the
                                // impression.
                                if (storeInfo?.infoMedia?.get(mediaPosition)?.type == "video") {

                                    // Recorded before starting so the mute pass below treats this
                                    // card as the playing one.
                                    playingVideoPosition = mediaPosition

                                    val mediaUrl = storeInfo?.infoMedia?.get(mediaPosition)?.mediaUrl
                                    val progressBar = childView.findViewById<ProgressBar>(
                                        R.id.progress_bar
                                    )

                                    autoPlayVideo(
                                        mediaUrl,
                                        playerView,
                                        progressBar,
                                        ivSelectedImage,
                                        ivMute,
                                        playingVideoPosition
                                    )

                                    // The toggle flips on the live player's volume: above zero
                                    // mutes, otherwise unmutes; with no player the volume reads as
                                    // 0, so the unmute branch runs and only the icon changes.
                                    ivMute.setOnClickListener {
                                        if ((exoPlayer?.volume ?: 0f) > 0f) {

                                            ivMute.setImageResource(R.drawable.ic_mute)
                                            exoPlayer?.volume = 0f
                                            fireAudioEvent("mute")

                                        } else {

                                            ivMute.setImageResource(R.drawable.ic_unmute)
                                            exoPlayer?.volume = 1f
                                            fireAudioEvent("unmute")

                                        }
                                    }
                                }
                            }

                            //  mute every child that is not the one whose video is playing
                            if (playingVideoPosition == null || playingVideoPosition == -1 || playingVideoPosition != mediaPosition) {
                                ivMute.setImageResource(R.drawable.ic_mute)
                                // The player itself is silenced only when no card is recorded as
                                // playing; otherwise only the other cards' icons change.
                                if (playingVideoPosition == null || playingVideoPosition == -1) {
                                    exoPlayer?.volume = 0f
                                }
                            }

                            val currentChildView = recyclerView.getChildAt(i)
                            val currentSelectedImage =
                                currentChildView.findViewById<ImageView>(
                                    R.id.iv_store_image
                                )
                            // Checked per child, so any child in this pass whose cover is not
                            // fully on screen stops a playing video and clears
                            // playingVideoPosition.
                            if (!isImageCoverVisible) {

                                //if something is playing then release it
                                val isPlaying: Boolean = exoPlayer?.isPlaying ?: false
                                if (isPlaying) {
                                    exoPlayer?.release()
                                    if (exoPlayer != null) {
                                        exoPlayer?.release()
                                        exoPlayer = null
                                    }

                                    //show image
                                    currentSelectedImage.visibility = View.VISIBLE
                                    playerView.visibility = View.GONE
                                }

                                // Cleared even when nothing was playing, so the next fully visible
                                // video card is treated as a new start.
                                playingVideoPosition = -1
                            }

                        } catch (
                            e: Exception
                        ) { /* no-op */
                        }
                    }
                } catch (throwable: Throwable) {
                    /* no-op */
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any movement re-arms the flag, so the next scroll-state change can handle the
                // card that settled.
                isProductStoreInfoFired = false
            }
        })
    }

    /**
     * Logs a click on the mute toggle, with the new state as attr1 and as a mixpanel property;
     * exceptions are swallowed so analytics cannot interrupt the toggle.
     */
    private fun fireAudioEvent(audioState: String) {

        try {

            analytics.logEvent(
                event = "teltaza_autoplay_video_card_audio",
                eventType = "user",
                subType = "click",
                source = "mandir",
                location = "teltazaL2",
                attr1 = audioState,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("teltaza_screen", "teltazaL2")
                    .put("audio_state", audioState)
            )

        } catch (ex: Exception) {
            /* no-op */
        }
    }

    /**
     * Logs a swipe impression for the card that became fully visible, passing its media type
     * (empty when unknown) as location and as a mixpanel property.
     */
    private fun fireScrollCardImpression(mediaType: String) {

        try {

            analytics.logEvent(
                event = "teltaza_l2_cards_manual_swipe",
                eventType = "user",
                subType = "swipe",
                location = mediaType,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("media_type", mediaType)
            )

        } catch (ex: Exception) {
            /* no-op */
        }
    }


    // Function to check if a view holder is visible
    private fun isViewHolderVisible(view: View): Boolean {

        // getLocalVisibleRect fills rect with the part of the view not clipped by its parents, in
        // the view's own coordinates.
        val rect = Rect()
        // Example: a 400×300 view with 300×300 visible gives 90000 / 120000 = 0.75, so false; a
        // zero-sized view gives 0 / 0 = NaN, which compares false, so it never counts as visible.
        view.getLocalVisibleRect(rect)

        // Calculate the area of the view's visible rect
        val visibleArea = rect.width() * rect.height()

        // Calculate the total area of the view
        val totalArea = view.width * view.height

        // Calculate the visibility percentage
        val visibilityPercentage = visibleArea.toFloat() / totalArea

        // Return true if the visibility percentage is greater than 0.99
        return visibilityPercentage > 0.99
    }

    /**
     * Registers pause and mute hooks on OfferingsDetailsFragment; each lambda reads this holder's
     * exoPlayer field when called, so it acts on whichever player the holder has at that moment.
     */
    private fun listenToOnPause() {

        OfferingsDetailsFragment.onPauseListener = {

            try {

                // On pause the player is paused and kept, so the mute hook can resume it later.
                if (exoPlayer != null) {
                    exoPlayer?.pause()
                }

            } catch (_: Exception) {
                /* no-op */
            }
        }

        OfferingsDetailsFragment.onMuteListener = {

            try {

                if (exoPlayer != null) {

                    // true resumes playback with sound, false silences and pauses; when there is
                    // no current player, both are ignored.
                    if (it) {
                        exoPlayer?.volume = 1f
                        exoPlayer?.play()
                    } else {
                        exoPlayer?.volume = 0f
                        exoPlayer?.pause()
                    }
                }

            } catch (ex: Exception) { /* no-op */
            }
        }
    }

    /**
     * Cycles through metricsData one entry per tick, sliding the text and icon up and then down.
     */
    private fun setMetrics(storeInfo: StoreInfo) {

        binding.apply {

            try {

                // Cancelling first keeps a rebind from stacking a second rotation on the same
                // views.
                counter?.cancel()

                val metricsData = storeInfo.metrics?.metricsData
                if (!metricsData.isNullOrEmpty()) {
                    var i = 0
                    // Both arguments are 3700 ms, so each run ticks once at start and then
                    // finishes; onFinish restarts it, giving one tick roughly every 3700 ms.
                    counter = object : CountDownTimer(17400L - 13700L, 17400L - 13700L) {
                        override fun onTick(millisUntilFinished: Long) {

                            tvMetricText.text = metricsData[i].info
                            if (ivMetricIcon.context != null) {

                                Glide.with(ivMetricIcon.context.applicationContext)
                                    .load(CustomGlideUrl(metricsData[i].icon))
                                    .into(ivMetricIcon)

                                // i persists across ticks: with three entries the strip shows 0,
                                // 1, 2, 0, and so on; it advances only when the icon has a
                                // context.
                                i++
                                if (i >= metricsData.size) {
                                    i = 0
                                }

                                val slideUp =
                                    AnimationUtils.loadAnimation(
                                        ivMetricIcon.context,
                                        R.anim.slide_up_top
                                    )
                                val slideDown =
                                    AnimationUtils.loadAnimation(
                                        ivMetricIcon.context,
                                        R.anim.slide_up_bottom
                                    )
                                // slide_up_top runs at once and slide_up_bottom 3000 ms later
                                // (17400 − 14400), leaving about 700 ms of the 3700 ms cycle
                                // before the next entry.
                                tvMetricText.startAnimation(slideUp)
                                ivMetricIcon.startAnimation(slideUp)


                                //add a delay before starting the second animation
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    tvMetricText.startAnimation(slideDown)
                                    ivMetricIcon.startAnimation(slideDown)
                                }, (17400L - 14400L))
                            }
                        }

                        override fun onFinish() {
                            start()
                        }
                    }.start()
                }

            } catch (ex: Exception) {
                //no op
            }
        }
    }

    /**
     * Shows the metrics block and starts its rotation only when metrics exist and are flagged
     * visible; otherwise the block is hidden.
     */
    private fun setStoreStatInfo(
        storeStoreInfoImageBinding: ItemOfferingsStoreInfoBinding,
        storeInfo: StoreInfo,
        position: Int
    ) {

        if (storeInfo.metrics != null && storeInfo.metrics.visible) {

            storeStoreInfoImageBinding.constraintMetric.visibility = View.VISIBLE
            setMetrics(storeInfo)
        } else {
            storeStoreInfoImageBinding.constraintMetric.visibility = View.GONE
        }
    }

    /**
     * Renders description as HTML, with remote images fetched by HtmlHttpImageGetter; a null or
     * empty description hides the view, and an exception while rendering leaves it visible.
     */
    private fun setTexts(storeInfo: StoreInfo) {

        val descEndTv = binding.tvProductDesc

        if (!storeInfo.description.isNullOrEmpty()) {

            try {

                with(descEndTv) {
                    visibility = View.VISIBLE
                    setHtml(
                        storeInfo.description,
                        HtmlHttpImageGetter(this)
                    )
                }
            } catch (ex: java.lang.Exception) {
                //no op
            }
        } else {
            binding.tvProductDesc.visibility = View.GONE
        }
    }

    /**
     * Schedules a repeating task with its first run at once and a period of autoScrollDuration in
     * milliseconds; a null duration schedules nothing. Image cards are scrolled to and passed; a
     * video card is scrolled to and ends the timer.
     */
    fun setUpAutoScroll(startPosition: Int = 0) {

        try {

            timer?.cancel()
            timer = null
            timer = Timer()

            val duration: Long? = storeInfo?.autoScrollDuration?.toLong()
            // Captured by the task and advanced only on image cards, so it always names the card
            // the next run will handle.
            var currentVisiblePosition = startPosition
            val layoutManager = binding.rvProductInfo.layoutManager as LinearLayoutManager

            if (duration != null) {

                timer?.schedule(
                    object : TimerTask() {
                        override fun run() {
                            try {

                                // A position outside infoMedia throws here and is swallowed, so
                                // that run does nothing.
                                var type: String? =
                                    storeInfo?.infoMedia?.get(currentVisiblePosition)?.type
                                if (type == "image") {

                                    AppLogger.log("CurrVidPos(img): $currentVisiblePosition")

                                    val scrollPosition = currentVisiblePosition
                                    // The task runs on the Timer's thread, so the scroll is posted
                                    // to the view's thread; the index is copied first because the
                                    // task advances the variable before the posted block runs.
                                    binding.rvProductInfo.post {
                                        layoutManager.smoothScrollToPosition(
                                            binding.rvProductInfo,
                                            RecyclerView.State(),
                                            scrollPosition
                                        )
                                    }

                                    // Example with cards image, image, video and start 0: the
                                    // first two runs scroll to 0 and then 1, advancing to 2; the
                                    // third run finds a video, scrolls there and cancels.
                                    currentVisiblePosition =
                                        (currentVisiblePosition + 1) % (adapter?.itemCount ?: 1)

                                    // release any running player
                                    binding.rvProductInfo.post {
                                        if (exoPlayer != null) {
                                            exoPlayer?.release()
                                            exoPlayer = null
                                        }
                                    }

                                } else {

                                    type = storeInfo?.infoMedia?.get(currentVisiblePosition)?.type
                                    // A video card ends the timer; playback then starts when the
                                    // scroll listener finds the card fully visible, and its
                                    // STATE_ENDED restarts auto-scroll from the next card.
                                    if (type == "video") {

                                        layoutManager.smoothScrollToPosition(
                                            binding.rvProductInfo,
                                            RecyclerView.State(),
                                            currentVisiblePosition
                                        )

                                        //cancel the timer
                                        timer?.cancel()
                                    }
                                }

                            } catch (_: java.lang.Exception) { /* no-op */
                            }
                        }
                    },
                    0,
                    duration
                )
            }
        } catch (ex: Exception) { /* no-op */
        }
    }

    /**
     * Old indicators are cleared first, so a rebind does not duplicate them before attaching to
     * the carousel.
     */
    private fun setupIndicator() {

        binding.indicator.removeIndicators()
        binding.indicator.attachTo(
            binding.rvProductInfo,
            true,
            screenName = "",
            analytics = analytics
        )
    }

    /**
     * A new adapter is made on each bind, with this holder as the thumbnail listener, so cards can
     * call onVideoPlay back into this row's player.
     */
    private fun setupRecyclerView() {

        adapter = OfferingsProductStoreInfoAdapter(
            analytics,
            prefs,
            "",
            this,
            storeInfo
        )

        binding.rvProductInfo.adapter = adapter
    }

    /**
     * Auto-scroll starts at once only when the first card is not a video; a leading video is left
     * to the scroll listener, and an empty infoMedia throws on get(0), which is swallowed, so
     * nothing scrolls.
     */
    private fun startAutoScroll(storeInfo: StoreInfo?) {

        try {

            val type = storeInfo?.infoMedia?.get(0)?.type
            if (type != "video") {
                setUpAutoScroll(0)
            }

        } catch (_: Exception) { /* no-op */
        }
    }

    // Method to submit a list of data models for the adapter
    private fun submitList(storeInfo: StoreInfo) {

        // Nothing is submitted if setupRecyclerView has not created the adapter.
        val list = storeInfo.infoMedia
        adapter?.submitList(list)
    }

    override fun onThumbnailLoad(url: String, imageView: ImageView) {}

    /**
     * Called by the adapter when a card asks to play its video; the start runs in a
     * main-dispatcher coroutine so the player and views are touched on the main thread, and the
     * card's mute icon gets the same toggle as in the scroll listener.
     */
    override fun onVideoPlay(
        infoMedia: InfoMedia?,
        position: Int?,
        binding: StoreInfoImageBinding
    ) {

        CoroutineScope(Dispatchers.Main).launch {
            autoPlayVideo(
                infoMedia?.mediaUrl,
                binding.playerView,
                binding.progressBar,
                binding.imageView,
                binding.ivMute,
                position
            )

            binding.ivMute.setOnClickListener {
                if ((exoPlayer?.volume ?: 0f) > 0f) {

                    binding.ivMute.setImageResource(R.drawable.ic_mute)
                    exoPlayer?.volume = 0f
                    fireAudioEvent("mute")

                } else {

                    binding.ivMute.setImageResource(R.drawable.ic_unmute)
                    exoPlayer?.volume = 1f
                    fireAudioEvent("unmute")

                }
            }
        }
    }

    /**
     * A visible row is sized to wrap content and is filled only on the offerings details
     * destination; a row that is not visible collapses to zero height. A null storeInfo leaves a
     * visible row unfilled.
     */
    fun setData(storeInfo: StoreInfo?, position: Int, visible: Boolean?) {

        if (visible == true) {
            binding.root.makeHeightWrapContent()
            if (storeInfo == null) return
            val currentDestinationId = findNavController.currentDestination?.id
            if (currentDestinationId == R.id.offeringsDetailsFragment) {

                // Stored first because the adapter built next, the scroll listener and the
                // auto-scroll task all read this field.
                this.storeInfo = storeInfo

                setTexts(storeInfo)
                setupRecyclerView()
                submitList(storeInfo)
                // Runs after the adapter is set and the list is submitted, so the indicator
                // attaches to a carousel that already has its items.
                setupIndicator()
                setStoreStatInfo(binding, storeInfo, position)

                // The scroll listener, fragment hooks and auto-scroll come last, once the cards
                // they act on have been submitted.
                checkAndHandleCoverMediaVideo()
                listenToOnPause()
                startAutoScroll(storeInfo)
            }
        } else {
            binding.root.makeHeightZero()
        }
    }
}
