package app.lanvomex.model

/** A block whose type this client doesn't recognize. */
data class Unknown(val type: String) : Block()
