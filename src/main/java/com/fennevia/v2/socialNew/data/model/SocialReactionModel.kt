/*
 * Wraps a nullable list of reaction items read from the "reactions" key, with an id that defaults
 * to 0.
 */
package com.fennevia.v2.socialNew.data.model

import com.google.gson.annotations.SerializedName

data class SocialReactionModel(
        val id: Long = 0L,
        @field:SerializedName("reactions")
        val reactions: List<SocialReactionItem>?
){
        companion object {
        const val TABLE_NAME = "reaction_db"
}
}
