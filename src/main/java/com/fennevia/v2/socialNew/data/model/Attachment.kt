/*
 * Post attachment whose path, thumbnail and type are all nullable strings.
 */
package com.fennevia.v2.socialNew.data.model

data class Attachment(
    val path: String?,
    val thumbnail: String?,
    val type: String?
)
