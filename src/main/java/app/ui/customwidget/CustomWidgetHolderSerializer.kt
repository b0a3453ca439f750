/*
 * Converts CustomWidgetHolder to and from any kotlinx.serialization format as a structure of
 * twenty optional elements. The descriptor built in init fixes an index for each element, and
 * childSerializers, deserialize and serialize all rely on that same index order, so adding,
 * removing or reordering an element means changing all four places together. Decoding accepts
 * elements in any order, records which ones arrived in an integer bit mask and passes that mask
 * with every value to the CustomWidgetHolder constructor. Encoding walks the indices in order and
 * skips an element whose value matches a fixed per-field value (null, false, 40, 100, 24, or true
 * for visible) unless composite.y returns true.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.customwidget

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked
 * with InternalSerializationApi.
 */
@OptIn(InternalSerializationApi::class)
public object CustomWidgetHolderSerializer : GeneratedSerializer<CustomWidgetHolder> {

    /**
     * This is assigned exactly once, in init, before descriptor can be read.
     */
    private val pluginDescriptor: PluginGeneratedSerialDescriptor

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    init {
        // The arguments are the serial name, this serializer as the generated serializer, and an
        // element count of 20, which must match the number of addElement calls below.
        val obj = PluginGeneratedSerialDescriptor("custom_widget_holder",
            this,
            20)
        // Each call's position becomes that element's index, 0 through 19, so "cards" is 0 and
        // "chips_hero_after_store_count" is 19. The true flag marks the element optional, so input
        // may omit any of them without a missing-field error.
        obj.addElement("cards", true)
        obj.addElement("header_image_url", true)
        obj.addElement("header_image_height", true)
        obj.addElement("header_image_full_width", true)
        obj.addElement("title", true)
        obj.addElement("title_color", true)
        obj.addElement("subtitle", true)
        obj.addElement("bg_color", true)
        obj.addElement("bg_gradient", true)
        obj.addElement("bg_image_url", true)
        obj.addElement("bg_image_left_url", true)
        obj.addElement("bg_image_right_url", true)
        obj.addElement("edge_to_edge", true)
        obj.addElement("width_percent", true)
        obj.addElement("id", true)
        obj.addElement("event_params", true)
        obj.addElement("top_margin", true)
        obj.addElement("visible", true)
        obj.addElement("has_gutter", true)
        obj.addElement("chips_hero_after_store_count", true)
        pluginDescriptor = obj
    }

    /**
     * Returns one serializer per element, in descriptor index order, for the format to use when it
     * inspects the structure without a value.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val lazyChildSerializers = CustomWidgetHolder.lazyChildSerializers
        // Slots 0, 8 and 15 of CustomWidgetHolder.lazyChildSerializers hold the serializers for
        // cards, bg_gradient and event_params, the three elements whose serializer is not a
        // built-in one. The slots are indexed by element index, so they are not packed.
        val cardsSerializer = (lazyChildSerializers[0].value as KSerializer<Any>).nullable
        val stringSerializer = String.serializer()
        val headerImageUrlSerializer = stringSerializer.nullable
        val intSerializer = Int.serializer()
        val titleSerializer = stringSerializer.nullable
        val titleColorSerializer = stringSerializer.nullable
        val subtitleSerializer = stringSerializer.nullable
        val bgColorSerializer = stringSerializer.nullable
        val bgGradientSerializer = (lazyChildSerializers[8].value as KSerializer<Any>).nullable
        val bgImageUrlSerializer = stringSerializer.nullable
        val bgImageLeftUrlSerializer = stringSerializer.nullable
        val bgImageRightUrlSerializer = stringSerializer.nullable
        val idSerializer = stringSerializer.nullable
        val eventParamsSerializer = (lazyChildSerializers[15].value as KSerializer<Any>).nullable
        val chipsHeroAfterStoreCountSerializer = intSerializer.nullable
        val booleanSerializer = Boolean.serializer()
        // One intSerializer instance is shared by indices 2, 13 and 16, and one booleanSerializer
        // by 3, 12, 17 and 18. These non-null primitives line up with the Int and Boolean locals
        // in deserialize.
        return arrayOf(
            cardsSerializer,
            headerImageUrlSerializer,
            intSerializer,
            booleanSerializer,
            titleSerializer,
            titleColorSerializer,
            subtitleSerializer,
            bgColorSerializer,
            bgGradientSerializer,
            bgImageUrlSerializer,
            bgImageLeftUrlSerializer,
            bgImageRightUrlSerializer,
            booleanSerializer,
            intSerializer,
            idSerializer,
            eventParamsSerializer,
            intSerializer,
            booleanSerializer,
            booleanSerializer,
            chipsHeroAfterStoreCountSerializer
        )
    }

    /**
     * Loops until the decoder reports the end of the structure and stores each element by its
     * index. Elements missing from the input keep the starting values below and leave their bit in
     * seen unset.
     */
    public override fun deserialize(decoder: Decoder): CustomWidgetHolder {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val lazyChildSerializers = CustomWidgetHolder.lazyChildSerializers
        var bgGradient: List<*>? = null
        var chipsHeroAfterStoreCount: Int? = null
        var eventParams: Map<*, *>? = null
        var bgImageUrl: String? = null
        var bgImageLeftUrl: String? = null
        var cards: List<*>? = null
        var headerImageUrl: String? = null
        var bgImageRightUrl: String? = null
        var id: String? = null
        var title: String? = null
        var titleColor: String? = null
        var subtitle: String? = null
        var bgColor: String? = null
        // Bit i is set when element i is read. For example, input holding only cards and title
        // gives seen = 1 or 16 = 17.
        var seen = 0
        var decoding = true
        // These primitives start at 0 or false rather than the values serialize treats as
        // omittable (40, 100, 24, true). The constructor receives seen, which tells it which of
        // these were actually read.
        var headerImageHeight = 0
        var headerImageFullWidth = false
        var edgeToEdge = false
        var widthPercent = 0
        var topMargin = 0
        var visible = false
        var hasGutter = false
        while (decoding) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    // The current value of cards is passed as the previous value. If a format
                    // delivers the same index twice, the later read replaces the earlier one, and
                    // the bit is simply set again.
                    cards = composite.decodeNullableSerializableElement(descriptor, 0, lazyChildSerializers[0].value as DeserializationStrategy<List<*>>, cards)
                    seen = seen or 1
                }
                1 -> {
                    headerImageUrl = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), headerImageUrl)
                    seen = seen or 2
                }
                2 -> {
                    // Primitive elements are read with the non-null decode calls, so a null in the
                    // input for these fields is up to the decoder to reject.
                    headerImageHeight = composite.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    headerImageFullWidth = composite.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    title = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), title)
                    seen = seen or 16
                }
                5 -> {
                    titleColor = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), titleColor)
                    seen = seen or 32
                }
                6 -> {
                    subtitle = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), subtitle)
                    seen = seen or 64
                }
                7 -> {
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), bgColor)
                    seen = seen or 128
                }
                8 -> {
                    bgGradient = composite.decodeNullableSerializableElement(descriptor, 8, lazyChildSerializers[8].value as DeserializationStrategy<List<*>>, bgGradient)
                    seen = seen or 256
                }
                9 -> {
                    bgImageUrl = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), bgImageUrl)
                    seen = seen or 512
                }
                10 -> {
                    bgImageLeftUrl = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), bgImageLeftUrl)
                    seen = seen or 1024
                }
                11 -> {
                    bgImageRightUrl = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), bgImageRightUrl)
                    seen = seen or 2048
                }
                12 -> {
                    edgeToEdge = composite.decodeBooleanElement(descriptor, 12)
                    seen = seen or 4096
                }
                13 -> {
                    widthPercent = composite.decodeIntElement(descriptor, 13)
                    seen = seen or 8192
                }
                14 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), id)
                    seen = seen or 16384
                }
                15 -> {
                    eventParams = composite.decodeNullableSerializableElement(descriptor, 15, lazyChildSerializers[15].value as DeserializationStrategy<Map<*, *>>, eventParams)
                    seen = seen or 32768
                }
                16 -> {
                    topMargin = composite.decodeIntElement(descriptor, 16)
                    seen = seen or 65536
                }
                17 -> {
                    visible = composite.decodeBooleanElement(descriptor, 17)
                    seen = seen or 131072
                }
                18 -> {
                    hasGutter = composite.decodeBooleanElement(descriptor, 18)
                    seen = seen or 262144
                }
                19 -> {
                    // chipsHeroAfterStoreCount is the only Int element that is nullable. It is
                    // read through Int.serializer() wrapped by the nullable decode call, unlike
                    // indices 2, 13 and 16.
                    chipsHeroAfterStoreCount = composite.decodeNullableSerializableElement(descriptor, 19, Int.serializer(), chipsHeroAfterStoreCount)
                    seen = seen or 524288
                }
                else -> {
                    // An index outside 0 to 19 from the decoder aborts decoding with
                    // UnknownFieldException carrying that index.
                    throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must come after the loop and before construction, so the decoder can finish
        // reading the structure.
        composite.endStructure(descriptor)
        // The argument order is seen first, then the fields in descriptor index order. It must
        // match the constructor's parameter order exactly, because neighbouring parameters share
        // types such as String?.
        return CustomWidgetHolder(seen, cards, headerImageUrl, headerImageHeight, headerImageFullWidth, title, titleColor, subtitle, bgColor, bgGradient, bgImageUrl, bgImageLeftUrl, bgImageRightUrl, edgeToEdge, widthPercent, id, eventParams, topMargin, visible, hasGutter, chipsHeroAfterStoreCount)
    }

    /**
     * Writes elements in ascending index order inside one begin/end structure pair. Each element
     * is guarded, so one whose value matches its omittable value is left out unless composite.y
     * returns true.
     */
    public override fun serialize(encoder: Encoder, value: CustomWidgetHolder) {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        val lazyChildSerializers = CustomWidgetHolder.lazyChildSerializers
        // Null nullable elements are omitted under this guard. Reading them back leaves the local
        // null and the bit unset.
        if (composite.y(serialDescriptor) || value.cards != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, lazyChildSerializers[0].value as SerializationStrategy<Any>, value.cards)
        }
        if (composite.y(serialDescriptor) || value.headerImageUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.headerImageUrl)
        }
        // headerImageHeight is written through composite.B with index 2 only when it is not 40 or
        // composite.y is true. A height of 40 therefore leaves element 2 out of the output.
        if (composite.y(serialDescriptor) || value.headerImageHeight != 40) {
            composite.B(2, value.headerImageHeight, serialDescriptor)
        }
        // Boolean elements other than visible are written only when true, so false becomes an
        // absent element on output.
        if (composite.y(serialDescriptor) || value.headerImageFullWidth) {
            composite.encodeBooleanElement(serialDescriptor, 3, value.headerImageFullWidth)
        }
        if (composite.y(serialDescriptor) || value.title != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), value.title)
        }
        if (composite.y(serialDescriptor) || value.titleColor != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), value.titleColor)
        }
        if (composite.y(serialDescriptor) || value.subtitle != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), value.subtitle)
        }
        if (composite.y(serialDescriptor) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), value.bgColor)
        }
        if (composite.y(serialDescriptor) || value.bgGradient != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 8, lazyChildSerializers[8].value as SerializationStrategy<Any>, value.bgGradient)
        }
        if (composite.y(serialDescriptor) || value.bgImageUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), value.bgImageUrl)
        }
        if (composite.y(serialDescriptor) || value.bgImageLeftUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), value.bgImageLeftUrl)
        }
        if (composite.y(serialDescriptor) || value.bgImageRightUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 11, String.serializer(), value.bgImageRightUrl)
        }
        if (composite.y(serialDescriptor) || value.edgeToEdge) {
            composite.encodeBooleanElement(serialDescriptor, 12, value.edgeToEdge)
        }
        // widthPercent is skipped when it equals 100 and topMargin when it equals 24. Both are
        // passed to composite.B with their own indices 13 and 16.
        if (composite.y(serialDescriptor) || value.widthPercent != 100) {
            composite.B(13, value.widthPercent, serialDescriptor)
        }
        if (composite.y(serialDescriptor) || value.id != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 14, String.serializer(), value.id)
        }
        if (composite.y(serialDescriptor) || value.eventParams != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 15, lazyChildSerializers[15].value as SerializationStrategy<Any>, value.eventParams)
        }
        if (composite.y(serialDescriptor) || value.topMargin != 24) {
            composite.B(16, value.topMargin, serialDescriptor)
        }
        // visible has the reverse guard of the other booleans: it is written only when false. A
        // visible holder therefore omits element 17.
        if (composite.y(serialDescriptor) || !value.visible) {
            composite.encodeBooleanElement(serialDescriptor, 17, value.visible)
        }
        if (composite.y(serialDescriptor) || value.hasGutter) {
            composite.encodeBooleanElement(serialDescriptor, 18, value.hasGutter)
        }
        // The final element follows the same null-skip rule, and endStructure then closes the
        // structure opened at the start of serialize.
        if (composite.y(serialDescriptor) || value.chipsHeroAfterStoreCount != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 19, Int.serializer(), value.chipsHeroAfterStoreCount)
        }
        composite.endStructure(serialDescriptor)
    }
}
