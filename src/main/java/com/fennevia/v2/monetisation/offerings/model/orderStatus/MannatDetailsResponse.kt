package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * primaryId is non-null Int with no SerializedName, so it maps by its own name.
 */
data class MannatDetailsResponse(
    val primaryId: Int,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("mannat_data")
    val mannatData: MannatData?,
    @SerializedName("meta_data")
    val mannatMetaData: MannatMetaData?
) : Serializable {
    /**
     * Key string, likely for passing a list of these between screens.
     */
    companion object {
        const val MANNAT_DETAILS_LIST_MODEL = "mannat_details_list_model"
    }
}
