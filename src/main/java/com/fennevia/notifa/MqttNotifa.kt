/*
 * Wraps the injected notification database's DAO in suspend calls that read, store and delete
 * MqttNotification rows; Koin resolves the provider lazily on first use.
 */
package com.fennevia.notifa

import com.fennevia.notifa.database.MqttNotificationDatabaseProvider
import com.fennevia.notifa.model.MqttNotification
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MqttNotifa : KoinComponent {

    private val mqttNotificationDatabaseProvider: MqttNotificationDatabaseProvider by inject()

    /**
     * Passes the type straight to the DAO's getLatestBottomSheetPm query and returns its rows.
     */
    suspend fun getLatestBottomSheetPmNotification(type: String): List<MqttNotification> {
        return mqttNotificationDatabaseProvider.mqttNotificationModelDao.getLatestBottomSheetPm(
            type
        )
    }

    suspend fun storeNewMqttNotification(mqttNotification: MqttNotification): Boolean {
        // An insert result of -1 counts as failure; any other returned id counts as stored.
        return mqttNotificationDatabaseProvider.mqttNotificationModelDao.insert(mqttNotification) != -1L
    }

    suspend fun deleteBatchMqttNotification(idList: List<String>) {
        mqttNotificationDatabaseProvider.mqttNotificationModelDao.deleteBatch(idList)
    }

    suspend fun deleteMqttNotification(mqttNotification: MqttNotification) {
        mqttNotificationDatabaseProvider.mqttNotificationModelDao.delete(mqttNotification)
    }
}
