/*
 * Implements a kotlinx.serialization GeneratedSerializer that turns a four-element structure into
 * a DevotionalItem and back. The descriptor fixes the order title, subtitle, image, cta as indices
 * 0 to 3, and childSerializers, deserialize and serialize all rely on that same order. Decoding
 * reads elements by index in any order until the decoder reports the end. Encoding writes them in
 * index order and skips null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.MediaComponent
import app.components.MediaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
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
object DevotionalItemSerializer:GeneratedSerializer<DevotionalItem>{override val
descriptor:SerialDescriptor =PluginGeneratedSerialDescriptor(
"com.fennevia.features.panchangv2.model.DevotionalItem",this,4).apply{addElement(
"title",true);addElement("subtitle",true);addElement("image",true);addElement("cta",true)}
/**
 * Entries must line up with descriptor indices 0 to 3; title and subtitle share the TitleComponent
 * serializer, and every entry is nullable.
 */
override fun childSerializers():Array<KSerializer<*>>{val titleSerializer = TitleComponentSerializer
return arrayOf(titleSerializer.nullable,titleSerializer.nullable,MediaComponentSerializer.nullable,
CtaComponentSerializer.nullable)} 
override fun deserialize(decoder:Decoder):DevotionalItem{val composite:CompositeDecoder =decoder.beginStructure(
descriptor);var title:TitleComponent?=null
var subtitle:TitleComponent?=null;var image:MediaComponent?=null;var cta:CtaComponent?=null
var decoding=true
// Index -1 is the decoder's end-of-structure signal and any index outside 0..3 throws
// UnknownFieldException; each earlier value is handed back as the previous value for a repeated
// key.
while(decoding){val index=composite.decodeElementIndex(descriptor);when(index){-1->decoding=false;0->title=composite.decodeNullableSerializableElement(
descriptor,0,TitleComponentSerializer,title);1->subtitle=composite.decodeNullableSerializableElement(descriptor,
1,TitleComponentSerializer,subtitle)
2->image=composite.decodeNullableSerializableElement(descriptor,2,MediaComponentSerializer,image);3->cta=composite.decodeNullableSerializableElement(
descriptor,3,CtaComponentSerializer,cta);else->throw UnknownFieldException(index)}}
// Fields never seen stay null, matching the class defaults.
composite.endStructure(descriptor)
return DevotionalItem(
title=title,subtitle=subtitle,image=image,cta=cta)}
override fun serialize(encoder:Encoder,value:DevotionalItem){val composite:CompositeEncoder =
encoder.beginStructure(
descriptor)
// A null field is left out unless shouldEncodeElementDefault is true; for example, with a null
// image and default Json settings only title, subtitle and cta are written.
if(composite.shouldEncodeElementDefault(descriptor,0)||value.title!=null)composite.encodeNullableSerializableElement(descriptor,0,TitleComponentSerializer,value.title)
if(composite.shouldEncodeElementDefault(descriptor,1)||value.subtitle!=null)composite.encodeNullableSerializableElement(descriptor,1,TitleComponentSerializer,
value.subtitle)
if(composite.shouldEncodeElementDefault(descriptor,2)||value.image!=null)composite.encodeNullableSerializableElement(descriptor,2,MediaComponentSerializer,
value.image)
if(composite.shouldEncodeElementDefault(descriptor,3)||value.cta!=null)composite.encodeNullableSerializableElement(descriptor,3,CtaComponentSerializer,value.cta)
composite.endStructure(descriptor)}}
