/*
 * Groups a button's text, its Cta and an icon URL immutably.
 */
package com.fennevia.v2.hora.model

import com.fennevia.v2.home.base.model.Cta

data class ButtonInfo(
    val button_txt: String,
    val cta: Cta,
    val icon_url: String
)
