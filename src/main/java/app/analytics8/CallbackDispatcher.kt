/*
 * Maps an integer id, fixed at construction, to one single-argument callback. Each invoke casts
 * its argument to the type that id expects, then returns Unit, builds and configures a view from a
 * Context, or picks a text style from a Typography. Because id is a val, one instance always runs
 * the same branch.
 */
package app.analytics8

import android.content.Context
import android.view.View
import androidx.media3.ui.AspectRatioFrameLayout
import app.rive.runtime.kotlin.RiveAnimationView
import androidx.compose.material3.Typography
import fa.y_2

/**
 * Callback-uri cu un singur parametru, alese dupa id.
 */
class CallbackDispatcher(val id: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Ids above 28, and negative ids, fall to the else branch; for example, id 40 returns
        // titleLarge.
        when (id) {
            0 -> {
                // A wrong argument type makes this cast throw ClassCastException before Unit is
                // returned.
                o as String
                return Unit
            }
            1 -> {
                o as Boolean
                return Unit
            }
            2 -> {
                val context = o as Context
                val playerView = y_2(context)
                playerView.g()
                val frame: AspectRatioFrameLayout = playerView.b
                // Mod de redimensionare 3 pentru ecran complet
                if (frame.c != 3) {
                    // The value is written only when it differs, so requestLayout runs only on a
                    // real change.
                    frame.c = 3
                    frame.requestLayout()
                }
                // keepScreenOn keeps the display awake while this view is attached and visible.
                playerView.keepScreenOn = true
                // Unlike the other side-effect branches, this one returns the configured view to
                // the caller.
                return playerView
            }
            3 -> {
                o as Exception
                return Unit
            }
            4 -> {
                val view = o as View
                // Only a RiveAnimationView is made clickable and focusable; any other view is left
                // unchanged.
                if (view is RiveAnimationView) {
                    view.isClickable = true
                    view.isFocusable = true
                    view.isFocusableInTouchMode = true
                }
                return Unit
            }
            // Several ids pick the same style; for example, ids 5 and 10 both return
            // headlineLarge.
            5 -> return (o as Typography).headlineLarge
            6 -> return (o as Typography).titleMedium
            7 -> return (o as Typography).headlineMedium
            8 -> return (o as Typography).labelLarge
            9 -> return (o as Typography).bodyLarge
            10 -> return (o as Typography).headlineLarge
            11 -> return (o as Typography).titleLarge
            12 -> return (o as Typography).titleMedium
            13 -> return (o as Typography).headlineMedium
            14 -> return (o as Typography).displayLarge
            15 -> return (o as Typography).labelLarge
            16 -> return (o as Typography).bodyLarge
            17 -> return (o as Typography).bodyMedium
            18 -> return (o as Typography).bodyMedium
            19 -> return (o as Typography).labelSmall
            20 -> return (o as Typography).bodyLarge
            21 -> return (o as Typography).titleLarge
            22 -> return (o as Typography).titleMedium
            23 -> return (o as Typography).labelLarge
            24 -> return (o as Typography).bodyLarge
            25 -> return (o as Typography).bodyMedium
            26 -> return (o as Typography).headlineMedium
            27 -> return (o as Typography).labelSmall
            28 -> return (o as Typography).bodySmall
            else -> return (o as Typography).titleLarge
        }
    }
}
