/*
 * Serializable media reference whose url and type default to empty strings, not null.
 */
package com.fennevia.model

import java.io.Serializable

data class GodShareMedia(
    var url: String? = "",
    val type: String? = ""
) : Serializable
