/*
 * Immutable record pairing a deeplink string and title with an ordered list of image strings.
 */
package com.fennevia.v2.mandirHome.models

data class Feature(
    val deeplink: String,
    val title: String,
    val images: List<String>
)
