/*
 * Models a text label with an optional text colour and a list of gradient colour strings,
 * serialized through DiscountTagSerializer rather than a plugin-generated class serializer. The
 * bitmask constructor turns decoded values into an instance. Bit 1 (text) must be set or a
 * missing-field error is thrown, and an absent textColor or bgGradient falls back to null or an
 * empty list.
 */
@file:OptIn(InternalSerializationApi::class)

package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = DiscountTagSerializer::class)
class DiscountTag(val text: String, val textColor: String?, val bgGradient: List<String>) {

    // Deserialization constructor: text is required, unset bits take the defaults
    constructor(seen1: Int, text: String?, textColor: String?, bgGradient: List<String>?) : this(
        text.also { if (1 != (seen1 and 1)) throwMissingFieldException(seen1, 1, DiscountTagSerializer.descriptor) }!!,
        if ((seen1 and 2) == 0) null else textColor,
        if ((seen1 and 4) == 0) emptyList() else bgGradient!!
    )

    /**
     * Indexed by element position. Only slot 2 (bg_gradient) holds a serializer, a list-of-strings
     * serializer built on first use, and DiscountTagSerializer reads it both when encoding and
     * when decoding.
     */
    companion object {
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
    }
    override fun equals(another: Any?): Boolean {
        if (this === another) {
            return true
        }
        if (!(another is DiscountTag)) {
            return false
        }
        if (this.text != another.text) {
            return false
        }
        return if (this.textColor != another.textColor) false else this.bgGradient == another.bgGradient }

    /**
     * A null textColor adds 0 through Kotlin's nullable hashCode(). The fold uses the same three
     * fields as equals.
     */
    override fun hashCode(): Int {
        return (this.text.hashCode() * 31 + this.textColor.hashCode()) * 31 + this.bgGradient.hashCode()
    }

    override fun toString(): String {
        return "DiscountTag(text=" + this.text + ", textColor=" + this.textColor + ", bgGradient=" + this.bgGradient + ")"
    }
}
