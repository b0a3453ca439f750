/*
 * Holds a button's label, icon URL and CtaXXX action.
 */
package com.fennevia.v2.calendar.daily.model

data class ButtonInfo(
    val button_txt: String,
    val cta: CtaXXX,
    val icon_url: String
)
