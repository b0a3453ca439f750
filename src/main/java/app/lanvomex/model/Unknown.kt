package app.lanvomex.model

/** A block whose type this client doesn't recognize. */
data class UnknownItem(val type: String) : Block()

/** A block whose [type] this client does not recognise. */
data class UnknownBlock(val type: String) : Block2()
