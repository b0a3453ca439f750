/*
 * Holds the data for one add-on item: display components for its text, prices, image and
 * add/remove tags, plus a count limit and a product id.
 */
package app.puja.cart

import app.components2.MediaComponent
import app.components2.TagComponent
import app.components2.TextBoxComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be absent from input; the components and productId
 * default to null and maxCount defaults to 1.
 */
@Serializable
data class AddOnItemPayload(
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val description: TextBoxComponent? = null,
    val price: TitleComponent? = null,
    @SerialName("discounted_price")
    val discountedPrice: TitleComponent? = null,
    val image: MediaComponent? = null,
    @SerialName("add_tag")
    val addTag: TagComponent? = null,
    @SerialName("remove_tag")
    val removeTag: TagComponent? = null,
    @SerialName("max_count")
    val maxCount: Int = 1,
    @SerialName("product_id")
    val productId: String? = null,
)
