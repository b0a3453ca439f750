package encoding

import app.serialmodule.SerializersModuleBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.SerialWriter

/**
 * Receives the values that a [SerialWriter] passes to it and writes them out.
 *
 * Each `encodeX` method takes one primitive value; structures and collections
 * are written through the [CompositeEncoder] returned by [beginStructure] and
 * [beginCollection].
 */
interface Encoder {
    /**
     * The serializers module used by this encoder.
     */
    val serializersModule: SerializersModuleBuilder

    // --- Primitive Encoding Methods ---
    fun encodeBoolean(value: Boolean)
    fun encodeByte(value: Byte)
    fun encodeShort(value: Short)
    fun encodeChar(value: Char)
    fun encodeInt(value: Int)
    fun encodeLong(value: Long)
    fun encodeFloat(value: Float)
    fun encodeDouble(value: Double)
    fun encodeString(value: String)

    // --- Structural Encoding Methods ---

    /**
     * Begins a structure described by [descriptor].
     * Returns a [CompositeEncoder] for writing its elements.
     */
    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    /**
     * Begins a collection of [collectionSize] elements described by [descriptor].
     * Returns a [CompositeEncoder] for writing its elements.
     */
    fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder

    // --- Special Value Encoding ---

    /**
     * Encodes a `null` value.
     */
    fun encodeNull()

    /**
     * Writes [index] for the given [descriptor].
     */
    fun o(descriptor: SerialDescriptor, index: Int)

    /**
     * Returns the encoder to use for a value described by [descriptor].
     */
    fun encodeInline(descriptor: SerialDescriptor): Encoder

    // --- User-Defined and Nullable Type Encoding ---

    /**
     * Encodes [value] with the given [serializer].
     */
    fun <T : Any> encodeSerializableValue(serializer: SerialWriter, value: T?)

    /**
     * Encodes a value that can be `null`.
     * If the serializer's descriptor is nullable, the value is passed on as it is.
     * Otherwise a `null` value goes to [encodeNull] and any other value to
     * [encodeSerializableValue].
     */
    fun <T : Any> encodeNullableSerializableValue(serializer: SerialWriter, value: T?) {
        // A nullable descriptor means the serializer handles null itself, so the value goes
        // through unchanged and no separate null marker is written here.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
            return
        }

        // A non-nullable serializer never receives null: null is written through encodeNull, and
        // only non-null values reach the serializer.
        if (value == null) encodeNull()
        else encodeSerializableValue(serializer, value)
    }
}
