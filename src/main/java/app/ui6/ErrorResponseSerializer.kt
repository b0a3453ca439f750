/*
 * Serializes ErrorResponse by hand, in the shape of plugin-generated code, with one optional
 * nullable element named error that is handled by ErrorDetailsSerializer. It relies on internal
 * kotlinx.serialization types, which is why the file suppresses the visibility check and opts in
 * to the internal API.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ErrorResponseSerializer : GeneratedSerializer<ErrorResponse> {
    /**
     * One element; the true flag marks error as optional, so decoding succeeds when the key is
     * absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.utils.ErrorResponse", this, 1).apply {
        addElement("error", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ErrorDetailsSerializer.nullable)
    }

    override fun serialize(
        encoder: Encoder,
        value: ErrorResponse
    ) {
        val descriptor: SerialDescriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        // A null error is written only when the format asks for defaults to be encoded; otherwise
        // it is left out.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.error != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, ErrorDetailsSerializer, value.error)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ErrorResponse {
        val descriptor: SerialDescriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)
        var error: ErrorDetails? = null
        while (true) {
            // decodeElementIndex gives 0 for error and -1 once the structure is done; any other
            // index means a field this descriptor does not declare.
            when (val decodeElementIndex = compositeInput.decodeElementIndex(descriptor)) {
                0 -> {
                    // The previous value is passed in, so a repeated key is decoded against what
                    // was already read.
                    error = compositeInput.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ErrorDetailsSerializer,
                        error
                    )
                }
                -1 -> {
                    break
                }
                else -> {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // If the key never appeared, error is still null, which matches the data class default.
        return ErrorResponse(error)
    }
}
