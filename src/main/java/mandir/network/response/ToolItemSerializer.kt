/*
 * Converts ToolItem to and from any kotlinx.serialization format, element by element. The
 * descriptor lists sixteen elements, and their indices must match, in order, childSerializers, the
 * deserialize branches and the serialize writes. Only id and name are required. deserialize throws
 * if either is missing, and other elements fall back to null, 0 or false. serialize writes an
 * optional element only when it differs from that fallback or the format asks for defaults, so
 * omitted values decode back unchanged. The suppressions let the file reference internal members
 * of the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mandir.network.response

import app.navigation2.CtaComponent
import app.navigation2.CtaComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-ins are required to use the library's internal descriptor type and generated-serializer
 * interface that appear below.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ToolItemSerializer : GeneratedSerializer<ToolItem> {
    /**
     * The serial name given here is the one MissingFieldException reports. The count of 16 must
     * equal the number of addElement calls that follow.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.ToolItem", this, 16).apply {
            // The second argument marks optionality. false makes id and name required, and true
            // lets a format accept input that lacks that key.
            addElement("id", false)
            addElement("code", true)
            addElement("name", false)
            addElement("attachment", true)
            addElement("thumbnail", true)
            addElement("property", true)
            addElement("coins", true)
            addElement("purchase_status", true)
            addElement("access_type", true)
            addElement("days_active", true)
            addElement("validity_prd", true)
            addElement("claimed_forever", true)
            addElement("is_global", true)
            addElement("coin_spends", true)
            addElement("days_active_info", true)
            addElement("cta", true)
        }

    /**
     * The descriptor resolves each element's own descriptor through this array by index, so entry
     * i must describe element i. The nullable wrappers mark which elements may carry an explicit
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        kotlinx.serialization.internal.StringSerializer,                           // id
        kotlinx.serialization.internal.StringSerializer.nullable,           // code nullable
        kotlinx.serialization.internal.StringSerializer,                           // name
        MediaSerializer.nullable,       // attachment
        MediaSerializer.nullable,       // thumbnail
        ToolPropertySerializer.nullable,         // property
        kotlinx.serialization.internal.IntSerializer,            // coins
        kotlinx.serialization.internal.StringSerializer.nullable,           // purchase_status
        kotlinx.serialization.internal.StringSerializer.nullable,           // access_type
        kotlinx.serialization.internal.IntSerializer,            // days_active
        kotlinx.serialization.internal.LongSerializer.nullable,          // validity_prd
        kotlinx.serialization.internal.BooleanSerializer,           // claimed_forever
        kotlinx.serialization.internal.BooleanSerializer,           // is_global
        ToolCoinSpendsSerializer.nullable,         // coin_spends
        ToolStateGroupSerializer.nullable,         // days_active_info
        CtaComponentSerializer.nullable,          // cta
    )

    /**
     * Reads keys in whatever order the format yields them and assigns each one to a local. It
     * builds ToolItem only after the structure has ended.
     */
    override fun deserialize(decoder: Decoder): ToolItem {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        var id: String? = null
        var code: String? = null
        var name: String? = null
        var attachment: Media? = null
        var thumbnail: Media? = null
        var property: ToolProperty? = null
        // Primitive elements start at 0 or false, and those values stand in for any key that is
        // absent from the input.
        var coins: Int = 0
        var purchaseStatus: String? = null
        var accessType: String? = null
        var daysActive: Int = 0
        var validityPrd: Long? = null
        var claimedForever: Boolean = false
        var isGlobal: Boolean = false
        var coinSpends: ToolCoinSpends? = null
        var daysActiveInfo: ToolStateGroup? = null
        var cta: CtaComponent? = null

        var finished = false
        while (!finished) {
            // decodeElementIndex returns an element's descriptor position, or DECODE_DONE at the
            // end of the object. Any other index, such as UNKNOWN_NAME from a format that reports
            // unrecognised keys, falls to the else branch and throws UnknownFieldException. If a
            // key repeats, the later value overwrites the earlier one.
            when (val idx = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> finished = true
                0 -> id = composite.decodeStringElement(desc, 0)
                // The current value is passed in as the previous value, which the decoder receives
                // when the same element appears again.
                1 -> code = composite.decodeNullableSerializableElement(desc, 1, kotlinx.serialization.internal.StringSerializer, code)
                2 -> name = composite.decodeStringElement(desc, 2)
                3 -> attachment = composite.decodeNullableSerializableElement(desc, 3, MediaSerializer, attachment)
                4 -> thumbnail = composite.decodeNullableSerializableElement(desc, 4, MediaSerializer, thumbnail)
                5 -> property = composite.decodeNullableSerializableElement(desc, 5, ToolPropertySerializer, property)
                6 -> coins = composite.decodeIntElement(desc, 6)
                7 -> purchaseStatus = composite.decodeNullableSerializableElement(desc, 7, kotlinx.serialization.internal.StringSerializer, purchaseStatus)
                8 -> accessType = composite.decodeNullableSerializableElement(desc, 8, kotlinx.serialization.internal.StringSerializer, accessType)
                9 -> daysActive = composite.decodeIntElement(desc, 9)
                10 -> validityPrd = composite.decodeNullableSerializableElement(desc, 10, kotlinx.serialization.internal.LongSerializer, validityPrd)
                11 -> claimedForever = composite.decodeBooleanElement(desc, 11)
                12 -> isGlobal = composite.decodeBooleanElement(desc, 12)
                13 -> coinSpends = composite.decodeNullableSerializableElement(desc, 13, ToolCoinSpendsSerializer, coinSpends)
                14 -> daysActiveInfo = composite.decodeNullableSerializableElement(desc, 14, ToolStateGroupSerializer, daysActiveInfo)
                15 -> cta = composite.decodeNullableSerializableElement(desc, 15, CtaComponentSerializer, cta)
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure runs before the required-field checks, so a missing id or name is reported
        // only after the whole object has been consumed.
        composite.endStructure(desc)

        // Example: input with only name and coins throws MissingFieldException for id. Input with
        // only id and name gives null references, coins 0 and both flags false. The
        // purchase_status value is stored in purchaseStatusRaw.
        return ToolItem(
            id = id ?: throw MissingFieldException("id", desc.serialName),
            code = code,
            name = name ?: throw MissingFieldException("name", desc.serialName),
            attachment = attachment,
            thumbnail = thumbnail,
            property = property,
            coins = coins,
            purchaseStatusRaw = purchaseStatus,
            accessType = accessType,
            daysActive = daysActive,
            validityPrd = validityPrd,
            claimedForever = claimedForever,
            isGlobal = isGlobal,
            coinSpends = coinSpends,
            daysActiveInfo = daysActiveInfo,
            cta = cta
        )
    }

    /**
     * id and name are always written. Each other element is written when it differs from the
     * fallback used in deserialize, or when shouldEncodeElementDefault reports that the format
     * wants defaults encoded.
     */
    override fun serialize(encoder: Encoder, value: ToolItem) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        // Every write must use the element's descriptor index, because the index decides which key
        // name is emitted.
        composite.encodeStringElement(desc, 0, value.id)
        if (composite.shouldEncodeElementDefault(desc, 1) || value.code != null) {
            composite.encodeNullableSerializableElement(desc, 1, kotlinx.serialization.internal.StringSerializer, value.code)
        }
        composite.encodeStringElement(desc, 2, value.name)
        if (composite.shouldEncodeElementDefault(desc, 3) || value.attachment != null) {
            composite.encodeNullableSerializableElement(desc, 3, MediaSerializer, value.attachment)
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.thumbnail != null) {
            composite.encodeNullableSerializableElement(desc, 4, MediaSerializer, value.thumbnail)
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.property != null) {
            composite.encodeNullableSerializableElement(desc, 5, ToolPropertySerializer, value.property)
        }
        // Example: when defaults are not encoded, coins 0 is omitted and coins 5 is written.
        // Decoding the omitted key restores 0 from the initial value in deserialize.
        if (composite.shouldEncodeElementDefault(desc, 6) || value.coins != 0) {
            composite.encodeIntElement(desc, 6, value.coins)
        }
        if (composite.shouldEncodeElementDefault(desc, 7) || value.purchaseStatusRaw != null) {
            composite.encodeNullableSerializableElement(desc, 7, kotlinx.serialization.internal.StringSerializer, value.purchaseStatusRaw)
        }
        if (composite.shouldEncodeElementDefault(desc, 8) || value.accessType != null) {
            composite.encodeNullableSerializableElement(desc, 8, kotlinx.serialization.internal.StringSerializer, value.accessType)
        }
        if (composite.shouldEncodeElementDefault(desc, 9) || value.daysActive != 0) {
            composite.encodeIntElement(desc, 9, value.daysActive)
        }
        if (composite.shouldEncodeElementDefault(desc, 10) || value.validityPrd != null) {
            composite.encodeNullableSerializableElement(desc, 10, kotlinx.serialization.internal.LongSerializer, value.validityPrd)
        }
        // Booleans are written only when true unless defaults are requested, which matches the
        // false fallback in deserialize.
        if (composite.shouldEncodeElementDefault(desc, 11) || value.claimedForever) {
            composite.encodeBooleanElement(desc, 11, value.claimedForever)
        }
        if (composite.shouldEncodeElementDefault(desc, 12) || value.isGlobal) {
            composite.encodeBooleanElement(desc, 12, value.isGlobal)
        }
        if (composite.shouldEncodeElementDefault(desc, 13) || value.coinSpends != null) {
            composite.encodeNullableSerializableElement(desc, 13, ToolCoinSpendsSerializer, value.coinSpends)
        }
        if (composite.shouldEncodeElementDefault(desc, 14) || value.daysActiveInfo != null) {
            composite.encodeNullableSerializableElement(desc, 14, ToolStateGroupSerializer, value.daysActiveInfo)
        }
        if (composite.shouldEncodeElementDefault(desc, 15) || value.cta != null) {
            // A non-null cta is written with the same CtaComponentSerializer that deserialize uses
            // for element 15.
            composite.encodeNullableSerializableElement(desc, 15, CtaComponentSerializer, value.cta)
        }
        // Closes the object that beginStructure opened; every element write has to happen before
        // this call.
        composite.endStructure(desc)
    }
}
