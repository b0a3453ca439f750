package shareutil

import app.sharecard.ShareContent
import sharing.ShareLauncher

/**
 * Shares [content] as text through [launcher]: its text, then its image URL on a line of its own;
 * content with neither shares nothing.
 */
fun share(launcher: ShareLauncher, content: ShareContent) {
    val text = listOfNotNull(content.text, content.imageUrl).joinToString("\n")
    if (text.isNotEmpty()) launcher.shareText(text)
}
