/*
 * Defers one of two static handler calls until invoked. Mode 0 calls m and any other mode calls v,
 * both with the stored handler and result reference.
 */
package app.userattributes

import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import kotlin.jvm.internal.Ref

class AttributeTask(
    val handler: UserAttributeHandler?,
    val result: Ref.ObjectRef<*>?,
    val mode: Int
) : (() -> Any?) {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> UserAttributeHandler.m(handler, result)
            else -> UserAttributeHandler.v(handler, result)
        }
    }
}
