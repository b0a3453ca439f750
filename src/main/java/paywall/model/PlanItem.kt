package paywall.model

import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One plan option of a plan selector; absent lists/maps decode as empty, the rest as null.
 */
@Serializable
@SerialName("com.fennevia.features.paywall.model.PlanItemV0")
data class PlanItem(
    val state: String? = null,
    val texts: List<TextComponent>? = emptyList(),
    val tag: PlanTagV0? = null,
    val cta: PlanCtaV0? = null,
    @SerialName("meta_data") val metaData: Map<String, String>? = emptyMap()
) {
    /**
     * Position 3 with item_id "a1" gives "3:a1", and without an item_id it gives "3:". A null
     * metaData is treated as having no item_id.
     */
    fun itemKey(position: Int): String {
        val itemId = metaData?.get("item_id")
        return position.toString() + ":" + (itemId ?: "")
    }
}
