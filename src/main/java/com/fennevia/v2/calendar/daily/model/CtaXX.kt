package com.fennevia.v2.calendar.daily.model

/**
 * Call to action (another JSON shape of cta); callers open action_attr.deeplink.
 */
data class CtaXX(
    val action_attr: ActionAttr,
    val text: String?
)
