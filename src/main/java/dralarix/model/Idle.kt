package dralarix.model

/** The cart state before the first request has answered. */
data object Idle : CartResult {
    override fun toString(): String = "Idle"
}
