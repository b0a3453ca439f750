/*
 * Call action data; with no defaults, every constructor call must pass all eight fields, even null
 * ones.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

data class CallCta(
    val action_attr: ActionAttr?,
    val action_type: String?,
    val color: String?,
    val event_attr: EventAttr?,
    val icon: Icon?,
    val text: String?,
    val type: String?,
    val visible: Boolean?
) : Serializable
