package com.fennevia.v2.liveFeed.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = LiveFeedResponse.TABLE_NAME
)
data class LiveFeedResponse(
    @PrimaryKey(autoGenerate = false)
    var primaryId: String,
) {

    companion object {
        const val TABLE_NAME = "liveFeed"
    }

}
