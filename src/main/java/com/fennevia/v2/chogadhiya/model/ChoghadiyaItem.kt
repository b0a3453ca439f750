/*
 * All four fields default to null, so an item may set only some of them.
 */
package com.fennevia.v2.chogadhiya.model

import com.fennevia.v2.hora.model.Helptext
import com.fennevia.v2.hora.model.WhatsappShare

data class ChoghadiyaItem(
    val choghadiya: Choghadiya? = null,
    val helptext: Helptext? = null,
    val whatsapp_share: WhatsappShare? = null,
    val title: String? = null
)
