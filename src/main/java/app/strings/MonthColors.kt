/*
 * Holds month names, profile-menu stat labels, song-sheet labels and tasks-completed-sheet labels
 * as StringResources built on demand. Each is a Lazy unwrapped with .value, except
 * lyricsUnavailable, which is a function. Month and stat entries point into the shared commonMain
 * strings file through the init functions at the bottom. Song and tasks labels go through helpers
 * that fix the file and take a key, an offset and a size. A slice read with a stale offset or size
 * would return bytes from a neighbouring entry instead.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.strings

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource

/** The month names (month_january..month_december), each a Lazy read through .value. */
object MonthColors {
  /**
   * The month entries run contiguously from 72986, one byte past the end of
   * webview_unavailable_title's 61 bytes from 72924. Each month starts one byte past the previous
   * one's end.
   */
  val monthJanuary: Lazy<StringResource> = lazy { init_month_january() }
  val monthFebruary: Lazy<StringResource> = lazy { init_month_february() }
  val monthMarch: Lazy<StringResource> = lazy { init_month_march() }
  val monthApril: Lazy<StringResource> = lazy { init_month_april() }
  val monthMay: Lazy<StringResource> = lazy { init_month_may() }
  val monthJune: Lazy<StringResource> = lazy { init_month_june() }
  val monthJuly: Lazy<StringResource> = lazy { init_month_july() }
  val monthAugust: Lazy<StringResource> = lazy { init_month_august() }
  val monthSeptember: Lazy<StringResource> = lazy { init_month_september() }
  val monthOctober: Lazy<StringResource> = lazy { init_month_october() }
  val monthNovember: Lazy<StringResource> = lazy { init_month_november() }
  val monthDecember: Lazy<StringResource> = lazy { init_month_december() }

  // The profile menu's stat labels (ProfileMenuLoader); plain English, the tree gives no text for them.
  val coinsLabel: Lazy<StringResource> = lazy { init_menu_stat_coins() }
  /**
   * The stat labels follow login_get_otp_button in the commonMain file: coins at 73722 (31 bytes),
   * chakra at 73754 (32), calendar at 73787 (38). Each starts one byte past the last end.
   */
  val chakraLabel: Lazy<StringResource> = lazy { init_menu_stat_chakra() }
  val calendarLabel: Lazy<StringResource> = lazy { init_menu_stat_calendar() }

  // The song options sheet's labels (app.dispatch6.SongOptionsSheet); plain English in values/strings.music.cvr.
  val setAlarmLabel: Lazy<StringResource> = lazy { musicMenuString("music_menu_set_alarm", 0, 40) }
  val shareLabel: Lazy<StringResource> = lazy { musicMenuString("music_menu_share", 41, 32) }
  val lyricsLabel: Lazy<StringResource> = lazy { musicMenuString("music_menu_lyrics", 74, 33) }
  val saveLabel: Lazy<StringResource> = lazy { musicMenuString("music_menu_save", 165, 31) }
  /**
   * savedLabel is bound to the music_menu_unsave entry at 197, which starts one byte after save's
   * 31 bytes from 165 end at 196.
   */
  val savedLabel: Lazy<StringResource> = lazy { musicMenuString("music_menu_unsave", 197, 33) }
  /**
   * Because this is a function, not a Lazy, each call builds a fresh StringResource for
   * music_lyrics_coming_soon. Those are the 56 bytes from 108, which sit between lyrics and save
   * in the music file.
   */
  fun lyricsUnavailable(): StringResource = musicMenuString("music_lyrics_coming_soon", 108, 56)

  // The tasks-completed sheet's subtitle and come-back link (app.mandir2.TasksCompletedSheetContent); plain English in values/strings.mandir.cvr.
  val subtitle: Lazy<StringResource> = lazy { mandirString("mandir_tasks_completed_subtitle", 0, 91) }
  val comeBackLabel: Lazy<StringResource> = lazy { mandirString("mandir_tasks_completed_come_back_cta", 92, 68) }
}

/**
 * Builds the id as string: plus the key and passes the key unchanged, matching the init functions
 * below. Which bytes are read is decided only by the offset and size arguments.
 */
private fun mandirString(key: String, offset: Long, size: Long): StringResource = StringResource(
  "string:$key", key,
  setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.mandir.cvr", offset, size)),
)

/**
 * January's 33 bytes from 72986 end before 73019, and February begins one byte later, at 73020.
 */
private fun init_month_january(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_january", "month_january",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72986, 33),
    )
)

private fun init_month_february(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_february", "month_february",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73020, 34),
    )
)

private fun init_month_march(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_march", "month_march",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73055, 27),
    )
)

private fun init_month_april(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_april", "month_april",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73083, 27),
    )
)

private fun init_month_may(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_may", "month_may",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73111, 21),
    )
)

/**
 * June's 26 bytes from 73133 end before 73159, and July follows at 73160.
 */
private fun init_month_june(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_june", "month_june",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73133, 26),
    )
)

private fun init_month_july(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_july", "month_july",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73160, 26),
    )
)

private fun init_month_august(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_august", "month_august",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73187, 28),
    )
)

private fun init_month_september(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_september", "month_september",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73216, 35),
    )
)

private fun init_month_october(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_october", "month_october",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73252, 33),
    )
)

private fun init_month_november(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_november", "month_november",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73286, 34),
    )
)

/**
 * December's 34 bytes from 73321 end before 73355, one byte short of weekday_monday at 73356 in
 * LocalizedStrings. Months and weekdays therefore form one unbroken run.
 */
private fun init_month_december(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:month_december", "month_december",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73321, 34),
    )
)

/**
 * Coins' 31 bytes from 73722 end before 73753, and chakra follows at 73754.
 */
private fun init_menu_stat_coins(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:menu_stat_coins", "menu_stat_coins",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73722, 31),
    )
)

private fun init_menu_stat_chakra(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:menu_stat_chakra", "menu_stat_chakra",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73754, 32),
    )
)

/**
 * Calendar's 38 bytes from 73787 end before 73825. 73787 is the highest commonMain offset in these
 * files.
 */
private fun init_menu_stat_calendar(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:menu_stat_calendar", "menu_stat_calendar",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73787, 38),
    )
)
