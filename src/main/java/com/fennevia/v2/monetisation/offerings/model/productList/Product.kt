package com.fennevia.v2.monetisation.offerings.model.productList

import com.fennevia.model.AdditionalData
import com.fennevia.v2.monetisation.offerings.model.postOrder.MetaData
import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

data class Product(
    var id: String,
    @JsonField("bestseller")
    val bestSeller: Boolean,
    @JsonField("bottomsheet_image_url")
    val bottomsheetImageUrl: String?,
    val description: String?,
    @JsonField("image_url")
    val imageUrl: String?,
    @JsonField("multi_add")
    val multiAdd: Boolean,
    val name: String?,
    var price: Float?,
    var quantity: Long?,
    @JsonField("store_id")
    val storeId: String?,
    @JsonField("store_name")
    val storeNameNew: String?,
    var type: String?,
    @JsonField("prayer_text")
    val prayerText: String? = "",
    @JsonField("is_selected")
    var isSelected: Boolean? = false,
    @JsonField("meta_data")
    val metaData: MetaData?,
    @JsonField("info_text")
    val infoText: String?,
    @JsonField("member_size")
    val memberSize: Int?,
    @JsonField("additional_info")
    val additionalInfo: String?,
    @JsonField("additional_data")
    val additionalData: AdditionalData? = null,
    var addedQuantity: Long,
    @JsonField("batch_size")
    var batchSize: Long?,
    @JsonField("base_price")
    var basePrice: Float?,
    @JsonField("is_discounted")
    var isDiscounted: Boolean? = false,
    @JsonField("user_segment_id")
    var userSegmentId: String?,
    @JsonField("campaign_id")
    var campaignId: String?,
    @JsonField("process_date")
    var processDate: String?,
    var storeName: String? = "",
    val currency: String?,
    @JsonField("currency_symbol")
    val currencySymbol: String?,
    @JsonField("short_name")
    var shortName: String?,
    @JsonField("active")
    var active: String?,
    @JsonField("language_code")
    var languageCode: String?,

    @JsonField("cta")
    var cta: Cta? = null,

    var isAddOn: Boolean? = false,
    var skuPosition: Int? = 0
) : Serializable {
    // PRODUCT_MODEL is a shared key for passing this object, so sender and receiver must use the
    // same constant.
    companion object {
        const val PRODUCT_MODEL = "product_model"
    }
}
