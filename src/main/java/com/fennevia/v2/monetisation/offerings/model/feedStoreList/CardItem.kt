/*
 * One store item shown inside a feed card, mapped by Gson from snake_case keys; the import renames
 * the home Cta type to CtaX.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import com.fennevia.v2.home.base.model.Cta as CtaX
import com.fennevia.v2.monetisation.offerings.model.storeList.Tag
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The media field is read from the cover_media key, and serviceType from service_type.
 */
data class CardItem(
    val description: String,
    @SerializedName("cover_media")
    val media: MediaX,
    val cta: CtaX,
    val inventory_id: String,
    val is_open: Boolean?,
    val metrics: Metrics?,
    val store_id: String,
    val tag: Tag?,
    val title: String,
    @SerializedName("service_type")
    val serviceType: String?
):Serializable
