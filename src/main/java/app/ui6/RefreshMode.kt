package app.ui6

/**
 * An in-app update the server asked for over MQTT: "hard" is [IMMEDIATE], "soft" is [SOFT].
 */
enum class RefreshMode {
    IMMEDIATE,
    SOFT,
}
