/*
 * Models a date card: optional title parts, a polymorphic list of section blocks, sunrise and
 * sunset, a share button and three colors, each defaulted so absent keys decode to null or an
 * empty list. The companion holds one serializer slot per property, eleven in all.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.TitleComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class DateCardPayload(
    val tag: TitleComponent? = null,
    val weekday: TitleComponent? = null,
    val day: TitleComponent? = null,
    @SerialName("month_year")
    val monthYear: TitleComponent? = null,
    val lines: List<@Polymorphic SectionRawBlock> = emptyList(),
    val sunrise: TitleComponent? = null,
    val sunset: TitleComponent? = null,
    @SerialName("share_button")
    val shareButton: ShareButtonPayload? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    @SerialName("border_color")
    val borderColor: ColorComponent? = null,
    @SerialName("tag_bg_color")
    val tagBgColor: ColorComponent? = null
) {
    companion object {
        // Property serializers by element index, created on first use
        val lazySerializers = arrayOfNulls<Lazy<KSerializer<*>>>(11)
        init {
            // Slot 4 is lines, the fifth property; PUBLICATION mode lets concurrent first calls
            // each build the serializer but keeps only the first value stored.
            lazySerializers[4] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PolymorphicSerializer(SectionRawBlock::class)) }
        }
    }
}
