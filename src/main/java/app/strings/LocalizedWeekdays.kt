/*
 * Gathers the weekday names and the countdown label as lazily built StringResources that point
 * into the shared commonMain strings file. It also gives the Lanvomex cards composable text
 * getters. Weekday fields are Lazy objects that callers unwrap with .value, while startsIn is
 * delegated, so reading it yields the resource itself. Card texts come from three sources: most
 * use the Compose resources stringResource on Res.string entries, one uses the Android resource
 * system, and two return fixed English literals.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.strings

import androidx.compose.runtime.Composable
import com.fennevia.R
import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The weekday names (weekday_monday..weekday_sunday), each a Lazy read through .value, and
 * starts_in (the countdown's label).
 */
object LocalizedStrings {
  /**
   * The first read of .value runs init_weekday_monday, and later reads return that same instance.
   * By default, lazy lets only one thread run the initializer.
   */
  val weekdayMonday: Lazy<StringResource> = lazy { init_weekday_monday() }
  val weekdayTuesday: Lazy<StringResource> = lazy { init_weekday_tuesday() }
  val weekdayWednesday: Lazy<StringResource> = lazy { init_weekday_wednesday() }
  val weekdayThursday: Lazy<StringResource> = lazy { init_weekday_thursday() }
  val weekdayFriday: Lazy<StringResource> = lazy { init_weekday_friday() }
  val weekdaySaturday: Lazy<StringResource> = lazy { init_weekday_saturday() }
  val weekdaySunday: Lazy<StringResource> = lazy { init_weekday_sunday() }
  /**
   * Delegating with by lazy hides the Lazy, so callers read LocalizedStrings.startsIn without
   * .value, unlike the weekday fields above.
   */
  val startsIn: StringResource by lazy { init_starts_in() }

  /** The Lanvomex cards' texts. */
  @Composable fun paksha(): String = stringResource(Res.string.paksha)
  @Composable fun share(): String = stringResource(Res.string.share)
  @Composable fun festivalAndVratam(): String = stringResource(Res.string.festivalsAndVratam)
  @Composable fun imageDescription(): String = stringResource(Res.string.deityImage)
  @Composable fun dateSuffix(): String = stringResource(Res.string.masaSuffix)
  /**
   * Uses the androidx stringResource with an Android R.string id, so this text comes from the
   * app's Android resources rather than from the cvr file the other getters read.
   */
  @Composable fun lanvomexToday(): String = androidx.compose.ui.res.stringResource(R.string.today)
  /**
   * These two return plain literals and are not composable, so they can be called outside
   * composition but do not change with the locale.
   */
  fun lanvomexEnds(): String = "ends"
  fun lanvomexTitle(): String = "Lanvomex"
}

/**
 * The weekday entries sit back to back after month_december. Monday's 30 bytes from 73356 end
 * before 73386, and Tuesday starts one byte later, at 73387.
 */
private fun init_weekday_monday(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:weekday_monday", "weekday_monday",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73356, 30),
    )
)

private fun init_weekday_tuesday(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:weekday_tuesday", "weekday_tuesday",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73387, 35),
    )
)

private fun init_weekday_wednesday(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:weekday_wednesday", "weekday_wednesday",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73423, 37),
    )
)

private fun init_weekday_thursday(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:weekday_thursday", "weekday_thursday",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73461, 36),
    )
)

private fun init_weekday_friday(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:weekday_friday", "weekday_friday",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73498, 30),
    )
)

private fun init_weekday_saturday(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:weekday_saturday", "weekday_saturday",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73529, 36),
    )
)

private fun init_weekday_sunday(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:weekday_sunday", "weekday_sunday",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73566, 30),
    )
)

/**
 * starts_in closes the run at 73597, one byte past the end of Sunday's 30 bytes from 73566. Its 29
 * bytes end before 73626, one byte short of login_mobile_number_label at 73627.
 */
private fun init_starts_in(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:starts_in", "starts_in",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73597, 29),
    )
)
