package mandir

/**
 * The darshan card chosen on the task home; it belongs to the god [godId] and is dropped when
 * another god is selected.
 */
data class DarshanSelection(val godId: String)
