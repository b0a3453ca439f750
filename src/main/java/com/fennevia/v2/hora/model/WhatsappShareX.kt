/*
 * Holds share content: header, sub header, image URL and button info.
 */
package com.fennevia.v2.hora.model

data class WhatsappShareX(
    val button_info: ButtonInfo,
    val header: String,
    val image_url: String,
    val sub_header: String
)
