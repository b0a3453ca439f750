/*
 * Reads an IndexedRecord from two 1-based indices made 0-based, a skipped int and an unsigned
 * length.
 */
package app.parser

import deeplink.DeeplinkUrlUtils
import reader.BufferReader
import records.IndexedRecord

open class IndexedRecordParser(override val box: DeeplinkUrlUtils) : BaseRecordParser() {
    final override fun readEntry(buffer: BufferReader): IndexedRecord {
        val first = buffer.readInt() - 1
        val second = buffer.readInt() - 1
        // This int is read only to advance the buffer.
        buffer.readInt()
        val length = buffer.readUnsignedInt()
        return IndexedRecord(second, length.toLong() and 0xffffffffL, first, null)
    }
}
