package app.music

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import alarm.ui.AlarmViewModel
import androidx.navigation.NavController
import app.alarm.Alarm
import app.flow5.MusicApiClient
import app.music.model.AlarmEditItem
import app.music.model.AlarmEditRequest
import app.music.model.MusicSong
import app.preferences.TokenManager
import app.strings.Res
import app.strings.save
import app.strings.set_alarm
import app.ui6.ApiStateSuccess
import com.fennevia.R
import com.fennevia.common.navigation.Screen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/** Day names as the alarm API takes them, in AlarmViewModel's order (Sunday first). */
private val alarmWeekdays = listOf("SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY")

/**
 * Sets an alarm that plays a song (Screen.MusicSetAlarm): the song on top, a time picker and the
 * days to repeat on (none: once). Saving stores and schedules the alarm (AlarmViewModel.saveAlarm), sends it
 * to the music API for the signed-in user and goes back; a failure, or no signed-in user, shows the "could not be set" message and stays.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun MusicSetAlarmScreen(
    navController: NavController,
    songId: String,
    songTitle: String?,
    thumbnailUrl: String?,
    audioUrl: String?,
    singer: String?,
    musicApi: MusicApiClient = koinInject(),
    tokenManager: TokenManager = koinInject(),
    alarmViewModel: AlarmViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val timeState = rememberTimePickerState(initialHour = 5, initialMinute = 0, is24Hour = false)
    var days by remember { mutableStateOf(emptySet<String>()) }
    var saving by remember { mutableStateOf(false) }
    val song = remember(songId) {
        MusicSong(id = songId, title = songTitle ?: "", thumbnailImage = thumbnailUrl, audioUrl = audioUrl, singer = singer)
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(Res.string.set_alarm)) },
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }, modifier = Modifier.testTag("music_set_alarm_back")) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            MusicSongRow(song, onClick = { navController.navigate(Screen.BrowseMusicForAlarm) })
            TimePicker(timeState, Modifier.testTag("music_set_alarm_time"))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                alarmWeekdays.forEach { day ->
                    FilterChip(
                        selected = day in days,
                        onClick = { days = if (day in days) days - day else days + day },
                        label = { Text(day.take(3).lowercase().replaceFirstChar { it.uppercase() }) },
                        modifier = Modifier.testTag("music_set_alarm_day_$day"),
                    )
                }
            }
        }
        Button(
            onClick = {
                saving = true
                val hour12 = if (timeState.hour % 12 == 0) 12 else timeState.hour % 12
                alarmViewModel.saveAlarm(
                    Alarm(songId = songId, songTitle = songTitle ?: "", songSinger = singer, songThumbnailUrl = thumbnailUrl,
                        songAudioUrl = audioUrl, hour = hour12, minute = timeState.minute, isAm = timeState.hour < 12,
                        repeatDays = alarmWeekdays.filter { it in days }.joinToString(","), isEnabled = true),
                )
                scope.launch {
                    val userId = tokenManager.getUserId()
                    val item = AlarmEditItem(
                        alarmDays = alarmWeekdays.filter { it in days },
                        alarmId = (System.currentTimeMillis() % Int.MAX_VALUE).toString(),
                        alarmTime = "%02d:%02d".format(timeState.hour, timeState.minute),
                        createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
                        godId = "",
                        songId = songId,
                        status = 1,
                    )
                    val saved = userId != null && musicApi.editAlarm(AlarmEditRequest(listOf(item), userId)).let {
                        it is ApiStateSuccess && it.data.success
                    }
                    saving = false
                    if (saved) {
                        navController.popBackStack()
                    } else {
                        Toast.makeText(context, R.string.alarm_not_scheduled_error_message, Toast.LENGTH_SHORT).show()
                    }
                }
            },
            enabled = !saving,
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("music_set_alarm_save"),
        ) {
            Text(stringResource(Res.string.save))
        }
    }
}
