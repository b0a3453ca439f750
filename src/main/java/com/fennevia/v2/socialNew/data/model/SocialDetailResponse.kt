package com.fennevia.v2.socialNew.data.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName keys match the property names; All and categorised_communities may be absent,
 * Subscribed and primaryId may not.
 */
data class SocialDetailResponse(
        var primaryId: Int,
        @SerializedName("All")
        var All: SocialDetailModel?,
        @SerializedName("Subscribed")
        var Subscribed: Boolean,
        @SerializedName("categorised_communities")
        var categorised_communities: List<SocialDetailModel>?
) {
        companion object {
            /**
             * Compile-time constant naming the table these responses are stored under.
             */
            const val TABLE_NAME="socialLandingList"
        }

    }
