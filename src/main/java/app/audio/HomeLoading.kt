package app.audio

/**
 * The month page while its first fetch runs; the state HomeViewModel starts in.
 */
data object HomeLoading : AudioPolicyResult() {
    override fun toString(): String = "Loading"
}
