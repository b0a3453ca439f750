package app.mandir2

/**
 * What an offering tool's CTA does when tapped: unlock the tool, open the CTA's deeplink, or give
 * only a haptic tap (a locked days-active tool). OfferingsComponents names it ToolCtaAction.
 */
enum class CtaAction {
    UNLOCK,
    NAVIGATE,
    HAPTIC_ONLY,
}
