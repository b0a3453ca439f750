/*
 * Passes a CTA click on to the dispatcher with a null payload, whatever the page value is, so the
 * payload given to invoke never reaches the dispatcher.
 */
package app.ui3

import app.ui6.CtaClickHandler as EventDispatcher
import app.navigation2.CtaComponent

/**
 * Used as a plain two-argument function; page only picks a when branch, and every branch makes the
 * same call.
 */
internal class CtaClickHandler(
    private val dispatcher: EventDispatcher,
    private val page: Int,
) : (CtaComponent, Any?) -> Unit {

    override fun invoke(
        cta: CtaComponent,
        payload: Any?,
    ) {
        when (page) {
            0 -> dispatcher.handleCta(cta, null)
            1 -> dispatcher.handleCta(cta, null)
            2 -> dispatcher.handleCta(cta, null)
            else -> dispatcher.handleCta(cta, null)
        }
    }
}
