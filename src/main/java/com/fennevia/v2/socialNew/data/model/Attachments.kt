/*
 * Message attachment whose type and path are both non-null strings.
 */
package com.fennevia.v2.socialNew.data.model

data class Attachments(
    val type: String,
    val path: String
)
