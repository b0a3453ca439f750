package com.fennevia.notifa.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.notifa.model.MqttNotification

/**
 * Reads and writes the `mqtt_notification` table of MqttNotificationDatabase (notificationId is the
 * primary key).
 */
@Dao
interface MqttNotificationModelDao {
    /**
     * Rows of the given type, newest first.
     */
    @Query("SELECT * FROM mqtt_notification WHERE type = :type ORDER BY timestamp DESC")
    suspend fun getLatestBottomSheetPm(type: String): List<MqttNotification>

    /**
     * A row whose notificationId is already stored is left as it is and -1 is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(mqttNotification: MqttNotification): Long

    @Query("DELETE FROM mqtt_notification WHERE notificationId IN (:idList)")
    suspend fun deleteBatch(idList: List<String>)

    @Delete
    suspend fun delete(mqttNotification: MqttNotification)
}
