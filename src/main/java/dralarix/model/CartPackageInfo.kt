/*
 * Package summary data for the cart: a required title plus optional tag, name, price, subtitle,
 * location and date texts, and an expansion flag that starts collapsed; encoded through
 * CartPackageInfoSerializer.
 */
package dralarix.model

import kotlinx.serialization.Serializable

@Serializable(with = CartPackageInfoSerializer::class)
data class CartPackageInfo(
    val tagIcon: String? = null,
    val tagText: String? = null,
    val title: String,
    val packageName: String? = null,
    val price: String? = null,
    val subtitle: String? = null,
    val locationText: String? = null,
    val dateText: String? = null,
    val isExpanded: Boolean = false,
)
