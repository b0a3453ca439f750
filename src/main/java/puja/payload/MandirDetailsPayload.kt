/*
 * Holds the optional title, subtitle, image, date, time and inset of a mandir details block; every
 * property defaults to null, so any serialized key may be absent.
 */
package puja.payload

import app.components2.Inset
import app.components2.MediaComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class MandirDetailsPayload(
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val image: MediaComponent? = null,
    val date: KeyValuePayload? = null,
    val time: KeyValuePayload? = null,
    val inset: Inset? = null
) {
    companion object
}
