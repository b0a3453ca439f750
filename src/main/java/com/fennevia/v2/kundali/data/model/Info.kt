/*
 * Title, subtitle, message lines and video link for a rewards response.
 */
package com.fennevia.v2.kundali.data.model

import java.io.Serializable

data class Info(
    val messages: List<String>,
    val sub_title: String,
    val title: String,
    val video_url: String
) : Serializable
