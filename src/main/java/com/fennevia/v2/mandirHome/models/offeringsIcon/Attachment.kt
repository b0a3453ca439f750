/*
 * Holds one media item's type and URL, both non-null strings.
 */
package com.fennevia.v2.mandirHome.models.offeringsIcon

data class Attachment(
    val type: String,
    val url: String
)
