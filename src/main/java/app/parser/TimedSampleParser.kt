/*
 * ExtendedSampleParser whose readExtra turns a nonzero int into a ContextId.
 */
package app.parser

import context.AppContextUtils
import deeplink.DeeplinkUrlUtils
import factory.ParserFactory
import model.ContextId
import reader.BufferReader

open class TimedSampleParser(val timedTimestamp: Long, parserFactory: ParserFactory, box: DeeplinkUrlUtils) :
    ExtendedSampleParser(timedTimestamp, parserFactory, box) {
    override fun getBaseTimestamp() = timedTimestamp

    /**
     * A zero int reads a context from the buffer instead, consuming further bytes.
     */
    final override fun readExtra(buffer: BufferReader): AppContextUtils = buffer.readInt().let { if (it != 0) ContextId(it) else null } ?: buffer.readContext()
}
