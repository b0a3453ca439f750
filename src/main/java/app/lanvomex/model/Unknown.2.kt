package app.lanvomex.model

/** A block whose [type] this client does not recognise. */
data class Unknown(val type: String) : Block2()
