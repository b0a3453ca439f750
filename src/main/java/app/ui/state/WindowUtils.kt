/*
 * Gives access to the platform tooltip title and to the Window behind a view's root, using
 * reflected handles from PairKeys.
 */
package app.ui.state

import android.view.View
import android.view.Window

import java.lang.reflect.Field

import ui.window.PairKeys

import kotlin.LazyThreadSafetyMode as LazyMode

object WindowUtils {
    /**
     * Computed once on first read without locking, so the first read should come from a single
     * thread.
     */
    val tooltipTitle = lazy(LazyMode.NONE, SystemLookupLambda.tooltipTitleLookup)

    /**
     * Returns null unless the root view is an instance of the reflected decor class and the window
     * field resolved; reading the field can throw IllegalAccessException, which is declared for
     * callers.
     */
    @Throws(IllegalAccessException::class)
    fun View.phoneWindow(): Window? {
        val rootView = this.rootView
        val phoneClass = (PairKeys.decorViewClass as Lazy<*>).value as Class<*>?
        if (phoneClass != null && phoneClass.isInstance(rootView)) {
            val mWindowField = (PairKeys.windowField as Lazy<*>).value as Field?
            if (mWindowField != null) return mWindowField.get(rootView) as Window
        }
        return null
    }
}
