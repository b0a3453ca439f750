/*
 * Holds two Room caches: community details in social_table and categories in
 * social_category_table. Each has a LiveData read and a blocking read of the row with id 1, a
 * replacing insert and a full-table delete. Details can also be observed by communityId.
 */
package com.fennevia.v2.socialNew.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.fennevia.v2.socialNew.data.model.SocialCategoriesResponse
import com.fennevia.v2.socialNew.data.model.SocialDetailResponse

@Dao
interface SocialDao {

    @Query("select * from social_table where id=1")
    fun getAll(): LiveData<SocialDetailResponse>

    @Query("select * from social_table where id=1")
    fun getCommunityList(): SocialDetailResponse

    @Query("select * from social_table where communityId =:id")
    fun getCommunity(id: String): LiveData<SocialDetailResponse>

    @Insert(onConflict = REPLACE)
    fun insert(vararg nudge: SocialDetailResponse)

    @Query("DELETE from social_table")
    fun deleteAll()


    // Category
    @Query("select * from social_category_table where id=1")
    fun getAllCategory(): LiveData<SocialCategoriesResponse>

    @Insert(onConflict = REPLACE)
    fun insertCategories(vararg nudge: SocialCategoriesResponse)

    @Query("DELETE FROM social_category_table")
    fun deleteAllCategories()

    /**
     * This is a blocking read, and Room rejects it on the main thread unless configured to allow
     * it.
     */
    @Query("select * from social_category_table where id=1")
    fun getCategoryList(): SocialCategoriesResponse
}
