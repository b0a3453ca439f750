/*
 * Calendar date entry, with a deeplink and a list of image strings.
 */
package com.fennevia.v2.mandirHome.models

data class CalendarDate(
    val deeplink: Any,
    val images: List<String>
)
