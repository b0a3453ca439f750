package com.fennevia.v2.calendar.daily.model

/**
 * Call to action of a day info card; callers open action_attr.deeplink.
 */
data class Cta(
    val action_attr: ActionAttr,
    val text: String?
)
