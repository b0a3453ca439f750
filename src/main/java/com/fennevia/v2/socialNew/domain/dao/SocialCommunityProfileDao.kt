/*
 * Caches community profiles in social_community_table. getAll and getCommunityList both read the
 * row whose id is 1, the first as LiveData and the second blocking, while getCommunity observes by
 * communityId. Inserts replace conflicting rows.
 */
package com.fennevia.v2.socialNew.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.fennevia.v2.socialNew.data.model.SocialGetCommunityModel

@Dao
interface SocialCommunityProfileDao {

    @Query("select * from social_community_table where id=1")
    fun getAll(): LiveData<SocialGetCommunityModel>

    @Query("select * from social_community_table where id=1")
    fun getCommunityList(): SocialGetCommunityModel

    @Query("select * from social_community_table where communityId=:id")
    fun getCommunity(id: String): LiveData<SocialGetCommunityModel>

    @Insert(onConflict = REPLACE)
    fun insert(vararg nudge: SocialGetCommunityModel)

    @Query("DELETE from social_community_table")
    fun deleteAll()

    /**
     * Removes only that community's rows, unlike deleteAll, which empties the table.
     */
    @Query("DELETE from social_community_table where communityId =:communityId")
    fun deleteCommunity(communityId:String)
}
