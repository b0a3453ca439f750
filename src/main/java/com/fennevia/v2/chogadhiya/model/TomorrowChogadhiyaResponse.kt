/*
 * Has the same fields and nullability as ChogadhiyaResponse, with meta_data mapped onto metaData
 * by SerializedName.
 */
package com.fennevia.v2.chogadhiya.model

import com.fennevia.v2.calendar.daily.model.PHRCMetaData
import com.fennevia.v2.hora.model.Helptext
import com.fennevia.v2.hora.model.WhatsappShare
import com.google.gson.annotations.SerializedName

data class TomorrowChogadhiyaResponse(
    val primaryId: Int,
    val choghadiya: List<Choghadiya>?,
    val helptext: Helptext?,
    val whatsapp_share: WhatsappShare?,
    @field:SerializedName("meta_data")
    val metaData: PHRCMetaData?
) {
    companion object {
        /**
         * Differs from CHOGADHIYA_MODEL_NAME, keeping the two models' name strings apart.
         */
        const val TOMORROW_CHOGADHIYA_MODEL_NAME = "tomorrow_chogadhiya_model"
    }
}
