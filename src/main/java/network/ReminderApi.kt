package network

import androidx.lifecycle.LiveData
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.reminder.model.PostBodyReminder
import com.fennevia.v2.reminder.model.ReminderConfigResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The reminder calls (ApiClient.reminderApi()), from ReminderRepositoryImpl: the reminder config
 * (default reminders and their metadata) and the upload of the user's reminders.
 */
interface ReminderApi {

    @GET("gw3/smbff/external/v1/reminders/config")
    fun getReminderConfig(): LiveData<ApiResponse<ResponseWrapper<ReminderConfigResponse>>>

    @POST("gw3/smbff/external/v1/reminders")
    suspend fun sendReminders(@Body reminders: List<PostBodyReminder>)
}
