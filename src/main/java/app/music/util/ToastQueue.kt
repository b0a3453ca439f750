package app.music.util

import kotlinx.coroutines.flow.MutableStateFlow

/** Short messages shown one at a time (written from its callers: the month screen and its Dependencies). */
class ToastQueue {
    val current = MutableStateFlow<String?>(null)

    fun show(message: String) {
        current.value = message
    }

    fun clear() {
        current.value = null
    }
}
