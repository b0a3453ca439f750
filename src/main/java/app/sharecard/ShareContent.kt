package app.sharecard

/**
 * Text and image URL handed to the share launcher.
 */
data class ShareContent(val text: String?, val imageUrl: String?)
