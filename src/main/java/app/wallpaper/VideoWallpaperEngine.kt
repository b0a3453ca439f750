/*
 * Plays a looping, muted video file as the live wallpaper, taking the file path from the wallpaper
 * shared preferences. Surface creation registers a preference listener and starts playback. A
 * change to the video key is posted to the engine handler, whose looper the player also runs on.
 * Visibility changes pause or resume playback, rebuilding the player if it was released. Surface
 * destruction and engine destruction both unregister the listener and release the player.
 */
package app.wallpaper

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.fennevia.features.wallpaper.services.VideoWallpaperService

import java.io.File

class VideoWallpaperEngine(private val service: VideoWallpaperService) :
    WallpaperEngineBase(service),
    SharedPreferences.OnSharedPreferenceChangeListener {

    private var player: ExoPlayer? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var currentVideoPath: String? = null
    private lateinit var engineHandler: Handler
    private val prefs by lazy { service.getSharedPreferences(PrefsKeys.WALLPAPER_PREFS, Context.MODE_PRIVATE) }

    override fun onCreate(surfaceHolder: SurfaceHolder?) {
        super.onCreate(surfaceHolder)
        // Bound to the creating thread's looper, or to the main looper if that thread has none;
        // because it is lateinit, preference callbacks must not post to it before onCreate has
        // run.
        engineHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    }

    override fun onSurfaceCreated(holder: SurfaceHolder) {
        super.onSurfaceCreated(holder)
        surfaceHolder = holder
        // The listener is registered only while a surface exists, because updateVideo returns
        // early when there is no holder.
        prefs.registerOnSharedPreferenceChangeListener(this)
        updateVideo()
    }

    override fun onSurfaceDestroyed(holder: SurfaceHolder) {
        super.onSurfaceDestroyed(holder)
        prefs.unregisterOnSharedPreferenceChangeListener(this)
        surfaceHolder = null
        player?.release()
        player = null
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // Resume playback, creating the player first if needed
            if (player == null) updateVideo()
            player?.play()
        } else {
            player?.pause()
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "current_video_wallpaper") {
            // Posting, rather than calling directly, makes updateVideo run on the engine handler's
            // thread, which is the same looper the player is built on.
            engineHandler.post { updateVideo() }
        }
    }

    private fun updateVideo() {
        val holder = surfaceHolder ?: return
        val videoPath = prefs.getString("current_video_wallpaper", null)
        // If the path is the same and a player is live, nothing happens, so a repeated surface
        // creation or visibility change does not restart the video; a null path leaves any current
        // player running.
        if (videoPath == null || (videoPath == currentVideoPath && player != null)) {
            return
        }

        val videoFile = File(videoPath)
        // If the file is missing, the existing player and currentVideoPath stay untouched.
        if (!videoFile.exists()) return

        currentVideoPath = videoPath

        // Release existing player before creating a new one for a different video
        player?.release()
        player = null

        val uri = Uri.fromFile(videoFile)
        val exoPlayer = ExoPlayer.Builder(service).apply {
            // Every player call from this engine then happens on the engine handler's thread.
            setLooper(engineHandler.looper)
        }.build().apply {
            setVideoSurfaceHolder(holder)
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING // Scale to fill and crop
            setMediaItem(MediaItem.fromUri(uri))
            // REPEAT_MODE_ONE loops the single item without end, and volume 0 mutes it.
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0f
            prepare()
            play()
        }
        player = exoPlayer
    }

    override fun onDestroy() {
        super.onDestroy()
        prefs.unregisterOnSharedPreferenceChangeListener(this)
        surfaceHolder = null
        player?.release()
        player = null
    }
}
