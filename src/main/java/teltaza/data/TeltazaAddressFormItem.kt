package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so s_item_id and quantity must be present when decoding.
 */
@Serializable
data class TeltazaAddressFormItem(
    @SerialName("s_item_id")
    val storeItemId: String,
    @SerialName("quantity")
    val quantity   : Int
)
