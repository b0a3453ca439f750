/*
 * Wraps an optional Hora with metadata, help text, share data and title, each defaulting to null.
 */
package com.fennevia.v2.hora.model

import com.fennevia.v2.calendar.daily.model.PHRCMetaData

data class HoraItem(
    val hora: Hora? = null,
    val metaData: PHRCMetaData? = null,
    val helptext: Helptext? = null,
    val whatsapp_share: WhatsappShare? = null,
    val title: String? = null,
)
