/*
 * Serializable button model holding label text, a Cta and an icon URL, all non-null.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable

data class ButtonInfo(
    val button_txt: String,
    val cta: Cta,
    val  icon_url:String,
) : Serializable
