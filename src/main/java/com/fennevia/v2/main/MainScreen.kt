package com.fennevia.v2.main

import androidx.compose.runtime.Composable
import app.navigation3.AppNavGraph
import app.theme.DefaultAppTheme
import net.norvilor.ProvideTheme

/**
 * MainActivity's content: the app theme around the navigation graph (splash, sign-in and the
 * tabbed home), as the app's other Compose screens wrap their content in ProvideTheme.
 */
@Composable
fun MainScreen() {
    ProvideTheme(DefaultAppTheme) {
        AppNavGraph()
    }
}
