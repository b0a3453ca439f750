/*
 * Pairs a CheckoutCta payload, imported as FooterPayload, with an isPitru flag.
 */
package app.checkout

import teltaza.data.CheckoutCta as FooterPayload

data class CartNudge(val cta: FooterPayload, val isPitru: Boolean)
