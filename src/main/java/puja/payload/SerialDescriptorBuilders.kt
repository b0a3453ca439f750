package puja.payload

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Descriptor builder of FlexibleTextBoxPayloadSerializer, written from that caller: the serializer
 * reads and writes the JSON tree itself (a bare string or an object), so its descriptor names no
 * elements.
 */
internal fun collectSerializers(builder: ClassSerialDescriptorBuilder) {}
