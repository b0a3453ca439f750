/*
 * Exposes whether Ctrl is held on a wrapped key event as a reflective property reference, shared
 * through one INSTANCE.
 */
package app.ui

import app.keys.KeyEventUtils
import app.keys.KeyEventWrapper
import kotlin.jvm.internal.PropertyReference1Impl

class CtrlPressedProperty(c: Class<*>, s: String, s1: String, i: Int) : PropertyReference1Impl(c, s, s1, i) {
    override fun get(receiver: Any?): Any? {
        // The receiver must be a KeyEventWrapper, otherwise the cast throws.
        return (receiver as KeyEventWrapper).nativeKeyEvent.isCtrlPressed
    }

    companion object {
        @JvmField
        val INSTANCE = CtrlPressedProperty(
            KeyEventUtils::class.java,
            "isCtrlPressed",
            "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
            1
        )
    }
}
