/*
 * Top-level response holding an id and the card list, which Gson reads from the "cards" key.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferingsServicesResponse(
    val primaryId : Int,
    @SerializedName("cards")
    val  offeringsServicesModel: List<OfferingsServicesModel>?
): Serializable {
    /**
     * Mixes the primaryId and list hashes with factor 31; a null list adds 0.
     */
    override fun hashCode(): Int {
        var result = primaryId.hashCode()
        result = 31 * result + offeringsServicesModel.hashCode()
          return result
    }

   companion object {
       const val OFFERINGS_SERVICE_LIST_MODEL_NAME: String = "offerings_services_list_model"
   }
}
