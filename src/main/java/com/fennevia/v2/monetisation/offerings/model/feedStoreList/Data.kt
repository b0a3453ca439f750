/*
 * Element type of Metrics.metricsData; icon and info may each be null.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class Data(
    val icon: String?,
    val info: String?
): Serializable
