/*
 * Serializable record of a god id and a position, compared by both fields.
 */
package com.fennevia.model

import java.io.Serializable

data class LastViewedGodAvatarModel(
    var godId: String,
    var position: Int
) : Serializable {

    /**
     * Equal only when both objects are exactly this class and godId and position both match, which
     * agrees with the generated hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LastViewedGodAvatarModel

        if (godId != other.godId) return false
        return position == other.position
    }

    companion object {
        /**
         * Compile-time constant reachable without an instance.
         */
        const val LAST_VIEWED_GOD_AVATAR = "last_viewed_avatar"
    }
}
