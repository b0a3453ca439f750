/*
 * Serializable response holding an integer id and a nullable list of call items, which Gson reads
 * from the call_list key.
 */
package com.fennevia.v2.monetisation.offerings.model.astroTransactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AstroTransactionResponse(
    val primaryId: Int,
    @SerializedName("call_list")
    val callList: List<CallListItem>? = null
) :Serializable {


    companion object {
        const val ASTRO_TRANSACTIONS_MODEL = "astro_transactions_model"
    }




}
