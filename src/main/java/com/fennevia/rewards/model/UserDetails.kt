/*
 * Room entity storing one User per user_details row, keyed by a caller-set id defaulting to -1.
 */
package com.fennevia.rewards.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UserDetails.USER_DETAILS_TABLE_NAME)
data class UserDetails(
    @PrimaryKey(autoGenerate = false)
    val id: Int? = -1,
    val user: User? = null
){
    companion object {
        const val USER_DETAILS_TABLE_NAME = "user_details"
    }
}
