/*
 * Plays one video full screen with ExoPlayer and draws its own overlay of controls, title, timer
 * and seek bar. onViewCreated reads the URL and labels from the arguments, then builds the player,
 * and a coroutine later resolves the media source through MainViewModel. The seek bar poller, the
 * three-second hide timer and the click handlers all share the player and a set of flags:
 * isPlaying, isVideoEnded, isLandscape and isElementsVisible. Each user action, buffering event
 * and error is logged through fireEvent. The view callbacks pause and resume playback, and release
 * the player when the view is destroyed.
 */
package com.fennevia.v2.home.videoplayercard.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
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
import databinding.FragmentHomeVideoPlayerBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.common.collect.ImmutableList
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.ui.fragment.mahabhandar.gatha.YoutubeActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.reactnative.NativeVideoActivity
import logging.AppLogger
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.concurrent.TimeUnit

/**
 * The fields below are state shared by the click handlers, the player listener and the lifecycle
 * callbacks, so a change in one place has to keep the icons and flags in step everywhere else.
 */
class HomeVideoPlayerFragment : Fragment() {
    val analytics: Analytics by inject()
    lateinit var binding: FragmentHomeVideoPlayerBinding


    lateinit var timer: CountDownTimer
    lateinit var handler: Handler
    /**
     * This is what the user asked for, not what the player is doing. onResume restarts playback
     * only when it is true, and the play/pause icon is kept in step with it by hand.
     */
    var isPlaying = true
    var videoUrl = ""
    var title = ""
    var subtitle = ""
    var source = ""
    /**
     * Tells the tap on parentCl which way to toggle. hideElements and showElements are the only
     * places that write it.
     */
    var isElementsVisible = true
    private lateinit var simpleExoPlayer: ExoPlayer
    private val mainViewModel: MainViewModel by activityViewModel()
    private val cacheDataSource: CacheDataSource.Factory by inject()
    /**
     * Set by the STATE_ENDED listener. While it is true, the play/pause button restarts from 0
     * instead of toggling.
     */
    var isVideoEnded = false
    /**
     * Read by the back button, the back callback, onBackPressed and onDestroyView, so the activity
     * is turned back to portrait before leaving.
     */
    var isLandscape = false
    /**
     * A percentage from 0 to 100 of position over duration, refreshed every second by the seek bar
     * poller and reported as the completion value when the back button is pressed.
     */
    var videoWatchedTime = 0L
    /**
     * A text label used only for analytics. The fullscreen button is the only place that changes
     * it.
     */
    var orientation = "portrait"
    private lateinit var trackSelector: DefaultTrackSelector.Parameters
    /**
     * Starts as "mp4" and is overwritten by the callback passed to getM3U8Url. Events fired before
     * that callback runs report the default.
     */
    private var videoFormat = "mp4"
    /**
     * Filled by onTracksChanged and never read in this class. Each tracks change appends to it
     * again without clearing it first.
     */
    private val availableVideoFormats = arrayListOf<Format?>()

    /**
     * Sends one analytics event with fixed source and location strings, and maps the named
     * arguments onto attr1 to attr6. Every event except "video_player_autoplay" also gets
     * "video_format" added into eventData, so callers must pass a fresh JSONObject each time.
     * Callers wrap this in try/catch because put and the logger may throw.
     */
    private fun fireEvent(name: String, userRole: String, action: String, videoTitle: String = "", videoSubTitle: String = "", videoId: String = "", orientation: String = "", videoType: String = "", source: String = "", eventData: JSONObject) {
        if (name != "video_player_autoplay") {
            eventData.put("video_format", videoFormat)
        }

        analytics.logEvent(
            event = name,
            eventType = userRole,
            subType = action,
            source = "ralmeto_widget",
            location = "templeTab",
            attr1 = videoTitle,
            attr2 = videoSubTitle,
            attr3 = videoId,
            attr4 = orientation,
            attr5 = videoType,
            attr6 = source,
            isMixpanelEvent = true,
            mixpanel = eventData
        )
    }


    companion object {
        /**
         * Builds the fragment from plain arguments instead of navigation args. getArgs takes this
         * path whenever "videoUrl" is non-empty, so title and subtitle stay empty here.
         * isPortraitVideo is stored but not read by this class.
         */
        fun newInstance(
            source: String,
            videoUrl: String,
            isPortraitVideo: Boolean = false
        ) =
            HomeVideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("videoUrl", videoUrl)
                    putBoolean("isPortraitVideo", isPortraitVideo)
                }
            }
    }

    /**
     * Picks one of three argument sources in order. A non-blank "youtubeUrl" hands off to
     * YoutubeActivity. An empty "videoUrl" falls back to the generated navigation args. Otherwise
     * the newInstance bundle supplies videoUrl and source. On the YouTube path videoUrl is left
     * empty, and onViewCreated still goes on to set up the player.
     */
    private fun getArgs() {
        if (!arguments?.getString("youtubeUrl").isNullOrBlank()) {
            val video = arguments?.getString("youtubeUrl").toString()
            AppLogger.d("VideoUrl: ${video}")
            redirectToYoutubeUrl(video)
        } else if (arguments?.getString("videoUrl").isNullOrEmpty()) {
            // When the navigation args cannot be read, the exception is swallowed and every field
            // keeps its empty default.
            try {
                val args: HomeVideoPlayerFragmentArgs by navArgs()
                args.let {
                    videoUrl = it.videoUrl.toString()
                    title = it.title.toString()
                    subtitle = it.subtitle.toString()
                    source = it.source.toString()
                }
            } catch (e: Exception) {
            }
        } else {
            // toString() on a missing key gives the text "null", not an empty string, so source
            // can become "null" here.
            videoUrl = arguments?.getString("videoUrl").toString()
            source = arguments?.getString("source").toString()
        }
        AppLogger.d("VideoUrl: ${videoUrl}")
    }

    /**
     * Despite the parameter name, the input is treated as milliseconds. For example, 125000 gives
     * 2 minutes and 125 − 120 = 5 seconds, which prints as "02:05".
     */
    private fun getTimeInMMSS(seconds: Long): String {
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(seconds),
            TimeUnit.MILLISECONDS.toSeconds(seconds) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            seconds
                        )
                    )
        )
    }

    /**
     * Starts a main-thread loop that mirrors the player into the seek bar and timer once a second,
     * and maps user drags back onto player positions. It needs simpleExoPlayer to be built
     * already, so it must run after setupVideoPlayer.
     */
    private fun setUpSeekbar() {
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Turns the position into a percentage. Position 30000 over duration 120000 gives
                // 25, which is also the seek bar progress, so the bar must have a max of 100.
                videoWatchedTime =
                    simpleExoPlayer.currentPosition * 100 / simpleExoPlayer.duration
                binding.seekBar.progress = videoWatchedTime.toInt()
                binding.seekBar.secondaryProgress = simpleExoPlayer.bufferedPercentage
                binding.timer.text = getTimeInMMSS(simpleExoPlayer.currentPosition)
                // The runnable reschedules itself for as long as it lives. onDestroyView stops it
                // by clearing all of the handler's callbacks.
                handler.postDelayed(this, 1000)
            }
        }, 0)
        // Only drags by the user seek the player. The poller's own progress updates arrive with
        // fromUser set to false, so they do not loop back into seekTo.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps a percentage back to milliseconds. Progress 40 with duration 120000
                    // seeks to 48000.
                    simpleExoPlayer.seekTo((simpleExoPlayer.duration * progress) / 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Logs one "seek" action per drag, when the finger lifts, rather than on every
            // progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                videoPlayerAction("seek")
            }
        })
    }

    /**
     * Creates the auto-hide timer, which calls hideElements three seconds after each start. It
     * must run before the first resetControlsTimer, since timer is lateinit.
     */
    private fun setUpTimer() {
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                hideElements()
            }
        }
    }

    private fun setupVideoPlayer() {
        // Pauses any audio the shared view model is playing, so it does not play over the video.
        val playbackState = mainViewModel.playbackState.value
        if (playbackState != null && playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            mainViewModel.setCurPlaySongNull()
            mainViewModel.pauseMediaPlayer()
        }

        if (title.isNotEmpty()) {
            binding.title.text = title
        }
        if (subtitle.isNotEmpty()) {
            binding.subtitle.text = subtitle
        }
        // The player is built synchronously, so the poller and click handlers that are set up
        // after this call can use it, even before the media source is attached in the coroutine.
        simpleExoPlayer = ExoPlayer.Builder(requireContext()).build()

        trackSelector = DefaultTrackSelector(requireContext()).buildUponParameters().build()
        simpleExoPlayer.trackSelectionParameters = trackSelector
        binding.videoPlayer.player = simpleExoPlayer

        // Scoped to the view lifecycle, so leaving the screen cancels the URL resolution. The
        // player and listeners are only wired once getM3U8Url returns.
        viewLifecycleOwner.lifecycleScope.launch {
            // Resolves videoUrl into a media source. The lambda records the format that was
            // detected, so that later events report it.
            val mediaSource = mainViewModel.getM3U8Url(videoUrl, requireContext()) {
                videoFormat = it // Record the detected video format
            }

            // Fired after resolution whether or not a source came back, so a failed lookup is
            // still logged with the format and URL.
            fireEvent(
                name = "playing_video_format",
                userRole = "app",
                action = "impression",
                videoTitle = videoFormat,
                videoSubTitle = videoUrl,
                videoId = "internal_video_player",
                eventData = JSONObject()
                    .put("recevied_video_url", videoUrl)
                    .put("source_location", "internal_video_player")
            )

            // A null source means nothing can play. The user sees a toast and the player stays
            // empty.
            if (mediaSource != null) {
                simpleExoPlayer.setMediaSource(mediaSource)
                simpleExoPlayer.prepare()
                simpleExoPlayer.playWhenReady = true
                simpleExoPlayer.addListener(object : Player.Listener {
                    // Reads formats from index 0 upward until getFormat throws past the end of the
                    // first group. The exception ends the loop and stands in for a bounds check.
                    override fun onTracksChanged(tracks: Tracks) {
                        // Collect the formats of the first track group until the index runs past its end
                        var i = 0
                        try {
                            while (true) {
                                availableVideoFormats.add(
                                    tracks.groups.get(0)?.mediaTrackGroup?.getFormat(i)
                                )
                                i++
                            }
                        } catch (e: Exception) {
                            return
                        }
                    }

                    // Buffering is only logged. STATE_ENDED switches the UI to a finished state,
                    // and then the play/pause button restarts from zero.
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_BUFFERING) {
                            fireEvent(
                                name = "playing_video_buffer",
                                userRole = "app",
                                action = "impression",
                                videoTitle = videoFormat,
                                videoSubTitle = videoUrl,
                                videoId = "internal_video_player",
                                orientation = simpleExoPlayer.currentPosition.toString(),
                                eventData = JSONObject()
                                    .put("recevied_video_url", videoUrl)
                                    .put("source_location", "internal_video_player")
                                    .put(
                                        "video_playback_position",
                                        simpleExoPlayer.currentPosition.toString()
                                    )

                            )
                        } else if (playbackState == Player.STATE_ENDED) {
                            // The overlay is shown with a play icon at the end of the video.
                            // Without showElements the auto-hide could leave the user with no
                            // visible controls.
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
                    }

                    // Playback errors show a long toast and are logged with the current position
                    // and the error message. The fragment stays open.
                    override fun onPlayerError(error: PlaybackException) {
                        Toast.makeText(
                            requireContext(),
                            "Error Playing Video",
                            Toast.LENGTH_LONG
                        ).show()
                        AppLogger.d("VideoPlayerException $error")
                        fireEvent(
                            name = "playing_video_error",
                            userRole = "app",
                            action = "impression",
                            videoTitle = videoFormat,
                            videoSubTitle = videoUrl,
                            videoId = "internal_video_player",
                            orientation = simpleExoPlayer.currentPosition.toString(),
                            videoType = error.message.toString(),
                            eventData = JSONObject()
                                .put("recevied_video_url", videoUrl)
                                .put("source_location", "internal_video_player")
                                .put(
                                    "video_playback_position",
                                    simpleExoPlayer.currentPosition.toString()
                                )
                                .put("error", error.message)
                        )
                    }
                })
            } else {
                // The message is taken from a string resource so it can be translated, unlike the
                // player error toast above.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Pins one track of renderer 0 to the given bitrate by looking for an exact match. It does
     * nothing if the selector is not a DefaultTrackSelector or no tracks are mapped yet. This
     * class does not call it.
     */
    fun selectVideoTrackByBitrate(bitrate: Long) {
        val selector = simpleExoPlayer.trackSelector
        if (selector !is DefaultTrackSelector) {
            return
        }
        var parametersBuilder = selector.parameters
        val rendererType = selector.currentMappedTrackInfo ?: return
        // Renderer index 0 is taken as the video renderer. Its groups are searched for a format
        // whose bitrate equals the request exactly.
        val groups = rendererType.getTrackGroups(0)
        for (i in 0 until groups.length) {
            val group = groups[i]
            val trackCount = group.length
            var targetTrackIndex = -1

            // The first matching track wins, and later tracks with the same bitrate are ignored.
            for (j in 0 until trackCount) {
                val format = group.getFormat(j)
                if (format.bitrate.toLong() == bitrate) {
                    targetTrackIndex = j
                    break
                }
            }

            // Groups without a match leave the parameters unchanged. Each matching group adds an
            // override, building on the parameters from the group before.
            if (targetTrackIndex != -1) {
                val selectionOverride =
                    TrackSelectionOverride(group, ImmutableList.of(targetTrackIndex))
                parametersBuilder =
                    parametersBuilder.buildUpon().setOverrideForType(selectionOverride).build()
                selector.parameters = parametersBuilder
            }
        }
    }

    /**
     * Hides the whole overlay and clears isElementsVisible. The auto-hide timer and the tap on the
     * parent both call it.
     */
    fun hideElements() {
        binding.controlsLl.visibility = View.GONE
        binding.title.visibility = View.GONE
        binding.subtitle.visibility = View.GONE
        binding.timer.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
        binding.fullscreenIv.visibility = View.GONE
        binding.backIv.visibility = View.GONE
        // Folds the title back to one line, undoing the expansion made by the title and subtitle
        // taps.
        binding.title.maxLines = 1
        binding.backgroundShadow.visibility = View.GONE

        isElementsVisible = false
    }

    /**
     * Returns true only when it used the press to leave landscape, so the caller knows the press
     * was consumed and should not close the screen.
     */
    fun onBackPressed(): Boolean {
        var shouldRefresh = false

        // Check if the video is in landscape mode
        if (isLandscape) {
            // Change the orientation to portrait
            (requireContext() as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            isLandscape = false
            shouldRefresh = true
        }

        return shouldRefresh
    }


    /**
     * Cancelling first keeps a single countdown running. Each user interaction therefore gives the
     * controls a full three seconds before they hide.
     */
    private fun resetControlsTimer() {
        timer.cancel()
        timer.start()
    }

    /**
     * Acts only on URLs with the exact YouTube https prefix. Any other URL is ignored, and the
     * fragment stays open with no video.
     */
    private fun redirectToYoutubeUrl(url: String) {
        if (url.startsWith("https://www.youtube.com/")) {
            val intent = Intent(requireContext(), YoutubeActivity::class.java).apply {
                putExtra("url", url)
                // A missing or empty "source" argument becomes "library".
                putExtra("source", arguments?.getString("source").takeUnless { it.isNullOrEmpty() } ?: "library")
            }
            requireContext().startActivity(intent)
            // Pops this fragment once the external activity has been launched, so coming back from
            // it does not return to an empty player.
            findNavController().navigateUp()
        }
    }

    /**
     * The counterpart of hideElements. It does not restart the timer, so callers that want
     * auto-hide call resetControlsTimer themselves.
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
     * Logs one control action along with the current title, subtitle, orientation, URL and format.
     * Any exception from building or sending the event is swallowed, so analytics never breaks a
     * control.
     */
    fun videoPlayerAction(action: String) {
        try {
            fireEvent(
                name = "video_player_playerActions",
                userRole = "user",
                action = "click",
                videoTitle = action,
                videoSubTitle = title,
                videoId = subtitle,
                orientation = videoUrl,
                videoType = orientation,
                source = videoFormat,
                eventData = JSONObject()
                    .put("title_of_the_video", title)
                    .put("subtitle_of_the_video", subtitle)
                    .put("orientation_of_the_video", orientation)
                    .put("video_action", action)
                    .put("video_id", videoUrl)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Wires every overlay control. It runs after the player and timer exist, since each handler
     * uses simpleExoPlayer or resetControlsTimer.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun onClicks() {
        binding.replayIv.setOnClickListener {
            // Steps back 10 seconds from the current position. After the end, this also clears
            // isVideoEnded, and it keeps the player paused if the user had not asked to play.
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
            // A jump that would reach or pass the end lands 2 seconds before it instead. Position
            // 115000 with duration 120000 gives 125000 ≥ 120000, so it seeks to 118000. That
            // branch does not reset the hide timer.
            if (simpleExoPlayer.currentPosition + 10000 >= simpleExoPlayer.duration) {
                simpleExoPlayer.seekTo(simpleExoPlayer.duration - 2000)
                videoPlayerAction("forward")
            } else {
                simpleExoPlayer.seekTo(simpleExoPlayer.currentPosition + 10000)
                resetControlsTimer()
                videoPlayerAction("forward")
            }
        }
        binding.playPauseIv.setOnClickListener {
            // After the end, the button restarts from 0 and plays, rather than toggling. It also
            // logs "video_player_completed" at that moment.
            if (isVideoEnded) {
                simpleExoPlayer.seekTo(0)
                simpleExoPlayer.playWhenReady = true
                isPlaying = true
                try {
                    fireEvent(
                        name = "video_player_completed",
                        userRole = "user",
                        videoTitle = title,
                        videoSubTitle = subtitle,
                        videoId = videoUrl,
                        orientation = orientation,
                        videoType = videoFormat,
                        action = "",
                        eventData = JSONObject()
                            .put("title_of_the_video", title)
                            .put("subtitle_of_the_video", subtitle)
                            .put("orientation_of_the_video", orientation)
                            .put("video_id", videoUrl)
                    )
                } catch (
                    e: Exception
                ) {
                }
                binding.playPauseIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_player_overlay_pause
                    )
                )
                isVideoEnded = false
            } else {
                // Toggles playWhenReady and isPlaying together and swaps the icon to match, so
                // onResume and the icon agree with what the user chose.
                if (isPlaying) {
                    simpleExoPlayer.playWhenReady = false
                    val playBackState = simpleExoPlayer.playbackState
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
                // Only toggles reset the hide timer. A restart from the end leaves the overlay in
                // whatever state it had.
                resetControlsTimer()
            }

        }

        // A tap on the background toggles the overlay. Only showing it starts the auto-hide
        // countdown.
        binding.parentCl.setOnClickListener {
            if (isElementsVisible) {
                hideElements()
            } else {
                showElements()
                resetControlsTimer()
            }
        }


        // Flips between forced landscape and portrait, and updates the icon, isLandscape and the
        // orientation label together.
        binding.fullscreenIv.setOnClickListener {
            if (isLandscape) {
                binding.fullscreenIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.fullscreen
                    )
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

            // The action is logged after the orientation request, and a failure in logging cannot
            // undo the rotation.
            resetControlsTimer()
            try {
                videoPlayerAction("fullscreen")
            } catch (e: Exception) {
            }
        }

        // In landscape, back only rotates to portrait. In portrait it logs the back and play-time
        // events and then leaves in a way that depends on source.
        binding.backIv.setOnClickListener {
            if (isLandscape) {
                (requireContext() as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                isLandscape = false
            } else {
                try {
                    fireEvent(
                        name = "video_player_back",
                        userRole = "user",
                        action = "click",
                        videoTitle = title,
                        videoSubTitle = subtitle,
                        videoId = videoUrl,
                        orientation = orientation,
                        videoType = videoFormat,
                        eventData = JSONObject()
                            .put("title_of_the_video", title)
                            .put("subtitle_of_the_video", subtitle)
                            .put("orientation_of_the_video", orientation)
                            .put("video_id", videoUrl)
                    )
                    fireEvent(
                        name = "video_player_playTime",
                        userRole = "user",
                        action = "click",
                        videoTitle = title,
                        videoSubTitle = subtitle,
                        videoId = videoUrl,
                        orientation = orientation,
                        videoType = videoWatchedTime.toString(),
                        source = videoFormat,
                        eventData = JSONObject()
                            .put("title_of_the_video", title)
                            .put("subtitle_of_the_video", subtitle)
                            .put("orientation_of_the_video", orientation)
                            .put("video_id", videoUrl)
                            .put("video_completion_percentage", videoWatchedTime.toString())
                    )
                } catch (e: Exception) {
                }
                // "react-native" means the host activity is expected to be a NativeVideoActivity,
                // and it is finished directly. The bottom-sheet source defers to the activity's
                // back handling. Any other source pops the navigation stack.
                if (source == "react-native") {
                    (requireContext() as NativeVideoActivity).finish()
                } else if (source == "temple_tools_bottomsheet") {
                    activity?.onBackPressed()
                } else {
                    findNavController().navigateUp()
                }
            }
        }




        // A tap on the title or subtitle shows the full title text and keeps the overlay up for
        // another three seconds.
        binding.title.setOnClickListener {
            binding.title.maxLines = Int.MAX_VALUE
            resetControlsTimer()
        }
        binding.subtitle.setOnClickListener {
            binding.title.maxLines = Int.MAX_VALUE
            resetControlsTimer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching, and binding is set here, before onViewCreated
        // and every handler use it.
        binding = FragmentHomeVideoPlayerBinding.bind(
            inflater.inflate(
                R.layout.fragment_home_video_player,
                container,
                false
            )
        )
        return binding.root
    }

    /**
     * Clears the forced landscape, stops the seek bar poller and frees the player. Without these
     * steps the activity would stay rotated and the poller would keep reading a released player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isLandscape) {
            (requireContext() as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        handler.removeCallbacksAndMessages(null)
        simpleExoPlayer.release()
    }

    /**
     * Pauses on every onPause but leaves isPlaying alone, so onResume can restore the user's
     * choice.
     */
    override fun onPause() {
        super.onPause()
        simpleExoPlayer.playWhenReady = false
    }

    /**
     * Resumes only if the user had not paused. Ended or user-paused videos stay paused.
     */
    override fun onResume() {
        super.onResume()
        if (isPlaying) {
            simpleExoPlayer.playWhenReady = true
        }
    }


    /**
     * Registers the back callback first, then calls the setup steps in a fixed order, and finally
     * logs autoplay.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The callback is tied to the view lifecycle. In landscape it only rotates to portrait and
        // clears isLandscape. In portrait the press is passed on to the activity.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // NativeVideoActivity.onBackPressed calls this fragment's onBackPressed itself
                // after the dispatcher, which rotates in landscape or else finishes the activity.
                if (activity is NativeVideoActivity) return
                if (isLandscape) {
                    (requireContext() as Activity).requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    isLandscape = false
                } else {
                    // Disabling this callback for a moment lets the dispatcher pass the press to
                    // the next handler or the activity instead of looping back here. It is enabled
                    // again straight after.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )


        // The order matters. getArgs sets videoUrl before the player uses it, the timer must exist
        // before resetControlsTimer, and the player must exist before the seek bar poller and the
        // click handlers.
        getArgs()
        setUpTimer()
        setupVideoPlayer()
        resetControlsTimer()
        setUpSeekbar()
        onClicks()

        // The autoplay event is sent with the orientation fixed to "portrait" and with source as
        // its type, and any failure in building it is ignored.
        try {
            fireEvent(
                name = "video_player_autoplay",
                userRole = "app",
                videoTitle = title,
                videoSubTitle = subtitle,
                videoId = videoUrl,
                orientation = "portrait",
                videoType = source,
                action = "",
                eventData = JSONObject()
                    .put("title_of_the_video", title)
                    .put("subtitle_of_the_video", subtitle)
                    .put("orientation_of_the_video", orientation)
                    .put("source_location", source)
                    .put("video_id", videoUrl)

            )
        } catch (e: Exception) {
        }

    }
}
