package com.fennevia.v2.hora.model

/**
 * Call to action of the WhatsApp share button; callers open action_attr.deeplink.
 */
data class Cta(
    val action_attr: ActionAttr?,
    val text: String?
)
