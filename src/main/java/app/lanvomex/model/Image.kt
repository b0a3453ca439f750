package app.lanvomex.model

/** Image block. */
data class Image(val payload: ImageBlockPayload) : Block()
