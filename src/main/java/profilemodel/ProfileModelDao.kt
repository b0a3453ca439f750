package profilemodel

import androidx.room.Dao
import androidx.room.Query

/**
 * DAO of the profile_model table (ProfileModel.PROFILE_TABLE_NAME); the logout paths clear it.
 */
@Dao
interface ProfileModelDao {

    @Query("DELETE FROM profile_model")
    suspend fun deleteAllProfile()
}
