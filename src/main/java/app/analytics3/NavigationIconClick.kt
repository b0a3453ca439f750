/*
 * Forwards a nav bar tap to onClick only for a recognised button. Kind 0 needs a share CTA or
 * share icon on the right button, and other kinds need a back CTA or back arrow icon on the left;
 * a missing button matches neither.
 */
package app.analytics3

import app.ralmeto.model.HomeNavBar

class NavigationIconClick(
    private val owner: HomeNavBar,
    private val onClick: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val button = (owner.payload).rightButton
                val ctaType = button?.cta?.type
                val iconName = button?.icon?.payload?.name
                if (ctaType == "share" || iconName == "ic_share") onClick()
            }
            else -> {
                val button = (owner.payload).leftButton
                val ctaType = button?.cta?.type
                val iconName = button?.icon?.payload?.name
                if (ctaType == "back" || iconName == "ic_arrow_back") onClick()
            }
        }
    }
}
