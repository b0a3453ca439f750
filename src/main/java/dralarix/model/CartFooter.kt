/*
 * Cart footer data whose only field, an optional primary call-to-action, is stored under the
 * serial name primary_cta.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartFooter(
    @SerialName("primary_cta") val primaryCta: CartFooterPrimaryCta? = null,
)
