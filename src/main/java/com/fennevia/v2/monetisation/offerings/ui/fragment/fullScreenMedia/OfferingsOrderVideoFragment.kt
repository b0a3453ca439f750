/*
 * Plays one offering-order video full screen with ExoPlayer under custom overlay controls, and
 * logs an analytics event for most user actions. onViewCreated reads the URL and texts from the
 * bundle built by newInstance or from navigation args. It then builds the player, a three-second
 * auto-hide timer, a once-per-second seek bar poller, the click handlers and a thumbnail loaded on
 * an IO coroutine. The media source is resolved asynchronously through the activity-scoped
 * MainViewModel, and player state callbacks set the play icon, spinner, thumbnail and the
 * isPlaying and isVideoEnded flags that the click handlers read. Orientation changes go through
 * the host activity, and onDestroyView restores portrait, stops the poller and releases the
 * player.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.fullScreenMedia

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.pm.ActivityInfo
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentOfferingsOrderVideoBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsOrderStatusResponse
import com.fennevia.v2.reactnative.NativeVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.concurrent.TimeUnit

class OfferingsOrderVideoFragment : Fragment() {

    /**
     * Assigned in onCreateView; every handler and player callback dereferences it, so none of them
     * may run before onCreateView.
     */
    lateinit var binding: FragmentOfferingsOrderVideoBinding
    /**
     * Created in setupVideoPlayer during onViewCreated and released in onDestroyView; onPause and
     * onResume also use it, which relies on onViewCreated having run first.
     */
    private lateinit var simpleExoPlayer: ExoPlayer
    /**
     * Built by setUpTimer and first started by resetControlsTimer; a lateinit read before
     * setUpTimer runs would throw.
     */
    lateinit var timer: CountDownTimer
    /**
     * Created in setUpSeekbar for the main looper; onDestroyView removes every callback posted to
     * it.
     */
    lateinit var handler: Handler
    private var trackSelector: DefaultTrackSelector.Parameters? = null
    var isPortraitVideo = false
    /**
     * Tracks the orientation this fragment last requested, not the device's measured orientation;
     * the back callback, the back icon, the fullscreen icon and onDestroyView all branch on it.
     */
    var isLandscape = false
    var videoUrl = ""
    var title = ""
    var subtitle = ""
    var source = ""
    var storeName = ""
    var productName = ""
    var bookingId = ""
    var location = ""
    /**
     * Mirrors whether the overlay is shown; only hideElements and showElements change it, and a
     * tap on the root layout toggles on it.
     */
    var isElementsVisible = true
    /**
     * Text form of the orientation used in analytics payloads, set alongside isLandscape by the
     * fullscreen and back-icon handlers.
     */
    var orientation = "portrait"
    /**
     * Holds a 0–100 percentage, not a time: the poller stores position * 100 / duration here, e.g.
     * 45000 ms of 90000 ms gives 50.
     */
    var videoWatchedTime = 0L
    /**
     * Set when the player reaches STATE_ENDED; while set, the play/pause icon restarts from 0, and
     * a rewind clears it so play resumes from the new position.
     */
    var isVideoEnded = false
    /**
     * The user's intended play state. It starts true because setup plays automatically, and
     * onResume resumes only when it is set, so a pause made by the user survives going to the
     * background.
     */
    var isPlaying = true
    val analytics: Analytics by inject()
    private val mainViewModel: MainViewModel by activityViewModel()
    var once = false
    var isVideoFormatChecked = false
    var offeringsOrderStatusResponse: OfferingsOrderStatusResponse? = null
    /**
     * Starts as "mp4" until the callback passed to getM3U8Url overwrites it; fireEvent attaches it
     * to every event except autoplay.
     */
    private var videoFormat = "mp4"

    companion object {
        /**
         * Puts only source, videoUrl and isPortraitVideo; a non-empty videoUrl in this bundle is
         * what makes getNavArgs take the bundle path instead of navigation args.
         */
        fun newInstance(
            source: String,
            videoUrl: String,
            isPortraitVideo: Boolean = false,
        ): OfferingsOrderVideoFragment {
            val args = Bundle()
            args.putString("source", source)
            args.putString("videoUrl", videoUrl)
            args.putBoolean("isPortraitVideo", isPortraitVideo)
            val fragment = OfferingsOrderVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_offerings_order_video, container, false)
        binding = FragmentOfferingsOrderVideoBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // region doc
        /*
        * The block of code registers a callback for handling the back button press event using the requireActivity().onBackPressedDispatcher property.
        * The addCallback function takes two parameters: viewLifecycleOwner and a lambda function.
        * The viewLifecycleOwner parameter is used to ensure that the callback is only triggered while the fragment is in a valid state.
        * The lambda function is the callback implementation, which is called when the back button is pressed.
        / endregion */
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // In landscape, the press returns to portrait. Outside landscape, the callback
                    // steps aside and the press goes on to the activity.
                    if (isLandscape) {
                        (requireContext() as Activity).requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        // Disabling first stops the re-dispatched press from reaching this same
                        // callback and looping; it stays disabled for the rest of the view's life.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
        // Order matters: getNavArgs fills videoUrl, title and subtitle before the player and
        // thumbnail read them, and setUpTimer must run before resetControlsTimer starts the timer.
        getNavArgs()
        setUpTimer()
        setupVideoPlayer()
        resetControlsTimer()
        setUpSeekbar()
        onClicks()
        loadVideoThumbnail()
        onProductItemClicks()
        try {
            val payload = JSONObject()
                .put("title_of_the_video", title)
                .put("subtitle_of_the_video", subtitle)
                .put("orientation_of_the_video", orientation)
                .put("source_location", source)
                .put("video_id", videoUrl)
            // Positional arguments map to fireEvent's load_category, load_title, load_id,
            // load_content_city and error_value as title, subtitle, videoUrl, "portrait" and
            // source.
            fireEvent("video_player_autoplay", "app", "", title,
                subtitle, videoUrl,  "portrait", source, payload)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Chooses where the arguments come from: a non-empty videoUrl in the arguments bundle means
     * newInstance was used, otherwise the navigation args class is read. Any exception while
     * reading navigation args leaves the remaining fields as empty strings.
     */
    private fun getNavArgs() {
        val args = arguments?.getString("videoUrl")
        if (args.isNullOrEmpty()) {
            try {
                // On this path source is never set and stays empty, so the back icon navigates up
                // rather than finishing the activity.
                val args: OfferingsOrderVideoFragmentArgs by navArgs()
                videoUrl = args.videoUrl.toString()
                title = args.title.toString()
                subtitle = args.subtitle.toString()
                storeName = args.storeName.toString()
                productName = args.productName.toString()
                bookingId = args.bookingId.toString()
                location = args.location.toString()
            } catch (e: Exception) {
                // do nothing
            }
        } else {
            // newInstance never puts productName, storeName, bookingId or location, so those
            // fields become empty here.
            videoUrl = arguments?.getString("videoUrl").toString()
            // The value "react-native" makes the back icon finish the NativeVideoActivity host;
            // any other value makes it navigate up.
            source = arguments?.getString("source").toString()
            productName = arguments?.getString("productName").orEmpty()
            storeName = arguments?.getString("storeName").orEmpty()
            bookingId = arguments?.getString("bookingId").orEmpty()
            location = arguments?.getString("location").orEmpty()
        }
    }

    /**
     * Whole minutes plus the leftover seconds: 125000 ms gives 2 minutes and 125 - 120 = 5
     * seconds, formatted as "02:05". Minutes are not wrapped into hours, so 3725000 ms gives
     * "62:05".
     */
    private fun getTimeInMMSS(currentPosition: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(currentPosition)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPosition))
        return String.format("%02d:%02d", minutes, seconds)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun onClicks() {
        binding.replayIv.setOnClickListener {
            // Jumps back 10000 ms from the current position. After the video ended, this clears
            // isVideoEnded so the next play tap resumes here instead of restarting at 0, and it
            // keeps playback off when isPlaying is false.
            simpleExoPlayer.seekTo(simpleExoPlayer.currentPosition - 10000)
            if (isVideoEnded) {
                if (!isPlaying) {
                    simpleExoPlayer.playWhenReady = false
                }
                isVideoEnded = false
            }
            resetControlsTimer()
            videoPlayerAction("rewind")
        }
        binding.forwordIv.setOnClickListener {
            // When a 10 s jump would reach the end, it lands 2000 ms before the end, or stays put
            // if already past that point. With duration 60000, position 52000 seeks to max(52000,
            // 58000) = 58000, while position 59000 stays at 59000. This branch does not restart
            // the hide timer.
            if (simpleExoPlayer.currentPosition + 10000 >= simpleExoPlayer.duration) {
                simpleExoPlayer.seekTo(maxOf(simpleExoPlayer.currentPosition, simpleExoPlayer.duration - 2000))
                videoPlayerAction("forward")
            } else {
                simpleExoPlayer.seekTo(simpleExoPlayer.currentPosition + 10000)
                resetControlsTimer()
                videoPlayerAction("forward")
            }
        }
        binding.playPauseIv.setOnClickListener {
            // After the end, a tap restarts from 0 and plays, logs video_player_completed, and
            // returns early, skipping the timer restart at the bottom of this handler.
            if (isVideoEnded) {
                simpleExoPlayer.seekTo(0)
                simpleExoPlayer.playWhenReady = true
                isPlaying = true
                try {
                    val payload = JSONObject()
                        .put("title_of_the_video", title)
                        .put("subtitle_of_the_video", subtitle)
                        .put("orientation_of_the_video", orientation)
                        .put("video_id", videoUrl)
                    fireEvent("video_player_completed", "user", "", title,
                        subtitle, videoUrl,  orientation, "", payload)
                } catch (e: Exception) {
                    // do nothing
                }
                binding.playPauseIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_player_overlay_pause
                    )
                )
                isVideoEnded = false
                return@setOnClickListener
            } else if (isPlaying) {
                simpleExoPlayer.playWhenReady = false
                simpleExoPlayer.playbackState
                isPlaying = false
                videoPlayerAction("pause")
                binding.playPauseIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_player_overlay_play
                    )
                )
            } else {
                simpleExoPlayer.playWhenReady = true
                isPlaying = true
                videoPlayerAction("play")
                binding.playPauseIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_player_overlay_pause
                    )
                )
            }
            resetControlsTimer()
        }
        // Only the show path restarts the timer; hiding needs no countdown.
        binding.rootLayout.setOnClickListener {
            if (isElementsVisible) {
                hideElements()
            } else {
                showElements()
                resetControlsTimer()
            }
        }
        // Flags, orientation text and icon are updated here, then the orientation is requested on
        // the host, which requires the fragment's context to be an Activity.
        binding.fullscreenIv.setOnClickListener {
            if (isLandscape) {
                binding.fullscreenIv.setImageDrawable(
                    ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.fullscreen)
                )
                isLandscape = false
                orientation = "portrait"
                (requireContext() as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                isLandscape = true
                orientation = "landscape"
                binding.fullscreenIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_player_fullscreen_exit
                    )
                )
                (requireContext() as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            resetControlsTimer()
            try {
                videoPlayerAction("fullscreen")
            } catch (e: Exception) {
                // Do nothing
            }
        }
        binding.backIv.setOnClickListener {
            // In landscape, back only returns to portrait, resetting the fullscreen icon and
            // orientation text.
            if (isLandscape) {
                (requireContext() as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                isLandscape = false
                orientation = "portrait"
                binding.fullscreenIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.fullscreen)
                )
            } else {
                try {
                    val payload = JSONObject()
                        .put("title_of_the_video", title)
                        .put("subtitle_of_the_video", subtitle)
                        .put("orientation_of_the_video", orientation)
                        .put("video_id", videoUrl)
                    fireEvent("video_player_back", "user", "click", title,
                        subtitle, videoUrl,  orientation, "", payload)
                    val videoPlayTimePayload = JSONObject()
                        .put("title_of_the_video", title)
                        .put("subtitle_of_the_video", subtitle)
                        .put("orientation_of_the_video", orientation)
                        .put("video_id", videoUrl)
                        .put("video_completion_percentage", videoWatchedTime.toString())
                    // videoWatchedTime, the 0–100 percentage kept by the poller, goes out both as
                    // error_value and as video_completion_percentage.
                    fireEvent("video_player_playTime", "user", "click", title,
                        subtitle, videoUrl,  orientation, videoWatchedTime.toString(), videoPlayTimePayload)
                } catch (e: Exception) {
                    // Do nothing
                }
                // The cast holds only when the fragment is hosted by NativeVideoActivity;
                // otherwise the Navigation component pops this destination.
                if (source == "react-native") {
                    (requireContext() as NativeVideoActivity).finish()
                } else {
                    findNavController().navigateUp()
                }
            }
        }
        // Lets the title wrap to any number of lines; hideElements sets it back to one line.
        binding.title.setOnClickListener {
            binding.title.setMaxLines(Integer.MAX_VALUE)
            resetControlsTimer()
        }
        binding.subtitle.setOnClickListener {
            binding.title.setMaxLines(Integer.MAX_VALUE)
            resetControlsTimer()
        }
    }

    /**
     * Binds the download and share buttons below the player.
     */
    fun onProductItemClicks() {
        binding.btnDownload.setOnClickListener {
            downloadVideo(videoUrl)
        }
        binding.btnWhatsappShare.setOnClickListener {
            onShareCTAClicked()
        }
    }

    /**
     * Hands the URL to the system DownloadManager, which saves it in the public Downloads folder
     * under a name ending in the current millisecond time, so repeated downloads get distinct
     * names. The notification stays after completion, the MIME type is always video/mp4, and any
     * exception, such as a URI scheme DownloadManager.Request rejects, is swallowed without
     * feedback.
     */
    private fun downloadVideo(url: String) {
        try {
            val manager =
                requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
            request.setTitle(getString(R.string.offerings_status_video_title))
            request.setDescription(getString(R.string.offerings_downloading))
            request.setMimeType("video/mp4")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "/${getString(R.string.offerings_video_name)}_${System.currentTimeMillis()}.mp4"
            )
            manager?.enqueue(request)
        } catch (e: Exception) {
        }
    }
    private var videoShareText = ""
    /**
     * Opens the sharing sheet in childFragmentManager so it belongs to this fragment. storeName,
     * productName and location go in the context map under temple_name, sku_name and location, and
     * they are empty strings when the fragment was built by newInstance.
     */
    private fun onShareCTAClicked() {
        val contentUrl = videoUrl
        val contentType = "video"
        val contextJson : HashMap<String, String> = hashMapOf("temple_name" to storeName, "sku_name" to productName, "location" to this.location)
        val shareScreenFragment =
            SharingScreenBottomSheetFragment("teltaza", contentType, "1", contextJson, bookingId, null, contentUrl, "VIDEO", false)
        shareScreenFragment.setAttrs("", "video")
        shareScreenFragment.show(childFragmentManager, "share_screen")
    }

    /**
     * Posts a runnable on the main looper that runs at once and then re-posts itself every 1000
     * ms, mapping the position to 0–100 progress and updating the time label. Only user drags seek
     * the player, so the poller's own progress updates never trigger a seek.
     */
    private fun setUpSeekbar() {
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Integer division truncates: 30000 of 120000 gives 25, and 119000 of 120000 gives
                // 99.
                videoWatchedTime =
                    (simpleExoPlayer.currentPosition * 100) / (simpleExoPlayer.duration)
                binding.seekBar.progress = videoWatchedTime.toInt()
                binding.timer.text =
                    getTimeInMMSS(simpleExoPlayer.currentPosition)
                handler.postDelayed(this, 1000)
            }
        }, 0)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps progress back to milliseconds: progress 25 with duration 120000 seeks
                    // to 25 * 120000 / 100 = 30000.
                    simpleExoPlayer.seekTo(progress * simpleExoPlayer.duration / 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Logs one seek event when the drag is released, not one per progress step.
                videoPlayerAction("seek")
            }
        })
    }

    private fun setUpTimer() {
        // Counts down 3000 ms with ticks ignored; when it finishes, it hides the overlay.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                hideElements()
            }
        }
    }

    /**
     * Pauses any background audio playing in the shared MainViewModel before building the player,
     * so the video does not play over it.
     */
    private fun setupVideoPlayer() {
        // Reset state if we are playing the audio in background
        val currentPlaybackState = mainViewModel.playbackState.value
        if (currentPlaybackState?.state == PlaybackStateCompat.STATE_PLAYING) {
            mainViewModel.setCurPlaySongNull()
            mainViewModel.pauseMediaPlayer()
        }

        // Layout text is replaced only by non-empty title and subtitle values.
        if(title.isNotEmpty()) {
        binding.title.text = title
        }
        if(subtitle.isNotEmpty()) {
        binding.subtitle.text = subtitle
        }
        simpleExoPlayer = ExoPlayer.Builder(requireContext()).build()
        val trackSelectorParameters = DefaultTrackSelector(
                requireContext()
            ).parameters.buildUpon().build()
        trackSelector = trackSelectorParameters
        simpleExoPlayer.trackSelectionParameters = trackSelectorParameters
        binding.videoPlayer.player = simpleExoPlayer
        // getM3U8Url resolves the source and may report its format through the callback, and the
        // format event then reads whatever videoFormat holds. If no source comes back, nothing is
        // prepared and the listener below is never attached.
        lifecycleScope.launch {
            val mediaSource = mainViewModel.getM3U8Url(videoUrl, requireContext()) { videoFormat = it }
            // Positional arguments put videoFormat in load_category, videoUrl in load_title and
            // the player label in load_id.
            fireEvent("playing_video_format", "app", "impression",
                videoFormat, videoUrl, "monetisation_video_player", "",
                "", JSONObject().put("recevied_video_url", videoUrl)
                    .put("source_location", "monetisation_video_player"))
            if (mediaSource != null) {
                simpleExoPlayer.setMediaSource(mediaSource)
                simpleExoPlayer.prepare()
                simpleExoPlayer.playWhenReady = true
                // The listener is attached after prepare; ExoPlayer calls it on the main thread,
                // so it can touch views directly.
                simpleExoPlayer.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Ending shows the play icon and the full overlay and marks the video
                        // ended, which the play/pause handler reads to restart.
                        if (playbackState == ExoPlayer.STATE_ENDED) {
                            binding.playPauseIv.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_player_overlay_play
                                )
                            )
                            isPlaying = false
                            isVideoEnded = true
                            showElements()
                        }
                        // Idle and buffering hide the controls and show the progress bar and
                        // thumbnail again; ended keeps the controls shown for replay.
                        if (playbackState == ExoPlayer.STATE_READY) {
                            // READY hides the spinner and thumbnail and shows the control row,
                            // whatever isElementsVisible says.
                            binding.progressBar.visibility = View.GONE
                            binding.controlsLl.visibility = View.VISIBLE
                            binding.ivThumbnail.setVisibility(View.GONE)
                        } else if (playbackState != ExoPlayer.STATE_ENDED) {
                            binding.controlsLl.visibility = View.GONE
                            binding.progressBar.visibility = View.VISIBLE
                            binding.ivThumbnail.setVisibility(View.VISIBLE)
                        }
                        // Each entry into buffering logs an event, with the current position in
                        // the error_value slot and in the payload.
                        if(playbackState == ExoPlayer.STATE_BUFFERING) {
                            fireEvent("playing_video_buffer", "app", "impression",
                                videoFormat, videoUrl, "monetisation_video_player", simpleExoPlayer.currentPosition.toString(),
                                "", JSONObject().put("recevied_video_url", videoUrl)
                                    .put("source_location", "monetisation_video_player").put("video_playback_position", simpleExoPlayer.currentPosition.toString()))
                        }
                    }

                    // A playback error shows a toast and logs an event with the message; it leaves
                    // isPlaying and isVideoEnded unchanged.
                    override fun onPlayerError(error: PlaybackException) {
                        Toast.makeText(
                            requireContext(),
                            "Error Playing Video",
                            Toast.LENGTH_LONG
                        ).show()
                        fireEvent("playing_video_error", "app", "impression",
                            videoFormat, videoUrl, "monetisation_video_player", simpleExoPlayer.currentPosition.toString(),
                            error.message.toString(), JSONObject().put("recevied_video_url", videoUrl)
                                .put("source_location", "monetisation_video_player").put("video_playback_position", simpleExoPlayer.currentPosition.toString())
                                .put("error", error.message))
                    }
                })
            }
        }
    }

    /**
     * Restores portrait only if this fragment requested landscape. It removes all handler
     * callbacks so the poller stops reading the player and binding, and then releases the player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isLandscape) {
            (requireContext() as Activity).requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        handler.removeCallbacksAndMessages(null);
        simpleExoPlayer.release()

    }

    override fun onPause() {
        super.onPause()
        // Stops playback without touching isPlaying, so onResume can tell whether to continue.
        simpleExoPlayer.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // A video the user paused stays paused after returning to the fragment.
        if (isPlaying) {
            simpleExoPlayer.playWhenReady = true
        }
    }

    // Leaves landscape mode first; returns true when the back press was consumed
    fun onBackPressed(): Boolean {
        // Unlike the fullscreen handler, this path leaves the orientation text and the fullscreen
        // icon as they were.
        if (isLandscape) {
            (requireContext() as Activity).requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            isLandscape = false
            return true
        }
        return false
    }

    /**
     * Cancel then start restarts the countdown from the full 3000 ms, so the overlay hides three
     * seconds after the latest call.
     */
    fun resetControlsTimer() {
        timer.cancel()
        timer.start()
    }

    /**
     * Besides hiding the overlay, this folds the title back to one line; the spinner and thumbnail
     * are left alone.
     */
    fun hideElements() {
        binding.controlsLl.visibility = View.GONE
        binding.title.visibility = View.GONE
        binding.subtitle.visibility = View.GONE
        binding.timer.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
        binding.fullscreenIv.visibility = View.GONE
        binding.backIv.visibility = View.GONE
        binding.title.setMaxLines(1)
        binding.backgroundShadow.visibility = View.GONE
        isElementsVisible = false
    }

    /**
     * Does not start the hide timer itself; callers that want auto-hide call resetControlsTimer
     * after it.
     */
    fun showElements() {
        binding.controlsLl.visibility = View.VISIBLE
        binding.title.visibility = View.VISIBLE
        binding.subtitle.visibility = View.VISIBLE
        binding.timer.visibility = View.VISIBLE
        binding.seekBar.visibility = View.VISIBLE
        binding.fullscreenIv.visibility = View.VISIBLE
        binding.backIv.visibility = View.VISIBLE
        binding.backgroundShadow.visibility = View.VISIBLE
        isElementsVisible = true
    }

    /**
     * On the IO dispatcher, reads the sync frame closest to 2000000 µs, two seconds in, since
     * getFrameAtTime takes microseconds, and posts it to the thumbnail on the main thread. Any
     * failure leaves the layout's thumbnail, and finally always releases the retriever.
     */
    fun loadVideoThumbnail() {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(videoUrl, HashMap<String, String>())
                    val bitmap = retriever.getFrameAtTime(
                        2000000,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )
                    withContext(Dispatchers.Main) {
                        // Set Video Thumbnail
                        binding.ivThumbnail.setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                } finally {
                    retriever.release()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Positional arguments put action in load_category, title in load_title, subtitle in load_id,
     * videoUrl in load_content_city and orientation in error_value.
     */
    fun videoPlayerAction(action: String) {
        try {
            val payload = JSONObject()
                .put("title_of_the_video", title)
                .put("subtitle_of_the_video", subtitle)
                .put("orientation_of_the_video", orientation)
                .put("video_action", action)
                .put("video_id", videoUrl)
            fireEvent("video_player_playerActions", "user", "click", action,
                title, subtitle, videoUrl,  orientation, payload)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Adds video_format to the caller's payload object, except for the autoplay event. It then
     * forwards the five load values as attr1 to attr5 with fixed widget and tab labels, and sends
     * the payload as the event's structured properties.
     */
    fun fireEvent(event_name: String, fired_by: String, load_type: String, load_category: String = "", load_title: String = "", load_id: String = "", load_content_city: String = "", error_value: String = "", payload: JSONObject) {
        // don't add video_format to the autoplay event
        if (event_name != "video_player_autoplay") {
            payload.put("video_format", videoFormat)
        }
        analytics.logEvent(event_name, fired_by, load_type, "ralmeto_widget", null, "templeTab",
        attr1 = load_category, attr2 = load_title, attr3 = load_id, attr4 = load_content_city,
        attr5 = error_value,
        isMixpanelEvent = true, mixpanel = payload)
    }
}
