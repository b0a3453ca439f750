/*
 * Variant-0 SampleEntryParser that marks entries as variable-length and uses its own timestamp as
 * the base. It reads one extra unsigned int after the base fields as the enabled flag.
 */
package app.parser

import deeplink.DeeplinkUrlUtils
import factory.ParserFactory
import reader.BufferReader
import app.shader.ImageShaderSpec

open class ExtendedSampleParser(val extendedTimestamp: Long, parserFactory: ParserFactory, box: DeeplinkUrlUtils) :
    SampleEntryParser(extendedTimestamp, parserFactory, box, 0) {
    final override fun isVariableLength() = true
    final override fun hasFixedLength() = false

    override fun getBaseTimestamp() = extendedTimestamp

    /**
     * False only for LongSampleParser, so its entries have no list.
     */
    override fun hasCount() = this !is LongSampleParser

    /**
     * The enabled word follows the blob, so it is read after super.parseSample; any nonzero value
     * means true.
     */
    final override fun parseSample(buffer: BufferReader): ImageShaderSpec {
        val s = super.parseSample(buffer)
        return ImageShaderSpec(
            tX = s.tX,
            tY = s.tY,
            matrix = s.matrix,
            enabled = buffer.readUnsignedInt() != 0,
            image = s.image,
            sampling = s.sampling,
        )
    }
}
