package com.fennevia.v2.calendar.monthly.miniModel

/**
 * Call to action (another JSON shape of cta); callers open action_attr.deeplink.
 */
data class CtaX(
    val action_attr: ActionAttr,
    val text: String?
)
