/*
 * Encodes and decodes SectionTitle as an eight-element structure whose first element, title, is
 * required while the rest are optional. Encoding writes an optional element only when it differs
 * from its default or the encoder asks for defaults. Decoding starts every local at that same
 * default and overwrites it for each element index the decoder reports. The eventParams element at
 * index 4 uses the serializer at position 4 of SectionTitle.lazySerializers, read the same way in
 * serialize, deserialize and childSerializers. childSerializers returns one serializer per element
 * in descriptor index order, so its entries must stay aligned with the addElement calls.
 */
package app.widgets

object SectionTitleSerializer : serialization.core.GeneratedSerializer<SectionTitle> {

    /**
     * Element indices follow the addElement order here, and both serialize and deserialize address
     * elements by those numbers.
     */
    override val descriptor: descriptor.SerialDescriptor = serialization.core.PluginGeneratedSerialDescriptor("section_title", this, 8).apply {
        addElement("title", isOptional = false)
        addElement("highlight_color", isOptional = true)
        addElement("id", isOptional = true)
        addElement("width_percent", isOptional = true)
        addElement("event_params", isOptional = true)
        addElement("top_margin", isOptional = true)
        addElement("visible", isOptional = true)
        addElement("has_gutter", isOptional = true)
    }

    override fun serialize(encoder: encoding.Encoder, value: SectionTitle) {
        val serialDesc = this.descriptor
        val compositeEnc = encoder.beginStructure(serialDesc)

        // Lazily evaluated field serializers
        val fieldSerializers = SectionTitle.lazySerializers

        compositeEnc.encodeStringElement(serialDesc, 0, value.title)
        if (compositeEnc.shouldEncodeElementDefault(serialDesc) || value.highlightColor != null) {
            compositeEnc.encodeNullableSerializableElement(serialDesc, 1, serialization.core.EmptyMarker, value.highlightColor)
        }
        if (compositeEnc.shouldEncodeElementDefault(serialDesc) || value.id != null) {
            compositeEnc.encodeNullableSerializableElement(serialDesc, 2, serialization.core.EmptyMarker, value.id)
        }
        // The defaults checked here and below (100, 0, true and true for indices 3, 5, 6 and 7)
        // must match the starting values in deserialize, or an omitted element would decode to a
        // different value.
        if (compositeEnc.shouldEncodeElementDefault(serialDesc) || value.widthPercent != 100) {
            compositeEnc.encodeIntElement(serialDesc, 3, value.widthPercent)
        }
        if (compositeEnc.shouldEncodeElementDefault(serialDesc) || value.eventParams != null) {
            // The lazy entry is cast to SerialWriter<Any> to write the map; a null eventParams is
            // omitted unless defaults are requested.
            compositeEnc.encodeNullableSerializableElement(serialDesc, 4, fieldSerializers[4].value as serialization.SerialWriter<Any>, value.eventParams)
        }
        if (compositeEnc.shouldEncodeElementDefault(serialDesc) || value.topMargin != 0) {
            compositeEnc.encodeIntElement(serialDesc, 5, value.topMargin)
        }
        if (compositeEnc.shouldEncodeElementDefault(serialDesc) || value.visible != true) {
            compositeEnc.encodeBooleanElement(serialDesc, 6, value.visible)
        }
        if (compositeEnc.shouldEncodeElementDefault(serialDesc) || value.hasGutter != true) {
            compositeEnc.encodeBooleanElement(serialDesc, 7, value.hasGutter)
        }

        compositeEnc.endStructure(serialDesc)
    }

    override fun deserialize(decoder: encoding.Decoder): SectionTitle {
        var title: String? = null
        var highlightColor: String? = null
        var id: String? = null
        // These starting values fill in elements absent from the input, so a payload holding only
        // title decodes with widthPercent 100, topMargin 0 and both flags true.
        var widthPercent = 100
        var eventParams: Map<*, *>? = null
        var topMargin = 0
        var visible = true
        var hasGutter = true

        val serialDesc = this.descriptor
        val compositeDec = decoder.beginStructure(serialDesc)
        val fieldSerializers = SectionTitle.lazySerializers

        var loop = true
        while (loop) {
            when (val index = compositeDec.decodeElementIndex(serialDesc)) {
                -1 -> loop = false
                0 -> title = compositeDec.decodeStringElement(serialDesc, 0)
                1 -> highlightColor = compositeDec.decodeNullableSerializableElement(serialDesc, 1, serialization.core.EmptyMarker, highlightColor) as String?
                2 -> id = compositeDec.decodeNullableSerializableElement(serialDesc, 2, serialization.core.EmptyMarker, id) as String?
                3 -> widthPercent = compositeDec.decodeIntElement(serialDesc, 3)
                4 -> eventParams = compositeDec.decodeNullableSerializableElement(serialDesc, 4, fieldSerializers[4].value as serialization.Deserializer<*>, eventParams) as Map<*, *>?
                5 -> topMargin = compositeDec.decodeIntElement(serialDesc, 5)
                6 -> visible = compositeDec.decodeBooleanElement(serialDesc, 6)
                7 -> hasGutter = compositeDec.decodeBooleanElement(serialDesc, 7)
                else -> throw app.util.MissingFieldException(index)
            }
        }

        compositeDec.endStructure(serialDesc)
        // An input without title leaves it null, so the !! throws NullPointerException.
        return SectionTitle(title!!, highlightColor, id, widthPercent, eventParams, topMargin, visible, hasGutter)
    }

    override fun childSerializers(): Array<serialization.Serializer<*>> {
        val fieldSerializers = SectionTitle.lazySerializers
        return arrayOf<serialization.Serializer<*>>(
            serialization.core.EmptyMarker,
            shared.StoryDetailsBuilder.asNullableSerializer(serialization.core.EmptyMarker),
            shared.StoryDetailsBuilder.asNullableSerializer(serialization.core.EmptyMarker),
            serialization.core.IntSerializer,
            shared.StoryDetailsBuilder.asNullableSerializer(fieldSerializers[4].value as serialization.Serializer<*>),
            serialization.core.IntSerializer,
            serialization.core.BooleanSerializer,
            serialization.core.BooleanSerializer
        )
    }
}
