/*
 * Groups a button's label text, its Cta and an icon URL.
 */
package com.fennevia.v2.chogadhiya.model

import com.fennevia.v2.home.base.model.Cta

data class ButtonInfo(
    val button_txt: String,
    val cta: Cta,
    val icon_url: String
)
