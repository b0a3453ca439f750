package core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the device has a network with internet, as the screen that observes it last saw. */
object Connectivity {
    private val online = MutableStateFlow(true)
    val isOnline: StateFlow<Boolean> = online.asStateFlow()

    internal fun update(value: Boolean) {
        online.value = value
    }
}

/**
 * Keeps [Connectivity.isOnline] up to date while the calling screen is shown: it starts from the
 * active network's state and follows the system's default-network callbacks until the screen
 * leaves.
 */
@Composable
fun ObserveConnectivity() {
    val context = LocalContext.current
    DisposableEffect(context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (manager == null) {
            onDispose { }
        } else {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            Connectivity.update(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = Connectivity.update(true)
                override fun onLost(network: Network) = Connectivity.update(false)
            }
            manager.registerDefaultNetworkCallback(callback)
            onDispose { manager.unregisterNetworkCallback(callback) }
        }
    }
}
