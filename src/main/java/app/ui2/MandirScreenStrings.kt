package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import config.ConfigState

/** What the Lanvomex stories and festival detail routes wait for before they draw. */
object MandirScreenKt {

    /** The remote config map; null until it is available. */
    @Composable
    fun loadingState(): State<Map<String, String>?> = ConfigState.collectMap()
}
