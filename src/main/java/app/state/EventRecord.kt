/*
 * Builds one session record as an array-shaped string that joins session metadata with a record
 * type, index and time span.
 */
package app.state

import app.options2.SessionMetadata
import strings.escapeString

class EventRecord(val sessionMetadata: SessionMetadata,
                  val recordType: Int,
                  val index: Int,
                  val startTime: Long,
                  val endTime: Long) {
    fun toRecordString(): String {
        val sessionId = escapeString(sessionMetadata.sessionId)
        val deviceId = escapeString(sessionMetadata.deviceId)
        val userId = escapeString(sessionMetadata.userId)
        val platform = escapeString(sessionMetadata.platform)
        // String fields pass through escapeString and are quoted, while numbers go in raw, so
        // index 3 with times 100 and 250 gives ["…",3,100,250,…].
        return "[\"$sessionId\",$index,$startTime,$endTime,\"$deviceId\",\"$userId\",\"$platform\",$recordType,0,0,1]"
    }
}
