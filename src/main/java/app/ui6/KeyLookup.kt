/*
 * Returns the first ActionType whose key equals key, or null if none matches.
 */
package app.ui6

fun findByKey(key: String): ActionType? = ActionType.entries.find { it.key == key }
