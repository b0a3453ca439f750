package com.fennevia.v2.reactnative

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import com.fennevia.R
import com.fennevia.v2.home.videoplayercard.fragment.HomeVideoPlayerFragment
import com.fennevia.v2.musicplayer.exoplayer.MusicService
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import testing.Backend

/**
 * The video screen that the rewards web page opens (RewardsWebInterface.openVideoPlayer's intent: a
 * new task and the url), on the app's own Koin modules: it shows the app's video player fragment,
 * whose player takes the page's video. Back with the video turned to landscape only turns it back to
 * portrait; the screen stays.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class NativeVideoActivityTest {
    @Test
    fun playsTheVideoThePageGivesAndBackInLandscapeTurnsItToPortrait() {
        val stub = Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val video = Backend.baseUrl + "media/reels/reel_krishna.mp4"
        // the screen's MainViewModel connects to the older music player's MusicService (a media browser):
        // Android binds it, Robolectric is told to
        val browse = Intent("android.media.browse.MediaBrowserService").setComponent(ComponentName(app, MusicService::class.java))
        val music = Robolectric.buildService(MusicService::class.java, browse).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(browse, browse.component, music.get().onBind(browse))
        val intent = Intent(app, NativeVideoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("url", video)
        val controller = Robolectric.buildActivity(NativeVideoActivity::class.java, intent).setup()
        try {
            val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container)
            assertTrue("the video player fragment, not $fragment", fragment is HomeVideoPlayerFragment)
            assertEquals("native_video", fragment!!.tag)
            val player = fragment.requireView().findViewById<PlayerView>(R.id.video_player).player!!
            Backend.awaitMain({ player.currentMediaItem }) { player.currentMediaItem != null }
            assertEquals(video, player.currentMediaItem!!.localConfiguration!!.uri.toString())
            // the user turns the video to landscape with its fullscreen button, then presses Back (the
            // app does not opt in to predictive back, so the system's Back calls the activity's onBackPressed)
            val activity = controller.get()
            fragment.requireView().findViewById<View>(R.id.fullscreen_iv).performClick()
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
            activity.onBackPressed()
            assertFalse("Back in landscape closed the video", activity.isFinishing)
            assertEquals("Back in landscape turns the video to portrait", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
            assertFalse((fragment as HomeVideoPlayerFragment).isLandscape)
        } finally {
            controller.pause().stop().destroy()
            music.destroy()
            GlobalContext.get().get<ExoPlayer>().release()
            stub.stop()
        }
    }
}
