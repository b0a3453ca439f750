package app.booking

/** The flattened outcome of a prefill. */
internal data class PrefillResult(
    /** The resulting form values. */
    val formValues: Map<String, Any?>,
    /** The resulting skip states. */
    val skipStates: Map<String, Any?>,
    /** The prefill values held back. */
    val withheldValues: Map<String, Any?>,
)
