package com.fennevia.features.wallpaper.services

import android.app.Application
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The live wallpaper once WallpaperStateManager has downloaded a video and recorded it as the current
 * one (wallpaper_prefs' current_video_wallpaper): the service's engine puts a player of that video on
 * the wallpaper's surface, and takes it off when the surface goes.
 */
@RunWith(RobolectricTestRunner::class)
class VideoWallpaperServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The wallpaper's surface as the system hands it to the engine; it keeps the callbacks added to it. */
    private class WallpaperSurface : SurfaceHolder {
        val callbacks = mutableListOf<SurfaceHolder.Callback>()
        override fun addCallback(callback: SurfaceHolder.Callback) { callbacks.add(callback) }
        override fun removeCallback(callback: SurfaceHolder.Callback) { callbacks.remove(callback) }
        override fun isCreating() = false
        @Deprecated("") override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun lockCanvas(): Canvas? = null
        override fun lockCanvas(dirty: Rect?): Canvas? = null
        override fun unlockCanvasAndPost(canvas: Canvas) {}
        override fun getSurfaceFrame() = Rect(0, 0, 1080, 2340)
        override fun getSurface(): Surface? = null
    }

    @Test
    fun currentVideoPlaysOnTheWallpaperSurface() {
        val video = File(app.filesDir, "live_wallpaper_1.mp4").apply { writeBytes(ByteArray(1024)) }
        app.getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE).edit()
            .putString("current_video_wallpaper", video.absolutePath).commit()
        val engine = Robolectric.buildService(VideoWallpaperService::class.java).create().get().onCreateEngine()
        val surface = WallpaperSurface()

        engine.onCreate(surface)
        engine.onSurfaceCreated(surface)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, surface.callbacks.size)

        engine.onSurfaceDestroyed(surface)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, surface.callbacks.size)
    }
}
