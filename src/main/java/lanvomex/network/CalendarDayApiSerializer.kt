/*
 * Reads and writes CalendarDayApi through the kotlinx.serialization encoder and decoder APIs,
 * mapping snake_case keys such as day_no onto the data class properties. The descriptor fixes
 * seven elements at indices 0 to 6. childSerializers, the when branches in deserialize and the
 * checks in serialize all rely on those same indices, so reordering or adding an element means
 * changing all four together. The file-level suppression lets the object implement the
 * library-internal GeneratedSerializer interface.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object CalendarDayApiSerializer : GeneratedSerializer<CalendarDayApi> {
    // Created on first use and shared by all calls
    private val festivalsSerializer: KSerializer<List<String>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // With PUBLICATION mode, concurrent first calls may each build a ListSerializer, but only
        // one result is stored and returned afterwards.
        ListSerializer(String.serializer())
    }

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.CalendarDayApi") {
            // Elements are marked optional to match deserialize, which keeps the default for any
            // key that never appears.
            element("day_no", Int.serializer().descriptor, isOptional = true)
            element("day_name", String.serializer().descriptor, isOptional = true)
            element("local_day_no", Int.serializer().descriptor, isOptional = true)
            element("local_day_name", String.serializer().descriptor, isOptional = true)
            element("date", String.serializer().descriptor, isOptional = true)
            element("week_day", Int.serializer().descriptor, isOptional = true)
            element("festivals", festivalsSerializer.nullable.descriptor, isOptional = true)
        }

    /**
     * Returns one serializer per descriptor element in the same index order; index 6 is the
     * nullable list serializer held in pdf.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val pdf: KSerializer<List<String>?> = festivalsSerializer.nullable
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            pdf,
        )
    }

    /**
     * Loops over decodeElementIndex in whatever order the input gives keys, until it returns -1
     * (CompositeDecoder.DECODE_DONE). For example, {"day_no": 5, "festivals": null} gives
     * CalendarDayApi(5, "", 0, "", "", 0, null).
     */
    override fun deserialize(decoder: Decoder): CalendarDayApi {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var reading: Boolean
        var dayName = ""
        var dayNo = 0
        var localDayNo = 0
        var weekDay = 0
        var localDayName = ""
        var date = ""
        var list: List<String>? = null
        var index: Int
        reading = true
        while (reading) {
            index = composite.decodeElementIndex(serialDescriptor)
            // Any index outside 0..6, such as CompositeDecoder.UNKNOWN_NAME (-3), reaches the else
            // branch and throws UnknownFieldException.
            when (index) {
                -1 -> reading = false
                0 -> dayNo = composite.decodeIntElement(serialDescriptor, 0)
                1 -> dayName = composite.decodeStringElement(serialDescriptor, 1)
                2 -> localDayNo = composite.decodeIntElement(serialDescriptor, 2)
                3 -> localDayName = composite.decodeStringElement(serialDescriptor, 3)
                4 -> date = composite.decodeStringElement(serialDescriptor, 4)
                5 -> weekDay = composite.decodeIntElement(serialDescriptor, 5)
                6 -> {
                    // A JSON null yields null; otherwise festivalsSerializer decodes a
                    // List<String>, with the list read so far passed as the previous value.
                    list = composite.decodeNullableSerializableElement(
                        serialDescriptor,
                        6,
                        festivalsSerializer,
                        list
                    )
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Reached only after DECODE_DONE, because any element error throws out of the loop first.
        composite.endStructure(serialDescriptor)
        // Arguments are positional, so they must follow CalendarDayApi's constructor order, which
        // differs from the order the locals are declared in.
        return CalendarDayApi(dayNo, dayName, localDayNo, localDayName, date, weekDay, list)
    }

    override fun serialize(encoder: Encoder, value: CalendarDayApi) {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        // Default values are written only when the format asks for them
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.dayNo != 0) {
            composite.encodeIntElement(serialDescriptor, 0, value.dayNo)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.dayName != "") {
            composite.encodeStringElement(serialDescriptor, 1, value.dayName)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.localDayNo != 0) {
            composite.encodeIntElement(serialDescriptor, 2, value.localDayNo)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.localDayName != "") {
            composite.encodeStringElement(serialDescriptor, 3, value.localDayName)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || value.date != "") {
            composite.encodeStringElement(serialDescriptor, 4, value.date)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || value.weekDay != 0) {
            composite.encodeIntElement(serialDescriptor, 5, value.weekDay)
        }
        // A null festivals list is written as an explicit null only when defaults are encoded;
        // otherwise the key is left out.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || value.festivals != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                6,
                festivalsSerializer,
                value.festivals,
            )
        }
        composite.endStructure(serialDescriptor)
    }
}
