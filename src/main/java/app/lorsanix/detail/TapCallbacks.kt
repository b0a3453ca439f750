/*
 * Bundles a tap handler with the handler for automatic opening.
 */
package app.lorsanix.detail

import app.ui.ComposeLambda2
import app.ui.ContentLambda2

class TapCallbacks(val onTap: ContentLambda2, val onAutoOpen: ComposeLambda2)
