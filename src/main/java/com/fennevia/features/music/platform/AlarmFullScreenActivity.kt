package com.fennevia.features.music.platform

import alarm.AlarmDismissCallback
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.strings.Res
import app.strings.ic_circle_star
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.DefaultAppTheme
import coil3.compose.AsyncImage
import com.fennevia.R
import com.fennevia.v2.main.MainActivity
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import net.norvilor.ProvideTheme

/**
 * The ringing song alarm over the lock screen (the full-screen intent of AlarmForegroundService's
 * notification): greeting, current time, the song and two actions. "Listen full" stops the alarm
 * and opens the song in the app once the keyguard is dismissed; "Dismiss" stops the alarm and
 * closes the screen.
 */
class AlarmFullScreenActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showOverLockScreen()
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val thumbnailUrl = intent.getStringExtra(EXTRA_THUMBNAIL)
        val deeplink = intent.getStringExtra(EXTRA_DEEPLINK).orEmpty()
        setContent {
            ProvideTheme(DefaultAppTheme) {
                AlarmFullScreen(
                    songTitle = title,
                    thumbnailUrl = thumbnailUrl,
                    onListenFull = { handleAlarm(deeplink, title) },
                    onStop = { dismissAlarm() }
                )
            }
        }
    }

    private fun showOverLockScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** Stops the ringing and closes the screen. */
    fun dismissAlarm() {
        stopRinging()
        finish()
    }

    /**
     * Stops the ringing and opens [deeplink] (the song's player) in the app; on a locked phone the
     * keyguard is dismissed first and AlarmDismissCallback opens the app once it is.
     */
    fun handleAlarm(deeplink: String, songTitle: String) {
        stopRinging()
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && keyguardManager.isKeyguardLocked) {
            keyguardManager.requestDismissKeyguard(this, AlarmDismissCallback(this, deeplink))
            return
        }
        launchMainApp(deeplink)
        finish()
    }

    /** Opens the app on [deeplink], marked as an alarm launch (MainActivity's "extra_source_alarm"). */
    fun launchMainApp(deeplink: String) {
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("extra_source_alarm", true)
        if (deeplink.isNotBlank()) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(deeplink)
        }
        startActivity(intent)
    }

    private fun stopRinging() {
        val service = AlarmForegroundService.instance
        if (service != null) {
            service.stopAlarm()
        } else {
            AlarmBroadcastReceiver.wakeLock?.takeIf { it.isHeld }?.release()
            AlarmBroadcastReceiver.wakeLock = null
        }
    }

    companion object {
        const val EXTRA_TITLE = "extra_alarm_song_title"
        const val EXTRA_THUMBNAIL = "extra_alarm_song_thumbnail"
        const val EXTRA_DEEPLINK = "extra_alarm_song_deeplink"

        /** Request code of the notification's full-screen intent. */
        const val requestCode = 4101

        /** The "listen full" action of the alarm screen. */
        const val MENU_ITEM_PLAY_ALARM = "play_alarm"
    }
}

/**
 * Full-screen alarm: greeting, current time, app name, song details, a listen-full button and a
 * dismiss button, on a warm gradient; tapping anywhere outside the buttons also listens in full.
 */
@Composable
private fun AlarmFullScreen(
    songTitle: String,
    thumbnailUrl: String?,
    onListenFull: () -> Unit,
    onStop: () -> Unit,
) {
    var now by remember { mutableStateOf(Calendar.getInstance()) }
    // The clock moves on at each minute boundary.
    LaunchedEffect(Unit) {
        while (true) {
            val calendar = Calendar.getInstance()
            delay(60_000L - (calendar.get(Calendar.SECOND) * 1000L + calendar.get(Calendar.MILLISECOND)))
            now = Calendar.getInstance()
        }
    }
    val hourOfDay = now.get(Calendar.HOUR_OF_DAY)
    val greeting = when {
        hourOfDay < 12 -> stringResource(R.string.music_alarm_greeting_morning)
        hourOfDay < 17 -> stringResource(R.string.music_alarm_greeting_afternoon)
        else -> stringResource(R.string.music_alarm_greeting_evening)
    }
    val hour12 = now.get(Calendar.HOUR).let { if (it == 0) 12 else it }
    val timeText = String.format(Locale.ROOT, "%d:%02d", hour12, now.get(Calendar.MINUTE))
    val period = (if (now.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM").lowercase(Locale.ROOT)
    val gradient = Brush.verticalGradient(
        0.0f to Color(0xFFE8952E),
        0.5f to Color(0xFFCA6A18),
        1.0f to Color(0xFF8B3A0E),
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradient)
            .testTag("music_alarm_full_screen")
            .clickable(onClick = onListenFull)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(top = 79.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                Image(org.jetbrains.compose.resources.painterResource(Res.drawable.ic_circle_star), null, Modifier.size(20.dp).testTag("music_alarm_full_screen_content_circle_star_image"))
                Text(
                    text = greeting,
                    color = Color.White,
                    modifier = Modifier.testTag("music_alarm_full_screen_content_greeting_res")
                )
            }
            Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(
                    text = timeText,
                    color = Color.White,
                    fontSize = 74.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.testTag("music_alarm_full_screen_content_current_time")
                )
                Text(
                    text = period,
                    color = Color.White,
                    modifier = Modifier.padding(bottom = 14.dp).testTag("music_alarm_full_screen_content_alarm_am")
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.Center).padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Image(
                    painter = painterResource(R.mipmap.ic_launcher),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp).testTag("music_alarm_full_screen_content_launcher_image")
                )
                Text(
                    text = stringResource(R.string.app_name),
                    color = Color.White,
                    modifier = Modifier.testTag("music_alarm_full_screen_content_app_name")
                )
            }
            if (!thumbnailUrl.isNullOrBlank()) {
                AsyncImage(
                    model = thumbnailUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(115.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .border(1.dp, Color(0x1AFFFFFF), RoundedCornerShape(16.dp))
                        .testTag("music_alarm_full_screen_content_thumbnail_image")
                )
            }
            Text(
                text = songTitle,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().testTag("music_alarm_full_screen_content_song_title")
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Button(
                onClick = onListenFull,
                colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color(0xFF8B3A0E)),
                modifier = Modifier.fillMaxWidth().height(48.dp).testTag("music_alarm_full_screen_listen_full_cta")
            ) {
                Text(text = stringResource(R.string.music_alarm_listen_full), fontWeight = FontWeight.SemiBold)
            }
            Spacer(modifier = Modifier.height(8.dp))
            TextButton(
                onClick = onStop,
                modifier = Modifier.fillMaxWidth().testTag("music_alarm_full_screen_dismiss_button")
            ) {
                Text(
                    text = stringResource(R.string.music_alarm_dismiss),
                    color = Color.White,
                    modifier = Modifier.testTag("music_alarm_full_screen_content_alarm_screen_dismiss")
                )
            }
        }
    }
}
