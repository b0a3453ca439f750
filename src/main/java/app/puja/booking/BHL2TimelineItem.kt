/*
 * Models one timeline step: optional icon, texts, colour and video, a list of contextually
 * serialized media, a display count and a completion flag. Every property has a default, so an
 * input may omit any key.
 */
package app.puja.booking

import app.components2.ColorComponent
import app.components2.IconComponent
import app.components2.MediaComponent
import app.components2.TitleComponent
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.Lazy

@Serializable
data class BHL2TimelineItem(
    val icon: IconComponent? = null,
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    @SerialName("timeline_color") val timelineColor: ColorComponent? = null,
    @SerialName("primary_video") val primaryVideo: MediaComponent? = null,
    @SerialName("media_array") val mediaArray: List<@Contextual Any> = emptyList(),
    @SerialName("display_count") val displayCount: Int = 0,
    val completed: Boolean = false
) {
    companion object {
        /**
         * Slots line up by position with the eight constructor properties, and only slot 5
         * (media_array) holds a serializer: a list serializer of contextually resolved Any, built
         * on first use. PUBLICATION mode lets racing threads each build one while the first
         * finished value is kept. TimelineItemSerializer reads slot 5, so reordering properties
         * needs this array kept in step.
         */
        @JvmField
        val `$lazySerializers`: Array<Lazy<*>?> = arrayOf(
            null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ContextualSerializer(Any::class)) },
            null, null
        )
    }
}
