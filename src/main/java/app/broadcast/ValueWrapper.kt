/*
 * Holds one nullable value, exposes it through get(), and puts it into an overwrite error message.
 * The boolean passed to the two-argument constructor is ignored.
 */
package app.broadcast

import android.view.accessibility.AccessibilityNodeInfo
import p90.ErrorDescriber
import provider.ScopedBinding

class ValueWrapper : ErrorDescriber, ScopedBinding {

    var value: Any? = null

    constructor(value: Any?, flag: Boolean) {
        this.value = value
    }

    constructor(conflicting: Any) {
        value = conflicting
    }

    constructor()

    override fun get(): Any? = value

    override val message: String get() = "attempted to overwrite the existing value '$value'"

    companion object {
        @JvmStatic
        fun of(instance: Any?): ValueWrapper {
            // Unlike the constructors, of rejects null, throwing a NullPointerException with its
            // own message.
            if (instance == null) {
                throw NullPointerException("instance cannot be null")
            }
            return ValueWrapper(instance, false)
        }

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): ValueWrapper =
            ValueWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), false)
    }
}
