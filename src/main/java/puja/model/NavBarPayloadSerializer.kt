/*
 * Converts NavBarPayload to and from its serialized form through a five-element descriptor: inset,
 * left button, title, a list of right buttons and a right tag. deserialize walks element indices
 * until -1 and hands each element to its component serializer together with the value already
 * held, so a repeated key passes the earlier result back in. Unknown indices throw. serialize
 * writes an element only when it differs from its default (null, or an empty list for the
 * buttons), unless output.y is true for the descriptor. The descriptor, childSerializers and both
 * methods must keep the same index order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import kotlinx.serialization.UnknownFieldException
import na0.g
import paywall.model.JsonNamesAnnotation
import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.TagComponent
import app.components2.TagComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NavBarPayloadSerializer : GeneratedSerializer<NavBarPayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l1.NavBarPayload",
        this,
        5,
    ).apply {
        k("inset", true)
        k("left_button", true)
        k("title", true)
        k("right_button", true)
        // Element 3 is declared as "right_button", while this JsonNamesAnnotation, keyed to index
        // 3, carries "right_buttons". Both names belong to the rightButtons list field.
        l(JsonNamesAnnotation(3, arrayOf("right_buttons")))
        k("right_tag", true)
    }

    /**
     * The entries follow descriptor order. Every element except index 3 is wrapped in g.B, and the
     * list at index 3 uses ItemListSerializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            g.B(InsetsComponentSerializer),
            g.B(ButtonComponentSerializer),
            g.B(TitleComponentSerializer),
            ItemListSerializer,
            g.B(
                TagComponentSerializer,
            ),
        )

    override fun deserialize(decoder: Decoder): NavBarPayload {
        val descriptor = descriptor
        val input = decoder.b(descriptor)
        // Bit set of the fields read from the input
        var seenMask = 0
        var inset: Inset? = null
        var leftButton: ButtonComponent? = null
        var title: TitleComponent? = null
        // This stays null until read, so an absent key can be told apart and replaced by an empty
        // list when the payload is built.
        var rightButtons: List<ButtonComponent>? = null
        var rightTag: TagComponent? = null
        var decoding = true
        while (decoding) {
            val index = input.w(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    inset =
                        input.n(
                            descriptor,
                            0,
                            InsetsComponentSerializer,
                            inset,
                        ) as Inset?
                    seenMask = seenMask or 1
                }

                1 -> {
                    leftButton =
                        input.n(
                            descriptor,
                            1,
                            ButtonComponentSerializer,
                            leftButton,
                        ) as ButtonComponent?
                    seenMask = seenMask or 2
                }

                2 -> {
                    title =
                        input.n(
                            descriptor,
                            2,
                            TitleComponentSerializer,
                            title,
                        ) as TitleComponent?
                    seenMask = seenMask or 4
                }

                // Unlike the other elements, the list goes through input.p rather than input.n,
                // using the same ItemListSerializer that childSerializers lists at index 3.
                3 -> {
                    rightButtons =
                        input.p(
                            descriptor,
                            3,
                            ItemListSerializer,
                            rightButtons,
                        ) as List<ButtonComponent>?
                    seenMask = seenMask or 8
                }

                4 -> {
                    rightTag =
                        input.n(
                            descriptor,
                            4,
                            TagComponentSerializer,
                            rightTag,
                        ) as TagComponent?
                    seenMask = seenMask or 16
                }

                else -> {
                    // Indices past 4 are rejected with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.d(descriptor)
        // Only rightButtons has a non-null fallback: a payload with no buttons key gets
        // emptyList(), which is the same value serialize treats as the default. For example, input
        // holding just a title yields null inset, leftButton and rightTag, and an empty
        // rightButtons.
        return NavBarPayload(
            inset = inset,
            leftButton = leftButton,
            title = title,
            rightButtons = rightButtons ?: emptyList(),
            rightTag = rightTag,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: NavBarPayload,
    ) {
        val descriptor = descriptor
        val output = encoder.b(descriptor)
        // Nullable elements go through output.z, which receives the null value itself when y
        // forces the write.
        if (output.y(descriptor) || value.inset != null) {
            output.z(
                descriptor,
                0,
                InsetsComponentSerializer,
                value.inset,
            )
        }
        if (output.y(descriptor) || value.leftButton != null) {
            output.z(
                descriptor,
                1,
                ButtonComponentSerializer,
                value.leftButton,
            )
        }
        if (output.y(descriptor) || value.title != null) {
            output.z(
                descriptor,
                2,
                TitleComponentSerializer,
                value.title,
            )
        }
        // List equality compares contents, so any empty list counts as the default and is skipped.
        // A list with one button is written with output.E.
        if (output.y(descriptor) || value.rightButtons != emptyList<ButtonComponent>()) {
            output.E(
                descriptor,
                3,
                ItemListSerializer,
                value.rightButtons,
            )
        }
        if (output.y(descriptor) || value.rightTag != null) {
            output.z(
                descriptor,
                4,
                TagComponentSerializer,
                value.rightTag,
            )
        }
        output.d(descriptor)
    }
}
