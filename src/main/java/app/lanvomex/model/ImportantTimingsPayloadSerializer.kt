/*
 * Converts ImportantTimingsPayload to and from a two-element structure, with auspicious at index 0
 * and inauspicious at index 1, both handled by TimingGroupSerializer. The descriptor,
 * childSerializers and the index cases in deserialize and serialize must keep that same order.
 * Both elements are optional and nullable, so an empty object decodes to a payload holding two
 * nulls.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ImportantTimingsPayloadSerializer:GeneratedSerializer<ImportantTimingsPayload>{override val
descriptor:SerialDescriptor =PluginGeneratedSerialDescriptor(
"com.fennevia.features.panchangv2.model.ImportantTimingsPayload",this,2).apply{addElement("auspicious",
true);addElement("inauspicious",true)}
override fun childSerializers(): Array<KSerializer<*>> {
    val timingGroupSerializer = TimingGroupSerializer
    return arrayOf(
        timingGroupSerializer.nullable,
        timingGroupSerializer.nullable,
    )
}
override fun deserialize(decoder:Decoder):ImportantTimingsPayload{val composite:CompositeDecoder =
decoder.beginStructure(
descriptor);var auspicious: TimingGroup?=null;var inauspicious: TimingGroup?=null;var decoding=true
// Loops until index -1 marks the end, and any index other than 0 or 1 throws
// UnknownFieldException; prior values are handed back to the element decoder for repeated keys.
while(decoding){val index=composite.decodeElementIndex(descriptor);when(index){-1->decoding=false;0->auspicious=composite.decodeNullableSerializableElement(
descriptor,0,TimingGroupSerializer,auspicious);1->inauspicious=composite.decodeNullableSerializableElement(descriptor,1,TimingGroupSerializer,
inauspicious);else->throw UnknownFieldException(index)}}
composite.endStructure(descriptor)
return ImportantTimingsPayload(
auspicious=auspicious,inauspicious=inauspicious)}
override fun serialize(encoder:Encoder,value:ImportantTimingsPayload){val composite:CompositeEncoder =
encoder.beginStructure(
descriptor);if(composite.shouldEncodeElementDefault(descriptor,0)||value.auspicious!=null)composite.encodeNullableSerializableElement(descriptor,
0,TimingGroupSerializer,value.auspicious)
if(composite.shouldEncodeElementDefault(descriptor,1)||value.inauspicious!=null)composite.encodeNullableSerializableElement(descriptor,1,TimingGroupSerializer,
value.inauspicious)
composite.endStructure(descriptor)}}
