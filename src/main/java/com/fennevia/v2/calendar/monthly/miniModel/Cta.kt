package com.fennevia.v2.calendar.monthly.miniModel

import java.io.Serializable

/**
 * A call to action of the calendar payload: only the deeplink it opens (action_attr.deeplink),
 * which callers read without a null check.
 */
data class Cta(
    val action_attr: ActionAttr
) : Serializable
