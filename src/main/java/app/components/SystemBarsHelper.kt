/*
 * Applies edge-to-edge layout and a status bar style to the current activity from Compose.
 * applySystemBarStyle keeps a callback keyed on the light flag, the colour and the activity and
 * hands it to DisposableEffect, while setupEdgeToEdge does the window work and returns an
 * EdgeToEdgeDisposable for the activity.
 */
package app.components

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.navigation.SectionTrackingLambda

object SystemBarsHelper {
    @Composable
    fun applySystemBarStyle(isLight: Boolean, statusBarColor: Color) {
        // Without a ComponentActivity in the composition nothing is applied.
        val activity = LocalActivity.current as? ComponentActivity
        if (activity == null) return
        // Converted to an ARGB Int so the remember and effect keys compare plain ints.
        val statusBarColorInt = statusBarColor.toArgb()

        val callback = remember(isLight, statusBarColorInt, activity) {
            SectionTrackingLambda(isLight, statusBarColorInt, activity)
        }
        DisposableEffect(isLight, statusBarColorInt, callback)
    }

    fun setupEdgeToEdge(isLight: Boolean, statusBarColorInt: Int, activity: ComponentActivity, dispose: DisposableEffectScope): EdgeToEdgeDisposable {
        // isLight true picks SystemBarStyle.dark with the given colour; false picks
        // SystemBarStyle.light with fixed values.
        val statusBarStyle = if (isLight) {
            SystemBarStyle.dark(statusBarColorInt)
        } else {
            SystemBarStyle.light(-1559, -1559)
        }
        activity.enableEdgeToEdge(ProviderMap.scrim(0, 0), statusBarStyle)
        // isNavigationBarContrastEnforced exists only from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.window.isNavigationBarContrastEnforced = false
        }
        val window = activity.window
        val view = activity.window.decorView
        val insetsController = h6.f0_2(view)
        // Branches by SDK level: 35 and up, 30 and up, 26 and up, then everything older.
        val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            h6.q2_2(window, insetsController)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            h6.o2_2(window, insetsController)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            h6.n2_2(window, insetsController)
        } else {
            h6.m2(window, insetsController)
        }
        controller.a0(true)
        return EdgeToEdgeDisposable(activity)
    }

}
