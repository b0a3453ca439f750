/*
 * Adds to TimedSampleParser a readImage that builds an imageless ModeColorFilter from an elapsed
 * value and a chunk index.
 */
package app.parser

import app.colorfilter.ModeColorFilter
import deeplink.DeeplinkUrlUtils
import factory.ParserFactory
import reader.BufferReader

open class ImageSampleParser(val imageTimestamp: Long, parserFactory: ParserFactory, box: DeeplinkUrlUtils) :
    TimedSampleParser(imageTimestamp, parserFactory, box) {
    override fun getBaseTimestamp() = imageTimestamp

    final override fun readImage(buffer: BufferReader) = ModeColorFilter(
        image = null,
        elapsed = buffer.readElapsed(),
        chunkIndex = buffer.readUnsignedInt().toLong() and 0xffffffffL,
    )
}
