/*
 * Packages one alarm write as a function of a connection so AlarmDao can hand it to
 * performSuspending. AlarmDao.update uses case 0, which returns Unit, while the other branch
 * returns the insertion adapter's insert result.
 */
package app.alarm

import androidx.sqlite.SQLiteConnection

// caseIndex 0 updates the alarm, any other value inserts it.
class AlarmDaoAction(
    private val dao: AlarmDao,
    private val alarm: Alarm,
    private val caseIndex: Int,
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? {
        when (caseIndex) {
            0 -> {
                val adapter = dao.updateAdapter
                adapter.update(connection, alarm)
                return kotlin.Unit
            }

            else -> {
                val adapter = dao.insertionAdapter
                return adapter.insert(connection, alarm)
            }
        }
    }
}
