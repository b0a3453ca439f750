/*
 * Holds one AlarmQueryDao, exposed as alarmDao, with no logic of its own.
 */
package app.alarm

class AlarmRepository(val alarmDao: AlarmQueryDao)
