/*
 * Serves as empty composable content through the shared INSTANCE, so callers can pass it wherever
 * content is required.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

// Composable content that emits nothing and only skips when allowed.
class NoOpContentLambda(arity: Int) : Lambda<Unit>(arity), Function2<Any?, Any?, Unit> {
        override fun invoke(arg1: Any?, arg2: Any?) {
            val composer = arg1 as Composer
            val changed = (arg2 as Number).toInt()
            // changed 2 gives shouldCompose false, allowing a skip; any other low pair runs the
            // empty body.
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val impl = composer as ComposerImpl
            if (!impl.shouldExecute(forceFlag, shouldCompose)) {
                impl.skipToGroupEnd()
            }
        }

    companion object {
        @JvmField
        val INSTANCE = NoOpContentLambda(2)
    }
}
