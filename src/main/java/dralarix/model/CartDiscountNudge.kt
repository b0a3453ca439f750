/*
 * Carries three required strings and an optional icon URL. It is encoded by
 * CartDiscountNudgeSerializer rather than a plugin-generated serializer.
 */
package dralarix.model

import kotlinx.serialization.Serializable

@Serializable(with = CartDiscountNudgeSerializer::class)
data class CartDiscountNudge(
    val iconUrl: String? = null,
    val text: String,
    val actionText: String,
    val actionType: String,
) {
    companion object
}
