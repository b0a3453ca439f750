/*
 * Implements ReminderRepository by serving the config through a NetworkBoundResource whose hooks
 * cache the network response locally and decide when to refetch from a stored max-age. Reminder
 * rows go straight to the alarm database's reminder DAO, and posted reminders go straight to the
 * API. getHeaders records the server's Cache-Control max-age in preferences. saveCallResult stamps
 * the response with the current time in seconds and replaces the cached table. shouldFetch then
 * compares the age of that stamp with the stored max-age.
 */
package com.fennevia.v2.reminder.db.repository

import androidx.lifecycle.LiveData
import com.fennevia.helper.Utils
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.reminder.model.PostBodyReminder
import com.fennevia.v2.reminder.model.Reminder
import com.fennevia.v2.reminder.model.ReminderConfigResponse
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource
import okhttp3.CacheControl
import okhttp3.Headers
import alarm.AlarmDatabaseProvider

class ReminderRepositoryImpl(
        val database: AppDatabaseProvider,
        val apiClient: ApiClient,
        private val prefsInstance: AppPreferences,
        private val alarmDatabaseProvider: AlarmDatabaseProvider) : ReminderRepository {
    override fun getReminderConfig(): LiveData<Resource<ReminderConfigResponse>> {

        return object : NetworkBoundResource<ReminderConfigResponse, ReminderConfigResponse>() {

            override fun getHeaders(headers: okhttp3.Headers) {

                if (headers["Cache-Control"] != null) {
                    // The max-age value is stored, so "max-age=3600" stores 3600; a header without a
                    // numeric max-age stores nothing.
                    val age = CacheControl.parse(headers).maxAgeSeconds.takeIf { it >= 0 }

                    if (age != null) prefsInstance.putInt(age, "max_age_reminder_config_header")
                }

            }


            /**
             * Returns true even when the response body is null, but only a non-null body touches
             * the table; deleteAll before insert leaves just this response cached for loadFromDb.
             */
            override fun saveCallResult(item: ResponseWrapper<ReminderConfigResponse>): Boolean {
                var isdata: Boolean = false

                item.data?.let {
                    // The stamp is in seconds because shouldFetch subtracts it from the current
                    // time in seconds.
                    it.timeStamp = Utils.getCurrentTimeStampInSec()
                    database.reminderConfigDao.deleteAll()
                    database.reminderConfigDao.insert(it)
                }
                isdata = true

                return isdata

            }

            /**
             * With a stored max-age of 3600, a config stamped 1000 seconds ago is still fresh
             * (1000 < 3600), so no call is made; one stamped 3600 or more seconds ago is fetched
             * again.
             */
            override fun shouldFetch(data: ReminderConfigResponse?): Boolean {
                // No cached config yet, so make the network call.

                val maxAgeForHeader = prefsInstance.getInt("max_age_reminder_config_header")
                data?.let { data ->

                    val currentTimeStamp: Int = Utils.getCurrentTimeStampInSec().toInt()

                    val timeStampFromDao: Int = data.timeStamp.toInt()

                    if (currentTimeStamp - timeStampFromDao < maxAgeForHeader) {
                        return false
                    }

                    return true
                }
                return true
            }


            override fun onFetchFailed() {
                super.onFetchFailed()
                database.reminderConfigDao.getAll()
            }

            override fun loadFromDb(): LiveData<ReminderConfigResponse> {
                return database.reminderConfigDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<ReminderConfigResponse>>> {
                return apiClient.reminderApi().getReminderConfig()
            }

        }.asLiveData()
    }

    override suspend fun sendReminders(reminders: List<PostBodyReminder>) {
        apiClient.reminderApi().sendReminders(reminders)
    }

    /**
     * Reminder rows live in the alarm database, not in the AppDatabaseProvider that caches the
     * config.
     */
    override suspend fun getAllReminders(): List<Reminder> {
        return alarmDatabaseProvider.database.reminderDao().getAll()
    }

    override suspend fun upsertReminder(reminder: Reminder) {
        alarmDatabaseProvider.database.reminderDao().upsert(reminder)
    }

    override suspend fun deleteReminder(reminder: Reminder) {
        alarmDatabaseProvider.database.reminderDao().delete(reminder)
    }
}
