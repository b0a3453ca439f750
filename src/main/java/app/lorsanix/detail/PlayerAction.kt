/*
 * Player actions; value is the name lowercased using Locale.ROOT, for example "auto_pause".
 */
package app.lorsanix.detail

import java.util.Locale

enum class PlayerAction {
    PLAY,
    PAUSE,
    CLOSE,
    REPLAY,
    AUTO_PAUSE;

    val value: String
        get() = name.lowercase(Locale.ROOT)
}
