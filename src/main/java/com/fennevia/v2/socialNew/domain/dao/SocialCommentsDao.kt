/*
 * Caches comment-list responses in social_comments_table, with rows filtered by parent message id
 * and page. Reads are LiveData except getCommunityList, a blocking call that Room rejects on the
 * main thread unless configured otherwise. Inserts replace rows whose key conflicts, and
 * deleteCommentsWithPageNo clears one message's page.
 */
package com.fennevia.v2.socialNew.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.fennevia.v2.socialNew.data.model.SocialCommentListResponse

@Dao
interface SocialCommentsDao {

    @Query("select * from social_comments_table where id=1")
    fun getAll(): LiveData<SocialCommentListResponse>

    @Query("select * from social_comments_table where id=1")
    fun getCommunityList(): SocialCommentListResponse

    @Query("select * from social_comments_table where parentMessageId =:id")
    fun getCommunity(id: String): LiveData<SocialCommentListResponse>

    /**
     * The return type holds one response object, so Room maps only the first row of this
     * newest-first ordering.
     */
    @Query("select * from social_comments_table where parentMessageId = :tag and page = :page order by pubDate desc")
    fun getCommentList(tag: String, page: Int): LiveData<SocialCommentListResponse>

    @Insert(onConflict = REPLACE)
    fun insert(vararg nudge: SocialCommentListResponse)

    @Query("DELETE from social_comments_table")
    fun deleteAll()

    @Query("DELETE from social_comments_table where parentMessageId = :id and page = :page")
    fun deleteCommentsWithPageNo(id: String, page: Int)
}
