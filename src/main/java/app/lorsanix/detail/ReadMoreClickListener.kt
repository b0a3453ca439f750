/*
 * Adapts a plain callback into a link listener that runs it on every click, whichever link was
 * clicked.
 */
package app.lorsanix.detail

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class ReadMoreClickListener(
    private val onClick: () -> Unit,
) : LinkInteractionListener {
    override fun onClick(it: LinkAnnotation) {
        onClick.invoke()
    }
}
