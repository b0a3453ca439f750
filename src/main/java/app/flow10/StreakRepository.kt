/*
 * Issues two authenticated-path GET requests through `safeApiCall`, so each returns a
 * `DownloadState` instead of throwing. The tasks request also needs a god id, which is read from
 * the install deeplink stored in `AppPreferences`.
 */
package app.flow10

import app.ui6.ApiState as DownloadState
import common.safeApiCall
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.Url
import mandir.network.response.MandirTasksResponse as Lesson
import mandir.network.response.MandirTaskStreakResponse
import app.preferences.AppPreferences

class StreakRepository(
    private val client: HttpClient,
    private val userPreferencesManager: AppPreferences
) {

    /**
     * Calls GET /gw4/smbff/external/v1/mandir/streak.
     * Sends `task_completed_at` as a query parameter when [dateTimePicker] is not null.
     */
    suspend fun postStreakCompletion(dateTimePicker: Long?): DownloadState<MandirTaskStreakResponse> =
        safeApiCall {
            client.get("gw4/smbff/external/v1/mandir/streak") {
                // When the timestamp is null, the request carries no query parameters.
                if (dateTimePicker != null) {
                    parameter("task_completed_at", dateTimePicker)
                }
            }
        }


    suspend fun fetchTasks(): DownloadState<Lesson> =
        safeApiCall {
            // The id is resolved inside the `safeApiCall` block, so a preferences failure is also
            // reported through the returned state.
            val godId = fetchGodId()
            client.get("gw4/smbff/external/v1/mandir/tasks") {
                // The parameter is always attached, including when `fetchGodId` fell back to its
                // default.
                parameter("acquired_god_id", godId)
            }
        }


    // Reads god_id from the stored install deeplink; empty when missing or unparsable.
    private suspend fun fetchGodId(): String {
        val installLink = userPreferencesManager.getInstallLandingDeeplinkUrl() ?: return ""
        // `runCatching` catches an exception thrown while parsing the link. `getOrNull` maps that
        // exception to null, the same result as an absent `god_id` key, so both end up in the
        // elvis fallback.
        return runCatching {
            val uri = Url(installLink)
            uri.parameters["god_id"]
        }.getOrNull() ?: ""
    }
}
