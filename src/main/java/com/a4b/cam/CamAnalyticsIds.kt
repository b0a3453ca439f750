/*
 * Collects the IDs that the Mixpanel, AppsFlyer and Firebase clients registered on a CAM assign,
 * and returns them together in one AnalyticsIds value.
 */
package com.a4b.cam

import com.a4b.cam.analyticsclients.clients.AppsFlyerClient
import com.a4b.cam.analyticsclients.clients.FirebaseClient
import com.a4b.cam.analyticsclients.clients.MixpanelClient

suspend fun CAM.getAnalyticsIds(): AnalyticsIds {
    var mixpanelDistinctId: String? = null
    var appsFlyerId: String? = null
    var firebaseInstanceId: String? = null

    // If two clients of the same type are registered, the later one in list order wins; a missing
    // type leaves its ID null.
    this.getClients().forEach { clientConfig ->
        when (val client = clientConfig.client) {
            is MixpanelClient -> mixpanelDistinctId = client.getDistinctId()
            is AppsFlyerClient -> appsFlyerId = client.getAppsFlyerId()
            is FirebaseClient -> firebaseInstanceId = client.getFirebaseInstanceId()
            else -> {}
        }
    }

    return AnalyticsIds(
        mixpanelDistinctId = mixpanelDistinctId,
        appsflyerId = appsFlyerId,
        firebaseInstanceId = firebaseInstanceId
    )
}
