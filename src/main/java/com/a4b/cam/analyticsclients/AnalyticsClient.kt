package com.a4b.cam.analyticsclients

import com.a4b.cam.AnalyticsEvent
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONException

/**
 * Contract shared by each analytics backend; init is suspending and answers whether the backend
 * started (CAMManager starts each client and follows its clientStatus).
 */
interface AnalyticsClient {
    suspend fun init(): Boolean
    @Throws(JSONException::class)
    fun recordEvent(event: AnalyticsEvent)
    fun setUserProperties(properties: Map<String, Any?>)
    fun reset()
    fun identify(userId: String)
    /**
     * Default body does nothing, so backends without aliasing need not override it.
     */
    fun alias(previousId: String, newUserId: String) {}
    fun setSuperProperties(properties: Map<String, Any?>)

    val clientName: String
    val clientStatus: StateFlow<*>
}
