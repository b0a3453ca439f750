/*
 * Gson-parsed FAQ payload: an optional id plus entries from the "faq_list" key, where both the
 * list and each entry may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.faqList

import com.fennevia.v2.monetisation.offerings.model.storeList.Faqs
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FaqResponse(
    val primaryId: Int?,
    @SerializedName("faq_list")
    val faqList: List<Faqs?>?
):Serializable{
    companion object{
        const val FAQ_MODEL = "faq_model"
    }
}
