/*
 * Groups communities under an optional header with subscribed and featured flags.
 */
package com.fennevia.v2.socialNew.data.model

data class SocialSectionModel(
    val header: String?,
    var communities: List<SocialDetailItemModel>,
    var subscribed: Boolean,
    var featured: Boolean
)
