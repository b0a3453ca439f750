package com.fennevia.v2.kundali.ui.screen

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Bundle key for the video URL argument. SOURCE holds the launch source.
 */
private const val VIDEO_URL = "video_url"
private const val SOURCE = "source"

/**
 * The kundali video, played full screen over the main container (MainActivity
 * .addKundaliVideoFragment adds it to the back stack as "kundali_video"). Playback starts at once;
 * when the video ends, or when there is no URL, the fragment pops itself.
 */
class KundliVideoFragment : Fragment() {

    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlayerView(inflater.context).apply {
            setBackgroundColor(Color.BLACK)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Clicks stay on the player instead of reaching the screen below.
            isClickable = true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(VIDEO_URL)
        if (url.isNullOrEmpty()) {
            close()
            return
        }
        val exoPlayer = ExoPlayer.Builder(requireContext()).build()
        player = exoPlayer
        (view as PlayerView).player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) close()
            }
        })
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    override fun onPause() {
        player?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        (view as? PlayerView)?.player = null
        player?.release()
        player = null
        super.onDestroyView()
    }

    private fun close() {
        if (isAdded && !parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
    }

    companion object {
        fun newInstance(source: String, videoUrl: String?) = KundliVideoFragment().apply {
            arguments = Bundle().apply {
                putString(SOURCE, source)
                putString(VIDEO_URL, videoUrl)
            }
        }
    }
}
