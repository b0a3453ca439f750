/*
 * Renders one row of a lazy list from a list of RalmetoItem values, through the invoke(scope, idx)
 * override of AnimatedPaymentContent. The constructor captures the rows and every callback,
 * handler and selection value the branches need, so each render reads only that captured state and
 * the index. Clicks flow back out through those callbacks, often wrapped first in remembered
 * lambdas or adapter objects so the same instance survives recomposition while its keys stay
 * equal.
 */
package app.notify

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.AstroConsultationCard
import app.lanvomex.ItemClickAction
import app.ralmeto.model.AstroConsultation
import app.ralmeto.model.TeltazaPromo
import app.ralmeto.model.CurvedTabBar
import app.ralmeto.model.HomeCollection
import app.ralmeto.model.HomeNavBar
import app.ralmeto.model.HomeLanvomex
import app.ralmeto.model.HoroscopeInfo
import app.ralmeto.model.HoroscopeNavBar
import app.ralmeto.model.HoroscopeVGrid
import app.ralmeto.model.LuckyCards
import app.ralmeto.model.LuckyInfoCards
import app.ralmeto.model.LuckyMantra
import app.ralmeto.model.MantraBanner
import app.ralmeto.model.ObjectivesCards
import app.ralmeto.model.PoojaPromo
import app.ralmeto.model.RalmetoDomainPage
import app.ralmeto.model.RalmetoItem
import app.ralmeto.model.TextBox
import app.ralmeto.model.UnsupportedItem
import app.ralmeto.model.ZodiacPromoSection
import app.ralmeto.ui.CategoryCard
import app.ralmeto.ui.CollectionList
import app.ralmeto.ui.LuckyCardsSection
import app.ralmeto.ui.LuckyInfoSection
import app.ralmeto.ui.LuckyMantraImage
import app.ralmeto.ui.NavBar
import app.ralmeto.ui.LanvomexPill
import app.ralmeto.ui.PromoCard
import app.ralmeto.ui.PromoSection
import app.ralmeto.ui.SessionKind
import app.ralmeto.ui.SummaryCard
import app.ralmeto.ui.TabBar
import app.ralmeto.ui.ZodiacMantraCard
import app.ralmeto.ui.showZodiacGrid
import app.shared.ModuleDefinitions
import callbacks.CallbackAdapter
import functions.AnimatedPaymentContent
import router.RouteHandler
import screens.ScreenContext
import tracking.trackNavButton
import util.onImpressionModifier

// ─────────────────────────────────────────────────────────────────────────────
// Lazy list item content — renders one RalmetoItem by index
// ─────────────────────────────────────────────────────────────────────────────
class ContentRenderer(
    val items: List<RalmetoItem>,
    val onBack: () -> Unit,
    val backHandler: RouteHandler,
    val screenContext: ScreenContext,
    val onShare: () -> Unit,
    val shareHandler: RouteHandler,
    val domain: RalmetoDomainPage,
    val onTabSelected: ModuleDefinitions,
    val onFooterTabSelected: ModuleDefinitions,
    val onAppTabSelected: ModuleDefinitions,
    val onAppTabReselected: ModuleDefinitions,
    val onLanvomexAction: (Any) -> Unit,
    val onCollectionItem: ModuleDefinitions,
    val onCollectionViewAll: ModuleDefinitions,
    val onGridItemClick: (Any, Any) -> Unit,
    val onGridViewAll: (Any, Any) -> Unit,
    val onInfoAction: (Any) -> Unit,
    val onConsultationClick: () -> Unit,
    val onConsultationAction: (Any, Any) -> Unit,
    val onConsultationEvent: (Any) -> Unit,
    val onConsultationImpression: (Any) -> Unit,
    val selectedTab: String,
    val onTabClick: (String) -> Unit,
    val onCardClick: (String) -> Unit,
    val onPromoClick: (String, String) -> Unit
) : AnimatedPaymentContent {

    /**
     * Renders the single row at idx of the lazy list; each RalmetoItem subtype maps to one
     * composable, and a subtype without a branch here renders nothing.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, idx: Int) {
        // items[idx] has no bounds check, so idx must lie in 0 until items.size; the lazy list's
        // item count has to match this list or the lookup throws IndexOutOfBoundsException.
        when (val item = items[idx]) {
// ── Unsupported rows render nothing ──────────────────────
            is UnsupportedItem -> {
            }

// ── NavigationBar ────────────────────────────────────────
            is HomeNavBar -> {
                // grp goes straight to NavBar, while the click lambdas below read item.payload
                // again at click time from the remembered item.
                val grp = item.payload
// The left button is always tracked; it navigates back only when it is a back button.
                val onBackClick = remember(item, onBack, backHandler, screenContext) {
                    {
                        // The lambda closes over item, which is why item is a remember key; a new
                        // row rebuilds the lambda instead of keeping one bound to an old payload.
                        val data = item.payload
                        trackNavButton(data.leftButton)
                        val cta = data.leftButton
                        // Either the CTA type or the icon name is enough to count as back; safe
                        // calls turn a missing button, cta or icon into null, so such a button
                        // never triggers onBack.
                        if (cta?.cta?.type == "back" || cta?.icon?.payload?.name == "ic_arrow_back") {
                            onBack()
                        }
                    }
                }
// The right button shares when it is a share button, otherwise it is tracked.
                val onShareClick = remember(item, onShare, shareHandler) {
                    {
                        val data = item.payload
                        val cta = data.rightButton
                        // When the right button matches by type or icon, the click shares without
                        // being tracked; any other right button, null included, goes to
                        // trackNavButton instead.
                        if (cta?.cta?.type == "share" || cta?.icon?.payload?.name == "ic_share") {
                            onShare()
                        } else {
                            trackNavButton(data.rightButton)
                        }
                    }
                }
                // The second argument is true here and false in the horoscope branch; the last is
                // true only when domain.route equals exactly "home", a case-sensitive comparison.
                NavBar(grp, true, onBackClick, onShareClick, domain.route == "home")
            }

// ── Lanvomex pill ────────────────────────────
            is HomeLanvomex -> {
                // Spacers of 8.dp surround the pill, and its callbacks are forwarded without
                // wrapping.
                Spacer(Modifier.height(8.dp))
                val ty = item.payload
                // All four ModuleDefinitions tab callbacks and onLanvomexAction pass through as
                // received, with null as the last argument.
                LanvomexPill(
                    ty, onTabSelected, onFooterTabSelected, onAppTabSelected, onAppTabReselected,
                    onLanvomexAction, null
                )
                Spacer(Modifier.height(8.dp))
            }

// ── HomeCollection ───────────────────────────────────────
            is HomeCollection -> {
                // Only a top spacer here, unlike the pill branch, which also adds one below.
                Spacer(Modifier.height(8.dp))
                val type = item.payload
                CollectionList(type, onCollectionItem, onCollectionViewAll, null)
            }

// ── Horoscope nav bar ────────────────────────────────
            is HoroscopeNavBar -> {
                // Unlike the home bar, onBack and onShare go to NavBar unwrapped, with no tracking
                // or button-type check, and the last flag is always false.
                NavBar(item.payload, false, onBack, onShare, false)
                Spacer(Modifier.height(24.dp))
            }

// ── HoroscopeVGrid ──────────────────────────────────
            is HoroscopeVGrid -> {
                val irVar = item.payload
                showZodiacGrid(irVar, onGridItemClick, onGridViewAll, null)
            }

// ── HoroscopeInfo (daily insights) ─────────────────────────────────
            is HoroscopeInfo -> {
                val vm = item.payload
                // The adapter captures only 1 and onInfoAction, not item, so it is rebuilt only
                // when onInfoAction changes.
                val onTap = remember(onInfoAction) { CallbackAdapter(1, onInfoAction) }
                PromoCard(vm, onTap, null)
                Spacer(Modifier.height(24.dp))
            }

// ── AstroConsultation ────────────────────────────────
            is AstroConsultation -> {
                val section = item.payload
                // The two SectionInvoker instances differ only in the last argument, 0 for item
                // taps and 1 for view-all; both capture item, so a new row payload rebuilds them.
                val onItemTap = remember(onConsultationAction, item, onConsultationEvent) {
                    SectionInvoker(onConsultationAction, item, onConsultationEvent, 0)
                }
                val onViewAll = remember(onConsultationAction, item, onConsultationEvent) {
                    SectionInvoker(onConsultationAction, item, onConsultationEvent, 1)
                }
                val onImpression = remember(onConsultationImpression, item) {
                    // The impression action captures item with onConsultationImpression and is
                    // given the same 3 that onImpressionModifier receives below.
                    ItemClickAction(3, onConsultationImpression, item)
                }
                // The impression modifier goes only on the card, not on the trailing spacer.
                val modifier = onImpressionModifier(Modifier, onImpression, 3)
                AstroConsultationCard(section, onConsultationClick, onItemTap, onViewAll, modifier)
                Spacer(Modifier.height(16.dp))
            }

// ── CurvedTabBar ────────────────────────────────────────────
            is CurvedTabBar -> {
                val payload = item.payload
                // Selection comes from the constructor value, not from state kept here; onTabClick
                // only reports the tapped tab, and a changed selection reaches this branch only
                // through a new ContentRenderer.
                TabBar(payload, selectedTab, onTabClick)
            }

// ── TextBox ──────────────────────────────
            is TextBox -> {
                // The ObjectivesCards branch below receives this same onCardClick.
                SummaryCard(item.payload, onCardClick, null)
            }

// ── ObjectivesCards (grid) ────────────────────────────────────────
            is ObjectivesCards -> {
                val type = item.payload
                CategoryCard(type, onCardClick, null)
            }

// ── LuckyCards ────────────────────────────────────────────────────
            is LuckyCards -> {
                val ty = item.payload
                // The lucky sections receive no callbacks from this renderer, only their payload
                // and null.
                LuckyCardsSection(ty, null)
            }

// ── LuckyInfoCards ──────────────────────────────────
            is LuckyInfoCards -> {
                val type = item.payload
                LuckyInfoSection(type, null)
            }

// ── LuckyMantra ───────────────────────────────────────────
            is LuckyMantra -> {
                LuckyMantraImage(item.payload, null)
            }

// ── TeltazaPromo ───────────────────────────────
            is TeltazaPromo -> {
                val promoCards = item.payload
// Section name is the lowercased title with underscores, or a fixed default when blank.
                var sectionTitle = (promoCards.promotions?.title ?: "").lowercase().replace(" ", "_")
                // Example: "Daily Offers" gives "daily_offers", and a missing promotions or title
                // gives "" and takes the fallback. A title of only spaces becomes underscores,
                // which is not blank, so it keeps that name; lowercase() uses the invariant
                // locale.
                if (sectionTitle.isBlank()) {
                    sectionTitle = "teltaza_banner"
                }
                // The shown title keeps its original casing and spaces; only the section name
                // passed to onPromoClick is normalized.
                val title = promoCards.promotions?.title ?: ""
                // Keyed on sectionTitle so a changed title rebuilds the lambda; each tap forwards
                // the deeplink first and the section name second.
                val onItemTap = remember(onPromoClick, sectionTitle) {
                    { deeplink: String -> onPromoClick(deeplink, sectionTitle) }
                }
                PromoSection(title, promoCards, SessionKind.TELTAZA, onItemTap, null)
            }

// ── PoojaPromo ──────────────────────────────────────────────
            is PoojaPromo -> {
                val promoCards = item.payload
                // Same naming rule as the teltaza branch, with "puja_banner" as the fallback.
                var sectionName = (promoCards.promotions?.title ?: "").lowercase().replace(" ", "_")
                // For example, "Puja Specials" yields "puja_specials", while an empty or missing
                // title falls back.
                if (sectionName.isBlank()) {
                    sectionName = "puja_banner"
                }
                val title = promoCards.promotions?.title ?: ""
                val onItemTap = remember(onPromoClick, sectionName) {
                    { deeplink: String -> onPromoClick(deeplink, sectionName) }
                }
                PromoSection(title, promoCards, SessionKind.PUJA, onItemTap, null)
            }

// ── ZodiacPromoSection ───────────────────────────────────
            is ZodiacPromoSection -> {
                // This local items shadows the constructor's list of rows inside the branch and
                // holds the row's payload.
                val items = item.payload
                val promotions = items.promotions
                // Nothing renders when promotions is null, its inner list is empty, or visible is
                // false; only the first promotion is shown and later ones are ignored.
                if (promotions != null) {
                    val first = promotions.promotions.firstOrNull()
                    if (items.visible && first != null) {
                        // The banner is rebuilt on each recomposition from the section title and
                        // the first promotion's deeplink and media URL.
                        val banner = MantraBanner(promotions.title, first.deeplink, first.mediaUrl)
                        // Keyed on first, so the action is rebuilt when the first promotion
                        // changes.
                        val onTap = remember(onPromoClick, first) { ItemClickAction(4, onPromoClick, first) }
                        ZodiacMantraCard(banner, null, onTap, null)
                    }
                }
            }
        }
    }
}
