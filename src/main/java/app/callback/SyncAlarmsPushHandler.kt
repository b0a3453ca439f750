/*
 * Recognises push data whose sync_alarms entry is exactly the string "true".
 */
package app.callback

class SyncAlarmsPushHandler : Dispatcher {

    override fun matches(data: Map<String, String>) =
        data["sync_alarms"] == "true"

    override suspend fun dispatch(data: Map<String, String>) {
    }
}
