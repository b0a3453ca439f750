/*
 * Holds button info with a header, sub-header and image URL.
 */
package com.fennevia.v2.calendar.daily.model

data class WhatsappShare(
    val button_info: ButtonInfo,
    val header: String,
    val image_url: String,
    val sub_header: String
)
