/*
 * Holds a MainActivity as its delegate and applies the post-splash theme to it. Below API 33 it
 * also installs a listener, created up front, for child changes on the decor view.
 */
package ui.theme

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import app.libversion.DelegatingHolder
import com.fennevia.v2.main.MainActivity

class ThemeHierarchyListener(activity: MainActivity) : DelegatingHolder(activity) {

    val hierarchyListener = HierarchyChangeListener(this, activity)

    override fun applySplashTheme() {
        val activity = delegate as MainActivity
        applyPostSplashTheme(activity.theme, TypedValue())

        if (Build.VERSION.SDK_INT < 33) {
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
        }
    }
}
