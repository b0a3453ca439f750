/*
 * Provides the music player screen's building blocks: a background video that reports its first
 * frame, navigation helpers for the alarm, wallpaper and Mandir screens, close controls, the
 * write-settings permission sheet body, and the lyrics sheet. The caller owns the video status and
 * the lyrics state, and the composables report taps through the lambdas they are given. The lyrics
 * sheet reads each line's leading time tag with one shared regex and turns a tapped line into a
 * millisecond offset for its caller.
 */
package app.ui3

import alarm.ui.LyricsLoaded
import alarm.ui.LyricsLoading
import alarm.ui.LyricsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.VideoPlayerView
import app.icons.AppIcons
import app.music.model.MusicSong
import app.strings.Res
import app.strings.close
import app.components.debouncedClickable
import android.net.Uri
import android.util.Log
import app.strings.lyrics_unavailable
import app.strings.ringtone_perm_body
import app.strings.ringtone_perm_cta
import app.strings.ringtone_perm_title
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import org.jetbrains.compose.resources.stringResource
import text.AppText
import app.theme.appTheme
import app.strings.ringtone_perm_disclaimer
import app.strings.music_player_allow_modify_settings
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.remember
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.interaction.MutableInteractionSource

/** Whether the player's background video has drawn its first frame. */
enum class VideoPlaybackStatus { NULL, READY }

/** The player page's looping background video; [status] turns READY once its first frame shows. */
@Composable
fun VideoPlayer(
    modifier: Modifier,
    url: String,
    cropToFill: Boolean,
    status: MutableState<VideoPlaybackStatus>,
    player: app.components.VideoPlayer,
) {
    // The player exposes first-frame rendering as a flow; collecting it here recomposes this
    // function each time that flag changes.
    val firstFrame by player.isFirstFrameRendered.collectAsState()
    // Keyed on the flag, so the effect runs again only when the flag flips. A false value leaves
    // status untouched, so once READY the status is never set back to NULL here.
    LaunchedEffect(firstFrame) {
        if (firstFrame) status.value = VideoPlaybackStatus.READY
    }
    // The view gets the player and the URL; cropToFill is passed through unchanged to decide how
    // the video fills the modifier's bounds.
    VideoPlayerView(player, url, modifier, cropToFill = cropToFill)
}

/**
 * The alarm route takes the song's id, title, thumbnail, audio URL and singer as separate
 * arguments, so the destination is built from the fields of the song passed in.
 */
fun navigateToAlarm(navController: NavController, song: MusicSong) {
    navController.navigate(Screen.MusicSetAlarm(song.id, song.title, song.thumbnailImage, song.audioUrl, song.singer))
}

/**
 * Opens the wallpaper details for a single URL, with both flags set to true for every call from
 * this helper.
 */
fun navigateToWallpaper(navController: NavController, url: String) {
    navController.navigate(Screen.WallpaperDetails(url, isSingle = true, isFromMusicPlayer = true))
}

/**
 * "Listen in mandir": opens the Mandir at the song's god (its god_id URL-encoded into the link), or the plain Mandir
 * link for a blank god id, where the song goes on playing in the media session (the first commit's app/teltaza/DispatchingAction case 5).
 */
fun DeeplinkHandler.openMandir(song: MusicSong) {
    // The song's god id is read once, so the check and the link both use the same value.
    val godId = song.godId
    // Null, empty or whitespace-only ids all give the plain Mandir link. Any other id is
    // percent-encoded before it is appended, so reserved characters cannot break the query; for
    // example "a b" becomes "a%20b".
    val deeplink = if (godId.isNullOrBlank()) "exampleapp://app/mandir" else "exampleapp://app/mandir?god_id=" + Uri.encode(godId)
    // Logs the song id, the raw god id and the final link under one tag, so a tap can be matched
    // to the link it produced.
    Log.d("MandirGodNav", "MusicPlayer | listenInTemple tap | songId=${song.id} | godId=$godId | deeplink=$deeplink")
    // The finished link goes to the deeplink handler's chain, which does the navigation.
    handleChain(deeplink, false)
}

/**
 * A permission sheet's close header (the first commit's app/compose/SheetContent cases 2 and 4-7): a 32 dp round
 * button at the end of a padded row, its close mark 18 dp; each sheet tags the button and the mark with its own names.
 */
@Composable
fun PermissionCloseHeader(buttonTag: String, iconTag: String, onDismiss: () -> Unit) {
    // Colors are read from the app theme on each composition.
    val colors = appTheme().colors
    // The outer row fills the width with 16 dp side and 10 dp top and bottom padding; CenterEnd
    // pushes the button to the trailing edge.
    Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), contentAlignment = Alignment.CenterEnd) {
        // The circle clip comes before the background and the click modifier, so both the fill and
        // the tap area take the round 32 dp shape. The debounced click keeps quick repeated taps
        // from calling onDismiss more than once.
        Box(
            Modifier.size(32.dp).clip(CircleShape).background(colors.buttonBackground, RectangleShape).testTag(buttonTag)
                .debouncedClickable(onClick = onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            // The close mark's content description comes from the close string resource, so screen
            // readers announce it.
            Icon(Icons.Filled.Close, stringResource(Res.string.close), Modifier.size(18.dp).testTag(iconTag), tint = colors.iconTint)
        }
    }
}

/** The queue of the playlist the song was opened from. */
@Composable
fun PlaylistSheet(
    playlistId: String,
    onDismiss: () -> Unit,
    onError: (String) -> Unit,
    onSongSelected: (Int, MusicSong) -> Unit,
) {
    // Passes the playlist id and the callbacks through to the shared queue sheet with null as its
    // second argument; a chosen song reaches the caller as its index and the song.
    QueueBottomSheet(playlistId, null, onDismiss, onError, onPlay = onSongSelected)
}

/** The status action's icon: a plain placeholder (a ringed dot). */
@Composable
fun StatusIcon() {
    // Order matters: a 24 dp circle gets a 2 dp white ring, then 6 dp of padding on each side
    // leaves a 24 − 12 = 12 dp inner area, which is clipped round again and filled white to form
    // the dot.
    Box(
        Modifier
            .size(24.dp)
            .clip(CircleShape)
            .border(2.dp, Color.White, CircleShape)
            .padding(6.dp)
            .clip(CircleShape)
            .background(Color.White)
            .testTag("music_player_status_icon"),
    )
}

/**
 * Serves as the lyrics sheet's drag handle: a close button at the row's trailing end. Its icon has
 * no content description.
 */
@Composable
fun SheetCloseHandle(onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        IconButton(onClick = onClose, modifier = Modifier.testTag("sheet_close_handle")) {
            Icon(Icons.Filled.Close, null, tint = Color.White)
        }
    }
}

/**
 * The player's write-settings permission sheet: a tinted card with the reason and a pictured
 * "allow modify settings" switch under the hand, then the allow CTA and the disclaimer.
 */
@Composable
fun RingtonePermissionContent(onAllow: () -> Unit) {
    // The card, the call-to-action button and the disclaimer all take their colors from the app
    // theme.
    val colors = appTheme().colors
    // The sheet body has rounded top corners only, and its children are 4 dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colors.surface, RectangleShape)
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The inner card is filled with a horizontal gradient behind the title, the body text and
        // the pictured switch.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(Brush.horizontalGradient(listOf(Color(0xFFFFEFDB), Color(0xFFFFFEFD))))
                .padding(horizontal = 10.dp, vertical = 24.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Title and body sit 6 dp apart, inside the 16 dp spacing of the column that holds
                // them.
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppText(
                        text = stringResource(Res.string.ringtone_perm_title),
                        style = { it.title },
                        modifier = Modifier.fillMaxWidth().testTag("music_player_ringtone_perm_sheet_ringtone_perm_title"),
                        color = colors.textPrimary,
                        textAlign = TextAlign.Center,
                    )
                    AppText(
                        text = stringResource(Res.string.ringtone_perm_body),
                        style = { it.body },
                        modifier = Modifier.testTag("music_player_ringtone_perm_sheet_ringtone_perm_body"),
                        color = colors.textSecondary,
                        textAlign = TextAlign.Center,
                    )
                }
                // The picture takes 85% of the card's width. Its box holds both the switch row and
                // the hand icon, so the hand can be placed relative to the row.
                Box(modifier = Modifier.fillMaxWidth(0.85f)) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(2.dp, colors.border, RoundedCornerShape(12.dp))
                            .clip(RoundedCornerShape(12.dp))
                            .background(colors.surface, RectangleShape)
                            .padding(horizontal = 20.dp, vertical = 16.dp),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AppText(
                                text = stringResource(Res.string.music_player_allow_modify_settings),
                                style = { it.label },
                                modifier = Modifier.testTag("music_player_ringtone_perm_sheet_music_player_allow_modify_settings"),
                                color = Color.Black.copy(alpha = 0.55f),
                            )
                            // Display only: the switch shows the setting as it should be.
                            Switch(
                                checked = true,
                                onCheckedChange = null,
                                modifier = Modifier.testTag("music_player_ringtone_perm_sheet_switch"),
                                enabled = false,
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = colors.surface,
                                    checkedTrackColor = Color(0xFF2A9D4A),
                                ),
                            )
                        }
                    }
                    // The hand is aligned to the box's end and then moved 12 dp right and down, so
                    // it overlaps the switch corner and reaches past the row's edge. An
                    // unspecified tint keeps the icon's own colors.
                    Icon(
                        AppIcons.HandToggle,
                        null,
                        Modifier
                            .size(52.dp)
                            .align(Alignment.CenterEnd)
                            .offset(12.dp, 12.dp)
                            .testTag("music_player_ringtone_perm_sheet_ic_hand_toggle"),
                        Color.Unspecified,
                    )
                }
            }
        }
        // This 8 dp spacer adds to the column's 4 dp spacing on both sides, giving a 16 dp gap
        // above the button.
        Spacer(modifier = Modifier.height(8.dp))
        // The button is a 52 dp gradient box with rounded corners. Passing a remembered
        // interaction source with a null indication makes it clickable without a ripple.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Brush.linearGradient(listOf(Color(0xFFF75E22), Color(0xFFE8500F))))
                .testTag("music_player_ringtone_perm_cta_allow")
                .clickable(remember { MutableInteractionSource() }, null, onClick = onAllow),
            contentAlignment = Alignment.Center,
        ) {
            AppText(
                text = stringResource(Res.string.ringtone_perm_cta),
                style = { it.button },
                modifier = Modifier.testTag("music_player_ringtone_perm_sheet_ringtone_perm_cta"),
                color = colors.surface,
            )
        }
        // The same 8 dp spacer gives the disclaimer the same 16 dp gap below the button.
        Spacer(modifier = Modifier.height(8.dp))
        AppText(
            text = stringResource(Res.string.ringtone_perm_disclaimer),
            style = { it.caption },
            modifier = Modifier.testTag("music_player_ringtone_perm_sheet_ringtone_perm_disclaimer"),
            color = colors.textTertiary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Matches only a tag at the very start of a line: minutes and seconds, with an optional fraction
 * after a dot or a colon, such as "[01:23.45]" or "[00:05]".
 */
private val lrcTime = Regex("""^\[(\d+):(\d+)(?:[.:](\d+))?]""")

/**
 * The song's lyrics over the player: its title, play/pause and the lyrics text. A line that
 * carries a time tag ([mm:ss.xx]) seeks the song there when tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LyricsSheet(
    lyricsState: LyricsState,
    song: MusicSong,
    isPlaying: Boolean,
    onTogglePlay: () -> Unit,
    onDismiss: () -> Unit,
    onLineClick: (Int, String, Long) -> Unit,
) {
    // Skipping the partially expanded state opens the sheet fully. A dismiss request and the close
    // handle both call onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("music_lyrics_sheet"),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.Black,
        dragHandle = { SheetCloseHandle(onClose = onDismiss) },
    ) {
        // The header row gives the title column all spare width, leaving the play/pause button at
        // the end.
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                AppText(text = song.title, style = { it.titleMedium }, color = Color.White, maxLines = 1)
                // The singer line is left out when the song has no singer.
                song.singer?.let { AppText(text = it, style = { it.bodySmall }, color = Color.White.copy(alpha = 0.6f), maxLines = 1) }
            }
            IconButton(onClick = onTogglePlay, modifier = Modifier.testTag("music_lyrics_sheet_play_pause_button")) {
                // The icon follows isPlaying. The tap only calls onTogglePlay, so the caller
                // decides what playback does.
                Icon(if (isPlaying) AppIcons.Pause else AppIcons.Play, null, tint = Color.White)
            }
        }
        // Only a loaded state shows lines, and the loading state shows a spinner. Every other
        // state falls through to the unavailable message.
        when (lyricsState) {
            is LyricsLoaded -> {
                // Each line of the loaded text becomes one list item, including blank lines.
                val lines = lyricsState.text.lines()
                LazyColumn(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsIndexed(lines) { index, line ->
                        val time = lrcTime.find(line)
                        // The optional fraction group is empty when absent and then counts as 0.
                        // Otherwise it is padded or cut to three digits. For example, [01:23.45]
                        // gives (1·60 + 23)·1000 + 450 = 83450 ms, and [00:05] gives 5000 ms.
                        val startMs = time?.let { m ->
                            val (min, sec, frac) = m.destructured
                            (min.toLong() * 60 + sec.toLong()) * 1000 + (frac.takeIf { it.isNotEmpty() }?.padEnd(3, '0')?.take(3)?.toLong() ?: 0L)
                        }
                        // A tagged line is shown with its tag removed and trimmed. Only tagged
                        // lines are clickable, and they pass the index, the raw line and the
                        // offset to onLineClick. Untagged lines are shown as they are.
                        AppText(
                            text = time?.let { line.removeRange(it.range) }?.trim() ?: line,
                            style = { it.bodyLarge },
                            color = Color.White,
                            modifier = Modifier
                                .testTag("music_lyrics_line")
                                .let { m -> if (startMs != null) m.clickable { onLineClick(index, line, startMs) } else m },
                        )
                    }
                }
            }
            // The spinner sits centred in a padded full-width box.
            LyricsLoading -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color.White)
            }
            else -> AppText(
                text = stringResource(Res.string.lyrics_unavailable),
                style = { it.bodyMedium },
                color = Color.White,
                modifier = Modifier.padding(20.dp).testTag("music_lyrics_sheet_unavailable"),
            )
        }
    }
}
