/*
 * Room entity storing a Profile, read by Gson from the "profile" key, in a row keyed by primaryId,
 * which defaults to -1.
 */
package com.fennevia.v2.navagrah.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = ProfileResponse.ASTRO_PROFILE_TABLE)
data class ProfileResponse(
    @PrimaryKey
    @ColumnInfo(name = "primaryId")
    val primaryId: Int? = -1,

    @SerializedName("profile")
    val profile: Profile? = null
) {
    companion object {
        const val ASTRO_PROFILE_TABLE = "astro_profile_model"
    }
}
