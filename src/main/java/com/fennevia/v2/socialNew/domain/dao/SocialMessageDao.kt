/*
 * Caches community messages in social_messages. Rows are written as whole SocialMessagesResponse
 * objects, as single SocialCommentRelationResponse records or as lists of child entities. Reads
 * come as LiveData, except getMessage, which blocks.
 */
package com.fennevia.v2.socialNew.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.fennevia.v2.socialNew.data.model.SocialCommentRelationResponse
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity
import com.fennevia.v2.socialNew.data.model.SocialMessagesResponse

@Dao
interface SocialMessageDao {

    @Query("select * from social_messages where id=1")
    fun getAll(): LiveData<SocialMessagesResponse>

    @Query("select * from social_messages where id=1")
    fun getMessage(): SocialMessagesResponse

    @Query("select * from social_messages where relatedMessageId = :messageID")
    fun getMessageByID(messageID: String): LiveData<SocialCommentRelationResponse>

    /**
     * Returns only rows whose messageType is 'Notification', newest first.
     */
    @Query("select * from social_messages where communityId = :communityId and messageType ='Notification' order by pubDate desc")
    fun getMessageList(communityId: String, page: Int): LiveData<SocialMessagesResponse>

    @Query("select social_messages.*, social_community_profile_table.bannerURL from social_messages inner join social_community_profile_table on social_messages.communityId like social_community_profile_table.communityId where social_messages.communityId like :communityId order by social_messages.pubDate desc")
    @Transaction
    fun getMessageCombineList(communityId: String, page: Int): LiveData<SocialMessagesResponse>

    @Insert(onConflict = REPLACE)
    fun insert(vararg nudge: SocialMessagesResponse)

    @Query("DELETE from social_messages")
    fun deleteAll()

    /**
     * Deletes every message of the community.
     */
    @Query("DELETE FROM social_messages where communityId = :communityId")
    fun deleteMessagesWithPageNo(communityId: String, page: Int)
    @Insert(onConflict = REPLACE)
    fun insertMessage(message: SocialCommentRelationResponse)

    @Query("DELETE FROM social_messages")
    fun deleteMessages()

    @Update
    fun updateCommentTable(message: SocialCommentRelationResponse)

    @Update
    fun update(message: SocialMessagesChildEntity)

    @Insert
    fun insertMessages(messages: List<SocialMessagesChildEntity>)
}
