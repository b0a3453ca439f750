/*
 * Carries a share block's type, a visibility flag and nested share details.
 */
package com.fennevia.v2.hora.model

data class WhatsappShare(
    val type: String,
    val visible: Boolean,
    val whatsapp_share: WhatsappShareX
)
