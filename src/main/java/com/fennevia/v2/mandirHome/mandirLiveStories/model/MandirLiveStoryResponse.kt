/*
 * A Room entity that holds one live-story payload keyed by id. It has a nullable post list and a
 * timestamp string that defaults to "0".
 */
package com.fennevia.v2.mandirHome.mandirLiveStories.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = MandirLiveStoryResponse.MANDIR_LIVE_STORY_TABLE_NAME)
data class MandirLiveStoryResponse(
    @PrimaryKey
    val id: Int,
    val posts: List<Post>? = null,
    var timeStamp: String = "0"
) : Serializable {
    /**
     * The DAO queries use this constant, so they and the entity share one table name.
     */
    companion object{
        const val MANDIR_LIVE_STORY_TABLE_NAME = "mandir_live_story_model"
    }
}
