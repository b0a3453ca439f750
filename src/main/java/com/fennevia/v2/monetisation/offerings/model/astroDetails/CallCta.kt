package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field is nullable with a null default, so absent keys in the payload leave fields null;
 * callers must null-check visible.
 */
data class CallCta(
    @b_2("visible")
    val visible: Boolean? = null,
    @b_2("color")
    val color: String? = null,
    @b_2("action_type")
    val actionType: String? = null,
    @b_2("event_attr")
    val eventAttr: EventAttr? = null,
    @b_2("action_attr")
    val actionAttr: ActionAttr? = null,
    @b_2("icon")
    val icon: Icon? = null,
    @b_2("text")
    val text: String? = null,
    @b_2("type")
    val type: String? = null
): Serializable
