// Serializer in the plugin-generated shape; it needs the library's internal descriptor and exception types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package lanvomex.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps MonthlyCard to a one-element structure whose only key, calendar, holds an optional
 * CalendarBanner.
 */
object MonthlyCardSerializer : GeneratedSerializer<MonthlyCard> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.fennevia.features.lanvomex.network.MonthlyCard", generatedSerializer = this, elementsCount = 1).apply {
        addElement("calendar", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: MonthlyCard) {
        val output = encoder.beginStructure(descriptor)
        // A null calendar is the default and is omitted unless the output asks for defaults; a
        // non-null banner is handed to CalendarBannerSerializer.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.calendar != null) output.encodeNullableSerializableElement(descriptor, 0, CalendarBannerSerializer, value.calendar)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MonthlyCard {
        val dec = decoder.beginStructure(descriptor)
        // Stays null when the calendar key is missing, so an empty object gives MonthlyCard(null).
        var calendar: CalendarBanner? = null
        while (true) {
            // Loops until -1; only index 0 is valid, and anything else throws
            // UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> break
                // A repeated calendar key passes the banner read so far as the previous value.
                0 -> calendar = dec.decodeNullableSerializableElement(descriptor, 0, CalendarBannerSerializer, calendar)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return MonthlyCard(calendar)
    }

    /**
     * The nullable wrapper matches the nullable calendar field.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CalendarBannerSerializer.nullable)
}
