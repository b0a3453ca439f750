package profilemodel

import androidx.room.Dao
import androidx.room.Query

/** DAO of the cached profile rows (table profile_model, ProfileModel). */
@Dao
interface ProfileModelDao {

    /** Wipes every cached profile row (on logout). */
    @Query("DELETE FROM profile_model")
    fun deleteAllProfile()
}
