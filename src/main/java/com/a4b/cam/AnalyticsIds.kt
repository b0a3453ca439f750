/*
 * Bundles optional identifiers from three analytics services, each null by default.
 */
package com.a4b.cam

data class AnalyticsIds(
    val mixpanelDistinctId: String? = null,
    val appsflyerId: String? = null,
    val firebaseInstanceId: String? = null)
