package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.text.z_2
import n1.StringUtils
import app.ui6.ErrorLogger

class MqttAnalytics(val analytics: FirebaseAnalytics) {
    fun logError(errorType: String, message: String?) {
        // The log line keeps the full message, while the analytics parameter below is cut to 100
        // characters.
        ErrorLogger.logError("SMMqttDiag", "mqtt_error type=$errorType message=${message ?: "unknown"}")
        val bundle = Bundle().apply {
            putString("error_type", errorType)
            // Null messages are reported as "unknown" in both the log and the event, so the
            // parameter is never absent.
            putString("message", z_2.G(100, message ?: "unknown"))
        }
        analytics.logEvent("mqtt_error", bundle)
    }

    fun logSubscribeFailure(topic: String, reason: String) {
        ErrorLogger.logError("SMMqttDiag", "mqtt_subscribe_failure topic=$topic reason=$reason")
        val bundle = Bundle().apply {
            // Topic and reason are capped at 100 characters in the event but logged in full.
            putString("topic", z_2.G(100, topic))
            putString("reason", z_2.G(100, reason))
        }
        analytics.logEvent("mqtt_subscribe_failure", bundle)
    }

    fun logMessageReceived(messageType: String) {
        StringUtils.logMessage("mqtt_message_received type=", messageType, "SMMqttDiag", "tag", "message")
        val bundle = Bundle().apply {
            // The message type goes into the event uncapped, unlike the error and
            // subscribe-failure parameters.
            putString("message_type", messageType)
        }
        analytics.logEvent("mqtt_message_received", bundle)
    }
}
