/*
 * Converts LorsanixDetailDataWrapper to and from kotlinx.serialization formats as a structure with
 * one optional key, page, handled by LorsanixDetailRawPageSerializer. deserialize loops until the
 * decoder reports DECODE_DONE and keeps the last page it read. serialize writes page only when it
 * is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LorsanixDetailDataWrapperSerializer : GeneratedSerializer<LorsanixDetailDataWrapper> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.panchangv2.model.LorsanixDetailDataWrapper",
            generatedSerializer = this,
            elementsCount = 1,
        )
            .also { desc ->
                desc.addElement("page", isOptional = true)
            }

    /**
     * The single entry for index 0 is nullable because page may be null both in input and in the
     * model.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(LorsanixDetailRawPageSerializer.nullable)

    override fun deserialize(decoder: Decoder): LorsanixDetailDataWrapper {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var page: LorsanixDetailRawPage? = null
        // bit 0 is set once the page element has been read
        var mask = 0
        var continueLoop = true

        while (continueLoop) {
            // Any index other than DECODE_DONE or 0 throws UnknownFieldException, so a decoder
            // that reports an unknown key makes this wrapper fail rather than skip it.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    continueLoop = false
                }

                0 -> {
                    // An explicit null for page and a missing page key both yield page = null.
                    page = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        LorsanixDetailRawPageSerializer,
                        page,
                    )
                    mask = mask or (1 shl 0)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Without a page key, page stays null and mask is 0.
        return LorsanixDetailDataWrapper(
            page = page,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: LorsanixDetailDataWrapper,
    ) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // For example, a wrapper with page = null, encoded by a format that skips defaults,
        // becomes an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.page != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                LorsanixDetailRawPageSerializer,
                value.page,
            )
        }
        output.endStructure(descriptor)
    }
}
