/*
 * Holds a temple's follow state as Gson maps it from JSON: its link, follower count, whether it is
 * followed, and the texts for follow and unfollow prompts. It is Serializable, so a non-null
 * FollowInfo or UnfollowInfo must also be Serializable for it to serialize.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TempleDetails(
    @SerializedName("deeplink") var deeplink: String? = null,
    @SerializedName("follow_info") var followInfo: FollowInfo? = null,
    @SerializedName("follower_count") var followerCount: Int? = 0,
    @SerializedName("following") var following: Boolean? = false,
    @SerializedName("id") var id: String? = null,
    @SerializedName("unfollow_info") var unfollowInfo: UnfollowInfo? = null,
    @SerializedName("related_god_id") var relatedGodId: String? = null
) : Serializable {

    /**
     * Two instances are equal only when all seven properties are equal, and a null equals only a
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TempleDetails

        if (deeplink != other.deeplink) return false
        if (followInfo != other.followInfo) return false
        if (followerCount != other.followerCount) return false
        if (following != other.following) return false
        if (id != other.id) return false
        if (unfollowInfo != other.unfollowInfo) return false
        if (relatedGodId != other.relatedGodId) return false

        return true
    }

    /**
     * Folds the same seven properties in order with factor 31, counting a null as 0. followerCount
     * adds its own value, so with only followerCount = 5 set the result is 5 × 31^4 = 4617605.
     */
    override fun hashCode(): Int {
        var result = deeplink?.hashCode() ?: 0
        result = 31 * result + (followInfo?.hashCode() ?: 0)
        result = 31 * result + (followerCount ?: 0)
        result = 31 * result + (following?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (unfollowInfo?.hashCode() ?: 0)
        result = 31 * result + (relatedGodId?.hashCode() ?: 0)
        return result
    }
}
