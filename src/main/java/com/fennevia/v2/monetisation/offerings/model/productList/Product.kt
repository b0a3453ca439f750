/*
 * Holds one product entry that Gson builds from JSON. Each @SerializedName maps a snake_case key
 * such as "store_id" onto a camelCase property, and unannotated properties match keys by their
 * exact name. The class implements Serializable so a whole Product can go through Java
 * serialization, which also needs its non-null MetaData, AdditionalData and Cta values to be
 * serializable.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import com.fennevia.model.AdditionalData
import com.fennevia.v2.monetisation.offerings.model.postOrder.MetaData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties declared var, such as price, quantity, addedQuantity and isSelected, can change after
 * parsing, and data-class equals and hashCode cover every constructor property. Note that
 * storeNameNew reads the JSON key "store_name", while storeName is read only from a key literally
 * named "storeName".
 */
data class Product(
    var id: String,
    @SerializedName("bestseller")
    val bestSeller: Boolean,
    @SerializedName("bottomsheet_image_url")
    val bottomsheetImageUrl: String?,
    val description: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("multi_add")
    val multiAdd: Boolean,
    val name: String?,
    var price: Float?,
    var quantity: Long?,
    @SerializedName("store_id")
    val storeId: String?,
    @SerializedName("store_name")
    val storeNameNew: String?,
    var type: String?,
    @SerializedName("prayer_text")
    val prayerText: String? = "",
    @SerializedName("is_selected")
    var isSelected: Boolean? = false,
    @SerializedName("meta_data")
    val metaData: MetaData?,
    @SerializedName("info_text")
    val infoText: String?,
    @SerializedName("member_size")
    val memberSize: Int?,
    @SerializedName("additional_info")
    val additionalInfo: String?,
    @SerializedName("additional_data")
    val additionalData: AdditionalData? = null,
    var addedQuantity: Long,
    @SerializedName("batch_size")
    var batchSize: Long?,
    @SerializedName("base_price")
    var basePrice: Float?,
    @SerializedName("is_discounted")
    var isDiscounted: Boolean? = false,
    @SerializedName("user_segment_id")
    var userSegmentId: String?,
    @SerializedName("campaign_id")
    var campaignId: String?,
    @SerializedName("process_date")
    var processDate: String?,
    var storeName: String? = "",
    val currency: String?,
    @SerializedName("currency_symbol")
    val currencySymbol: String?,
    @SerializedName("short_name")
    var shortName: String?,
    @SerializedName("active")
    var active: String?,
    @SerializedName("language_code")
    var languageCode: String?,

    @SerializedName("cta")
    var cta: Cta? = null,

    var isAddOn: Boolean? = false,
    var skuPosition: Int? = 0
) : Serializable {
    companion object {
        /**
         * A compile-time constant string, reachable as Product.PRODUCT_MODEL without an instance.
         */
        const val PRODUCT_MODEL = "product_model"
    }
}
