/*
 * Draws the puja page's booking call-to-action as a composable body that takes a composer and
 * change bits. It reads the payment-loading flag and the page's pricing block, then picks one of
 * three branches. A loading payment draws nothing. A pricing block with no CTA style also draws
 * nothing. Otherwise it works out the shown price, the text, the subtext, the colours, an optional
 * gradient and the enabled flag. It passes them to androidx.room.p0_2.j together with a click
 * handler of type PujaBookingContent2, which is built from nearly every field and reused until one
 * of them changes.
 */
package app.puja2

import analytics4.AnalyticsTracker as AnalyticsManager
import colorparse.ColorParsing
import androidx.navigation.NavController as Navigator
import kotlinx.coroutines.CoroutineScope
import pricingstyle.PricingStyles
import pujadetail.PujaActions
import pujadetail.PujaDetailsState
import pujavm.PriceCalculator
import app.flow2.PujaViewModel
import r1.m2
import app.compose4.d3_2
import app.compose4.y0_2
import androidx.compose.runtime.MutableState as z0_2
import theme.BrandPalette
import theme.NeutralPalette

class PujaBookingContent(
    val enabled:          Boolean,
    val pujaDetails:      PujaDetailsState?,
    val pujaSlug:         String,
    val onBook:           () -> Unit,
    val pujaActions:      PujaActions,
    val showBanner:       Boolean,
    val userSession:      AnalyticsManager,
    val navigator:        Navigator,
    val pujaViewModel:    PujaViewModel,
    val onNavigate:       (com.fennevia.common.navigation.Screen) -> Unit,
    val selectedState:    z0_2,
    val isPaymentLoading: d3_2,
    val onSelect:         Function1<*, *>,
    val priceCalculator:  PriceCalculator,
    val bookingState:     z0_2,
    val onRetry:          () -> Unit,
    val scope:            CoroutineScope,
    val listState:        t1.w_2,
    val promoState:       z0_2,
    val resultState:      y0_2,
) : Function2<r2.o_2, Int, Unit> {

    override fun invoke(composer: r2.o_2, changed: Int) {
        val composerImpl = composer as r2.s_2
        // When this check on the change bits fails, the else branch calls only X and draws
        // nothing.
        if (composerImpl.U(changed and 1, (changed and 3) != 2)) {
            // A disabled content never shows loading, even while isPaymentLoading holds true.
            val showLoading = enabled && (isPaymentLoading.value as Boolean)

            // With no page, booking counts as visible, social proof as shown and the pricing as
            // absent.
            val blockPrice       = pujaDetails?.page?.pricing
            val isBookingVisible = pujaDetails?.page?.isBookingVisible ?: true
            val hideSocialProof  = pujaDetails?.page?.hideSocialProof ?: false

            if (showLoading) {
                composerImpl.d0(-1968301143)
                composerImpl.q(false)
            } else if (blockPrice != null && PricingStyles.ctaStyle(blockPrice) != null) {
                composerImpl.d0(-1967974961)
                // Hidden social proof forces 0, and so does a non-positive price: 499 stays 499,
                // while -5 or 0 gives 0.
                val displayPrice: Long = if (hideSocialProof) 0L else blockPrice.price.takeIf { it > 0L } ?: 0L

                val basePrice = PricingStyles.ctaStyle(blockPrice)

                // The page's own text survives only when booking is hidden and the text is
                // non-blank; e.g. visible booking with "Reserve" still takes the style's button
                // text, or "Book Puja Now" when that is blank.
                var ctaText: String = pujaDetails?.page?.ctaText ?: ""
                if (isBookingVisible || ctaText.isBlank()) {
                    ctaText = basePrice?.button?.text?.takeUnless { it.isBlank() } ?: "Book Puja Now"
                }

                // A blank subtext counts as none, and hidden booking shows no subtext at all.
                val ctaSubtext = if (isBookingVisible) blockPrice.subtext?.takeUnless { it.isBlank() } else null
                val primaryColor = ColorParsing.resolveColor(basePrice?.background, BrandPalette.primary)
                val textColor = ColorParsing.resolveColor(basePrice?.textColor, m3.w_2.d)

                // A gradient is only built outside the L2 page and when at least two colours are configured
                var gradientBrush: m3.k0_2? = null
                val gradientSpec = basePrice?.background
                if (pujaSlug != "puja-l2" && gradientSpec != null && gradientSpec.colors.size >= 2) {
                    val colorStrings = gradientSpec.colors
                    if (colorStrings.isEmpty()) {
                        gradientBrush = m3.k0_2(listOf(m3.w_2(primaryColor), m3.w_2(primaryColor)), null, 0L, 9187343241974906880L, 0)
                    } else {
                        val colors = ArrayList<m3.w_2>()
                        // Colour strings that fail to parse are dropped, so three strings with one
                        // bad gives two colours and still a gradient.
                        for (colorString in colorStrings) {
                            val color = ColorParsing.parseColor(colorString)
                            if (color != null) {
                                colors.add(color)
                            }
                        }
                        // With fewer than two parsed colours, a two-stop brush is made from the
                        // first parsed colour, or from the primary colour when none parsed.
                        gradientBrush = if (colors.size < 2) {
                            val firstColor = m3.w_2(colors.firstOrNull()?.a ?: primaryColor)
                            val secondColor = m3.w_2(colors.firstOrNull()?.a ?: primaryColor)
                            m3.k0_2(listOf(firstColor, secondColor), null, 0L, 9187343241974906880L, 0)
                        } else {
                            // Any type other than the two listed makes the same call as
                            // "vertical-gradient".
                            when (gradientSpec.type) {
                                "radial-gradient"   -> lk.d_2.s(colors)
                                "linear-gradient"   -> lk.d_2.s(colors)
                                "vertical-gradient" -> lk.d_2.E(colors, 0.0f, 0.0f, 14)
                                else                -> lk.d_2.E(colors, 0.0f, 0.0f, 14)
                            }
                        }
                    }
                }

                val link = basePrice?.action?.target?.screen
                // Only a target screen exactly equal to "explore_pujas" sets this flag.
                val isSocialTopBuy = link == "explore_pujas"
                // Hidden booking gets the inactive colour and drops the gradient, whatever the
                // style configures.
                val buttonColor = if (!isBookingVisible) NeutralPalette.inactive else primaryColor
                val buttonBrush = if (isBookingVisible) gradientBrush else null
                // Enabling ignores isBookingVisible and depends only on the slug and
                // hideSocialProof.
                val ctaEnabled = pujaSlug != "puja-l2" && !hideSocialProof
                val modifier = m2.f(f3.o_2.b, 1.0f)

                // The click handler is recreated only when one of its captured values changed
                val changedAny = composerImpl.h(isBookingVisible) or
                    composerImpl.g(onBook) or
                    composerImpl.h(isSocialTopBuy) or
                    composerImpl.i(pujaActions) or
                    composerImpl.h(showBanner) or
                    composerImpl.i(userSession) or
                    composerImpl.i(navigator) or
                    composerImpl.g(pujaViewModel) or
                    composerImpl.g(onNavigate) or
                    composerImpl.g(pujaSlug) or
                    composerImpl.h(enabled) or
                    composerImpl.g(selectedState) or
                    composerImpl.g(isPaymentLoading) or
                    composerImpl.g(onSelect) or
                    composerImpl.g(priceCalculator) or
                    composerImpl.g(bookingState) or
                    composerImpl.g(onRetry) or
                    composerImpl.i(scope) or
                    composerImpl.g(listState) or
                    composerImpl.g(promoState) or
                    composerImpl.g(resultState)
                var onClick = composerImpl.R()
                // A new handler is built when any captured value changed or when the value read
                // back is r2.n_2.a.
                if (changedAny || onClick === r2.n_2.a) {
                    // The arguments follow PujaBookingContent2's parameter order, which differs
                    // from this class's field order (pujaViewModel comes before navigator, and the
                    // states come last). Keep the two aligned when adding one.
                    onClick = PujaBookingContent2(
                        isBookingVisible,
                        onBook,
                        isSocialTopBuy,
                        pujaActions,
                        showBanner,
                        userSession,
                        pujaViewModel,
                        navigator,
                        onNavigate,
                        pujaSlug,
                        enabled,
                        onSelect,
                        priceCalculator,
                        onRetry,
                        scope,
                        selectedState,
                        isPaymentLoading,
                        promoState,
                        bookingState,
                        resultState,
                        listState,
                    )
                    composerImpl.o0(onClick)
                }
                // The shown price, the handler and the text go first, then the subtext, the button
                // colour, the text colour, the brush and the enabled flag.
                androidx.room.p0_2.j(
                    displayPrice,
                    onClick as Function0<*>,
                    modifier,
                    ctaText,
                    isBookingVisible,
                    ctaSubtext,
                    null,
                    buttonColor,
                    textColor,
                    buttonBrush,
                    ctaEnabled,
                    composerImpl,
                    384,
                    0,
                    64,
                )
                composerImpl.q(false)
            } else {
                composerImpl.d0(-1959626196)
                composerImpl.q(false)
            }
        } else {
            composerImpl.X()
        }
    }
}
