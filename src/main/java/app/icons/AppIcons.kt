/*
 * Names the vector icons the screens draw. Each entry is a getter with no backing field, so every
 * read goes back to its source: the material icon set, or icHandToggle for one entry.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Lyrics
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.TempleHindu
import androidx.compose.material.icons.filled.Wallpaper
import androidx.compose.ui.graphics.vector.ImageVector
import app.navigation.router.icHandToggle

/**
 * The app's vector icons, by name. The music player's icons stand in for the app's own art, whose
 * accessors are compiled away (the material icon of the same meaning).
 */
object AppIcons {
    /**
     * The one entry taken from icHandToggle in the navigation router package rather than from the
     * material set.
     */
    val HandToggle: ImageVector get() = icHandToggle()
    /**
     * The auto-mirrored arrow is used, so it flips to point right in right-to-left layouts.
     */
    val Back: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    val ChevronUp: ImageVector get() = Icons.Filled.KeyboardArrowUp
    val ChevronDown: ImageVector get() = Icons.Filled.KeyboardArrowDown
    val Alarm: ImageVector get() = Icons.Filled.Alarm
    /**
     * Ringtone is drawn with the music note icon.
     */
    val Ringtone: ImageVector get() = Icons.Filled.MusicNote
    val Wallpaper: ImageVector get() = Icons.Filled.Wallpaper
    val Play: ImageVector get() = Icons.Filled.PlayArrow
    val Pause: ImageVector get() = Icons.Filled.Pause
    val Lyrics: ImageVector get() = Icons.Filled.Lyrics
    val BookmarkFilled: ImageVector get() = Icons.Filled.Bookmark
    val BookmarkOutline: ImageVector get() = Icons.Filled.BookmarkBorder
    /**
     * Mandir is drawn with the temple icon.
     */
    val Mandir: ImageVector get() = Icons.Filled.TempleHindu
}
