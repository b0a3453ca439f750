package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable

/**
 * The payment failure page's call to action: where its button leads. A "static" deeplink type is
 * opened as a deeplink, any other falls back to the page's retry flow.
 */
data class CtaX(
    val deeplink: Deeplink?
) : Serializable
