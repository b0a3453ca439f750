/*
 * Builds the content of a song options bottom sheet: a drag handle, a header with thumbnail, title
 * and optional singer, a divider, then rows for alarm, share, ringtone, lyrics and save. The
 * function only captures its arguments, and every action goes to a caller callback, so the sheet
 * keeps no state of its own. The lyrics and save rows change shape based on the song's lyrics URL,
 * the download state and the saved flag.
 */
package app.dispatch6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import download.DownloadState
import download.DownloadedState
import org.jetbrains.compose.resources.stringResource
import image.RemoteImage as ImageCard
import app.music.util.FlowUtils
import modifiers.roundedWithTestTag
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import app.icons.AppIcons
import app.music.model.MusicSong
import app.strings.AppStrings
import app.strings.MonthColors
import app.theme.AppTheme as ThemeHolder
import text.AppText

/**
 * Returns a ColumnScope extension lambda instead of emitting UI directly, so the caller picks the
 * column-scoped container that hosts it. Nothing renders until that lambda is invoked during
 * composition.
 */
fun SongOptionsSheet(
    songInfo: MusicSong,
    onSetAlarm: () -> Unit,
    onShare: () -> Unit,
    onSetRingtone: () -> Unit,
    onLyrics: () -> Unit,
    downloadState: DownloadState,
    isSaved: Boolean,
    onUnsave: () -> Unit,
    onSave: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(width = 60.dp, height = 6.dp)
                .clip(RoundedCornerShape(75))
                .background(color = Color(0xFF1C1B1B).copy(alpha = 0.1f))
        )
        // Header: thumbnail with title and singer
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The thumbnail is decorative, with a null content description. It is cropped to fill
            // a 54dp square with 4dp rounded corners.
            ImageCard(
                url = songInfo.thumbnailImage,
                contentDescription = null,
                modifier = Modifier.size(54.dp).roundedWithTestTag(4.dp, "music_song_options_bottom_sheet_thumbnail_image"),
                contentScale = ContentScale.Crop,
            )

            // The title and optional singer stack with 4dp spacing beside the thumbnail, and the
            // enclosing row centres them vertically.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The title is clipped to a single line, and the empty onTextLayout callback
                // discards layout results.
                AppText(
                    text = songInfo.title,
                    textColor = ThemeHolder.colors.textPrimary,
                    modifier = Modifier.testTag("music_song_options_bottom_sheet_title"),
                    onTextLayout = {},
                    maxLines = 1,
                )
                // The singer row is left out for null, empty or whitespace-only values, so the
                // column then holds only the title.
                if (!songInfo.singer.isNullOrBlank()) {
                    AppText(
                        text = songInfo.singer,
                        textColor = ThemeHolder.colors.textSecondary,
                        modifier = Modifier.testTag("music_song_options_bottom_sheet_singer"),
                        onTextLayout = {},
                        maxLines = 1,
                    )
                }
            }
        }

        // Divider
        HorizontalDivider(
            thickness = 1.dp,
            color = ThemeHolder.colors.divider
        )

        // Common Actions
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The alarm, share and ringtone rows are always shown and pass clicks straight to the
            // caller's callbacks.
            FlowUtils.OptionItem(
                icon = AppIcons.Alarm,
                text = stringResource(MonthColors.setAlarmLabel.value),
                onClick = onSetAlarm,
                modifier = Modifier.testTag("music_song_menu_set_alarm")
            )

            FlowUtils.OptionItem(
                icon = Icons.Filled.Share,
                text = stringResource(MonthColors.shareLabel.value),
                onClick = onShare,
                modifier = Modifier.testTag("music_song_menu_share")
            )

            FlowUtils.OptionItem(
                icon = AppIcons.Ringtone,
                text = stringResource(AppStrings.setRingtoneLabel.value),
                onClick = onSetRingtone,
                modifier = Modifier.testTag("music_song_menu_set_ringtone")
            )

            // Lyrics are enabled only when lyricsUrl is non-null and non-empty. A string holding a
            // single space still counts as present, unlike the blank check used for the singer
            // above.
            if (!songInfo.lyricsUrl.isNullOrEmpty()) {
                FlowUtils.OptionItem(
                    icon = AppIcons.Lyrics,
                    text = stringResource(MonthColors.lyricsLabel.value),
                    onClick = onLyrics,
                    modifier = Modifier.testTag("music_song_menu_lyrics")
                )
            } else {
                // No lyrics: the item is shown disabled with an explanation
                FlowUtils.OptionItem(
                    icon = AppIcons.Lyrics,
                    text = stringResource(MonthColors.lyricsLabel.value),
                    subtitle = stringResource(MonthColors.lyricsUnavailable()),
                    enabled = false,
                    onClick = {  },
                    modifier = Modifier.testTag("music_song_menu_lyrics")
                )
            }

            // Save action: fixed when downloaded, toggles the saved state otherwise
            if (downloadState is DownloadedState) {
                // A downloaded song shows the saved label as selected, with a click that does
                // nothing. isSaved and onUnsave are ignored in this branch, so a downloaded song
                // cannot be unsaved from this sheet.
                FlowUtils.OptionItem(
                    icon = AppIcons.BookmarkFilled,
                    text = stringResource(MonthColors.savedLabel.value),
                    selected = true,
                    onClick = {},
                    modifier = Modifier.testTag("music_song_menu_save")
                )
            } else {
                // isSaved sets the icon, label, tint and callback together. When true, the row
                // shows the filled bookmark, the saved label and the highlight tint, and a click
                // calls onUnsave. When false, it shows the outline icon, the save label and the
                // primary text tint, and a click calls onSave.
                FlowUtils.OptionItem(
                    icon = if (isSaved) AppIcons.BookmarkFilled else AppIcons.BookmarkOutline,
                    text = if (isSaved) stringResource(MonthColors.savedLabel.value) else stringResource(MonthColors.saveLabel.value),
                    onClick = if (isSaved) onUnsave else onSave,
                    iconTint = if (isSaved) ThemeHolder.colors.highlight else ThemeHolder.colors.textPrimary,
                    modifier = Modifier.testTag("music_song_menu_save")
                )
            }
        }
    }
}
