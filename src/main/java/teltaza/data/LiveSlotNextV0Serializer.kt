/*
 * Converts LiveSlotNextV0 to and from any kotlinx.serialization format as five optional elements:
 * title, bg_color, icon, text and cta. The descriptor fixes each element's name and index.
 * childSerializers, deserialize and serialize all address elements by those same indices. Decoding
 * collects values in a loop until the decoder reports the end, setting a mask bit for each element
 * read, and passes the mask and values to the constructor. Encoding writes an element only when
 * the format asks for defaults or the value is not null.
 */
package teltaza.data

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.navigation2.ui2
import app.story.StoryDetailsBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LiveSlotNextV0Serializer : GeneratedSerializer<LiveSlotNextV0> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.teltaza.data.LiveSlotNextV0",
            this,
            5
        ).apply {
            // Element indices come from the order of these addElement calls, and the count 5 given
            // above must equal the number of calls. Inserting an element in the middle shifts
            // every later index in childSerializers, deserialize and serialize.
            addElement("title", true)
            addElement("bg_color", true)
            addElement("icon", true)
            addElement("text", true)
            addElement("cta", true)
        }

      /**
       * Entry order matches the element indices: 0 and 3 both use the text serializer, and 2 uses
       * BannerItemSerializer for icon.
       */
      override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StoryDetailsBuilder.nullable(ui2.TextComponentSerializer),
        StoryDetailsBuilder.nullable(ColorComponentSerializer),
        StoryDetailsBuilder.nullable(ui2.BannerItemSerializer),
        StoryDetailsBuilder.nullable(ui2.TextComponentSerializer),
        StoryDetailsBuilder.nullable(ui2.CtaComponentSerializer),
    )

      override fun deserialize(decoder: Decoder): LiveSlotNextV0 {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // one bit per element index, set when that element was read
        var bitMask0 = 0

        var fieldTitle: app.navigation2.TextComponent? = null
        var fieldBgColor: ColorComponent? = null
        var fieldIcon: app.navigation2.MediaComponent? = null
        var fieldText: app.navigation2.TextComponent? = null
        var fieldCta: app.navigation2.CtaComponent? = null
        var claim = true

        while (claim) {
            // Elements may arrive in any order. The value -1 ends the loop, and any index other
            // than 0 to 4 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> claim = false
                0 -> {
                    // The value already held for this element is passed back in, so the decoder
                    // has it if the same key appears twice.
                    fieldTitle = composite.decodeNullableSerializableElement(descriptor,0, ui2.TextComponentSerializer,  fieldTitle)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    fieldBgColor = composite.decodeNullableSerializableElement(descriptor,1, ColorComponentSerializer,  fieldBgColor)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    fieldIcon = composite.decodeNullableSerializableElement(descriptor,2, ui2.BannerItemSerializer,  fieldIcon)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    fieldText = composite.decodeNullableSerializableElement(descriptor,3, ui2.TextComponentSerializer,  fieldText)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    fieldCta = composite.decodeNullableSerializableElement(descriptor,4, ui2.CtaComponentSerializer,  fieldCta)
                    bitMask0 = bitMask0 or 0x00000010
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The mask goes in ahead of the five values. Input holding only bg_color and cta gives
        // 0x02 or 0x10 = 0x12, and every unread field stays null.
        return LiveSlotNextV0(
            bitMask0,
             fieldTitle,
             fieldBgColor,
             fieldIcon,
             fieldText,
             fieldCta,
        )
    }

      override fun serialize(encoder: Encoder, value: LiveSlotNextV0) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val output = composite
        val self = value

        // Suppose the title is null and the format does not ask for defaults. Then the title key
        // is left out of the output entirely, and the same test applies to each element below.
        if((output.shouldEncodeElementDefault(descriptor, 0)) || (self.title != null)) {
           composite.encodeNullableSerializableElement(descriptor, 0, ui2.TextComponentSerializer, self.title)
        }

        if((output.shouldEncodeElementDefault(descriptor, 1)) || (self.bgColor != null)) {
           composite.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, self.bgColor)
        }

        if((output.shouldEncodeElementDefault(descriptor, 2)) || (self.icon != null)) {
           composite.encodeNullableSerializableElement(descriptor, 2, ui2.BannerItemSerializer, self.icon)
        }

        if((output.shouldEncodeElementDefault(descriptor, 3)) || (self.text != null)) {
           composite.encodeNullableSerializableElement(descriptor, 3, ui2.TextComponentSerializer, self.text)
        }

        if((output.shouldEncodeElementDefault(descriptor, 4)) || (self.cta != null)) {
           composite.encodeNullableSerializableElement(descriptor, 4, ui2.CtaComponentSerializer, self.cta)
        }
        composite.endStructure(descriptor)
    }

}
