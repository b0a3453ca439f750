/*
 * Holds one redirection card. Every field is nullable and defaults to null, and its Cta type comes
 * from the monetisation product-list model rather than the home base model.
 */
package com.fennevia.v2.home.livecard.model

import com.fennevia.v2.home.base.model.Image
import com.fennevia.v2.monetisation.offerings.model.productList.Cta
import java.io.Serializable

data class RedirectionCards(
    val type: String? = null,
    val image: Image? = null,
    val cta: Cta? = null,
    val name: String? = null,
    val description: String? = null,
    val image_url: String? = null,
    val price: Float? = null,
    val id: String? = null
) : Serializable
