/*
 * Defines the shared serializers module that lets polymorphic ScreenElement and BaseWidget values
 * be encoded and decoded by serial name. It also defines two helpers that copy a list through
 * copyElement and drop elements that copy to null. Both polymorphic blocks register the same 36
 * classes in the same order, with BannerComponent appearing under the aliases CardItem and Banner.
 * Because subclass requires a subtype of the block's base, every class listed is both a
 * ScreenElement and a BaseWidget.
 */
package app.navigation2

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import app.mandir2.DarshanTeaserComponent
import app.mandir2.PhotoDarshanComponent
import app.navigation2.BannerComponent as Banner
import app.navigation2.BannerComponent as CardItem
import app.navigation2.InteractionComponent as Interaction
import app.state4.MarketingBannerCarouselWidget
import app.status.StatusWidget
import app.widgets.AstroAddOnWidget
import app.widgets.CartNudgeWidget
import app.widgets.DonationWidget
import app.widgets.FilterWidget
import app.widgets.ReviewCarouselWidget
import teltaza.data.FeaturedStoresCardWidgetV0
import app.widgets.SkuCarouselWidget
import app.widgets.SectionTitleWidget
import app.widgets.SkuComboCardWidget
import app.widgets.SkuCardWidget
import app.widgets.SkuCartSectionWidget
import app.widgets.StoreCardWidget
import app.widgets.StoreInfoWidget
import app.ui.customwidget.CustomWidgetHolder
import paywall.model.FooterWidgetV0
import paywall.model.GenericMediaWidgetV0
import paywall.model.PlanSelectorWidgetV0
import paywall.model.SkuSelectionWidgetV0
import paywall.model.SectionHeaderWidgetV1
import paywall.model.FilterWidgetV0
import paywall.model.HeaderBarWidgetV0
import paywall.model.HeaderTitleWidgetV0
import paywall.model.MembershipStatusWidgetV0
import paywall.model.TimelineWidgetV0
import paywall.model.TrustMarkerGridWidget
import paywall.model.TrustMarkerStripV1State
import paywall.model.TrustMarkerStripWidgetV0

/**
 * Shared [SerializersModule] for screen serialization and deserialization.
 * Registers component types under the polymorphic base class [ScreenElement],
 * and widget types under the polymorphic base class [BaseWidget].
 */
val SERIALIZERS_MODULE: SerializersModule = SerializersModule {
    // Within one base, registered classes must have distinct serial names, or building the module
    // throws. This matters for pairs such as FilterWidget and FilterWidgetV0, which come from
    // different packages.
    polymorphic(ScreenElement::class) {
        subclass(PhotoDarshanComponent::class)
        // CardItem is an import alias of BannerComponent, the same class that is registered as
        // Banner in the BaseWidget block.
        subclass(CardItem::class)
        subclass(HeaderComponent::class)
        subclass(CtaComponent::class)
        subclass(Interaction::class)
        subclass(TextComponent::class)
        subclass(DarshanTeaserComponent::class)
        subclass(MarketingBannerCarouselWidget::class)
        subclass(CustomWidgetHolder::class)
        subclass(GenericMediaWidgetV0::class)
        subclass(StatusWidget::class)
        subclass(SkuCartSectionWidget::class)
        subclass(AstroAddOnWidget::class)
        subclass(StoreInfoWidget::class)
        subclass(StoreCardWidget::class)
        subclass(PlanSelectorWidgetV0::class)
        subclass(SkuSelectionWidgetV0::class)
        subclass(FooterWidgetV0::class)
        subclass(SectionHeaderWidgetV1::class)
        subclass(CartNudgeWidget::class)
        subclass(HeaderBarWidgetV0::class)
        subclass(HeaderTitleWidgetV0::class)
        subclass(TimelineWidgetV0::class)
        subclass(TrustMarkerStripWidgetV0::class)
        subclass(TrustMarkerStripV1State::class)
        subclass(TrustMarkerGridWidget::class)
        subclass(MembershipStatusWidgetV0::class)
        subclass(FilterWidgetV0::class)
        subclass(SectionTitleWidget::class)
        subclass(SkuCardWidget::class)
        subclass(SkuComboCardWidget::class)
        subclass(DonationWidget::class)
        subclass(SkuCarouselWidget::class)
        subclass(FilterWidget::class)
        subclass(ReviewCarouselWidget::class)
        subclass(FeaturedStoresCardWidgetV0::class)
    }
    // A List<BaseWidget> field looks its items up here, so every widget stands in both blocks.
    polymorphic(BaseWidget::class) {
        subclass(PhotoDarshanComponent::class)
        subclass(Banner::class)
        subclass(HeaderComponent::class)
        subclass(CtaComponent::class)
        subclass(Interaction::class)
        subclass(TextComponent::class)
        subclass(DarshanTeaserComponent::class)
        subclass(MarketingBannerCarouselWidget::class)
        subclass(CustomWidgetHolder::class)
        subclass(GenericMediaWidgetV0::class)
        subclass(StatusWidget::class)
        subclass(SkuCartSectionWidget::class)
        subclass(AstroAddOnWidget::class)
        subclass(StoreInfoWidget::class)
        subclass(StoreCardWidget::class)
        subclass(PlanSelectorWidgetV0::class)
        subclass(SkuSelectionWidgetV0::class)
        subclass(FooterWidgetV0::class)
        subclass(SectionHeaderWidgetV1::class)
        subclass(CartNudgeWidget::class)
        subclass(HeaderBarWidgetV0::class)
        subclass(HeaderTitleWidgetV0::class)
        subclass(TimelineWidgetV0::class)
        subclass(TrustMarkerStripWidgetV0::class)
        subclass(TrustMarkerStripV1State::class)
        subclass(TrustMarkerGridWidget::class)
        subclass(MembershipStatusWidgetV0::class)
        subclass(FilterWidgetV0::class)
        subclass(SectionTitleWidget::class)
        subclass(SkuCardWidget::class)
        subclass(SkuComboCardWidget::class)
        subclass(DonationWidget::class)
        subclass(SkuCarouselWidget::class)
        subclass(FilterWidget::class)
        subclass(ReviewCarouselWidget::class)
        subclass(FeaturedStoresCardWidgetV0::class)
    }
}

/**
 * Maps each [ScreenElement] through [ScreenElement.copyElement]
 * and keeps only the non-null results.
 */
fun List<ScreenElement>.filterComponents(): ArrayList<ScreenElement> {
    // The result keeps the input order, and an empty input gives an empty list.
    val result = ArrayList<ScreenElement>()
    for (element in this) {
        // For example, for [a, b, c] where b copies to null, the result is the copies of a and c
        // only.
        element.copyElement()?.let { result.add(it) }
    }
    return result
}
/**
 * Does the same pass as filterComponents for BaseWidget lists. CarouselComponent.copyElement runs
 * its widgets through it, so any widget that copies to null disappears from the copied carousel.
 */
fun List<BaseWidget>.filterWidgets(): ArrayList<BaseWidget> {
    val result = ArrayList<BaseWidget>()
    for (w in this) {
        // Only non-null copies are added, so the list may end up empty even when the input was
        // not; callers then get an empty ArrayList, never null.
        w.copyElement()?.let { result.add(it) }
    }
    return result
}
