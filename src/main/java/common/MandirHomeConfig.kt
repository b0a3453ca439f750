package common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Why a load failed: no connection, or anything else. */
enum class ErrorType { NETWORK, GENERIC }

/** A value being loaded: loading, loaded, or failed. */
sealed interface LoadState<out T> {
    object Loading : LoadState<Nothing>

    data class Success<T>(val data: T) : LoadState<T>

    data class Error(val type: ErrorType) : LoadState<Nothing>
}

/**
 * The mandir home's app config: [p] turns the aarti flowers on, [flowerRiveUrl] is their
 * animation, [musicScreens] the screens that show the music player bar.
 */
data class MandirAppConfig(
    val p: Boolean = false,
    val flowerRiveUrl: String = "",
    val musicScreens: List<String> = emptyList(),
)

/** Holds the app config the mandir home reads; the defaults until a config is set. */
object ConfigStore {
    private val state = MutableStateFlow(MandirAppConfig())
    val config: StateFlow<MandirAppConfig> = state.asStateFlow()
}

/** The screens (by name) where the config shows the music player bar. */
fun musicEnabledScreens(config: MandirAppConfig): List<String> = config.musicScreens

/** Keeps the offerings the user picked on the mandir home, newest last. */
class RemoteConfigRepository {
    private val offerings = MutableStateFlow<List<String>>(emptyList())

    fun recordOffering(option: String) {
        offerings.value = offerings.value + option
    }
}

/** The mandir home's welcome: starts the guided tour ("start") or skips it ("skip"). */
@Composable
fun WelcomeTour(onAction: (String) -> Unit) {
    Box(Modifier.fillMaxSize().background(Color(0xB3000000)).testTag("mandir_welcome_tour"), Alignment.Center) {
        Column(
            Modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                Text("Skip", Modifier.clickable { onAction("skip") }.testTag("mandir_welcome_skip"))
                Text("Start", Modifier.clickable { onAction("start") }.testTag("mandir_welcome_start"))
            }
        }
    }
}
