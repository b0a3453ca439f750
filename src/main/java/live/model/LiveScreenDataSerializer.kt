/*
 * Reads and writes LiveScreenData as nine optional elements: header, tag, overflow menu,
 * interaction list, nudge message, bottom gradient, a string-to-float scale map and two nullable
 * second counts. Nested objects go through their own serializers made nullable. The interaction
 * list and the scale map use serializers taken from slots 3 and 6 of
 * LiveScreenData.lazySerializers. deserialize and serialize both key off the descriptor's indices
 * 0 to 8, so they must stay in step with it and with childSerializers. Absent keys decode to null,
 * an empty list or an empty map, and serialize omits elements still at those values.
 */
package live.model

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.MediaSerializer as BannerItemSerializer
import app.navigation2.Interaction
import app.ordertracker.ChatMessage
import app.ordertracker.ChatMessageSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LiveScreenDataSerializer : GeneratedSerializer<LiveScreenData> {
    /**
     * The numbered branches below depend on this index order. A new element needs matching entries
     * in childSerializers, in the when, in the constructor call and in serialize, and the count 9
     * raised.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LiveScreenData", this, 9).also {
            it.addElement("header", true)
            it.addElement("tag", true)
            it.addElement("overflow_menu", true)
            it.addElement("interactions", true)
            it.addElement("live_nudge", true)
            it.addElement("bottom_gradient", true)
            it.addElement("interaction_fx_scale", isOptional = true)
            it.addElement("exit_after_fulfilled_sec", true)
            it.addElement("fulfilled_nudge_delay_sec", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slots 3 and 6 are read. The !! on each throws if that slot is null, and the casts
        // assume a List<Interaction> and a Map<String, Float> serializer respectively.
        val lz = LiveScreenData.lazySerializers
        val intSerializer = IntSerializer
        return arrayOf(
            LiveHeaderDataSerializer.nullable,
            BannerItemSerializer.nullable,
            LiveMenuDataSerializer.nullable,
            lz[3]!!.value as KSerializer<List<Interaction>>,
            ChatMessageSerializer.nullable,
            LiveGradientDataSerializer.nullable,
            lz[6]!!.value as KSerializer<Map<String, Float>>,
            intSerializer.nullable,
            intSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LiveScreenData {
        val descriptor0 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor0)
        val lz = LiveScreenData.lazySerializers
        var header: LiveHeaderData? = null
        var tag: BannerItem? = null
        var overflowMenu: LiveMenuData? = null
        var interactions: List<Interaction>? = null
        var liveNudge: ChatMessage? = null
        var bottomGradient: LiveGradientData? = null
        var interactionFxScale: Map<String, Float>? = null
        var exitAfterFulfilledSec: Int? = null
        var fulfilledNudgeDelaySec: Int? = null
        var decodeMore = true

        while (decodeMore) {
            // Placing the DECODE_DONE branch after index 0 changes nothing, since DECODE_DONE is
            // -1 and can never equal a real index. Any index past 8 throws UnknownFieldException.
            when (val i = compositeDecoder.decodeElementIndex(descriptor0)) {
                0 -> header = compositeDecoder.decodeNullableSerializableElement(descriptor0, 0, LiveHeaderDataSerializer, header)
                CompositeDecoder.DECODE_DONE -> decodeMore = false
                1 -> tag = compositeDecoder.decodeNullableSerializableElement(descriptor0, 1, BannerItemSerializer, tag)
                2 -> overflowMenu = compositeDecoder.decodeNullableSerializableElement(descriptor0, 2, LiveMenuDataSerializer, overflowMenu)
                // The element serializer is the same lazily built instance childSerializers
                // reports, so both describe interactions identically.
                3 -> interactions = compositeDecoder.decodeSerializableElement(descriptor0, 3, lz[3]!!.value as KSerializer<List<Interaction>>, interactions)
                4 -> liveNudge = compositeDecoder.decodeNullableSerializableElement(descriptor0, 4, ChatMessageSerializer, liveNudge)
                5 -> bottomGradient = compositeDecoder.decodeNullableSerializableElement(descriptor0, 5, LiveGradientDataSerializer, bottomGradient)
                6 -> interactionFxScale = compositeDecoder.decodeSerializableElement(descriptor0, 6, lz[6]!!.value as KSerializer<Map<String, Float>>, interactionFxScale)
                // exit_after_fulfilled_sec and fulfilled_nudge_delay_sec are nullable Ints, so an
                // explicit null and a missing key both leave them null.
                7 -> exitAfterFulfilledSec = compositeDecoder.decodeNullableSerializableElement(descriptor0, 7, IntSerializer, exitAfterFulfilledSec)
                8 -> fulfilledNudgeDelaySec = compositeDecoder.decodeNullableSerializableElement(descriptor0, 8, IntSerializer, fulfilledNudgeDelaySec)
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor0)
        // Only interactions and interactionFxScale need a fallback: when missing they become
        // emptyList() and emptyMap(). Every other field keeps null.
        return LiveScreenData(
            header = header,
            tag = tag,
            overflowMenu = overflowMenu,
            interactions = interactions ?: emptyList(),
            liveNudge = liveNudge,
            bottomGradient = bottomGradient,
            interactionFxScale = interactionFxScale ?: emptyMap(),
            exitAfterFulfilledSec = exitAfterFulfilledSec,
            fulfilledNudgeDelaySec = fulfilledNudgeDelaySec,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LiveScreenData) {
        val descriptor0 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor0)
        val lz = LiveScreenData.lazySerializers
        // Every element follows one rule: write it when the format asks for defaults or it differs
        // from null, the empty list or the empty map. For example, a value with only header and
        // exitAfterFulfilledSec = 30 set writes just those two elements when defaults are not
        // requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 0) || value.header != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 0, LiveHeaderDataSerializer, value.header)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 1) || value.tag != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 1, BannerItemSerializer, value.tag)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 2) || value.overflowMenu != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 2, LiveMenuDataSerializer, value.overflowMenu)
        }
        // The check compares by equality, so any empty list counts as the default, and a non-empty
        // list is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 3) || value.interactions != emptyList<Interaction>()) {
            compositeEncoder.encodeSerializableElement(descriptor0, 3, lz[3]!!.value as KSerializer<List<Interaction>>, value.interactions)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 4) || value.liveNudge != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 4, ChatMessageSerializer, value.liveNudge)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 5) || value.bottomGradient != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 5, LiveGradientDataSerializer, value.bottomGradient)
        }
        // An empty map is likewise skipped unless defaults are requested, and it decodes back to
        // emptyMap(), so leaving it out loses nothing.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 6) || value.interactionFxScale != emptyMap<String, Float>()) {
            compositeEncoder.encodeSerializableElement(descriptor0, 6, lz[6]!!.value as KSerializer<Map<String, Float>>, value.interactionFxScale)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 7) || value.exitAfterFulfilledSec != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 7, IntSerializer, value.exitAfterFulfilledSec)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 8) || value.fulfilledNudgeDelaySec != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 8, IntSerializer, value.fulfilledNudgeDelaySec)
        }
        compositeEncoder.endStructure(descriptor0)
    }
}
