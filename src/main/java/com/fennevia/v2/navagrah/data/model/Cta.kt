package com.fennevia.v2.navagrah.data.model

/**
 * Call to action of a navagrah item or button; callers open action_attr.deeplink.
 */
data class Cta(
    val action_attr: ActionAttr?,
    val text: String?
)
