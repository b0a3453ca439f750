@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package app.analytics5

import analytics4.CamAnalyticsTracker
import androidx.compose.runtime.mutableIntStateOf
import app.wallpaper2.WallpaperScreenState
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.RecordingAnalytics
import wallpaper.onListingLoaded
import kotlin.time.TimeSource

/** The wallpaper pages' analytics: AnalyticsTracker over CamAnalyticsTracker and CAM to an analytics client. */
@RunWith(RobolectricTestRunner::class)
class WallpaperAnalyticsTest {

    @After
    fun tearDown() = CAM.reset()

    /**
     * A click on the details page carries its element and section positions as text, the
     * wallpaper's known details and counts, and leaves the blank ones out.
     */
    @Test
    fun wallpaperClickSendsPositionsAndOnlyKnownDetails() {
        val client = RecordingAnalytics()
        CAM.reset() // CAM keeps its first configuration: this test's client must be the one
        val cam = CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(client)).ioDispatcher(Dispatchers.Unconfined).build())
        val tracker = AnalyticsTracker(CamAnalyticsTracker(cam, RuntimeEnvironment.getApplication()), "WallpaperL1", "WallpaperL2")

        tracker.trackWallpaperClick(
            WallpaperAnalyticsInfo(id = "w-17", name = "Ganesha", category = "Festive", deityName = "Ganesha", creativeUrl = "https://img/w-17.jpg",
                setCount = "12", likeCount = "", viewCount = "340", shareCount = " ", tagDetails = ""),
            elementName = "Like", position = 3, clickType = "single_tap",
        )

        val deadline = System.currentTimeMillis() + 5_000
        while (client.events.none { it.eventIdentifiers.eventName == "WallpaperL2_Widget_Click" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val props = client.events.last { it.eventIdentifiers.eventName == "WallpaperL2_Widget_Click" }.attributes.orEmpty()
        assertEquals("Like", props["element_name"])
        assertEquals("3", props["element_position"])
        assertEquals("1", props["section_position"])
        assertEquals("WallpaperL2", props["current_screen"])
        assertEquals("WallpaperL1", props["previous_screen"])
        assertEquals("w-17", props["wallpaper_id"])
        assertEquals("Festive", props["category"])
        assertEquals("Ganesha", props["deity_name"])
        assertEquals("12", props["set_count"])
        assertEquals("340", props["view_count"])
        assertEquals("single_tap", props["click_type"])
        for (blank in listOf("like_count", "share_count", "tag_details")) assertFalse(blank, blank in props)
    }

    /** The listing's page-load impression goes once: the second page of the same filter sends none. */
    @Test
    fun listingPageLoadIsSentOncePerListing() {
        val client = RecordingAnalytics()
        CAM.reset()
        val cam = CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(client)).ioDispatcher(Dispatchers.Unconfined).build())
        val tracker = AnalyticsTracker(CamAnalyticsTracker(cam, RuntimeEnvironment.getApplication()), "Home", "WallpaperL1")
        val lastTrackedPage = mutableIntStateOf(0)
        val start = TimeSource.Monotonic.markNow()
        for (page in 1..2) tracker.onListingLoaded("Festive", "Home", mutableIntStateOf(0), lastTrackedPage, start, WallpaperScreenState(currentPage = page))

        fun loads() = client.events.count { it.eventIdentifiers.eventName == "WallpaperL1_Page_Impression" }
        val deadline = System.currentTimeMillis() + 5_000
        while (loads() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(300)
        assertEquals(1, loads())
    }
}
