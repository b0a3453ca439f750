/*
 * Describes one store card in a feed: cover media, call to action, open state, metrics, tag,
 * title, description and service type. SerializedName maps the snake_case keys onto the camelCase
 * properties.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.monetisation.offerings.model.storeList.Tag
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class StoreCard(

    @field:SerializedName("cover_media")
    val coverMedia: CoverMedia?,

    val cta: Cta?,

    @field:SerializedName("inventory_id")
    val inventoryId: String?,

    @field:SerializedName("is_open")
    val isOpen: Boolean,

    val metrics: Metrics?,

    @field:SerializedName("store_id")
    val storeId: String?,

    val tag: Tag?,

    val title: String?,

    val description: String?,

    @field:SerializedName("service_type")
    val serviceType: String?

): Serializable
