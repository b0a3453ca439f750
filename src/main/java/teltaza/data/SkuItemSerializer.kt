/*
 * Converts SkuItem to and from kotlinx.serialization formats with four elements: media, name, date
 * and temple_name, of which name alone is required. childSerializers, deserialize and serialize
 * all address elements by the indices set by the descriptor's addElement order. Decoding loops
 * over element indices until the end marker, then builds SkuItem, throwing MissingFieldException
 * if name was never read. Encoding always writes name and writes the three nullable elements only
 * when they are non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import app.navigation2.ui2
import app.story.StoryDetailsBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SkuItemSerializer : GeneratedSerializer<SkuItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.teltaza.data.SkuItem",
            this,
            4
        ).apply {
            addElement("media", true)
            // The false marks name as required in the descriptor, matching the unconditional
            // encode of name and the MissingFieldException in deserialize.
            addElement("name", false)
            addElement("date", true)
            addElement("temple_name", true)
        }

      override fun childSerializers(): Array<KSerializer<*>> {
      // Index 1 takes StringSerializer directly while indices 0, 2 and 3 go through
      // StoryDetailsBuilder.nullable, in line with name being the one non-null property.
      return  arrayOf(StoryDetailsBuilder.nullable(ui2.BannerItemSerializer), StringSerializer,StoryDetailsBuilder.nullable(StringSerializer),StoryDetailsBuilder.nullable(StringSerializer),
    )
    }

      override fun deserialize(decoder: Decoder): SkuItem {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // one bit per element index, set when that element was read
        var bitMask0 = 0

        var fieldMedia: app.navigation2.MediaComponent? = null
        var fieldName: String? = null
        var fieldDate: String? = null
        var fieldTempleName: String? = null
        var claim = true

        while (claim) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> claim = false
                0 -> {
                    fieldMedia = composite.decodeNullableSerializableElement(descriptor,0, ui2.BannerItemSerializer,  fieldMedia) as app.navigation2.MediaComponent?
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    // decodeStringElement never yields null, so fieldName stays null only when the
                    // name key was absent.
                    fieldName = composite.decodeStringElement(descriptor,1)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    fieldDate = composite.decodeNullableSerializableElement(descriptor,2, StringSerializer,  fieldDate) as String?
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    fieldTempleName = composite.decodeNullableSerializableElement(descriptor,3, StringSerializer,  fieldTempleName) as String?
                    bitMask0 = bitMask0 or 0x00000008
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Input holding only name "x" gives name x and null media, date and templeName. Input
        // missing name throws, with the descriptor's serial name in the exception.
        return SkuItem(
             fieldMedia,
             fieldName ?: throw MissingFieldException(listOf("name"), descriptor.serialName),
             fieldDate,
             fieldTempleName,
        )
    }

      override fun serialize(encoder: Encoder, value: SkuItem) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val output = composite
        val self = value

        if((output.shouldEncodeElementDefault(descriptor, 0)) || (self.media != null)) {
           composite.encodeNullableSerializableElement(descriptor, 0, ui2.BannerItemSerializer, self.media)
        }
        // The name element has no default, so it is written with no shouldEncodeElementDefault
        // check.
        composite.encodeStringElement(descriptor, 1, self.name)

        if((output.shouldEncodeElementDefault(descriptor, 2)) || (self.date != null)) {
           composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, self.date)
        }

        if((output.shouldEncodeElementDefault(descriptor, 3)) || (self.templeName != null)) {
           composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, self.templeName)
        }
        composite.endStructure(descriptor)
    }

}
