package app.strings

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** The song options sheet's labels (app.dispatch6.SongOptionsSheet), in their own strings file (values/strings.music.cvr). */
internal fun musicMenuString(key: String, offset: Long, size: Long): StringResource = StringResource(
    "string:$key", key,
    setOf(ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.music.cvr", offset, size)),
)

/** The set-ringtone label of the song options sheet. */
object AppStrings {
    val setRingtoneLabel: Lazy<StringResource> = lazy { Res.string.set_ringtone }
}
