/*
 * Forwards analytics events to the context's CourierConnection, first filling an empty user id
 * from the user or guest id in Koin-injected preferences; a null model is ignored.
 */
package com.fennevia.v2.analytics.helper

import android.content.Context

import com.fennevia.helper.Utils
import com.fennevia.v2.analytics.model.AnalyticsBaseModel
import com.fennevia.v2.analytics.util.CourierConnection

import app.preferences.AppPreferences

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MqttAnalytics(val context: Context) : KoinComponent {

    val prefs: AppPreferences by inject()

    fun logData(message: String) {

    }

    fun pushEvents(analyticsBaseModel: AnalyticsBaseModel?) {
        analyticsBaseModel?.let {
            // Only an empty string counts here; a null userData or userId makes this false, so the
            // event is sent unchanged.
            if (it.userData?.userId?.isEmpty() == true) {
                // An event with an empty user id is only sent once a user or guest id is known
                if (Utils.getUserOrGuestId(prefs).isNotEmpty()) {
                    it.userData?.userId = Utils.getUserOrGuestId(prefs)
                    CourierConnection.getInstance(context).sendAnalyticsEvent(it)
                }
            } else {
                CourierConnection.getInstance(context).sendAnalyticsEvent(it)
            }
        }
    }
}
