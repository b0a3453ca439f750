/*
 * Mirrors HoraResponse field for field, so both parse the same payload shape. Only the model name
 * constant in the companion differs.
 */
package com.fennevia.v2.hora.model

import com.fennevia.v2.calendar.daily.model.PHRCMetaData
import com.google.gson.annotations.SerializedName

/**
 * Tomorrow's Hora response model.
 */
data class TomorrowHoraResponse(
    val primaryId: Int,
    val hora: List<Hora>?,
    val helptext: Helptext?,
    val whatsapp_share: WhatsappShare?,
    @SerializedName("meta_data") val metaData: PHRCMetaData?
) {
    companion object {
        const val TOMORROW_HORA_MODEL_NAME = "tomorrow_hora_model"
    }
}
