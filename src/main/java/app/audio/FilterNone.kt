package app.audio

/**
 * No refresh of a shown month page is running (the start value, and after a failed refresh).
 */
data object FilterNone : AudioPolicyBase() {
    override fun toString(): String = "None"
}
