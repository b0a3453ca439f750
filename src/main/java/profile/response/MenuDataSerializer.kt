/*
 * Converts MenuData to and from any kotlinx.serialization format by hand, over five optional
 * elements: login, logged-in header, footer, item list and membership. The file-level suppression
 * lets it use the library's internal GeneratedSerializer and PluginGeneratedSerialDescriptor.
 * Decoding takes elements in whatever order the format reports them, records each one seen in a
 * bit mask, and passes the mask plus the values to the MenuData constructor. Encoding writes an
 * element only when it differs from its default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object MenuDataSerializer : GeneratedSerializer<MenuData> {
    /**
     * Indices 0 to 4 follow this addElement order and must match the childSerializers array, the
     * when branches and the encode calls. The true flag marks every element optional, so a missing
     * key is not an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.MenuData", this, 5).apply {
        addElement("menu_login", true)
        addElement("menu_logged_in_header", true)
        addElement("menu_footer", true)
        addElement("menu_items", true)
        addElement("membership", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slot 3 of lazySerializers is read here, for the item list; the other four elements
        // use the named serializers wrapped as nullable.
        val lazy = MenuData.lazySerializers
        return arrayOf(
            MenuLoginSerializer.nullable,
            MenuLoggedInHeaderSerializer.nullable,
            MenuFooterSerializer.nullable,
            lazy[3].value,
            MenuMembershipSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): MenuData {
        val desc = descriptor
        val output = decoder.beginStructure(desc)
        val lazy = MenuData.lazySerializers
        var loop = true
        // one bit per field that was present in the input
        var bits = 0
        var login: MenuLogin? = null
        var header: MenuLoggedInHeader? = null
        var footer: MenuFooter? = null
        var items: List<MenuItem>? = null
        var membership: MenuMembership? = null
        while (loop) {
            // -1 ends the loop once the format has no more elements. A repeated key lands in the
            // same branch again, and the value decoded so far is passed as the previous value.
            when (val index = output.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> {
                    login = output.decodeNullableSerializableElement(desc, 0, MenuLoginSerializer, login) as MenuLogin?
                    bits = bits or 1
                }

                1 -> {
                    header = output.decodeNullableSerializableElement(desc, 1, MenuLoggedInHeaderSerializer, header) as MenuLoggedInHeader?
                    bits = bits or 2
                }

                2 -> {
                    footer = output.decodeNullableSerializableElement(desc, 2, MenuFooterSerializer, footer) as MenuFooter?
                    bits = bits or 4
                }

                3 -> {
                    // The item list goes through the non-null element call, unlike the other four
                    // fields.
                    items = output.decodeSerializableElement(desc, 3, lazy[3].value as DeserializationStrategy<List<MenuItem>>, items) as List<MenuItem>?
                    bits = bits or 8
                }

                4 -> {
                    membership = output.decodeNullableSerializableElement(desc, 4, MenuMembershipSerializer, membership) as MenuMembership?
                    bits = bits or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(desc)
        // Example: input holding only menu_items and membership sets bits 8 and 16, so the mask is
        // 24, and login, header and footer reach the constructor as null.
        return MenuData(bits, login, header, footer, items, membership)
    }

    override fun serialize(encoder: Encoder, value: MenuData) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val lazy = MenuData.lazySerializers
        // Nullable fields are left out when null unless the format encodes defaults. With defaults
        // off, a MenuData that has only items set writes just menu_items, and only if that list is
        // non-empty.
        if (output.shouldEncodeElementDefault(desc, 0) || value.menuLogin != null) {
            output.encodeNullableSerializableElement(desc, 0, MenuLoginSerializer, value.menuLogin)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.menuLoggedInHeader != null) {
            output.encodeNullableSerializableElement(desc, 1, MenuLoggedInHeaderSerializer, value.menuLoggedInHeader)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.menuFooter != null) {
            output.encodeNullableSerializableElement(desc, 2, MenuFooterSerializer, value.menuFooter)
        }
        // The item list counts as default when it equals an empty list, so an empty list is
        // written only when the format encodes defaults.
        if (output.shouldEncodeElementDefault(desc, 3) || value.menuItems != emptyList<MenuItem>()) {
            output.encodeSerializableElement(desc, 3, lazy[3].value as SerializationStrategy<List<MenuItem>>, value.menuItems)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.membership != null) {
            output.encodeNullableSerializableElement(desc, 4, MenuMembershipSerializer, value.membership)
        }
        output.endStructure(desc)
    }
}
