package com.fennevia.v2.home.base.model

import java.io.Serializable

/**
 * A card's call to action: the button text and icon, what to do on tap (action_type and the
 * deeplink in action_attr) and the analytics key/value pairs sent with the click (event_attr, read
 * by index). Every field is nullable, as the home payload may leave any out.
 */
data class Cta(
    val text: String?,
    val icon: Image?,
    val action_type: String?,
    val action_attr: ActionAttr?,
    val event_attr: List<EventAttr>?
) : Serializable
