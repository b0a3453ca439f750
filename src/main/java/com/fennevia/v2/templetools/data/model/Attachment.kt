/*
 * Serializable value pairing a nullable type string with a nullable URL.
 */
package com.fennevia.v2.templetools.data.model

import java.io.Serializable

data class Attachment(
    val type: String?,
    val url: String?
) : Serializable
