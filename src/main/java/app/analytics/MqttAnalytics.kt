package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import android.util.Log
import app.ui6.ErrorLogger

class MqttAnalytics(val analytics: FirebaseAnalytics) {
    fun logError(errorType: String, errorMessage: String?) {
        // The log line keeps the full message, while the analytics parameter below is cut to 100
        // characters.
        ErrorLogger.logError("SMMqttDiag", "mqtt_error type=$errorType message=${errorMessage ?: "unknown"}")
        val bundle = Bundle().apply {
            putString("error_type", errorType)
            // Null messages are reported as "unknown" in both the log and the event, so the
            // parameter is never absent.
            putString("message", (errorMessage ?: "unknown").take(100))
        }
        analytics.logEvent("mqtt_error", bundle)
    }

    fun logSubscribeFailure(topic: String, reason: String) {
        ErrorLogger.logError("SMMqttDiag", "mqtt_subscribe_failure topic=$topic reason=$reason")
        val bundle = Bundle().apply {
            // Topic and reason are capped at 100 characters in the event but logged in full.
            putString("topic", topic.take(100))
            putString("reason", reason.take(100))
        }
        analytics.logEvent("mqtt_subscribe_failure", bundle)
    }

    fun logMessageReceived(messageType: String) {
        Log.d("SMMqttDiag", "mqtt_message_received type=$messageType")
        val bundle = Bundle().apply {
            // The message type goes into the event uncapped, unlike the error and
            // subscribe-failure parameters.
            putString("message_type", messageType)
        }
        analytics.logEvent("mqtt_message_received", bundle)
    }
}
