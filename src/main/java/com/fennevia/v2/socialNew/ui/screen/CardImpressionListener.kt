/*
 * Forwards a card's view position to the fragment's impression event.
 */
package com.fennevia.v2.socialNew.ui.screen

import kotlin.jvm.internal.Lambda

internal class CardImpressionListener(
    private val fragment: SocialMessagesFragment,
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(viewPos: Int) {
        // Adds one before reporting, so viewPos 0 is sent as 1.
        fragment.cardImpressionEvent(viewPos + 1)
    }
}
