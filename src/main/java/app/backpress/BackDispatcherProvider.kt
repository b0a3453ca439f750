/*
 * Finds the back-press owner for the current composition by trying three sources in order. It
 * first reads LocalOnBackPressedDispatcherOwner, then looks for a tag on views reached upward from
 * o0_2.f.current, then checks the chain of wrapped contexts from o0_2.b.current. The first match
 * is returned, or null when no source yields one.
 */
package app.backpress

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import app.lifecycle3.OnBackPressedOwner
import com.bumptech.glide.e_2
import com.fennevia.R
import h4.o0_2
import app.compose4.i_2

object BackDispatcherProvider {
    /**
     * The argument SwitchInitializer(2) returns null when invoked.
     */
    val LocalOnBackPressedDispatcherOwner = i_2.o(SwitchInitializer(2))

    @Composable
    fun findDispatcherOwner(): OnBackPressedOwner? {
        var owner = LocalOnBackPressedDispatcherOwner.current as OnBackPressedOwner?
        if (owner == null) {
            // Walk up the view tree looking for an owner stored as a tag
            var view: View? = o0_2.f.current as View
            while (view != null) {
                // A missing tag, or one that is not an OnBackPressedOwner, becomes null through
                // the safe cast, so the walk goes on.
                owner = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedOwner
                if (owner != null) {
                    break
                }
                // The walk moves to whatever e_2.D returns; a null or non-View result ends it.
                view = e_2.D(view) as? View
            }
        }
        if (owner == null) {
            // Fall back to the first wrapped context that is an owner
            var context: Context? = o0_2.b.current as Context?
            while (context is ContextWrapper) {
                // Each context is checked before it is unwrapped, so the outermost owner wins. A
                // context that is not a ContextWrapper ends the loop without being checked.
                if (context is OnBackPressedOwner) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }
        return owner
    }
}
