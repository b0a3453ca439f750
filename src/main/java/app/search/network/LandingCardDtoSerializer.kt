/*
 * Converts LandingCardDto to and from kotlinx.serialization formats as six elements in the order
 * set in init. The two tag lists take lazily created serializers from
 * LandingCardDto.childSerializers at indices 2 and 3, while the widget and banner use
 * FlowTagsWidgetDtoSerializer and CardItemSerializer directly. Decoding gathers each element into
 * a local, records arrivals in a bit mask, then checks the one required field and fills in the
 * visibility default.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.network

import app.navigation2.CardItem
import app.navigation2.CardItemSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object LandingCardDtoSerializer : GeneratedSerializer<LandingCardDto> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.LandingCardDto", this, 6)
        // Only "type" is non-optional; it is the single element whose absence makes decoding fail.
        pluginGeneratedSerialDescriptor.addElement("type", false)
        pluginGeneratedSerialDescriptor.addElement("visible", true)
        pluginGeneratedSerialDescriptor.addElement("popular_tags", true)
        pluginGeneratedSerialDescriptor.addElement("feature_tabs", true)
        pluginGeneratedSerialDescriptor.addElement("flow_tags_widget", true)
        pluginGeneratedSerialDescriptor.addElement("banner", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = LandingCardDto.childSerializers
        // Wrapped with nullable because the fields are nullable lists, so an explicit null in
        // input is accepted.
        val popularTagsSerializer = childSerializers[2]!!.value.nullable
        val featureTabsSerializer = childSerializers[3]!!.value.nullable
        val flowTagsWidgetSerializer = FlowTagsWidgetDtoSerializer.nullable
        val bannerSerializer = CardItemSerializer.nullable
        return arrayOf(
            StringSerializer,
            BooleanSerializer,
            popularTagsSerializer,
            featureTabsSerializer,
            flowTagsWidgetSerializer,
            bannerSerializer
        )
    }

    override fun deserialize(decoder: Decoder): LandingCardDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = LandingCardDto.childSerializers
        var str: String? = null
        // visible starts false here but is replaced by true after the loop when the input never
        // held it, tracked through bit 2 of i2.
        var visible = false
        // Bit mask of seen elements: index n sets bit 1 shl n, so 1 is type, 2 visible, 4
        // popular_tags, up to 32 for banner. Only bits 1 and 2 are read afterwards.
        var i2 = 0
        var list: List<SearchChipTagDto>? = null
        var list2: List<SearchChipTagDto>? = null
        var flowTagsWidgetDto: FlowTagsWidgetDto? = null
        var cardItem: CardItem? = null
        var z = true
        while (z) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // Elements may arrive in any order; -1 ends the loop and an index above 5 throws
            // UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> z = false
                0 -> {
                    str = compositeDecoder.decodeStringElement(descriptor, 0)
                    i2 = i2 or 1
                }
                1 -> {
                    visible = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    i2 = i2 or 2
                }
                2 -> {
                    // Uses the lazily created list serializer from the companion; the !! depends
                    // on entry 2 being set.
                    list = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        childSerializers[2]!!.value,
                        list
                    )
                    i2 = i2 or 4
                }
                3 -> {
                    list2 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        childSerializers[3]!!.value,
                        list2
                    )
                    i2 = i2 or 8
                }
                4 -> {
                    flowTagsWidgetDto =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            FlowTagsWidgetDtoSerializer,
                            flowTagsWidgetDto
                        )
                    i2 = i2 or 16
                }
                5 -> {
                    cardItem =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            CardItemSerializer,
                            cardItem
                        )
                    i2 = i2 or 32
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "type" is required
        if ((i2 and 1) != 1) {
            // Example: input with only "visible": false leaves i2 = 2, so 2 and 1 is 0 and this
            // throws, naming type as missing; with type present i2 is at least 1 and decoding
            // continues.
            throwMissingFieldException(i2, 1, descriptor)
        }
        // str!! cannot fail here because bit 1 proves type was read by decodeStringElement.
        // Example: input with type "x" alone gives i2 = 1, bit 2 clear, so visible is true; adding
        // "visible": false gives i2 = 3 and visible false.
        return LandingCardDto(
            str!!,
            if ((i2 and 2) == 0) true else visible,
            list,
            list2,
            flowTagsWidgetDto,
            cardItem
        )
    }

    override fun serialize(encoder: Encoder, value: LandingCardDto) {
        encoder.beginStructure(descriptor).apply {
            val childSerializers = LandingCardDto.childSerializers
            encodeStringElement(descriptor, 0, value.type)
            // visible is written when the format wants defaults or when it is false, since true
            // equals the default and decodes back the same when omitted.
            if (shouldEncodeElementDefault(descriptor, 1) || !value.visible) {
                encodeBooleanElement(descriptor, 1, value.visible)
            }
            // The remaining elements follow the same rule with null as the default: a null value
            // is skipped unless the format asks for defaults.
            if (shouldEncodeElementDefault(descriptor, 2) || value.popularTags != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    childSerializers[2]!!.value,
                    value.popularTags
                )
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.featureTabs != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    3,
                    childSerializers[3]!!.value,
                    value.featureTabs
                )
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.flowTagsWidget != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    4,
                    FlowTagsWidgetDtoSerializer,
                    value.flowTagsWidget
                )
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.banner != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    5,
                    CardItemSerializer,
                    value.banner
                )
            }
            endStructure(descriptor)
        }
    }
}
