/*
 * Loads the daily, mini and monthly calendar responses through NetworkBoundResource. Each load
 * builds an anonymous subclass around the caller's query map and passes that map unchanged to the
 * matching ApiService call. A fetched payload replaces the cached row in its own DAO's table, and
 * the returned LiveData carries the Resource built from that table. The three loads share only the
 * database and API client given to the constructor, so they can be called in any order.
 */
package com.fennevia.v2.calendar.repo

import androidx.lifecycle.LiveData

import com.fennevia.v2.calendar.daily.model.DailyCalendarResponse
import com.fennevia.v2.calendar.monthly.miniModel.MiniCalendarResponse
import com.fennevia.v2.calendar.monthly.model.MonthlyCalendarResponse
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider

import network.ApiClient
import network.Resource

/**
 * The v2 calendar's daily, mini (month grid of the details dialog) and monthly loads, written from
 * CalendarViewModel's calls in the form of the hora and choghadiya repositories: each call fetches,
 * keeps the one latest response in its table and hands it on from there.
 */
class CalendarRepository(
    val appDatabase: AppDatabaseProvider,
    val apiClient: ApiClient
) {

    /**
     * Daily load. The mini and monthly loads below follow the same steps against their own
     * endpoint and DAO.
     */
    fun loadDailyCalendar(query: HashMap<String, String>): LiveData<Resource<DailyCalendarResponse>> {
        return object : NetworkBoundResource<DailyCalendarResponse, DailyCalendarResponse>() {
            /**
             * Asks for a fetch whether or not a cached response exists, so the stored row is never
             * the only answer.
             */
            override fun shouldFetch(data: DailyCalendarResponse?): Boolean = true

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<DailyCalendarResponse>>> =
                apiClient.getApiService().getDailyCalendar(query)

            override fun saveCallResult(item: ResponseWrapper<DailyCalendarResponse>): Boolean {
                // When the envelope's data is null, neither call runs and the earlier cached
                // response stays in the table.
                item.data?.let {
                    // The old response is removed before the new one is inserted, so the table
                    // keeps just the latest payload.
                    appDatabase.dailyCalendarDao.deleteResponse()
                    appDatabase.dailyCalendarDao.insert(it)
                }
                // Returns true even when nothing was stored.
                return true
            }

            /**
             * Reads back the same table that saveCallResult writes.
             */
            override fun loadFromDb(): LiveData<DailyCalendarResponse> =
                appDatabase.dailyCalendarDao.getAll() as LiveData<DailyCalendarResponse>
        }.asLiveData()
    }

    fun loadMiniCalendar(query: HashMap<String, String>): LiveData<Resource<MiniCalendarResponse>> {
        return object : NetworkBoundResource<MiniCalendarResponse, MiniCalendarResponse>() {
            override fun shouldFetch(data: MiniCalendarResponse?): Boolean = true

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<MiniCalendarResponse>>> =
                apiClient.getApiService().getMiniCalendar(query)

            override fun saveCallResult(item: ResponseWrapper<MiniCalendarResponse>): Boolean {
                item.data?.let {
                    appDatabase.miniCalendarDao.deleteResponse()
                    appDatabase.miniCalendarDao.insert(it)
                }
                return true
            }

            override fun loadFromDb(): LiveData<MiniCalendarResponse> = appDatabase.miniCalendarDao.getAll()
        }.asLiveData()
    }

    fun loadMonthlyCalendar(query: HashMap<String, String>): LiveData<Resource<MonthlyCalendarResponse>> {
        return object : NetworkBoundResource<MonthlyCalendarResponse, MonthlyCalendarResponse>() {
            override fun shouldFetch(data: MonthlyCalendarResponse?): Boolean = true

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<MonthlyCalendarResponse>>> =
                apiClient.getApiService().getMonthlyCalendar(query)

            override fun saveCallResult(item: ResponseWrapper<MonthlyCalendarResponse>): Boolean {
                item.data?.let {
                    appDatabase.monthlyCalendarDao.deleteResponse()
                    appDatabase.monthlyCalendarDao.insert(it)
                }
                return true
            }

            override fun loadFromDb(): LiveData<MonthlyCalendarResponse> = appDatabase.monthlyCalendarDao.getAll()
        }.asLiveData()
    }
}
