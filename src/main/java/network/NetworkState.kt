package network

import android.net.NetworkInfo

/**
 * Immutable snapshot of the current network/connection status.
 */
data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
    val netInfo: NetworkInfo?
)
