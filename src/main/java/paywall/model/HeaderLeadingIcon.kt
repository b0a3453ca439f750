package paywall.model

import app.navigation2.CtaComponent

/**
 * Both icon and cta default to null, so either may be omitted.
 */
@u90.h
data class HeaderLeadingIcon(
    val icon: HeaderContent? = null,
    val cta: CtaComponent? = null
)
