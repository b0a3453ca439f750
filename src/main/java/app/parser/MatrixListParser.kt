/*
 * Reads an IndexedRecord from two 1-based indices made 0-based, a counted list of matrices, and an
 * unsigned length. Unlike IndexedRecordParser, no int is skipped.
 */
package app.parser

import deeplink.DeeplinkUrlUtils
import reader.BufferReader
import records.IndexedRecord

class MatrixListParser(final override val box: DeeplinkUrlUtils) : BaseRecordParser() {
    override fun readEntry(buffer: BufferReader): IndexedRecord {
        // Stored index 1 becomes 0.
        val first = buffer.readInt() - 1
        val second = buffer.readInt() - 1
        val count = buffer.readInt()
        val matrices = ArrayList<List<Float>>()
        // A count of zero or less yields an empty list.
        for (index in 0 until count) {
            // each matrix is stored as six floats
            val matrix = ArrayList<Float>()
            for (k in 0 until 6) {
                matrix.add(buffer.readFloat())
            }
            matrices.add(matrix)
        }
        val length = buffer.readUnsignedInt()
        return IndexedRecord(second, length.toLong() and 0xffffffffL, first, matrices)
    }
}
