/*
 * Converts IconTextPillV0 to and from a serialized structure of ten optional elements, in the same
 * form that plugin-generated serializers use. The descriptor built in init fixes each element's
 * name and index. childSerializers lists the element serializers in that same index order, and
 * deserialize and serialize both address elements by those indices. Decoding starts every field at
 * a starting value and overwrites it only when its element appears. Encoding leaves out an element
 * whose value equals that starting value unless the format asks for defaults, so an omitted
 * element decodes back to the value it had.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer

object IconTextPillV0Serializer : GeneratedSerializer<IconTextPillV0> {

    /**
     * Position n in this array must hold the serializer for element n of the descriptor. Nullable
     * wrappers mark the elements that may carry null, while icon_position, has_bg and visible use
     * non-null primitive serializers, matching how deserialize and serialize read and write them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            HeaderIconSerializer.nullable,
            String.serializer(),
            TextComponentSerializer.nullable,
            Int.serializer().nullable,
            Boolean.serializer(),
            ColorComponentV0Serializer.nullable,
            BorderComponentV0Serializer.nullable,
            InsetsComponentV0Serializer.nullable,
            CtaSerializer.nullable,
            Boolean.serializer()
        )
    }

    override val descriptor: SerialDescriptor

    init{
        // The element count 10 must match the number of addElement calls below. The serial name is
        // the name formats record for this type, so changing it changes the serialized contract.
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.fennevia.features.paywall.model.IconTextPillV0", this, 10
        )
        // Each addElement call takes the next index from 0, so the order of these calls defines
        // the indices used in deserialize and serialize. The true flag marks the element optional,
        // so input may leave it out.
        serialDesc.addElement("icon", true)
        serialDesc.addElement("icon_position", true)
        serialDesc.addElement("text", true)
        serialDesc.addElement("gap", true)
        serialDesc.addElement("has_bg", true)
        serialDesc.addElement("bg_color", true)
        serialDesc.addElement("border", true)
        serialDesc.addElement("insets", true)
        serialDesc.addElement("cta", true)
        serialDesc.addElement("visible", true)
        this.descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): IconTextPillV0 {
        val desc: SerialDescriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)

        // Fields missing from the input keep the class defaults
        var icon: HeaderContent? = null
        var text: TextComponent? = null
        var gap: Int? = null
        var bgColor: ColorComponentV0? = null
        var border: BorderComponentV0? = null
        var insets: InsetsComponentV0? = null
        var cta: CtaComponent? = null
        // These starting values must equal the ones serialize compares against (null, "start",
        // false for hasBg, true for visible). An element that serialize skipped is absent here, so
        // its starting value becomes the result.
        var hasBg = false
        var visible = true
        var iconPosition: String = "start"
        var isRunning = true
        var i = 0

        while(isRunning){
            // Returns the next element index found in the input, or -1 (DECODE_DONE) once the
            // structure ends. Elements may arrive in any order, and the loop handles each one as
            // it comes.
            var index = input.decodeElementIndex(desc)
            if(index==-1){
                isRunning = false
                continue
            }

            // Element 1 is a non-null string, so it is read with decodeStringElement and handled
            // before the when.
            if(index==1){
                iconPosition = input.decodeStringElement(desc, 1)
                i = i or 2
                continue
            }

            when(index){
                0 -> {
                    // The current value is passed in as the previous value. A repeated element is
                    // decoded again and assigned over the earlier result.
                    icon = input.decodeNullableSerializableElement(
                        desc,
                        0,
                        HeaderIconSerializer,
                        icon
                    )

                    i = i or 1
                }

                2 -> {
                    text = input.decodeNullableSerializableElement(
                        desc,
                        2,
                        TextComponentSerializer,
                        text
                    )

                    i = i or 4
                }

                3 -> {
                    gap = input.decodeNullableSerializableElement(
                        desc,
                        3,
                        Int.serializer(),
                        gap
                    )

                    i = i or 8
                }

                4 -> {
                    hasBg = input.decodeBooleanElement(desc, 4)
                    i = i or 16
                }

                5 -> {
                    bgColor = input.decodeNullableSerializableElement(
                        desc,
                        5,
                        ColorComponentV0Serializer,
                        bgColor
                    )

                    i = i or 32
                }

                6 -> {
                    border = input.decodeNullableSerializableElement(
                        desc,
                        6,
                        BorderComponentV0Serializer,
                        border
                    )

                    i = i or 64
                }

                7 -> {
                    insets = input.decodeNullableSerializableElement(
                        desc,
                        7,
                        InsetsComponentV0Serializer,
                        insets
                    )

                    i = i or 128
                }

                8 -> {
                    cta = input.decodeNullableSerializableElement(
                        desc,
                        8,
                        CtaSerializer,
                        cta
                    )

                    i = i or 256
                }

                9 -> {
                    visible = input.decodeBooleanElement(desc, 9)
                    i = i or 512
                }

                else ->{
                    // Any other index, such as an unknown-name marker returned by a decoder, ends
                    // decoding with this exception.
                    throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs after the loop so the decoder consumes the end of the structure before
        // the object is built.
        input.endStructure(desc)
        // The arguments are positional, so their order must follow the IconTextPillV0
        // constructor's parameter order.
        return IconTextPillV0(
            icon,
            iconPosition,
            text,
            gap,
            hasBg,
            bgColor,
            border,
            insets,
            cta,
            visible
        )
    }

    override fun serialize(encoder: Encoder, value: IconTextPillV0) {
        val desc: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)

        // Each element is written only if the format requests defaults or the value differs from
        // the starting value that deserialize uses. For example, with defaults off, icon=null is
        // omitted, and a later decode again yields null.
        if(output.shouldEncodeElementDefault(desc, 0) || value.icon != null){
            output.encodeNullableSerializableElement(
                desc,
                0,
                HeaderIconSerializer,
                value.icon
            )
        }

        // The check uses string equality, so "end" is written while "start" is left out.
        if(output.shouldEncodeElementDefault(desc, 1) || value.iconPosition != "start"){
            output.encodeStringElement(desc, 1, value.iconPosition)
        }

        if(output.shouldEncodeElementDefault(desc, 2) || value.text != null){
            output.encodeNullableSerializableElement(
                desc,
                2,
                TextComponentSerializer,
                value.text
            )
        }

        if(output.shouldEncodeElementDefault(desc, 3) || value.gap != null){
            output.encodeNullableSerializableElement(
                desc,
                3,
                Int.serializer(),
                value.gap
            )
        }

        // For booleans, the value itself is the test: hasBg is written only when true, since false
        // is the decode default.
        if(output.shouldEncodeElementDefault(desc, 4) || value.hasBg){
            output.encodeBooleanElement(desc, 4, value.hasBg)
        }

        if(output.shouldEncodeElementDefault(desc, 5) || value.bgColor != null){
            output.encodeNullableSerializableElement(
                desc,
                5,
                ColorComponentV0Serializer,
                value.bgColor
            )
        }

        if(output.shouldEncodeElementDefault(desc, 6) || value.border != null){
            output.encodeNullableSerializableElement(
                desc,
                6,
                BorderComponentV0Serializer,
                value.border
            )
        }

        if(output.shouldEncodeElementDefault(desc, 7) || value.insets != null){
            output.encodeNullableSerializableElement(
                desc,
                7,
                InsetsComponentV0Serializer,
                value.insets
            )
        }

        if(output.shouldEncodeElementDefault(desc, 8) || value.cta != null){
            output.encodeNullableSerializableElement(
                desc,
                8,
                CtaSerializer,
                value.cta
            )
        }

        // visible starts as true in deserialize, so only false is written. For example,
        // visible=false emits element 9, and a pill decoded without element 9 comes back visible.
        if(output.shouldEncodeElementDefault(desc, 9) || !value.visible){
            output.encodeBooleanElement(desc, 9, value.visible)
        }

        output.endStructure(desc)
    }
}
