package app.music

import app.ui3.PermissionCloseHeader
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import alarm.AlarmPermission
import alarm.AutoStartHelper
import alarm.PermissionChecker
import analytics4.AnalyticsTracker
import app.flow4.AlarmAnalytics
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui3.PermissionSheetContent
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
    permissionChecker: PermissionChecker = koinInject(),
    tracker: AnalyticsTracker = koinInject(),
) {
    val context = LocalContext.current
    val alarmAnalytics = remember(tracker) { AlarmAnalytics(tracker, null) }
    val scope = rememberCoroutineScope()
    val timeState = rememberTimePickerState(initialHour = 5, initialMinute = 0, is24Hour = false)
    var days by remember { mutableStateOf(emptySet<String>()) }
    var saving by remember { mutableStateOf(false) }
    // An alarm saved while a permission is missing waits here, and the sheet for that permission shows
    var pendingAlarm by remember { mutableStateOf<Alarm?>(null) }
    var missingPermission by remember { mutableStateOf<AlarmPermission?>(null) }
    // The permission whose settings page the sheet's allow opened last
    var askedPermission by remember { mutableStateOf<AlarmPermission?>(null) }
    // Stores and schedules the alarm, then sends it to the music API for the signed-in user and goes back once it is taken
    fun sendAlarm(alarm: Alarm) {
        saving = true
        alarmViewModel.saveAlarm(alarm)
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
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // On return from a settings page: the parked alarm is saved once nothing is missing, else the first
        // missing permission's sheet shows again
        val observer = LifecycleEventObserver { _, event ->
            val parked = pendingAlarm
            if (event == Lifecycle.Event.ON_RESUME && parked != null) {
                val firstMissing = permissionChecker.findBlocker()?.takeIf { it != AlarmPermission.NOTIFICATION }
                // The result is reported as the first commit's app/ui3/PermissionResumeObserver.kt does: the asked
                // permission's success, else the first missing one's failure
                if (firstMissing == null) {
                    alarmAnalytics.trackPermissionResult("set_alarm", askedPermission?.let(::permissionLabel).orEmpty(), null)
                    pendingAlarm = null
                    missingPermission = null
                    sendAlarm(parked)
                } else {
                    alarmAnalytics.trackPermissionResult("set_alarm", permissionLabel(firstMissing), "permission_denied")
                    missingPermission = firstMissing
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val song = remember(songId) {
        MusicSong(id = songId, title = songTitle ?: "", thumbnailImage = thumbnailUrl, audioUrl = audioUrl, singer = singer)
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(Res.string.set_alarm)) },
            navigationIcon = {
                IconButton(onClick = {
                    // The first commit's BackClickAction kind 0: the back click on the page's tab (this page is set_alarm's)
                    alarmAnalytics.trackBackClick("set_alarm", "Alarm", "app_back_click", null)
                    navController.popBackStack()
                }, modifier = Modifier.testTag("music_set_alarm_back")) {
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
                        onClick = {
                            days = if (day in days) days - day else days + day
                            // The first commit's day click (app/ui/SwitchLambda3.kt kind 8): all seven days repeat daily
                            alarmAnalytics.trackDaysSelected("set_alarm", days, days.size == 7, "day_select")
                        },
                        label = { Text(day.take(3).lowercase().replaceFirstChar { it.uppercase() }) },
                        modifier = Modifier.testTag("music_set_alarm_day_$day"),
                    )
                }
            }
        }
        Button(
            onClick = {
                val hour12 = if (timeState.hour % 12 == 0) 12 else timeState.hour % 12
                val alarm = Alarm(songId = songId, songTitle = songTitle ?: "", songSinger = singer, songThumbnailUrl = thumbnailUrl,
                    songAudioUrl = audioUrl, hour = hour12, minute = timeState.minute, isAm = timeState.hour < 12,
                    repeatDays = alarmWeekdays.filter { it in days }.joinToString(","), isEnabled = true)
                // When a permission blocks saving, the alarm and the blocker are parked rather than saved; notifications
                // don't hold it back: their sheet's content stands nowhere in source form, so nothing would ask for them
                val blocker = permissionChecker.findBlocker()?.takeIf { it != AlarmPermission.NOTIFICATION }
                if (blocker != null) {
                    pendingAlarm = alarm
                    missingPermission = blocker
                    return@Button
                }
                sendAlarm(alarm)
            },
            enabled = !saving,
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("music_set_alarm_save"),
        ) {
            Text(stringResource(Res.string.save))
        }
    }
    // The sheet of the missing permission: its allow button opens that permission's settings page, its skip
    // link closes it; the alarm stays parked for the next resume
    val sheetKind = when (missingPermission) {
        AlarmPermission.AUTO_START -> 1
        AlarmPermission.BATTERY_OPTIMIZATION -> 2
        AlarmPermission.EXACT_ALARM -> 3
        AlarmPermission.FULL_SCREEN_INTENT -> 4
        else -> null
    }
    if (sheetKind != null) {
        @Suppress("UNCHECKED_CAST")
        ModalBottomSheet(
            onDismissRequest = { missingPermission = null },
            // The first commit's close header of each alarm sheet (app/compose/SheetContent cases 4-7), tagged by its permission
            dragHandle = {
                val (button, icon) = when (sheetKind) {
                    1 -> "music_alarm_autostart_perm_close_button" to "music_auto_start_bottom_sheet_ic_close"
                    2 -> "music_alarm_battery_perm_close_button" to "music_battery_optimization_bottom_sheet_ic_close"
                    3 -> "music_alarm_exact_perm_close_button" to "music_exact_alarm_permission_bottom_sheet_ic_close"
                    else -> "music_alarm_fullscreen_perm_close_button" to "music_full_screen_intent_permission_bottom_sheet_ic_close"
                }
                PermissionCloseHeader(button, icon) { missingPermission = null }
            },
            content = PermissionSheetContent(
                onDismiss = {
                    permissionEventName(missingPermission!!, skip = false)?.let { alarmAnalytics.trackPermissionCta("set_alarm", it) }
                    askedPermission = missingPermission
                    openPermissionSettings(permissionChecker, missingPermission!!)
                    missingPermission = null
                },
                onSkip = {
                    permissionEventName(missingPermission!!, skip = true)?.let { alarmAnalytics.trackPermissionDismiss("set_alarm", it) }
                    missingPermission = null
                },
                kind = sheetKind,
            ) as @Composable ColumnScope.() -> Unit,
        )
    }
}

/**
 * The permission a sheet's allow (settings) or skip tap reports on this page's tab, set_alarm, as the first commit's
 * sheet actions name them (app/ui3/PermissionSettingsAction.java, PermissionDismissAction.java): allow is told for
 * exact alarm, full-screen intent and battery optimisation, skip for exact alarm, battery optimisation and autostart.
 */
private fun permissionEventName(permission: AlarmPermission, skip: Boolean): String? = when (permission) {
    AlarmPermission.NOTIFICATION -> "Notification_permission"
    AlarmPermission.EXACT_ALARM -> "Exact_alarm_permission"
    AlarmPermission.FULL_SCREEN_INTENT -> if (skip) null else "Fullscreen_intent_permission"
    AlarmPermission.BATTERY_OPTIMIZATION -> "Battery_optimization_permission"
    AlarmPermission.AUTO_START -> if (skip) "Autostart_permission" else null
}

/** A permission's name in the result events, as the first commit's permission-state events name each. */
private fun permissionLabel(permission: AlarmPermission): String = when (permission) {
    AlarmPermission.NOTIFICATION -> "Notification_permission"
    AlarmPermission.EXACT_ALARM -> "Exact_alarm_permission"
    AlarmPermission.FULL_SCREEN_INTENT -> "Fullscreen_intent_permission"
    AlarmPermission.BATTERY_OPTIMIZATION -> "Battery_optimization_permission"
    AlarmPermission.AUTO_START -> "Autostart_permission"
}

/** Opens the settings page where the user grants [permission] (the alarm permission sheets' allow buttons). */
private fun openPermissionSettings(checker: PermissionChecker, permission: AlarmPermission) {
    when (permission) {
        AlarmPermission.NOTIFICATION -> {
            val context = checker.notificationPermHelper.context
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            } else {
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", context.packageName, null))
            }
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        AlarmPermission.EXACT_ALARM -> {
            val context = checker.exactAlarmHelper.context
            // Below API 31 there is no exact-alarm settings page
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                context.startActivity(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM")
                    .setData(Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        AlarmPermission.FULL_SCREEN_INTENT -> {
            val context = checker.fullScreenIntentHelper.context
            // The full-screen intent settings page exists from API 34; failing that, the notification settings
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    context.startActivity(Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT")
                        .setData(Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (ex: Exception) {
                    context.startActivity(Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE", context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
        AlarmPermission.BATTERY_OPTIMIZATION -> {
            val context = checker.batteryOptHelper.context
            try {
                context.startActivity(Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                    .setData(Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (ex: ActivityNotFoundException) {
                // the general battery optimisation list
                context.startActivity(Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        AlarmPermission.AUTO_START -> {
            val helper = checker.autoStartHelper
            // The user has been to the setting once: the prompt is not shown again
            helper.prefsLazy.value.edit().putBoolean("autostart_prompt_dismissed", true).apply()
            val context = helper.context
            val packageName = context.packageName
            // The maker's known auto-start screens in turn, then the app's details page
            val opened = AutoStartHelper.autoStartComponents.value[Build.MANUFACTURER.lowercase(Locale.ROOT)].orEmpty()
                .any { component: ComponentName ->
                    try {
                        context.startActivity(Intent().setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("packageName", packageName).putExtra("package_name", packageName).putExtra("pkg_name", packageName))
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
            if (!opened) {
                try {
                    context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        .setData(Uri.parse("package:$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                }
            }
        }
    }
}
