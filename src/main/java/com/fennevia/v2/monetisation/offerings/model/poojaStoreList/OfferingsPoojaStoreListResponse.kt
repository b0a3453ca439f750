/*
 * Wraps one page of pooja store cards together with a last-page flag. deepCopy serialises the
 * response to JSON and parses it back, so the copy gets new card objects.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import com.google.gson.Gson

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * primaryId has neither a default nor a SerializedName, so Kotlin callers must supply it. Gson can
 * map it only from a literal primaryId key.
 */
data class OfferingsPoojaStoreListResponse(
    val primaryId: Int,
    @SerializedName("cards")
    val cards: List<OfferingsPoojaStoreListItemModel>? = null,
    @SerializedName("is_last_page")
    val isLastPage: Boolean?,
) : Serializable {
    // Deep copy through a JSON round trip
    fun deepCopy(): OfferingsPoojaStoreListResponse =
        Gson().fromJson(
            Gson().toJson(
                this,
                OfferingsPoojaStoreListResponse::class.java
            ), OfferingsPoojaStoreListResponse::class.java
        )

    companion object {
        const val OFFERINGS_POOJA_STORE_LIST_MODEL = "offerings_pooja_store_list_model"
    }
}
