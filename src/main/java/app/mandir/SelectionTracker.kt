/*
 * Reports a god impression for the selected god, but only while a photo darshan component is
 * present. It derives the god's list position, a display name, a media URL and a type, joins them
 * into one comma-separated id, and sends them with the slider's current position.
 */
package app.mandir

import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.runtime.State
import app.mandir2.PhotoDarshanComponent
import app.pageanalytics.PageAnalytics
import app.scope.AnimatedSlider
import kotlinx.coroutines.CoroutineScope
import mandir.network.response.God

class SelectionTracker(
    val list: List<God>,
    val mandirAnalytics: PageAnalytics,
    val animatedSlider: AnimatedSlider,
    val selectedGod: MutableState2<God?>,
    val photoDarshanState: State<PhotoDarshanComponent?>,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val god = selectedGod.value ?: return

        val name = god.name
        val godId = god.id

        if (photoDarshanState.value != null) {
            val indexOfFirst = list.indexOfFirst { it.id == godId }
            // A god missing from the list is reported at position 0, the same as the first entry.
            val finalGodId = if (indexOfFirst < 0) 0 else indexOfFirst

            val cleanName: String = when {
                godId == "00000000-0000-0000-0000-000000000000" -> "NA"
                // A blank name such as "  " is reported as "Default".
                name.isBlank() -> "Default"
                else -> name
            }

            val darshanUrl: String = photoDarshanState.value?.darshanMedia?.url ?: ""

            // If god.godType is null, the type becomes "god".
            val godType = when {
                godId == "00000000-0000-0000-0000-000000000000" -> "custom"
                else -> god.godType
            } ?: "god"

            // Example: name Ram, id abc, no darshan URL and type god give "Ram,abc,,god". Commas
            // inside fields are not escaped.
            val compositeId = StringBuilder().append(cleanName).append(',')
                .append(godId).append(',')
                .append(darshanUrl).append(',')
                .append(godType).toString()
            val banner = animatedSlider.currentPosition()
            mandirAnalytics.trackGodImpression(
                cleanName,
                god.id,
                finalGodId,
                banner,
                compositeId,
                cleanName,
                god.id
            )
        }
    }
}
