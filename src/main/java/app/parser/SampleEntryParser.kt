/*
 * Parses a sample entry with a SizeSpec of 24 into an ImageShaderSpec: two unsigned coordinates,
 * optional extra data, an optional list, and a DataBlob read through parserFactory. Variant 0 uses
 * the overridable readExtra, hasCount and getBaseTimestamp, which lets subclasses change the
 * layout. Other variants read a fixed layout using timestamp directly.
 */
package app.parser

import deeplink.DeeplinkUrlUtils
import factory.ParserFactory
import model.DataBlob
import reader.BufferReader
import app.shader.ImageShaderSpec
import app.util.BooleanSource
import spec.SizeSpec

open class SampleEntryParser(
    val timestamp: Long,
    val parserFactory: ParserFactory,
    box: DeeplinkUrlUtils,
    val variant: Int
) : BooleanSource(SizeSpec(24), box) {
    override fun isVariableLength() = false
    override fun hasFixedLength() = true

    open fun getBaseTimestamp() = timestamp

    open fun hasCount() = true

    override fun parseSample(buffer: BufferReader): ImageShaderSpec = when (variant) {
        0 -> {
            val x = buffer.readUnsignedInt()
            val y = buffer.readUnsignedInt()
            // Extra data comes before the list to match stream order.
            val sampling = readExtra(buffer)
            // When hasCount is false, no list is read and matrix stays null.
            val matrix = if (hasCount()) buffer.readList() else null
            // enabled is false here and set only by ExtendedSampleParser.
            ImageShaderSpec(
                tX = x.toLong() and 0xffffffffL,
                tY = y.toLong() and 0xffffffffL,
                matrix = matrix,
                enabled = false,
                image = com.bumptech.glide.c_2.E(
                    parserFactory.create(getBaseTimestamp()),
                    buffer
                ) as DataBlob,
                sampling = sampling,
            )
        }
        else -> ImageShaderSpec(
            tX = buffer.readUnsignedInt().toLong() and 0xffffffffL,
            tY = buffer.readUnsignedInt().toLong() and 0xffffffffL,
            matrix = buffer.readList(),
            enabled = false,
            image = com.bumptech.glide.c_2.E(
                parserFactory.create(timestamp),
                buffer
            ) as DataBlob,
            sampling = null,
        )
    }
}
