package network

/** Whether the app reaches its backend. */
enum class ConnectivityState { CONNECTED, DISCONNECTED }
