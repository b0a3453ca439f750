/*
 * Plays one video full-screen with ExoPlayer, overlays a title, subtitle and call-to-action, and
 * logs analytics for autoplay, back presses, seeks and play time. onViewCreated runs a fixed
 * order: fragment arguments fill the text fields, a 3-second auto-hide timer is built, the player
 * is created from videoUrl, and then the timer, seekbar poller, click handlers, thumbnail fetch
 * and end-of-video listener are attached. Each of these later steps uses the player or timer
 * created before it. A main-thread Handler polls the player every second to move the seekbar, and
 * user drags on the seekbar seek the player. When playback ends the controls reappear and the
 * screen pops off the back stack, and onDestroyView stops the poller and releases the player.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.fullScreenMedia

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesResponse
import com.fennevia.v2.reactnative.NativeVideoActivity
import databinding.OfferingsInfoMediaSmallVideoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.concurrent.TimeUnit

class OfferingsInfoMediaSmallVideoFragment : Fragment() {

    /**
     * Inflated in onCreateView, so any method that touches a view must run after it.
     */
    lateinit var binding: OfferingsInfoMediaSmallVideoBinding
    /**
     * Created in setupVideoPlayer, so setUpSeekbar, listenToVideoCompletion, the lifecycle
     * callbacks and onDestroyView all depend on that method having run first.
     */
    private lateinit var simpleExoPlayer: SimpleExoPlayer
    /**
     * Built by setUpTimer and restarted by resetControlsTimer. When it runs out it calls
     * hideElements.
     */
    lateinit var timer: CountDownTimer
    /**
     * Holds a percentage from 0 to 100, not a time. The seekbar poller writes it, and the
     * back-button play-time event reports it.
     */
    var videoWatchedTime: Long = 0

    var isElementsVisible: Boolean = true
    val analytics: Analytics by inject()

    lateinit var handler: Handler

    var videoUrl: String = ""
    var title: String = ""
    var subtitle: String = ""
    var iconUrl: String = ""
    var source: String = ""
    var ctaText: String = ""
    var storeName: String = ""
    var productName: String = ""
    var bookingId: String = ""
    var location: String = ""
    var deepLink: String = ""
    var isLandscape: Boolean = false
    var isPortraitVideo = false
    var isVideoFormatChecked: Boolean = false
    var orientation: String = "portrait"
    private var videoShareText: String = ""


    var once = false
    /**
     * Goes false only when playback reaches STATE_ENDED, so onResume does not set the player to
     * play again after the video has finished.
     */
    var isPlaying: Boolean = true
    /**
     * Set once the player reports STATE_ENDED.
     */
    var isVideoEnded = false


    var offeringsOrderStatusResponse: OfferingsServicesResponse? = null
    private val mainViewModel: MainViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = OfferingsInfoMediaSmallVideoBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Packs source, videoUrl and isPortraitVideo into a Bundle under the keys "source", "videoUrl"
     * and "isPortraitVideo", and attaches it to the returned fragment.
     */
    companion object {
        fun newInstance(
            source: String, videoUrl: String, isPortraitVideo: Boolean = false
        ): OfferingsOrderVideoFragment {
            val arguments = Bundle()
            arguments.putString("source", source)
            arguments.putString("videoUrl", videoUrl)
            arguments.putBoolean("isPortraitVideo", isPortraitVideo)
            return OfferingsOrderVideoFragment().apply { this.arguments = arguments }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner, so the callback goes away with the view. In
        // landscape a back press only asks for portrait orientation and consumes the event.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isLandscape) {
                        (requireContext() as Activity).requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        // Turns this callback off for a moment so the nested onBackPressed call
                        // reaches the next handler or the default behaviour instead of coming back
                        // here, then turns it back on.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            })

        // The order matters: the text fields are filled before setupVideoPlayer binds them, the
        // timer exists before resetControlsTimer starts it, and the player exists before the
        // seekbar poller, the thumbnail fetch and the completion listener use it.
        getNavArgs()
        setUpTimer()
        setupVideoPlayer()
        resetControlsTimer()
        setUpSeekbar()
        onClicks()
        loadVideoThumbnail()

        listenToVideoCompletion()
        // Wrapped in a try because JSONObject.put declares JSONException. key4 is always the
        // literal "portrait" here, while the extra parameters use the orientation field.
        try {
            fireEvent(
                event_name = "video_player_autoplay",
                action = "app",
                interaction_type = "",
                key1 = title,
                key2 = subtitle,
                key3 = videoUrl,
                key4 = "portrait",
                key5 = source,
                extra_params = JSONObject().put("title_of_the_video", title)
                    .put("subtitle_of_the_video", subtitle).put("orientation_of_the_video", orientation)
                    .put("source_location", source).put("video_id", videoUrl)
            )
        } catch (_: Exception) {

        }
    }

    /**
     * Forwards key1 to key5 as attr1 to attr5 and passes a fixed source and location on every
     * event. extra_params is sent as the richer payload.
     */
    private fun fireEvent(
        event_name: String,
        action: String,
        interaction_type: String,
        key1: String = "",
        key2: String = "",
        key3: String = "",
        key4: String = "",
        key5: String = "",
        extra_params: JSONObject
    ) {
        analytics.logEvent(
            event = event_name,
            eventType = action,
            subType = interaction_type,
            source = "ralmeto_widget",
            location = "templeTab",
            attr1 = key1,
            attr2 = key2,
            attr3 = key3,
            attr4 = key4,
            attr5 = key5,
            isMixpanelEvent = true,
            mixpanel = extra_params
        )

    }

    /**
     * Each field is overwritten only when its argument key holds a non-null string, so any missing
     * key leaves the empty-string default in place.
     */
    private fun getNavArgs() {
        try {

            if (arguments?.getString("title") != null) {
                title = arguments?.getString("title").toString()
            }
            if (arguments?.getString("subTitle") != null) {
                subtitle = arguments?.getString("subTitle").toString()
            }
            if (arguments?.getString("cta_deeplink") != null) {
                deepLink = arguments?.getString("cta_deeplink").toString()
            }
            if (arguments?.getString("video_url") != null) {
                videoUrl = arguments?.getString("video_url").toString()
            }
            if (arguments?.getString("cta_text") != null) {
                ctaText = arguments?.getString("cta_text").toString()
            }
            if (arguments?.getString("iconUrl") != null) {
                iconUrl = arguments?.getString("iconUrl").toString()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Splits whole minutes from the leftover seconds. For example, 125000 ms gives 2 minutes and
     * 125 - 120 = 5 seconds, which formats as "02:05".
     */
    private fun getTimeInMMSS(milliseconds: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    milliseconds
                )
            )
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * The share sheet gets storeName, productName and location as metadata and bookingId as the
     * identifier. It is shown in childFragmentManager, so its lifetime is tied to this fragment.
     */
    private fun onShareCTAClicked() {
        val flashMap: HashMap<String, String> = hashMapOf(
            "temple_name" to storeName,
            "sku_name" to productName,
            "location" to location
        )
        SharingScreenBottomSheetFragment(
            functionality = "teltaza",
            subFunctionality = "video",
            version = "1",
            metadata = flashMap,
            identifier = bookingId,
            null,
            mediaUrl = videoUrl,
            mediaType = "VIDEO",
            false
        ).also {
            it.setAttrs(attr1 = "", attr2 = "video")
            it.show(childFragmentManager, "share_screen")
        }
    }

    private fun setUpSeekbar() {
        // Runs on the main looper because the runnable reads the player and writes to the seekbar
        // view.
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                val videoPosition = simpleExoPlayer.currentPosition
                val videoDuration = simpleExoPlayer.duration

                // Integer percentage of the video played. For example, position 30000 ms of a
                // 120000 ms video gives 30000 * 100 / 120000 = 25.
                videoWatchedTime = (videoPosition * 100) / videoDuration

                //update the seekbar progress
                binding.seekBar.progress = videoWatchedTime.toInt()

                // Schedule the next update after 1 second
                handler.postDelayed(this, 1000)
            }
        }, 0)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags are turned into seeks. Without the fromUser check, each progress
            // update from the poller would seek the player again.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    //seek the video to the selected position if the seek change was initiated by the user
                    simpleExoPlayer.seekTo((progress * simpleExoPlayer.duration) / 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                //user is starting to interact with the seekbar
            }

            // Logs one "seek" action per drag, when the drag finishes, rather than one per
            // progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //user has finished interacting with the seekbar
                videoPlayerAction("seek")
            }
        })
    }

    private fun setUpTimer() {
        // Fires once after 3000 ms. The tick callback is left empty because only the finish
        // matters.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                hideElements()
            }
        }
    }

    private fun setupVideoPlayer() {
        // stop audio player
        val playbackStateCompat = mainViewModel.playbackState.value
        // Pauses the app's audio player and clears its current song, but only when the playback
        // state is reported as playing.
        if (playbackStateCompat != null && playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING) {
            mainViewModel.setCurPlaySongNull()
            mainViewModel.pauseMediaPlayer()
        }
        // Views keep their layout text whenever the matching argument was missing or empty.
        if (title.isNotEmpty()) binding.title.text = title
        if (subtitle.isNotEmpty()) binding.subtitle.text = subtitle
        if (ctaText.isNotEmpty()) binding.tvCta.text = ctaText
        if (iconUrl.isNotEmpty()) binding.ivCta.loadImageSvgOrNormal(iconUrl)

        simpleExoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        binding.videoPlayer.player = simpleExoPlayer

        val mediaItem = MediaItem.fromUri(videoUrl)
        simpleExoPlayer.addMediaItems(0, listOf(mediaItem))

        simpleExoPlayer.prepare()
        // Playback starts on its own as soon as the player is ready.
        simpleExoPlayer.playWhenReady = true

        simpleExoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {

                // At the end of the video the overlay is shown again and isPlaying is cleared, so
                // onResume will not restart playback.
                if (state == Player.STATE_ENDED) {
                    isPlaying = false
                    isVideoEnded = true
                    showElements()
                }

                // The spinner and thumbnail cover the player in every state other than READY,
                // including buffering and ended.
                if (state == Player.STATE_READY) {
                    binding.progressBar.visibility = View.GONE
                    binding.ivThumbnail.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.ivThumbnail.visibility = View.VISIBLE
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Toast.makeText(
                    requireContext(), "Error Playing Video", Toast.LENGTH_LONG
                ).show()
            }
        })


    }

    /**
     * Only collapses the title to one line and hides the shadow, and clears isElementsVisible. The
     * other controls keep their visibility.
     */
    fun hideElements() {
        binding.title.maxLines = 1
        binding.backgroundShadow.visibility = View.GONE
        isElementsVisible = false
    }

    /**
     * Adds a second listener alongside the one from setupVideoPlayer, so reaching STATE_ENDED both
     * shows the controls and pops this screen.
     */
    fun listenToVideoCompletion() {
        simpleExoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    findNavController().popBackStack()
                }
            }
        })
    }

    fun loadVideoThumbnail() {
        try {
            // The metadata fetch is network and disk work, so it runs on the IO dispatcher. Only
            // the bitmap assignment switches back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    // Passes an empty header map. Any failure leaves the thumbnail view unchanged.
                    mediaMetadataRetriever.setDataSource(videoUrl, HashMap())
                    // The time is in microseconds, so this asks for the sync frame closest to the
                    // 2-second mark. The result may be null.
                    val thumbnail: Bitmap? = mediaMetadataRetriever.getFrameAtTime(
                        2000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )
                    withContext(Dispatchers.Main) {
                        binding.ivThumbnail.setImageBitmap(thumbnail)
                    }
                } catch (_: Exception) {
                } finally {
                    try {
                        // Runs in the finally block, so the retriever is released whether or not
                        // the frame fetch succeeded.
                        mediaMetadataRetriever.release()
                    } catch (_: Exception) {
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun onClicks() {
        // In landscape the first tap only rotates back to portrait. In portrait it logs the back
        // and play-time events and then leaves the screen.
        binding.backIv.setOnClickListener {
            if (isLandscape) {
                (requireContext() as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                isLandscape = false
            } else {

                try {
                    fireEvent(event_name = "video_player_back",
                        action = "user",
                        interaction_type = "click",
                        key1 = title,
                        key2 = subtitle,
                        key3 = videoUrl,
                        key4 = orientation,
                        extra_params = JSONObject().put("title_of_the_video", title)
                            .put("subtitle_of_the_video", subtitle)
                            .put("orientation_of_the_video", orientation)
                            .put("video_id", videoUrl)

                    )

                    fireEvent(event_name = "video_player_playTime",
                        action = "user",
                        interaction_type = "click",
                        key1 = title,
                        key2 = subtitle,
                        key3 = videoUrl,
                        key4 = orientation,
                        key5 = videoWatchedTime.toString(),
                        extra_params = JSONObject().put("title_of_the_video", title)
                            .put("subtitle_of_the_video", subtitle)
                            .put("orientation_of_the_video", orientation)
                            .put("video_id", videoUrl)
                            .put("video_completion_percentage", videoWatchedTime.toString())

                    )
                } catch (_: Exception) {

                }


                // A "react-native" source means the host is NativeVideoActivity, which gets
                // finished. Any other source pops the navigation back stack.
                if (source == "react-native") (requireContext() as NativeVideoActivity).finish()
                else findNavController().popBackStack()
            }
        }

        // Pops this screen first and then navigates to the deep link, so the target opens from the
        // previous destination.
        binding.cvCta.setOnClickListener {
            findNavController().popBackStack();
            var deepLinkUri = Uri.parse(deepLink)
            findNavController().safeNavigateToDeepLink(
                deepLinkUri,
                requireContext()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores portrait orientation only when the fragment still thinks it is in landscape.
        if (isLandscape) (requireContext() as Activity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Stops the one-second seekbar poller before the player is released, so the runnable never
        // reads a released player or a destroyed view.
        handler.removeCallbacksAndMessages(null)
        simpleExoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing through playWhenReady keeps the current position, so onResume can continue from
        // the same point.
        simpleExoPlayer.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        if (isPlaying) simpleExoPlayer.playWhenReady = true
    }

    /**
     * Returns true when the press was consumed by rotating back to portrait. It returns false when
     * the caller should handle the back press itself.
     */
    fun onBackPressed(): Boolean {
        if (isLandscape) {
            (requireContext() as Activity).requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            isLandscape = false
            return true
        } else {
            return false
        }
    }

    private fun downloadVideo(videoUrl: String) {
        try {
            val downloadManager =
                requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val videoUri = Uri.parse(videoUrl)

            // The notification stays visible during the download and after it completes. Adding
            // the current time in milliseconds to the file name keeps repeated downloads from
            // overwriting each other in Downloads.
            val request = DownloadManager.Request(videoUri).apply {
                setTitle(getString(R.string.offerings_status_video_title))
                setDescription(getString(R.string.offerings_downloading))
                setMimeType("video/mp4")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "/${getString(R.string.offerings_video_name)}_${System.currentTimeMillis()}.mp4"
                )
            }

            // Uses a safe call because the service lookup is cast to a nullable type. Any failure
            // in building or enqueuing the request is swallowed.
            downloadManager?.enqueue(request)
        } catch (_: Exception) {
        }
    }

    /**
     * Shows title, subtitle, seekbar, back button and shadow together, and marks the overlay as
     * visible.
     */
    fun showElements() {
        binding.title.visibility = View.VISIBLE
        binding.subtitle.visibility = View.VISIBLE
        binding.seekBar.visibility = View.VISIBLE
        binding.backIv.visibility = View.VISIBLE
        binding.backgroundShadow.visibility = View.VISIBLE
        isElementsVisible = true
    }

    /**
     * Cancelling before starting restarts the 3-second countdown from zero rather than leaving two
     * countdowns running.
     */
    fun resetControlsTimer() {
        timer.cancel()
        timer.start()
    }

    /**
     * Logs a named player action such as "seek". The argument order differs from fireEvent's other
     * callers: the action goes first and the title moves to key2.
     */
    fun videoPlayerAction(action: String) {
        try {
            fireEvent(
                event_name = "video_player_playerActions",
                action = "user",
                interaction_type = "click",
                key1 = action,
                key2 = title,
                key3 = subtitle,
                key4 = videoUrl,
                key5 = orientation,
                extra_params = JSONObject().put("title_of_the_video", title)
                    .put("subtitle_of_the_video", subtitle).put("orientation_of_the_video", orientation)
                    .put("video_action", action).put("video_id", videoUrl)

            )

        } catch (_: Exception) {

        }
    }

}
