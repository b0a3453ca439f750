/*
 * Converts FestivalEntry to and from kotlinx.serialization formats as a structure of twelve
 * optional elements: a name, seven Boolean flags, date and day strings, an optional period info
 * and an optional image URL. The descriptor sets names and indices 0 to 11, and deserialize and
 * serialize address every element by those indices. Decoding starts each field at its default and
 * overwrites it as elements arrive in any order; encoding omits any value still equal to that
 * default unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FestivalEntrySerializer : GeneratedSerializer<FestivalEntry> {
    /**
     * Index order here is the contract for every when branch and if block below; inserting a key
     * in the middle would shift all later indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.FestivalEntry", this, 12).apply {
            addElement("name", isOptional = true)
            addElement("is_festival", isOptional = true)
            addElement("holiday", isOptional = true)
            addElement("ekadashi", isOptional = true)
            addElement("pournami", isOptional = true)
            addElement("amavasya", isOptional = true)
            addElement("sankashti", isOptional = true)
            addElement("bank_holiday", isOptional = true)
            addElement("date", isOptional = true)
            addElement("day", isOptional = true)
            addElement("period_info", isOptional = true)
            addElement("image_url", isOptional = true)
        }

    /**
     * Index 0 uses FestivalNameSerializer rather than the plain String serializer, and only
     * period_info and image_url are declared nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FestivalNameSerializer,
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
        PeriodInfoSerializer.nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): FestivalEntry = decoder.decodeStructure(descriptor) {
        // name, date and day start as null only to mark absence and become empty strings on
        // construction; the flags start false.
        var name: String? = null
        var isFestival = false
        var holiday = false
        var ekadashi = false
        var pournami = false
        var amavasya = false
        var sankashti = false
        var bankHoliday = false
        var date: String? = null
        var day: String? = null
        var periodInfo: PeriodInfo? = null
        var image: String? = null

        run {
            loop@ while (true) {
                // Reaching an index outside 0 to 11 throws UnknownFieldException, while -1 marks
                // the end of the structure.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break@loop

                    // name is read through FestivalNameSerializer with its current value passed as
                    // the previous value.
                    0 -> name = decodeSerializableElement(descriptor, 0, FestivalNameSerializer, name)

                    // Boolean and string elements are read directly, so a repeated key simply
                    // overwrites the earlier value.
                    1 -> isFestival = decodeBooleanElement(descriptor, 1)

                    2 -> holiday = decodeBooleanElement(descriptor, 2)

                    3 -> ekadashi = decodeBooleanElement(descriptor, 3)

                    4 -> pournami = decodeBooleanElement(descriptor, 4)

                    5 -> amavasya = decodeBooleanElement(descriptor, 5)

                    6 -> sankashti = decodeBooleanElement(descriptor, 6)

                    7 -> bankHoliday = decodeBooleanElement(descriptor, 7)

                    8 -> date = decodeStringElement(descriptor, 8)

                    9 -> day = decodeStringElement(descriptor, 9)

                    10 -> periodInfo = decodeNullableSerializableElement(descriptor, 10, PeriodInfoSerializer, periodInfo)

                    // The image_url key is stored as imageUrl, and a null element leaves it null.
                    11 -> image = decodeNullableSerializableElement(descriptor, 11, String.serializer(), image)

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Example: input holding only is_festival true yields name, date and day as empty strings,
        // every other flag false, and periodInfo and imageUrl null.
        FestivalEntry(
            name = name ?: "",
            isFestival = isFestival,
            holiday = holiday,
            ekadashi = ekadashi,
            pournami = pournami,
            amavasya = amavasya,
            sankashti = sankashti,
            bankHoliday = bankHoliday,
            date = date ?: "",
            day = day ?: "",
            periodInfo = periodInfo,
            imageUrl = image,
        )
    }

    override fun serialize(encoder: Encoder, value: FestivalEntry) =
        encoder.encodeStructure(descriptor) {
            // An empty name is left out unless defaults are requested, matching the empty-string
            // default used when decoding.
            if (shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
                encodeSerializableElement(descriptor, 0, FestivalNameSerializer, value.name)
            }
            // Each flag is written only when true, so with defaults off the entry from the example
            // above encodes back to just is_festival.
            if (shouldEncodeElementDefault(descriptor, 1) || value.isFestival) {
                encodeBooleanElement(descriptor, 1, value.isFestival)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.holiday) {
                encodeBooleanElement(descriptor, 2, value.holiday)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.ekadashi) {
                encodeBooleanElement(descriptor, 3, value.ekadashi)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.pournami) {
                encodeBooleanElement(descriptor, 4, value.pournami)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.amavasya) {
                encodeBooleanElement(descriptor, 5, value.amavasya)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.sankashti) {
                encodeBooleanElement(descriptor, 6, value.sankashti)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.bankHoliday) {
                encodeBooleanElement(descriptor, 7, value.bankHoliday)
            }
            // date and day are plain non-null strings, skipped when empty under the same rule.
            if (shouldEncodeElementDefault(descriptor, 8) || value.date != "") {
                encodeStringElement(descriptor, 8, value.date)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.day != "") {
                encodeStringElement(descriptor, 9, value.day)
            }
            // periodInfo and imageUrl go through nullable encoding and are omitted when null
            // unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 10) || value.periodInfo != null) {
                encodeNullableSerializableElement(descriptor, 10, PeriodInfoSerializer, value.periodInfo)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.imageUrl != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.imageUrl)
            }
        }
}
