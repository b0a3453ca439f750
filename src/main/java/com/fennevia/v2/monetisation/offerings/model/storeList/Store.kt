package com.fennevia.v2.monetisation.offerings.model.storeList

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import com.fennevia.v2.monetisation.offerings.model.postOrder.MetaData
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Properties with SerializedName take their key from that annotation; the rest use the property name. Fields
 * after title have defaults, but metaData and isDiscountAvailable do not, so callers must pass
 * them (by name when skipping defaulted ones). Implements Serializable, so every nested type must
 * be Serializable too. iconUrlVisibility is non-null with no default, unlike isOpen and active,
 * which fall back to false.
 */
data class Store(
    val city: String?,
    @SerializedName("cover_media")
    val coverMedia: CoverMedia?,
    val cta: Cta?,
    @SerializedName("short_description")
    val shortDescription: String?,
    @SerializedName("long_description")
    val longDescription: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("item_image_url")
    val itemImageUrl: String?,
    @SerializedName("icon_url_visibility")
    val iconUrlVisibility: Boolean,
    val state: String?,
    @SerializedName("store_id")
    val storeId: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    val title: String?,
    @SerializedName("is_open")
    val isOpen: Boolean = false,
    @SerializedName("hub_id")
    val hubId: String? = null,
    val active: Boolean = false,
    val position: Int? = null,
    @SerializedName("display_title")
    val displayTitle: String? = null,
    val metrics: Metrics? = null,
    val tag: Tag? = null,
    @SerializedName("service_type")
    val serviceType: String? = null,
    @SerializedName("whatsapp_share_media")
    val whatsappShareMedia: WhatsappShareMedia? = null,
    @SerializedName("meta_data")
    val metaData: MetaData?,
    @SerializedName("is_discount_available")
    val isDiscountAvailable: Boolean?
) : Serializable
