package testing

import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.ClientStatus
import com.a4b.cam.analyticsclients.AnalyticsClient
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

/** An analytics client that keeps every event the app hands it in [events], for tests that check what a job reports. */
class RecordingAnalytics(val events: MutableList<AnalyticsEvent> = CopyOnWriteArrayList()) : AnalyticsClient {
    override val clientName = "Recording"
    override val clientStatus = MutableStateFlow(ClientStatus.INITIALISED)
    override suspend fun init() = true
    override fun recordEvent(event: AnalyticsEvent) { events += event }
    override fun setUserProperties(properties: Map<String, Any?>) {}
    override fun reset() {}
    override fun identify(userId: String) {}
    override fun setSuperProperties(properties: Map<String, Any?>) {}
}
