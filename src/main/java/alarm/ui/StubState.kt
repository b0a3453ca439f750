/*
 * Music state for loading, a failure message, or neither.
 */
package alarm.ui

data class StubState(val isLoading: Boolean = false, val error: String? = null) : MusicState() {
    override fun toString(): String = "Stub(isLoading=$isLoading, error=$error)"
}
