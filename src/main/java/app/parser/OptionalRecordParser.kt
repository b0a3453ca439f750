/*
 * IndexedRecordParser whose context read takes a nonzero int as a ContextId. A zero int instead
 * reads the context from the buffer.
 */
package app.parser

import context.AppContextUtils
import deeplink.DeeplinkUrlUtils
import model.ContextId
import reader.BufferReader

class OptionalRecordParser(final override val box: DeeplinkUrlUtils) : IndexedRecordParser(box) {
    override fun readContext(buffer: BufferReader): AppContextUtils {
        val id = buffer.readInt()
        return (if (id != 0) ContextId(id) else null) ?: buffer.readContext()
    }
}
