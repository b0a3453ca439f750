/*
 * Six video-player strings are exposed as extension properties on Res.string, each backed by a
 * lazy field in a private object. The first read of a property runs its init function, which
 * builds a StringResource with a single ResourceItem whose qualifier set is empty, making that
 * record the default entry. Later reads return the cached instance. The opt-in admits the
 * library's internal StringResource and ResourceItem constructors.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.strings

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource

// The video player's string accessors that String0.commonMain.kt lacks, in the same form as the
// resources plugin writes them (key, then byte offset and length of its record in the cvr file).
private object CommonMainStringVideo {
  /**
   * Kotlin's lazy defaults to synchronized mode, so the init function runs once even if several
   * threads read the property first at the same time.
   */
  val video_back: StringResource by 
      lazy { init_video_back() }

  val video_download: StringResource by 
      lazy { init_video_download() }

  val video_fullscreen: StringResource by 
      lazy { init_video_fullscreen() }

  val video_pause: StringResource by 
      lazy { init_video_pause() }

  val video_play: StringResource by 
      lazy { init_video_play() }

  val video_share: StringResource by 
      lazy { init_video_share() }
}

/**
 * The getter only forwards to the object field, so neither the object nor this field is
 * initialised until the first read.
 */
public val Res.string.video_back: StringResource
  get() = CommonMainStringVideo.video_back

/**
 * The first argument is the key with a "string:" prefix and the second is the bare key; offset
 * 58717 with length 34 covers bytes 58717 through 58750 of the cvr file.
 */
private fun init_video_back(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:video_back", "video_back",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58717, 34),
    )
)

public val Res.string.video_download: StringResource
  get() = CommonMainStringVideo.video_download

private fun init_video_download(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:video_download", "video_download",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58949, 50),
    )
)

public val Res.string.video_fullscreen: StringResource
  get() = CommonMainStringVideo.video_fullscreen

/**
 * Offset 59134 with length 76 spans bytes 59134 through 59209.
 */
private fun init_video_fullscreen(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:video_fullscreen", "video_fullscreen",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59134, 76),
    )
)

public val Res.string.video_pause: StringResource
  get() = CommonMainStringVideo.video_pause

private fun init_video_pause(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:video_pause", "video_pause",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59211, 39),
    )
)

public val Res.string.video_play: StringResource
  get() = CommonMainStringVideo.video_play

private fun init_video_play(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:video_play", "video_play",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59251, 38),
    )
)

public val Res.string.video_share: StringResource
  get() = CommonMainStringVideo.video_share

/**
 * Offset 59370 with length 79 spans bytes 59370 through 59448.
 */
private fun init_video_share(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:video_share", "video_share",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59370, 79),
    )
)
