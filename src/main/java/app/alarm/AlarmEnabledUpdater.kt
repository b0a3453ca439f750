/*
 * Sets one alarm's isEnabled to 1 or 0 by id with a bound UPDATE.
 */
package app.alarm

import androidx.sqlite.SQLiteConnection

class AlarmEnabledUpdater(
    private val enabled: Boolean,
    private val alarmId: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val enabledValue = if (enabled) 1 else 0
        val id = alarmId
        val statement = connection.prepare("UPDATE alarms SET isEnabled = ? WHERE id = ?")
        val enabledLong = enabledValue.toLong()
        try {
            statement.bindLong(1, enabledLong)
            statement.bindLong(2, id.toLong())
            // An id that matches no row changes nothing and raises no error.
            statement.step()
        } finally {
            statement.close()
        }
    }
}
