package app.flow10

import com.bumptech.glide.e_2
import app.ui6.DownloadState
import common.safeApiCall
import deeplink.UrlParser
import io.ktor.client.HttpClient
import mandir.network.response.MandirTasksResponse as Lesson
import mandir.network.response.MandirTaskStreakResponse
import app.preferences.AppPreferences
import request.get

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
                // Omitting the parameter when dateTimePicker is null leaves the completion time to
                // the server rather than sending a placeholder.
                if (dateTimePicker != null) {
                    e_2.J(this, "task_completed_at", dateTimePicker)
                }
            }
        }


    suspend fun fetchTasks(): DownloadState<Lesson> =
        safeApiCall {
            client.get("gw4/smbff/external/v1/mandir/tasks") {
                // An empty god id is still sent, so the parameter is always present on the
                // request.
                e_2.J(this, "acquired_god_id", fetchGodId())
            }
        }


    // Reads god_id from the stored install deeplink; empty when missing or unparsable.
    private suspend fun fetchGodId(): String {
        val installLink = userPreferencesManager.getInstallLandingDeeplinkUrl() ?: return ""
        // A malformed stored link must not fail the task request, so parse errors fall back to an
        // empty id.
        return runCatching {
            val uri = UrlParser.parse(installLink)
            uri.queryParams["god_id"]
        }.getOrNull() ?: ""
    }
}
