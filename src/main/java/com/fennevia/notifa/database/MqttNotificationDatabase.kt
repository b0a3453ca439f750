/*
 * Declares the Room database at schema version 4, holding the single MqttNotification entity and
 * exposing its DAO.
 */
package com.fennevia.notifa.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.fennevia.notifa.database.dao.MqttNotificationModelDao
import com.fennevia.notifa.model.MqttNotification

// ─── DATABASE ──────────────────────────────────────────────────────

@Database(
    entities = [MqttNotification::class],
    version = 4,
    exportSchema = false
)
/**
 * Registers the JSON and integer-list converters so the entity's non-primitive fields can map to
 * TEXT columns.
 */
@TypeConverters(
    MqttNotificationDataConverters::class
)
abstract class MqttNotificationDatabase : RoomDatabase() {
    abstract val mqttNotificationModelDao: MqttNotificationModelDao
}
