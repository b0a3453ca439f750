/*
 * Button model that pairs its label text and icon URL with the Cta it triggers.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import com.fennevia.v2.home.base.model.Cta
import java.io.Serializable

data class ButtonInfo(
    val button_txt: String,
    val cta: Cta,
    val icon_url: String
):Serializable
