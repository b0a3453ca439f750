package com.fennevia.v2.chogadhiya.model

import com.fennevia.v2.calendar.daily.model.PHRCMetaData
import com.fennevia.v2.hora.model.Helptext
import com.fennevia.v2.hora.model.WhatsappShare
import com.google.gson.annotations.SerializedName

/**
 * Every field except primaryId is nullable, so callers must handle absent lists and sections.
 * metaData is mapped from the "meta_data" key through SerializedName.
 */
data class ChogadhiyaResponse(
    val primaryId: Int,
    val choghadiya: List<Choghadiya>?,
    val helptext: Helptext?,
    val whatsapp_share: WhatsappShare?,
    @field:SerializedName("meta_data")
    val metaData: PHRCMetaData?
) {
    companion object {
        /**
         * Constant name used to tag this model; changing it breaks lookups keyed on it.
         */
        const val CHOGADHIYA_MODEL_NAME = "chogadhiya_model"
    }
}
