package com.fennevia.v2.monetisation.offerings.model.servicesModel

import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ListItemsItem
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so a no-argument constructor exists. listItems is a var, so
 * equals and hashCode change when it is reassigned.
 */
data class TodayImportancePooja(
    @b_2("header")
    val header: String? = null,

    @b_2(value = "list_items", alternate = ["store_info"])
    var listItems : List<ListItemsItem>? = null
    ) : Serializable
