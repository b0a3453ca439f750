/*
 * Carries a nullable event and Data value, both bound by their own names.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

data class VideoFullfillmentIndicatorModel (
    val event: String?,
    val data: Data?
) : Serializable
