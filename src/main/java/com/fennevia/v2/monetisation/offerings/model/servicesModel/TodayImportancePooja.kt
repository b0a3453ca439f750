/*
 * Holds a nullable header and a pooja item list, both defaulting to null.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ListItemsItem
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson reads listItems from list_items, or from store_info when the JSON uses that key instead.
 */
data class TodayImportancePooja(
    @SerializedName("header")
    val header: String? = null,

    @SerializedName(value = "list_items", alternate = ["store_info"])
    var listItems : List<ListItemsItem>? = null
    ) : Serializable
