package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.monetisation.offerings.model.storeList.Tag
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field except isOpen is nullable, so a missing key yields null rather than failing; isOpen
 * needs a boolean.
 */
data class StoreCard(

    @field:b_2("cover_media")
    val coverMedia: CoverMedia?,

    val cta: Cta?,

    @field:b_2("inventory_id")
    val inventoryId: String?,

    @field:b_2("is_open")
    val isOpen: Boolean,

    val metrics: Metrics?,

    @field:b_2("store_id")
    val storeId: String?,

    val tag: Tag?,

    val title: String?,

    val description: String?,

    @field:b_2("service_type")
    val serviceType: String?

): Serializable
