package cardutil

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import puja.model.SuggestedPujaItem

/** The store a suggested puja card opens (its meta_data store_id), the key that tells two cards apart; null when it has none. */
fun ruleKey(card: Any?): String? =
    ((card as? SuggestedPujaItem)?.metaData?.get("store_id") as? JsonPrimitive)?.contentOrNull
