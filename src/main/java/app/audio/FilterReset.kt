package app.audio

/**
 * A refresh of the month page has finished with a new page.
 */
data object FilterReset : AudioPolicyBase() {
    override fun toString(): String = "Reset"
}
