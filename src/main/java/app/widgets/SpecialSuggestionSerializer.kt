/*
 * Converts SpecialSuggestionWidget to and from a structured format using sixteen indexed elements,
 * of which only "title" and "price" are required. Deserialize seeds each optional field with a
 * default, overwrites whichever fields appear in the input, and then checks the two required ones.
 * Serialize writes the required fields unconditionally and each optional one only when it differs
 * from that same default or when the encoder asks for defaults. The descriptor, childSerializers
 * and both methods share indices 0 to 15, and the default literals appear in both deserialize and
 * serialize, so a change to one must be made in the other.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SpecialSuggestionSerializer : GeneratedSerializer<SpecialSuggestionWidget> {

    /**
     * The count 16 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "special_suggestion", this, 16,
    ).apply {
        addElement("title",          isOptional = false)
        addElement("tag_label",      isOptional = true)
        addElement("tag_icon_url",   isOptional = true)
        addElement("price",          isOptional = false)
        addElement("slash_price",    isOptional = true)
        addElement("cta",            isOptional = true)
        addElement("amount",         isOptional = true)
        addElement("base_amount",    isOptional = true)
        addElement("s_id",           isOptional = true)
        addElement("currency",       isOptional = true)
        addElement("id",             isOptional = true)
        addElement("width_percent",  isOptional = true)
        addElement("event_params",   isOptional = true)
        addElement("top_margin",     isOptional = true)
        addElement("visible",        isOptional = true)
        addElement("has_gutter",     isOptional = true)
    }

    /**
     * Entry order matches the descriptor indices. Entry 12 takes the serializer stored at position
     * 12 of SpecialSuggestionWidget.serializers, made nullable. The Int and Boolean entries are
     * non-null because those locals always hold a value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            CtaSerializer.nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            SpecialSuggestionWidget.serializers[12].value.nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): SpecialSuggestionWidget {
        val dec = decoder.beginStructure(descriptor)
        // Optional fields start at their declared defaults
        var fTitle:       String?  = null
        // For example, input holding only "title" and "price" yields a tag label of "Special
        // suggestions for you", width percent 100, top margin 0, visible true and no gutter, with
        // every nullable field null.
        var fTagLabel:    String   = "Special suggestions for you"
        var fTagIconUrl:  String?  = null
        var fPrice:       String?  = null
        var fSlashPrice:  String?  = null
        var fCta:         CtaComponent? = null
        var fAmount:      Double?  = null
        var fBaseAmount:  Double?  = null
        var fSId:         String?  = null
        var fCurrency:    String?  = null
        var fId:          String?  = null
        var fWidthPercent: Int     = 100
        var fEventParams: Map<String, JsonElement>? = null
        var fTopMargin:   Int     = 0
        var fVisible:     Boolean = true
        var fHasGutter:   Boolean = false

        // Keys may come in any order and as any subset. The loop runs until decodeElementIndex
        // returns -1, and an index above 15 throws UnknownFieldException.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                 0 -> fTitle       = dec.decodeStringElement(descriptor, 0)
                 1 -> fTagLabel    = dec.decodeStringElement(descriptor, 1)
                 2 -> fTagIconUrl  = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, fTagIconUrl)
                 3 -> fPrice       = dec.decodeStringElement(descriptor, 3)
                 4 -> fSlashPrice  = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, fSlashPrice)
                 // Each nullable element is decoded with the local's current value passed in as
                 // the previous value. A null read for any of these keys stores null.
                 5 -> fCta         = dec.decodeNullableSerializableElement(descriptor, 5, CtaSerializer.nullable, fCta)
                 6 -> fAmount      = dec.decodeNullableSerializableElement(descriptor, 6, Double.serializer().nullable, fAmount)
                 7 -> fBaseAmount  = dec.decodeNullableSerializableElement(descriptor, 7, Double.serializer().nullable, fBaseAmount)
                 8 -> fSId         = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, fSId)
                 9 -> fCurrency    = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, fCurrency)
                10 -> fId          = dec.decodeNullableSerializableElement(descriptor, 10, String.serializer().nullable, fId)
                11 -> fWidthPercent = dec.decodeIntElement(descriptor, 11)
                12 -> fEventParams  = dec.decodeNullableSerializableElement(descriptor, 12, SpecialSuggestionWidget.serializers[12].value, fEventParams)
                13 -> fTopMargin    = dec.decodeIntElement(descriptor, 13)
                14 -> fVisible      = dec.decodeBooleanElement(descriptor, 14)
                15 -> fHasGutter    = dec.decodeBooleanElement(descriptor, 15)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)

        // Named arguments tie each local to its constructor parameter, so reordering these lines
        // is harmless. Only title and price can throw, with MissingFieldException naming the key
        // and "special_suggestion".
        return SpecialSuggestionWidget(
            title         = fTitle      ?: throw MissingFieldException("title",     descriptor.serialName),
            tagLabel      = fTagLabel,
            tagIconUrl    = fTagIconUrl,
            price         = fPrice      ?: throw MissingFieldException("price",     descriptor.serialName),
            slashPrice    = fSlashPrice,
            cta           = fCta,
            amount        = fAmount,
            baseAmount    = fBaseAmount,
            sId           = fSId,
            currency      = fCurrency,
            id            = fId,
            widthPercent  = fWidthPercent,
            eventParams   = fEventParams,
            topMargin     = fTopMargin,
            visible       = fVisible,
            hasGutter     = fHasGutter,
        )
    }

    override fun serialize(encoder: Encoder, value: SpecialSuggestionWidget) {
        val comp = encoder.beginStructure(descriptor)
        // Title and price, at indices 0 and 3, are always written because they are required on
        // input.
        comp.encodeStringElement(descriptor, 0, value.title)
        // The string compared here must equal fTagLabel's starting value in deserialize. With the
        // default label and an encoder that skips defaults, "tag_label" is omitted, and reading
        // the output back restores the same label.
        if (comp.shouldEncodeElementDefault(descriptor, 1) || value.tagLabel != "Special suggestions for you")
            comp.encodeStringElement(descriptor, 1, value.tagLabel)
        if (comp.shouldEncodeElementDefault(descriptor, 2) || value.tagIconUrl != null)
            comp.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.tagIconUrl)
        comp.encodeStringElement(descriptor, 3, value.price)
        if (comp.shouldEncodeElementDefault(descriptor, 4) || value.slashPrice != null)
            comp.encodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, value.slashPrice)
        if (comp.shouldEncodeElementDefault(descriptor, 5) || value.cta != null)
            comp.encodeNullableSerializableElement(descriptor, 5, CtaSerializer.nullable, value.cta)
        if (comp.shouldEncodeElementDefault(descriptor, 6) || value.amount != null)
            comp.encodeNullableSerializableElement(descriptor, 6, Double.serializer().nullable, value.amount)
        if (comp.shouldEncodeElementDefault(descriptor, 7) || value.baseAmount != null)
            comp.encodeNullableSerializableElement(descriptor, 7, Double.serializer().nullable, value.baseAmount)
        if (comp.shouldEncodeElementDefault(descriptor, 8) || value.sId != null)
            comp.encodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, value.sId)
        if (comp.shouldEncodeElementDefault(descriptor, 9) || value.currency != null)
            comp.encodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, value.currency)
        if (comp.shouldEncodeElementDefault(descriptor, 10) || value.id != null)
            comp.encodeNullableSerializableElement(descriptor, 10, String.serializer().nullable, value.id)
        // widthPercent and topMargin are written only when they differ from 100 and 0. For
        // example, a widthPercent of 50 is written, while 100 is left out unless defaults are
        // encoded.
        if (comp.shouldEncodeElementDefault(descriptor, 11) || value.widthPercent != 100)
            comp.encodeIntElement(descriptor, 11, value.widthPercent)
        if (comp.shouldEncodeElementDefault(descriptor, 12) || value.eventParams != null)
            comp.encodeNullableSerializableElement(descriptor, 12, SpecialSuggestionWidget.serializers[12].value, value.eventParams)
        if (comp.shouldEncodeElementDefault(descriptor, 13) || value.topMargin != 0)
            comp.encodeIntElement(descriptor, 13, value.topMargin)
        // The Boolean conditions run opposite ways because visible starts true and hasGutter
        // starts false: visible is written only when false, and hasGutter only when true.
        if (comp.shouldEncodeElementDefault(descriptor, 14) || !value.visible)
            comp.encodeBooleanElement(descriptor, 14, value.visible)
        if (comp.shouldEncodeElementDefault(descriptor, 15) || value.hasGutter)
            comp.encodeBooleanElement(descriptor, 15, value.hasGutter)
        comp.endStructure(descriptor)
    }
}
