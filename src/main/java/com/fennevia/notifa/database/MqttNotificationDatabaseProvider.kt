/*
 * Builds one on-disk Room database per provider instance when it is constructed, and hands out
 * that database's notification DAO.
 */
package com.fennevia.notifa.database

import android.content.Context
import androidx.room.Room
import com.fennevia.notifa.database.dao.MqttNotificationModelDao

class MqttNotificationDatabaseProvider(val context: Context) {
    var db: MqttNotificationDatabase


    init {
        // No migrations are added. If the stored schema version differs, Room falls back to
        // dropping and recreating the tables, so saved notifications are lost.
        db = Room.databaseBuilder(context, MqttNotificationDatabase::class.java,
                "mqtt-notification-database.db")
            .fallbackToDestructiveMigration(true)
            .build()
    }

    val mqttNotificationModelDao: MqttNotificationModelDao
        get() = db.mqttNotificationModelDao
}
