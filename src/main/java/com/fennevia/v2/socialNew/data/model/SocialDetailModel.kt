/*
 * Groups a nullable id with its non-null list of sections, both reassignable.
 */
package com.fennevia.v2.socialNew.data.model

data class SocialDetailModel(
    var id: String?,
    var sections: List<SocialSectionModel>
)
