package com.fennevia.v2.monetisation.offerings.model.storeList

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import com.fennevia.v2.monetisation.offerings.model.postOrder.MetaData
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Properties with b_2 take their key from that annotation; the rest use the property name. Fields
 * after title have defaults, but metaData and isDiscountAvailable do not, so callers must pass
 * them (by name when skipping defaulted ones). Implements Serializable, so every nested type must
 * be Serializable too. iconUrlVisibility is non-null with no default, unlike isOpen and active,
 * which fall back to false.
 */
data class Store(
    val city: String?,
    @b_2("cover_media")
    val coverMedia: CoverMedia?,
    val cta: Cta?,
    @b_2("short_description")
    val shortDescription: String?,
    @b_2("long_description")
    val longDescription: String?,
    @b_2("icon_url")
    val iconUrl: String?,
    @b_2("item_image_url")
    val itemImageUrl: String?,
    @b_2("icon_url_visibility")
    val iconUrlVisibility: Boolean,
    val state: String?,
    @b_2("store_id")
    val storeId: String?,
    @b_2("sub_title")
    val subTitle: String?,
    val title: String?,
    @b_2("is_open")
    val isOpen: Boolean = false,
    @b_2("hub_id")
    val hubId: String? = null,
    val active: Boolean = false,
    val position: Int? = null,
    @b_2("display_title")
    val displayTitle: String? = null,
    val metrics: Metrics? = null,
    val tag: Tag? = null,
    @b_2("service_type")
    val serviceType: String? = null,
    @b_2("whatsapp_share_media")
    val whatsappShareMedia: WhatsappShareMedia? = null,
    @b_2("meta_data")
    val metaData: MetaData?,
    @b_2("is_discount_available")
    val isDiscountAvailable: Boolean?
) : Serializable
