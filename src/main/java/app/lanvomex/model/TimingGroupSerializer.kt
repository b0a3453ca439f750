/*
 * Converts TimingGroup to and from a five-element structure: title, items, bg_color, label_color
 * and cta at indices 0 to 4. Every element except items uses a fixed nullable component
 * serializer. The items list serializer comes from entry 1 of
 * TimingGroup.Companion.lazySerializers in childSerializers, deserialize and serialize alike.
 * Decoding accepts missing elements. Encoding leaves out a null title, colors or cta and an empty
 * items list unless defaults are requested.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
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
@Suppress("UNCHECKED_CAST")
object TimingGroupSerializer:GeneratedSerializer<TimingGroup>{override val descriptor:
SerialDescriptor=PluginGeneratedSerialDescriptor(
"com.fennevia.features.panchangv2.model.TimingGroup",this,5).apply{addElement("title",true);addElement("items",
true);addElement("bg_color",true);addElement("label_color",true);addElement("cta",true)}
/**
 * Order must match the descriptor; items at index 1 is the one non-nullable entry, and its
 * serializer is read from the lazy slot's value.
 */
override fun childSerializers():Array<KSerializer<*>>{val lazySerializers = TimingGroup.Companion.lazySerializers
return arrayOf(TitleComponentSerializer.nullable,lazySerializers[1]!!.value,
ColorComponentSerializer.nullable,ColorComponentSerializer.nullable,
CtaComponentSerializer.nullable)} 
override fun deserialize(decoder:Decoder):TimingGroup{val composite:CompositeDecoder =decoder.beginStructure(
descriptor);val lazySerializers = TimingGroup.Companion.lazySerializers;var items: List<TimingItem>?= null
var title:TitleComponent?=null;var bgColor:ColorComponent?=null;var labelColor:ColorComponent?=null
var cta:CtaComponent?=null;var decoding=true
// Index -1 ends the loop and unknown indices throw; items uses decodeSerializableElement because
// the list itself is not nullable, and the stored serializer is cast to the list type, which the
// object's UNCHECKED_CAST suppression silences.
while(decoding){val index=composite.decodeElementIndex(descriptor);when(index){-1->decoding=false;0->title=composite.decodeNullableSerializableElement(
descriptor,0,TitleComponentSerializer,title);1->items=composite.decodeSerializableElement(descriptor,
1,lazySerializers[1]!!.value as DeserializationStrategy<List<TimingItem>>,items);2->bgColor=composite.decodeNullableSerializableElement(descriptor,2,ColorComponentSerializer,
bgColor);3->labelColor=composite.decodeNullableSerializableElement(descriptor,3,ColorComponentSerializer,labelColor)
4->cta=composite.decodeNullableSerializableElement(descriptor,4,CtaComponentSerializer,cta)
else->throw UnknownFieldException(index)}}
composite.endStructure(descriptor)
// If items never appeared it is still null here, and orEmpty turns it into an empty list; for
// example, an input holding only title yields a group with zero items.
return TimingGroup(
title=title,items=items.orEmpty(),bgColor=bgColor,
labelColor=labelColor,cta=cta)}
override fun serialize(encoder:Encoder,value:TimingGroup){val composite:CompositeEncoder =
encoder.beginStructure(
descriptor);val lazySerializers = TimingGroup.Companion.lazySerializers
if(composite.shouldEncodeElementDefault(descriptor,0)||value.title!=null)composite.encodeNullableSerializableElement(descriptor,0,TitleComponentSerializer,
value.title)
// Items are compared with an empty list rather than null: a group with two timing items writes
// them, while an empty one is skipped under default Json settings and reads back as empty through
// orEmpty.
if(composite.shouldEncodeElementDefault(descriptor,1)||value.items!=emptyList<Any?>())composite.encodeSerializableElement(descriptor,1,lazySerializers[1]!!.value as SerializationStrategy<List<TimingItem>>,
value.items)
if(composite.shouldEncodeElementDefault(descriptor,2)||value.bgColor!=null)composite.encodeNullableSerializableElement(descriptor,2,ColorComponentSerializer,
value.bgColor)
if(composite.shouldEncodeElementDefault(descriptor,3)||value.labelColor!=null)composite.encodeNullableSerializableElement(descriptor,3,ColorComponentSerializer,
value.labelColor)
if(composite.shouldEncodeElementDefault(descriptor,4)||value.cta!=null)composite.encodeNullableSerializableElement(descriptor,4,CtaComponentSerializer,value.cta)
composite.endStructure(descriptor)}}
