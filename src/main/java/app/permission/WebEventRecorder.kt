/*
 * Turns a web event, given as three strings plus optional JSON, into a typed analytics call. Each
 * string must match, ignoring case, the value of a ScreenName, Widget or Action entry, or the
 * event is dropped silently. JSON keys are matched the same way against EventProperty entries. The
 * matched values and properties are then passed to the tracker's trackWidget.
 */
package app.permission

import android.webkit.JavascriptInterface
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import org.json.JSONObject

class WebEventRecorder(
    val tracker: AnalyticsTracker,
) {
    @JavascriptInterface
    fun recordWebEvent(screenName: String, objectName: String, action: String) {
        // Passes null properties so both overloads share one path.
        recordWebEvent(screenName, objectName, action, jsonProperties = null)
    }

    @JavascriptInterface
    fun recordWebEvent(screenName: String, objectName: String, action: String, jsonProperties: String?) {
        val screen = ScreenName.entries.firstOrNull { it.value.equals(screenName, ignoreCase = true) } ?: return
        val widget = Widget.entries.firstOrNull { it.value.equals(objectName, ignoreCase = true) } ?: return
        val actionType = Action.entries.firstOrNull { it.value.equals(action, ignoreCase = true) } ?: return
        // Unknown property keys are skipped; malformed JSON yields no properties.
        val properties = jsonProperties?.takeIf { it.isNotBlank() }
            ?.let {
                runCatching {
                    val json = JSONObject(it)
                    buildMap {
                        json.keys().forEach { key ->
                            val property = EventProperty.entries.firstOrNull { item ->
                                item.value.equals(key, ignoreCase = true)
                            }
                            if (property != null) {
                                // optString stores non-string values in string form; if two keys
                                // match one property ignoring case, the later put wins.
                                put(property, json.optString(key))
                            }
                        }
                    }
                }.getOrDefault(emptyMap())
            }.orEmpty()
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = screen,
            widget = widget,
            action = actionType,
            properties = properties,
        )
    }
}
