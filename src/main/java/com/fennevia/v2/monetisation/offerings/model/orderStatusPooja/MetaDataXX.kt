/*
 * Wraps one text string for a watch-video label.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class MetaDataXX(
    val watch_video_text: String
): Serializable
