/*
 * Holds one parsed hora payload: an id, an optional hora list, help text, a share block and
 * metadata read from the "meta_data" key.
 */
package com.fennevia.v2.hora.model

import com.fennevia.v2.calendar.daily.model.PHRCMetaData
import com.google.gson.annotations.SerializedName

/**
 * Hora Response model.
 */
data class HoraResponse(
    val primaryId: Int,
    val hora: List<Hora>?,
    val helptext: Helptext?,
    val whatsapp_share: WhatsappShare?,
    @SerializedName("meta_data") val metaData: PHRCMetaData?
) {
    companion object {
        const val TODAY_HORA_MODEL_NAME = "today_hora_model"
    }
}
