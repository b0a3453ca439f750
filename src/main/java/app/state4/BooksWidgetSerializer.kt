/*
 * Reads and writes BooksWidget through ten indexed elements. deserialize loops over the indices
 * the decoder returns, stores each value in a local and sets its bit in bitMask0. It then passes
 * the mask and the values to BooksWidget in element-index order. serialize writes books every time
 * and each other element only when y(descriptor) is true or the value differs from the one its
 * condition compares against. The list and map serializers come from BooksWidget.lazySerializers
 * at positions 1 and 6, matching their element indices, and the same entries are used in
 * childSerializers, deserialize and serialize.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.state4

import kotlinx.serialization.UnknownFieldException
import builtins.asNullableSerializer
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import generated.StringSerializer

object BooksWidgetSerializer : GeneratedSerializer<BooksWidget> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("vrat_books_widget", this, 10).apply {
            addElement("header", true)
            // books is the only required element; the other nine are optional.
            addElement("books", false)
            addElement("cta_text", true)
            addElement("collapse_cta_text", true)
            addElement("width_percent", true)
            addElement("id", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
    }

    /**
     * Entries line up with element indices 0 to 9: header, the two texts, id and eventParams are
     * nullable, while the ints and booleans are not.
     */
    override fun childSerializers(): Array<Serializer<*>> = arrayOf(
            PanchangamCardHeaderSerializer.asNullableSerializer(),
            BooksWidget.lazySerializers[1].value,
            StringSerializer.asNullableSerializer(),
            StringSerializer.asNullableSerializer(),
            IntSerializer,
            StringSerializer.asNullableSerializer(),
            BooksWidget.lazySerializers[6].value.asNullableSerializer(),
            IntSerializer,
            BooleanSerializer,
            BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): BooksWidget {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var header: LorsanixHeader?
        var books: List<BookItem>?
        var ctaText: String?
        var collapseCtaText: String?
        var id: String?
        var eventParams: Map<String, String>?
        var widthPercent: Int
        var topMargin: Int
        var visible: Boolean
        var hasGutter: Boolean
        var index: Int
        var more = true
        // Bit n marks element n as read: books and visible alone give 2 or 256 = 258, and all ten
        // give 1023.
        var bitMask0 = 0
        header = null
        books = null
        ctaText = null
        collapseCtaText = null
        id = null
        eventParams = null
        // These values are kept for any element the input leaves out and go to BooksWidget along
        // with the mask.
        widthPercent = 0
        topMargin = 0
        visible = false
        hasGutter = false
        while (more) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> more = false
                0 -> {
                    // header is decoded with PanchangamCardHeaderSerializer and cast to
                    // LorsanixHeader?, so that serializer must produce that type.
                    header = input.decodeNullableSerializableElement(descriptor, 0, PanchangamCardHeaderSerializer, header) as LorsanixHeader?
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // The cast assumes lazySerializers[1] yields a List<BookItem>; the books read
                    // so far are passed as the previous value.
                    books = input.decodeSerializableElement(descriptor, 1, BooksWidget.lazySerializers[1].value, books) as List<BookItem>?
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    ctaText = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, ctaText) as String?
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    collapseCtaText = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, collapseCtaText) as String?
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    widthPercent = input.decodeIntElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    id = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, id) as String?
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    // The cast assumes lazySerializers[6] yields a string-to-string map, the same
                    // entry used for encoding below.
                    eventParams = input.decodeNullableSerializableElement(descriptor, 6, BooksWidget.lazySerializers[6].value, eventParams) as Map<String, String>?
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    topMargin = input.decodeIntElement(descriptor, 7)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    visible = input.decodeBooleanElement(descriptor, 8)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    hasGutter = input.decodeBooleanElement(descriptor, 9)
                    bitMask0 = bitMask0 or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Arguments follow element index order, so widthPercent (index 4) comes before id (index
        // 5) even though the locals are declared in a different order.
        val value = BooksWidget(bitMask0, header, books, ctaText, collapseCtaText, widthPercent, id, eventParams, topMargin, visible, hasGutter)
        return value
    }

    override fun serialize(encoder: Encoder, value: BooksWidget) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        with (output) {
            if (y(descriptor) || value.header != null) {
                encodeNullableSerializableElement(descriptor, 0, PanchangamCardHeaderSerializer, value.header)
            }
            // books has no condition and is always written.
            encodeSerializableElement(descriptor, 1, BooksWidget.lazySerializers[1].value, value.books)
            if (y(descriptor) || value.ctaText != null) {
                encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.ctaText)
            }
            if (y(descriptor) || value.collapseCtaText != null) {
                encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.collapseCtaText)
            }
            // widthPercent is skipped only when it is 100, while topMargin below is skipped when
            // it is 0.
            if (y(descriptor) || value.widthPercent != 100) {
                B(4, value.widthPercent, descriptor)
            }
            if (y(descriptor) || value.id != null) {
                encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.id)
            }
            if (y(descriptor) || value.eventParams != null) {
                encodeNullableSerializableElement(descriptor, 6, BooksWidget.lazySerializers[6].value, value.eventParams)
            }
            if (y(descriptor) || value.topMargin != 0) {
                B(7, value.topMargin, descriptor)
            }
            // visible is written only when false and hasGutter only when true, so each boolean is
            // omitted at a different value unless y(descriptor) is true.
            if (y(descriptor) || !value.visible) {
                encodeBooleanElement(descriptor, 8, value.visible)
            }
            if (y(descriptor) || value.hasGutter) {
                encodeBooleanElement(descriptor, 9, value.hasGutter)
            }
            endStructure(descriptor)
        }
    }
}
