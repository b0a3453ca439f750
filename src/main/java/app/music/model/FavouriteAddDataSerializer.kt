/*
 * Maps FavouriteAddData to a structure with a single optional, nullable toast_message element
 * handled by ToastMessageSerializer. Serialization writes that element only when it holds a value
 * or when the format encodes defaults. Deserialization loops until the decoder reports no more
 * elements. No element is required, so an empty object decodes to FavouriteAddData(null).
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FavouriteAddDataSerializer : GeneratedSerializer<FavouriteAddData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.music.network.model.FavouriteAddData") {
        element("toast_message", ToastMessageSerializer.nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(ToastMessageSerializer.nullable)

    override fun serialize(encoder: Encoder, value: FavouriteAddData) {
        encoder.beginStructure(descriptor).also { output ->
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.toastMessage != null)
                output.encodeNullableSerializableElement(descriptor, 0, ToastMessageSerializer, value.toastMessage)
            output.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): FavouriteAddData {
        return decoder.beginStructure(descriptor).run {
            var toastMessage: ToastMessage? = null
            var shouldContinue = true

            while (shouldContinue) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    // An explicit null and a missing key both end as null. Any index other than 0
                    // or the done marker -1 throws UnknownFieldException.
                    0 -> toastMessage = decodeNullableSerializableElement(descriptor, 0, ToastMessageSerializer, toastMessage)
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            FavouriteAddData(toastMessage)
        }
    }
}
