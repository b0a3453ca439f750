/*
 * Holds a call to action, header, sub-header, icon URL and visibility flag.
 */
package com.fennevia.v2.calendar.daily.model

data class Recommendation(
    val cta: CtaXX,
    val header: String,
    val icon_url: String,
    val sub_header: String,
    val visible: Boolean
)
