/*
 * A header plus a list of storeList Faqs; with no SerializedName, Gson uses the field names
 * directly.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

data class FaqItem(

	val header: String? = null,

	val faqs: List<com.fennevia.v2.monetisation.offerings.model.storeList.Faqs>? = null
) : Serializable
