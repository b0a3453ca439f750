/*
 * Maps a Locality to its displayName, and any other argument fails at the cast.
 */
package app.lanvomex

import app.localities.di.Locality

object FieldSelector : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as Locality).displayName
}
