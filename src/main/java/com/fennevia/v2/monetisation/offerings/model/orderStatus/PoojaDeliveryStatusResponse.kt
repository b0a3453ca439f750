package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * primaryId has no SerializedName, so it binds by its own name; the other three fields may be null when
 * the response omits them.
 */
data class PoojaDeliveryStatusResponse(val primaryId : Int , @SerializedName("delivery_partner_name") val deliveryPartnerName : String? ,@SerializedName("tracking_id")val trackingId : String? ,@SerializedName("tracking_data")val trackingData : List<TrackingDeliveryData>? ) : Serializable {
    companion object {
        /**
         * Key for passing this Serializable model between screens.
         */
        const val POOJA_DELIVERY_UPDATE_LIST_MODEL = "pooja_delivery_update_list_model"
    }
}
