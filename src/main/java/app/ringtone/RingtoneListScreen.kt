package app.ringtone

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.music.MusicSongListPage
import app.music.MusicSongPager
import app.music.model.MusicSong
import app.music.model.UserPlaylistData
import app.music.player.PlaybackController
import app.payload.StoredRingtone
import app.ringtone2.RingtoneStore
import app.strings.Res
import app.strings.ringtone_no_results
import app.strings.ringtone_screen_title
import app.strings.ringtone_set_cta
import app.strings.ringtone_set_success
import app.strings.ringtone_settings_message
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ErrorSource
import com.fennevia.R
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

private val ringtoneJson = Json { ignoreUnknownKeys = true; coerceInputValues = true }

/**
 * The ringtone list (Screen.RingtoneHome, Screen.Ringtone): ringtones paged from screen/ringtones.
 * The list keeps the ringtones of playlistDeeplinkId, else of playlistId (the home route passes
 * "ringtone", which keeps them all); ringtoneId, else autoplaySongId, is the one the screen was
 * opened on and leads the list, and autoplaySongId starts its preview once it has loaded. A tap on a
 * row previews the ringtone (looped; the music player is paused first, and the preview stops when
 * the app goes to the background); "Set" makes it the phone's ringtone, after the system's
 * write-settings permission, which the first tap opens when it is missing.
 */
@Composable
fun RingtoneListScreen(
    navController: NavController,
    playlistId: String,
    ringtoneId: String? = null,
    playlistDeeplinkId: String? = null,
    autoplaySongId: String? = null,
    httpClient: HttpClient = koinInject(),
    ringtoneStore: RingtoneStore = koinInject(),
    playbackController: PlaybackController = koinInject(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val filterId = playlistDeeplinkId ?: playlistId.takeUnless { it.isBlank() || it == "ringtone" }
    val leadId = ringtoneId ?: autoplaySongId
    val pager = remember(filterId, leadId) {
        MusicSongPager { page -> fetchRingtonePage(httpClient, filterId, leadId, page) }
    }
    val preview = remember { MediaPlayer() }
    var previewId by remember { mutableStateOf<String?>(null) }
    fun stopPreview() {
        if (previewId != null) runCatching { preview.stop() }
        previewId = null
    }
    fun startPreview(song: MusicSong) {
        val url = song.audioUrl ?: return
        playbackController.pause()
        runCatching {
            preview.reset()
            preview.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            preview.setDataSource(url)
            preview.isLooping = true
            preview.setOnPreparedListener { if (previewId == song.id) it.start() }
            preview.prepareAsync()
            previewId = song.id
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_STOP) stopPreview() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            preview.release()
        }
    }
    // The autoplay song starts once, when it first shows in the list.
    var autoplayed by remember(autoplaySongId) { mutableStateOf(autoplaySongId == null) }
    LaunchedEffect(pager.songs.size) {
        if (!autoplayed) pager.songs.firstOrNull { it.id == autoplaySongId }?.let { autoplayed = true; startPreview(it) }
    }
    val setCta = stringResource(Res.string.ringtone_set_cta)
    MusicSongListPage(
        title = stringResource(Res.string.ringtone_screen_title),
        onBack = { navController.popBackStack() },
        pager = pager,
        emptyText = stringResource(Res.string.ringtone_no_results),
        onSongClick = { _, song -> if (previewId == song.id) stopPreview() else startPreview(song) },
        modifier = Modifier.testTag("ringtone_list_screen"),
    ) { song ->
        Row {
            IconButton(
                onClick = { if (previewId == song.id) stopPreview() else startPreview(song) },
                modifier = Modifier.testTag("ringtone_preview_" + song.id),
            ) {
                Icon(if (previewId == song.id) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = null)
            }
            TextButton(
                onClick = { scope.launch { setRingtone(context, ringtoneStore, song) } },
                modifier = Modifier.testTag("ringtone_set_" + song.id),
            ) {
                Text(setCta)
            }
        }
    }
}

/**
 * Writes the ringtone into shared storage and makes it the default ringtone; the ringtones the app
 * set before are removed. Without the write-settings permission the system's page for it opens
 * instead, with a message saying why.
 */
private suspend fun setRingtone(context: Context, store: RingtoneStore, song: MusicSong) {
    val url = song.audioUrl ?: return
    if (!Settings.System.canWrite(context)) {
        Toast.makeText(context, getString(Res.string.ringtone_settings_message), Toast.LENGTH_LONG).show()
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        return
    }
    val result = withContext(Dispatchers.IO) {
        runCatching {
            val uri = store.createRingtoneFromUrl(url, song.title)
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
            store.deleteRingtones(uri)
        }
    }
    val message = if (result.isSuccess) getString(Res.string.ringtone_set_success) else context.getString(R.string.something_went_wrong)
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * One page of screen/ringtones (page from 1, filter_id, ringtone_id): its cards as songs, in the
 * UserPlaylistData the list pages read.
 */
suspend fun fetchRingtonePage(
    httpClient: HttpClient,
    filterId: String?,
    ringtoneId: String?,
    page: Int,
): ApiState<UserPlaylistData> = try {
    val response = httpClient.get("gw3/smbff/external/v1/screen/ringtones") {
        if (filterId != null) parameter("filter_id", filterId)
        parameter("page", page)
        if (ringtoneId != null) parameter("ringtone_id", ringtoneId)
    }
    val body = ringtoneJson.parseToJsonElement(response.bodyAsText()).jsonObject
    if (!response.status.isSuccess()) {
        val message = body["error"]?.jsonObject?.get("message")?.jsonPrimitive?.contentOrNull
        BackendError(ErrorSource.SERVER, response.status.value, message ?: "Unable to load ringtones")
    } else {
        val data = body["data"]?.jsonObject
        val songs = data?.get("cards")?.jsonArray.orEmpty()
            .map { ringtoneJson.decodeFromJsonElement(StoredRingtone.serializer(), it).toDomain() }
        val isLastPage = data?.get("is_last_page")?.jsonPrimitive?.booleanOrNull ?: true
        ApiStateSuccess(UserPlaylistData(page, if (isLastPage) page else page + 1, songs), isLastPage)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    BackendError(ErrorSource.UNKNOWN, -1, e.message ?: "Unable to load ringtones")
}
