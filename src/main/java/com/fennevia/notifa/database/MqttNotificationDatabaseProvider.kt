package com.fennevia.notifa.database

import android.content.Context
import androidx.room.w_2
import com.fennevia.notifa.database.dao.MqttNotificationModelDao

/**
 * Each instance builds its own database object, so callers should share one provider.
 */
class MqttNotificationDatabaseProvider(val context: Context) {
    var db: MqttNotificationDatabase


    /**
     * The database is built eagerly when the provider is constructed.
     */
    init {
        db = w_2.s(context, "mqtt-notification-database.db",
                MqttNotificationDatabase::class.java)
            .c()
            .b()
    }

    fun getMqttNotificationModelDao(): MqttNotificationModelDao {
        return db.mqttNotificationModelDao
    }
}
