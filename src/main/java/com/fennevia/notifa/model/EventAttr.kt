/*
 * Serializable nullable key and value pair, with no Gson name annotations.
 */
package com.fennevia.notifa.model

import java.io.Serializable

data class EventAttr(
    val key: String?,
    val value: String?,
) : Serializable
