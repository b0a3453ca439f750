/*
 * Encodes and decodes FaqItem as a two-element structure: a required question string at index 0
 * and an optional nullable answer at index 1. Both directions go through the shared descriptor.
 * Each opens a structure, handles elements by index and then closes it. childSerializers lists the
 * per-element serializers in that same index order.
 */
package app.widgets

object FaqItemSerializer : serialization.core.GeneratedSerializer<FaqItem> {

    override val descriptor: descriptor.SerialDescriptor = serialization.core.PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.widgets.FaqItem", this, 2).apply {
        addElement("question", isOptional = false)
        addElement("answer", isOptional = true)
    }

    override fun serialize(encoder: encoding.Encoder, value: FaqItem) {
        val serialDesc = this.descriptor
        val compositeEnc = encoder.beginStructure(serialDesc)

        compositeEnc.encodeStringElement(serialDesc, 0, value.question)
        // A null answer is skipped unless the encoder asks for defaults, and a skipped answer
        // decodes back to null.
        if (compositeEnc.shouldEncodeElementDefault(serialDesc) || value.answer != null) {
            compositeEnc.encodeNullableSerializableElement(serialDesc, 1, serialization.core.EmptyMarker, value.answer)
        }

        compositeEnc.endStructure(serialDesc)
    }

    override fun deserialize(decoder: encoding.Decoder): FaqItem {
        var question: String? = null
        var answer: String? = null
        val serialDesc = this.descriptor
        val compositeDec = decoder.beginStructure(serialDesc)

        var loop = true
        while (loop) {
            when (val index = compositeDec.decodeElementIndex(serialDesc)) {
                -1 -> loop = false
                0 -> question = compositeDec.decodeStringElement(serialDesc, 0)
                1 -> answer = compositeDec.decodeNullableSerializableElement(serialDesc, 1, serialization.core.EmptyMarker, answer) as String?
                else -> throw app.util.MissingFieldException(index)
            }
        }

        compositeDec.endStructure(serialDesc)
        // If the input had no question element, question stays null and the !! throws
        // NullPointerException; a missing answer simply stays null.
        return FaqItem(question!!, answer)
    }

    override fun childSerializers(): Array<serialization.Serializer<*>> {
        return arrayOf<serialization.Serializer<*>>(
            serialization.core.EmptyMarker,
            shared.StoryDetailsBuilder.asNullableSerializer(serialization.core.EmptyMarker)
        )
    }
}
