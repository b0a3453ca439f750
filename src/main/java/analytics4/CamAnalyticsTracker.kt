/*
 * Forwards screen, widget, user, device and global analytics to the CAM instance, and routes
 * JSONObject/JSONArray property values on their own path. Event properties pass through
 * AnalyticsJson.filterProperties before cam.track, which drops unwanted deep-link and null values
 * and parses JSON-key strings. For user and global properties, plain values go to CAM. JSON values
 * go to each CAM client except the one named "MoEngage", and then to MoEngage one attribute at a
 * time. The only state held is the CAM instance and the Context used for the MoEngage calls, while
 * screen ids are read from CurrentScreenHolder at call time.
 */
package analytics4

import android.content.Context
import com.a4b.cam.CAM
import com.a4b.cam.DefaultProductFlow
import com.a4b.cam.EventIdentifiers
import com.a4b.cam.ProductFlow
import com.a4b.cam.StateEvent
import com.a4b.cam.analyticsclients.AnalyticsClient
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.DeviceSuperProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.UserProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import event.EventBuilder
import com.moengage.core.analytics.MoEAnalyticsHelper
import org.json.JSONArray
import org.json.JSONObject

class CamAnalyticsTracker(val cam: CAM,
                                   private val context: Context
) : AnalyticsTracker {

    /**
     * Every event is filtered first. For example, {deeplink_url: "NA", page_details: "{\"a\":1}"}
     * reaches CAM with only page_details, now holding a JSONObject.
     */
    override fun track(screen: ScreenName, action: Action, properties: Map<out Property, Any?>) {
        val filtered = AnalyticsJson.filterProperties(properties)
            cam.track(screen, action, filtered)
    }

    override fun trackWidget(screen: ScreenName, widget: Widget, action: Action, properties: Map<out Property, Any?>) {
        val filtered = AnalyticsJson.filterProperties(properties)
            cam.track(screen, widget, action, filtered)
    }

    /** A widget event with its properties put in an [EventBuilder] block. */
    fun track(screen: ScreenName, widget: Widget, action: Action, build: EventBuilder.() -> Unit) =
        trackWidget(screen, widget, action, EventBuilder().apply(build).build())

    /**
     * The impression and click shorthands only fix the action, and their builder output still goes
     * through trackWidget's filtering.
     */
    fun trackImpression(screen: ScreenName, widget: Widget, build: EventBuilder.() -> Unit) =
        track(screen, widget, Action.IMPRESSION, build)

    fun trackClick(screen: ScreenName, widget: Widget, build: EventBuilder.() -> Unit) =
        track(screen, widget, Action.CLICK, build)

    override fun setScreenProperties(properties: Map<ScreenProperty, String>) {
        val hasScreenName = properties.containsKey(ScreenProperty.SCREEN_NAME)
        val hasPreviousScreen = properties.containsKey(ScreenProperty.PREVIOUS_SCREEN)
        // A copy is built only when a screen name or previous screen is present; otherwise the
        // caller's map goes to CAM as is.
        val mergedProperties = if (hasScreenName || hasPreviousScreen) {
            buildMap<ScreenProperty, String> {
                putAll(properties)
                // Fill in missing screen ids from the current screen holder.
                if (hasScreenName && !containsKey(ScreenProperty.SCREEN_ID)) {
                    // An id the caller supplied is never replaced, and an empty holder id is not
                    // added. So SCREEN_NAME with an empty currentScreenId reaches CAM without
                    // SCREEN_ID.
                    CurrentScreenHolder.currentScreenId.takeIf { it.isNotEmpty() }
                        ?.let {
                            put(ScreenProperty.SCREEN_ID, it)
                        }
                }
                if (hasPreviousScreen && !containsKey(ScreenProperty.PREVIOUS_SCREEN_ID)) {
                    CurrentScreenHolder.previousScreenId.takeIf { it.isNotEmpty() }?.let {
                        put (ScreenProperty.PREVIOUS_SCREEN_ID, it)
                    }
                }
            }
        } else {
            properties
        }
        cam.setScreenProperties(mergedProperties)
    }

    override fun setUserProperties(properties: Map<String, String?>) {
        // Keys that UserProperty.fromValue does not recognise are dropped, and so are null values.
        val camProperties = buildMap<UserProperty, String> {
            properties.forEach { (property, value) ->
                val cam = UserProperty.fromValue(property)
                if (cam != null && value != null) put(cam, value)
            }
        }
        // When nothing is left after mapping, CAM is not called at all.
        if (camProperties.isNotEmpty()) {
            cam.setUserProperties(camProperties)
        }
    }

    override fun setDeviceProperties(properties: Map<out Property, Any>) {
        // Only DeviceSuperProperty keys are kept, and any other Property key is dropped without
        // notice.
        cam.setDeviceProperties(properties.mapNotNull { (k, v) -> (k as? DeviceSuperProperty)?.to(v) }.toMap())
    }

    override fun setUserAndJsonProperties(properties: Map<out Property, Any>) {
        // JSON values are kept out of CAM's user properties. They reach the non-MoEngage clients
        // through sendToClients and MoEngage through sendJsonAttributes.
        val setProperties = properties.filterValues { it !is JSONObject && it !is JSONArray }
        if (setProperties.isNotEmpty()) {
            cam.setUserProperties(setProperties.mapNotNull { (k, v) -> (k as? UserProperty)?.to(v) }.toMap())
        }
        sendToClients(properties) { client, params ->
            client.setUserProperties(params)
        }
        sendJsonAttributes(properties)
    }

    override fun setGlobalProperties(properties: Map<out Property, Any>) {
        // This uses the same split as setUserAndJsonProperties, but CAM only receives
        // SuperProperty keys and the clients get JSON values as super properties.
        val globalProperties = properties.filterValues { it !is JSONObject && it !is JSONArray }
        if (globalProperties.isNotEmpty()) {
            cam.setGlobalProperties(globalProperties.mapNotNull { (k, v) -> (k as? SuperProperty)?.to(v) }.toMap())
        }
        sendToClients(properties) { client, params ->
            client.setSuperProperties(params)
        }
        sendJsonAttributes(properties)
    }

    override fun sendToClients(properties: Map<out Property, Any>,
                               action: (AnalyticsClient, Map<String, Any>) -> Unit) {
        // Only JSONObject/JSONArray values are sent, and with none present no client is called.
        val jsonProperties = properties.filterValues { it is JSONObject || it is JSONArray }
        if (jsonProperties.isEmpty() ) return

        // Clients receive string keys, taken from each Property's value, rather than Property
        // objects.
        val payload = jsonProperties.mapKeys { it.key.value }
        forEachClientButMoEngage { client -> action(client, payload) }
    }

    /** Runs [action] for every client except MoEngage; a failing client must not stop the others. */
    private fun forEachClientButMoEngage(action: (AnalyticsClient) -> Unit) {
        cam.getClients()
            .map { it.client }
            .filterNot { it.clientName == "MoEngage" }
            .forEach { client ->
                try {
                    action(client)
                } catch (e: Exception) {
                    // A failing client must not stop the others.
                }
            }
    }

    /**
     * This path serves MoEngage alone, the client that forEachClientButMoEngage leaves out, so
     * JSON values reach every client through one route or the other.
     */
    override fun sendJsonAttributes(properties: Map<out Property, Any>) {
        properties
            .filter { it.value is JSONObject || it.value is JSONArray }
            .forEach { (property, value) ->
                try {
                    // The attribute name is the property's value string, and the
                    // JSONObject/JSONArray is passed through unchanged.
                    MoEAnalyticsHelper.setUserAttribute(
                        context, property.value,
                        value)
                } catch (e: Exception) {
                    // Ignored: one failing attribute must not stop the rest.
                }
            }
    }

    override fun setUserId(userId: String) = cam.setUserId(userId)

    override fun aliasUser(newUserId: String) = cam.aliasUser(newUserId)

    /**
     * The install/last-link attribution report: one event named after the payload's "baseData"
     * ("Attribution") with the id, the time and the payload's fields, given to every client except
     * MoEngage (as [sendToClients]); a failing client doesn't stop the others.
     */
    fun trackAppAttribution(id: String, jsonObject: JSONObject, eventTime: Long) {
        val attributes = mutableMapOf<String, Any?>("id" to id, "event_time" to eventTime)
        // Each payload field is stored as its toString() text, so nested objects and numbers
        // arrive as strings. A field named id or event_time overwrites the values set just above.
        jsonObject.keys().forEach { key -> attributes[key] = jsonObject.opt(key)?.toString() }
        val identifiers = object : EventIdentifiers {
            override val eventName: String = jsonObject.optString("baseData", "Attribution")
            override val productFlow: ProductFlow = DefaultProductFlow(flowName = "default")
            override val isDebug: Boolean = false
            override val isEnabled: Boolean = true
        }
        // The attributes map is both the event's data and its state, and is named after
        // identifiers.eventName.
        val event = StateEvent.State(attributes, identifiers.eventName, identifiers)
        forEachClientButMoEngage { client -> client.recordEvent(event) }
    }
}
