package profilemodel

import androidx.room.Dao
import androidx.room.Query

/** Room DAO of the profile_model table of AppDatabase (ProfileModel.PROFILE_TABLE_NAME). */
@Dao
interface ProfileModelDao {
    /** Clears the stored profile on sign-out; callers run it on Dispatchers.IO. */
    @Query("DELETE FROM profile_model")
    fun deleteAllProfile()
}
