/*
 * Product shown in a story, decoded by StoryProductDtoSerializer rather than a generated
 * serializer, so that serializer decides how JSON keys map to these fields.
 */
package app.dashboard

import kotlinx.serialization.Serializable

@Serializable(with = StoryProductDtoSerializer::class)
data class StoryProductDto (
    val skuId: String? = null,

    val title: StoryTextDto? = null,

    val imageUrl: String? = null,

    val price: StoryTextDto? = null,

    val mrp: StoryTextDto? = null,

    val discount: StoryTextDto? = null

)
