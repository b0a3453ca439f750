package app.analytics9

import analytics4.CamAnalyticsTracker
import app.puja.common.AppLaunchState
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.RecordingAnalytics

/** The lifecycle events go through CamAnalyticsTracker and CAM to every analytics client. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleAnalyticsTest {

    private companion object {
        // CAM keeps its first configuration for the whole process, so every test shares one client.
        val client = RecordingAnalytics()
    }

    private fun analytics(): AppLifecycleAnalytics {
        val cam = CAM.initialize(
            CAMConfig.Builder().addClient(CAMClientConfig(client)).ioDispatcher(Dispatchers.Unconfined).build()
        )
        return AppLifecycleAnalytics(CamAnalyticsTracker(cam, RuntimeEnvironment.getApplication()))
    }

    private fun lastEvent(name: String): Map<String, Any?> {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            client.events.lastOrNull { it.eventIdentifiers.eventName == name }?.let { return it.attributes.orEmpty() }
            Thread.sleep(20)
        }
        throw AssertionError("no $name event reached the client")
    }

    /** Positive numbers are sent as text, zero and blanks as "NA"; the source and UTM come from the launch state. */
    @Test
    fun launchEventIsBuiltFromItsInputsAndTheLaunchState() {
        AppLaunchState.appOpenSource = "notification_daily"
        AppLaunchState.appOpenSourceType = "notification"
        AppLaunchState.lastUtmSource = ""
        AppLaunchState.lastUtmMedium = "push"
        AppLaunchState.lastUtmCampaign = "diwali"

        analytics().trackLaunchPropDetected(pageLoadTimeMs = 1500L, sourceLocation = "", sessionNumber = 3, openRankOfDay = 0)

        val props = lastEvent("App_LaunchProp_Detected")
        assertEquals("App_Lifecycle", props["element_type"])
        assertEquals("1500", props["page_load_time_ms"])
        assertEquals("NA", props["entry_source"])
        assertEquals("3", props["session_number"])
        assertEquals("NA", props["open_rank_of_day"])
        assertEquals("notification_daily", props["app_open_source"])
        assertEquals("notification", props["source_location"])
        assertEquals("NA", props["utm_source"])
        assertEquals("push", props["utm_medium"])
        assertEquals("diwali", props["utm_campaign"])
    }

    /** A blank failure reason becomes "NA"; the duration is sent as it is, even when zero. */
    @Test
    fun crashEventKeepsTheDurationAndFillsBlanks() {
        analytics().trackCrash(crashStage = "startup", failureReason = " ", sessionDuration = 0L)

        val props = lastEvent("App_Page_Failed")
        assertEquals("startup", props["crash_stage"])
        assertEquals("NA", props["failure_reason"])
        assertEquals("0", props["session_duration"])
    }
}
