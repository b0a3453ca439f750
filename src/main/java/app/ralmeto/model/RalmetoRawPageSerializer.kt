/*
 * Converts RalmetoRawPage to and from a structured encoding. The six elements are id, cards,
 * background colour, background image, last-page flag and meta data. deserialize collects values
 * into locals with a presence mask and fills id and cards with defaults when they are absent.
 * serialize writes each element only when the encoder keeps defaults or the value differs from its
 * default.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.MediaComponent
import app.components.MediaComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject

/**
 * Hand-written serializer for a raw ralmeto page; six elements whose indices must match
 * childSerializers, the constructor order and RalmetoRawPage.serializers.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RalmetoRawPageSerializer : GeneratedSerializer<RalmetoRawPage> {
    /**
     * Through this, element descriptors are taken from childSerializers(); the true flags let
     * input omit any of the six keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.RalmetoRawPage", this, 6).apply {
        this.addElement("id", true)
        this.addElement("cards", true)
        this.addElement("bg_color", true)
        this.addElement("bg_image", true)
        this.addElement("is_last_page", true)
        this.addElement("meta_data", true)
    }

    /**
     * Only the cards slot comes from RalmetoRawPage.serializers; meta_data is kept as a raw
     * nullable JsonObject.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        RalmetoRawPage.serializers[1]!!.value as KSerializer<*>,
        ColorComponentSerializer.nullable,
        MediaComponentSerializer.nullable,
        Boolean.serializer(),
        JsonObject.serializer().nullable,
    )

    /**
     * The loop reads indices until -1, sets bit 1 shl index for each element seen, and throws
     * UnknownFieldException for any other index. Only id and cards check the mask; isLastPage
     * starts false and the nullable fields start null, matching their defaults. Example: input
     * with cards and is_last_page true gives mask 2 or 16 = 18. id then takes its default, while
     * cards and isLastPage keep their decoded values.
     */
    override fun deserialize(decoder: Decoder): RalmetoRawPage {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val array = RalmetoRawPage.serializers
        var reading = true
        var mask = 0
        var id: String? = null
        var isLastPage = false
        var cards: List<*>? = null
        var metaData: JsonObject? = null
        var bgColor: ColorComponent? = null
        var bgImage: MediaComponent? = null
        while(reading) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when(index) {
                -1 -> reading = false
                0 -> {
                    mask = mask or 1
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    // The !! requires slot 1 of RalmetoRawPage.serializers to be set; the list
                    // read so far is handed back as the previous value.
                    cards = compositeDecoder.decodeSerializableElement(descriptor, 1, array[1]!!.value as DeserializationStrategy<List<*>>, cards)
                    mask = mask or 2
                }
                2 -> {
                    bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, bgColor)
                    mask = mask or 4
                }
                3 -> {
                    bgImage = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, MediaComponentSerializer, bgImage)
                    mask = mask or 8
                }
                4 -> {
                    isLastPage = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    mask = mask or 16
                }
                5 -> {
                    // Read through the nullable element call with the plain JsonObject serializer,
                    // so an explicit null leaves metaData null.
                    metaData = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, JsonObject.serializer(), metaData)
                    mask = mask or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Arguments follow the constructor order id, cards, bgColor, bgImage, isLastPage,
        // metaData. A missing bit yields the same default the field would otherwise take.
        return RalmetoRawPage((if((mask and 1) == 0) {
            ""
        }
        else {
            id!!
        }), (if((mask and 2) == 0) {
            emptyList<Any?>()
        }
        else {
            cards!!
        }), bgColor, bgImage, isLastPage, metaData)
    }

    /**
     * Each element follows the same rule: it is written when the encoder keeps defaults or the
     * value is not the default.
     */
    override fun serialize(encoder: Encoder, value: RalmetoRawPage) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val array = RalmetoRawPage.serializers
        var encodeId = true
        var encodeIsLastPage = false
        // id is dropped only when the encoder skips defaults and id equals its default; any other
        // id is written.
        if(!compositeEncoder.shouldEncodeElementDefault(descriptor, 0)) {
            if(value.id != "") {
            }
            else {
                encodeId = false
            }
        }
        if(encodeId) {
            compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        }

        // Cards is compared by list equality, so any empty list counts as the default and is
        // omitted when defaults are skipped.
        if((compositeEncoder.shouldEncodeElementDefault(descriptor, 1)) || value.cards != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 1, array[1]!!.value as SerializationStrategy<List<*>>, value.cards)
        }

        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.bgColor)
        }

        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.bgImage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, MediaComponentSerializer, value.bgImage)
        }

        // false is the default, so with defaults skipped only a true flag reaches the output.
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.isLastPage) {
            encodeIsLastPage = true
        }
        if(encodeIsLastPage) {
            compositeEncoder.encodeBooleanElement(descriptor, 4, value.isLastPage)
        }

        // A null metaData is omitted unless defaults are kept, in which case the null is written.
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.metaData != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, JsonObject.serializer(), value.metaData)
        }

        compositeEncoder.endStructure(descriptor)
    }
}
