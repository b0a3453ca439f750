package teltaza.data

import kotlinx.serialization.Serializable
import app.navigation2.CtaComponent as k_2

/**
 * Only name, price and amount are required. id falls back to an empty string when absent.
 */
@Serializable
data class RecommendedItem(
    val id: String = "",
    val sId: String? = null,
    val imageUrl: String? = null,
    val name: String,
    val price: String,
    val basePrice: String? = null,
    val currency: String? = null,
    val cta: k_2? = null,
    val amount: Double,
    val baseAmount: Double? = null,
    val batchSize: Int? = null,
    val sizeLimitMessage: String? = null,
    val deliveryTag: StoreTagData? = null,
)
