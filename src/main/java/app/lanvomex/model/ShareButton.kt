package app.lanvomex.model

/** A share button block. */
data class ShareButton(val payload: ShareButtonPayload) : Block()
