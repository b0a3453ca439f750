package app.ui8

import media.MediaState

/**
 * Text prefix drawn before a list item: a bullet when [kind] is 0,
 * otherwise the item's number counted from the list's start.
 */
class ListMarker(val kind: Int) {

    fun prefix(block: MediaState, index: Int, start: Int): String =
        when (kind) {
            // Every nonzero kind is numbered; with start 1, index 0 gives "1. ".
            0 -> "• "
            else -> "${start + index}. "
        }
}
