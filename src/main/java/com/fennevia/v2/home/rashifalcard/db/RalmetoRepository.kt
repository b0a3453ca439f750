/*
 * Keeps an AppDatabaseProvider and an ApiClient as private constructor fields and declares no
 * members.
 */
package com.fennevia.v2.home.rashifalcard.db

import com.fennevia.v2.common.db.AppDatabaseProvider
import network.ApiClient

class RalmetoRepository(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient
) {

}
