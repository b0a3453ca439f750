/*
 * Name and deity name written into ringtone detail strings.
 */
package app.perf2

data class RingtoneCategory(
    val name: String,
    val deityName: String,
)
