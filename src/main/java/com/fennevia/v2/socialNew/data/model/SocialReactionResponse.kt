/*
 * Room entity stored in the SocialReactionList table, keyed by a caller-assigned primaryId, with
 * reactions filled by Gson from the "reactions" key.
 */
package com.fennevia.v2.socialNew.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = SocialReactionResponse.TABLE_NAME)
data class SocialReactionResponse(
    @PrimaryKey(autoGenerate = false)
    var primaryId: Int,
    @SerializedName("reactions")
    val reactions: List<SocialReactionModel>,
){
    companion object{
        const val TABLE_NAME = "SocialReactionList"
    }
}
