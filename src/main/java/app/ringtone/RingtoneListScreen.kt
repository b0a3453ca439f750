package app.ringtone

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.music.MusicSongListPage
import app.music.MusicSongPager
import app.music.model.MusicSong
import app.music.model.UserPlaylistData
import app.payload.StoredRingtone
import app.player.OpenPaywall
import app.player.PermissionScreen
import app.player.RingtoneViewModel
import app.player.SetResult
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
import com.fennevia.common.navigation.Screen
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

private val ringtoneJson = Json { ignoreUnknownKeys = true; coerceInputValues = true }

/**
 * The ringtone list (Screen.RingtoneHome, Screen.Ringtone): ringtones paged from screen/ringtones.
 * The list keeps the ringtones of playlistDeeplinkId, else of playlistId (the home route passes
 * "ringtone", which keeps them all); ringtoneId, else autoplaySongId, is the one the screen was
 * opened on and leads the list, and autoplaySongId starts its preview once it has loaded. Preview
 * and set go through the screen's RingtoneViewModel (from Koin, the category id as its second
 * parameter): a tap on a row previews the ringtone (the music player is paused first, and the
 * preview stops when the app goes to the background); "Set" makes it the phone's ringtone, behind
 * the paywall for non-members, after the system's write-settings permission, whose page opens
 * with a message saying why when it is missing; the set goes on when the user comes back.
 */
@Composable
fun RingtoneListScreen(
    navController: NavController,
    playlistId: String,
    ringtoneId: String? = null,
    playlistDeeplinkId: String? = null,
    autoplaySongId: String? = null,
    httpClient: HttpClient = koinInject(),
) {
    val context = LocalContext.current
    val filterId = playlistDeeplinkId ?: playlistId.takeUnless { it.isBlank() || it == "ringtone" }
    val viewModel = koinViewModel<RingtoneViewModel>(parameters = { parametersOf(playlistId, filterId) })
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val leadId = ringtoneId ?: autoplaySongId
    val pager = remember(filterId, leadId) {
        MusicSongPager { page -> fetchRingtonePage(httpClient, filterId, leadId, page) }
    }
    val previewId = uiState.activeSong?.id?.takeIf { uiState.isPlaying }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.onResume()
                Lifecycle.Event.ON_STOP -> viewModel.stopPlayback()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The autoplay song starts once, when the screen opens on it.
    LaunchedEffect(autoplaySongId) {
        if (autoplaySongId != null) viewModel.selectSong(autoplaySongId)
    }
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is SetResult -> {
                    val message = if (event.success) getString(Res.string.ringtone_set_success) else context.getString(R.string.something_went_wrong)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
                is OpenPaywall -> navController.navigate(
                    Screen.Paywall(service = "all", paywallType = "subscription", entrySource = "ringtone:" + event.songId)
                )
            }
        }
    }
    // Without the write-settings permission the system's page for it opens, with a message
    // saying why.
    LaunchedEffect(uiState.setStep) {
        if (uiState.setStep == PermissionScreen.Explainer) {
            Toast.makeText(context, getString(Res.string.ringtone_settings_message), Toast.LENGTH_LONG).show()
            viewModel.openWriteSettings()
        }
    }
    val setCta = stringResource(Res.string.ringtone_set_cta)
    MusicSongListPage(
        title = stringResource(Res.string.ringtone_screen_title),
        onBack = { navController.popBackStack() },
        pager = pager,
        emptyText = stringResource(Res.string.ringtone_no_results),
        onSongClick = { index, song -> viewModel.onPlayClick(song, index) },
        modifier = Modifier.testTag("ringtone_list_screen"),
    ) { song ->
        Row {
            IconButton(
                onClick = { viewModel.onPlayClick(song, pager.songs.indexOf(song)) },
                modifier = Modifier.testTag("ringtone_preview_" + song.id),
            ) {
                Icon(if (previewId == song.id) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = null)
            }
            TextButton(
                onClick = { viewModel.onSongSelected(song, pager.songs.indexOf(song)); viewModel.startPlayback() },
                modifier = Modifier.testTag("ringtone_set_" + song.id),
            ) {
                Text(setCta)
            }
        }
    }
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
