/*
 * Provides two shared no-argument lookups chosen by kind. Kind 0 builds a ListenerRegistry and,
 * through reflection, replaces the global root-view list with one produced by ListSwapLambda. Any
 * other kind reads the system tooltip title string, with a fallback. The companion holds one
 * instance of each so they can be passed as lazy initializers.
 */
package app.ui.state

import android.content.res.Resources
import android.view.View

import java.lang.reflect.Field

import lambdas.ListSwapLambda

import ui.window.ListenerRegistry
import ui.window.TripleKeys

class SystemLookupLambda(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The registry is returned even when reflection fails, because every Throwable is
                // swallowed; the view list may then be left unchanged.
                val c_ = ListenerRegistry()
                val swap = ListSwapLambda(c_, 2)
                try {
                    // Replace the global list of root views with the swapped one
                    val instance = (TripleKeys.globalInstance as Lazy<*>).value
                    if (instance != null) {
                        val viewsField = (TripleKeys.viewsField as Lazy<*>).value as Field?
                        if (viewsField != null) {
                            // The current list is read from the field, passed through the swap and
                            // written back to the same instance; a null instance or field skips
                            // the write.
                            viewsField.set(instance, swap.invoke(viewsField.get(instance) as ArrayList<View>))
                        }
                    }
                } catch (_: Throwable) {
                }
                return c_
            }
            else -> {
                // getIdentifier returns 0 when the resource is missing, and getString then throws
                // NotFoundException, so the title falls back to Tooltip.
                val id = Resources.getSystem().getIdentifier("tooltip_popup_title", "string", "android")
                var title = "Tooltip"
                try {
                    title = Resources.getSystem().getString(id)
                } catch (_: Resources.NotFoundException) {
                }
                return title
            }
        }
    }

    companion object {
        /**
         * Shared instances; tooltipTitleLookup is the initializer behind WindowUtils.tooltipTitle.
         */
        val swapChildren = SystemLookupLambda(0)
        val tooltipTitleLookup = SystemLookupLambda(1)
    }
}
