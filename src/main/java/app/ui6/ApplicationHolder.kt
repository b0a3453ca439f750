package app.ui6

import com.fennevia.MainApplication

/**
 * Holds the root [MainApplication].
 */
class ApplicationHolder(context: MainApplication) {
    /**
     * Holds the very instance passed in; nothing is looked up.
     */
    val application: MainApplication = context
}
