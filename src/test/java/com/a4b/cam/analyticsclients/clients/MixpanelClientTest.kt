/*
 * Builds a MixpanelClient with the Robolectric application and a config token. The test
 * initialises it and confirms the INITIALISED status. It then records a state event whose only
 * attribute is NaN, and passes simply if recordEvent returns.
 */
package com.a4b.cam.analyticsclients.clients

import com.a4b.cam.ClientStatus
import com.a4b.cam.DefaultProductFlow
import com.a4b.cam.EventIdentifiers
import com.a4b.cam.StateEvent
import com.a4b.cam.analyticsclients.MixpanelConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MixpanelClientTest {

    /** An attribute JSON can't hold (0.0 / 0.0) fails the event inside recordEvent: nothing is thrown to the caller. */
    @Test
    fun eventWithANonFiniteAttributeDoesNotThrow() {
        val client = MixpanelClient(RuntimeEnvironment.getApplication(), MixpanelConfig("test-token"))
        // init is run to completion first, so the failure exercised lies in recording the event,
        // not in setup.
        runBlocking { client.init() }
        assertEquals(ClientStatus.INITIALISED, client.clientStatus.value)
        val identifiers = object : EventIdentifiers {
            override val eventName = "ratio_shown"
            override val productFlow = DefaultProductFlow("default")
            override val isDebug = false
            override val isEnabled = true
        }
        // 0.0 / 0.0 is NaN. No assertion follows this call, so the test's only check is that no
        // exception escapes.
        client.recordEvent(StateEvent.State(mapOf("ratio" to 0.0 / 0.0), "ratio_shown", identifiers))
    }
}
