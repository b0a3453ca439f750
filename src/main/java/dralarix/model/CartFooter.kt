package dralarix.model

import kotlinx.serialization.Serializable

/**
 * A footer with no primaryCta still decodes, so callers must handle a null CTA.
 */
@Serializable
data class CartFooter(
    val primaryCta: CartFooterPrimaryCta? = null,
)
