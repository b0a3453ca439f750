/*
 * Nullable media URL and type, Java Serializable; only url is mutable.
 */
package com.fennevia.v2.mandirHome.models.offeringsIcon

import java.io.Serializable

data class GodShareIconMedia(
    var url: String? = "",
    val type: String? = ""
) : Serializable
