/*
 * Builds two static values, once per class load, from a long, fixed list of model classes. The
 * static block creates one builder and then two lr.g objects, one built from the Kotlin class of
 * ScreenElement and one from BaseWidget. It passes each of them the model classes, each paired
 * with that model's companion serializer(), then a SetupLambdas instance, then the shared builder.
 * Only after both objects have been given the builder is builder.f() called to produce phases, and
 * only after that is createJson called to produce polymorphicModule. The two lists are nearly the
 * same, but the ScreenElement one has four extra classes and places SkuCardWidget earlier.
 */
package app.analytics7;

import app.api5.ApiModel;

import app.dralarix.AashirwaadBannerKt;

import app.dispatch6.MusicSongWidget;
import app.dispatch6.Session;
import app.dispatch6.Track;

import app.mandir2.Darshan;
import app.mandir2.DarshanTeaserComponent;
import app.mandir2.PhotoDarshanComponent;

import app.navigation2.BaseWidget;
import app.navigation2.BannerComponent;
import app.navigation2.Chip;
import app.navigation2.CtaComponent;
import app.navigation2.Divider;
import app.navigation2.HorizontalListComponent;
import app.navigation2.ImageComponent;
import app.navigation2.Interaction;
import app.navigation2.MutableBoolState;
import app.navigation2.ScreenElement;
import app.navigation2.Spacer;
import app.navigation2.TextComponent;

import app.ordertracker.ChatMessage;

import app.puja.ui.Puja;

import app.state4.AstroConsultationWidget;
import app.state4.BannerWidget;
import app.state4.BooksWidget;
import app.state4.DharmaGranthWidget;
import app.state4.FeaturedCardWidget;
import app.state4.ImageCarouselWidget;
import app.state4.ItemListWidget;
import app.state4.MarketingBannerCarouselWidget;
import app.state4.PopularVratWidget;
import app.state4.RebookAstrologerWidget;
import app.state4.SpecialsWidget;
import app.state4.UpcomingLorsanixWidget;

import app.status.StatusWidget;

import app.ui.customwidget.CustomWidgetHolder;
import app.ui.customwidget.MediaWidget;

import app.widgets.AstroAddOnWidget;
import app.widgets.BannerList;
import app.widgets.CardData;
import app.widgets.CartNudgeWidget;
import app.widgets.DonationWidget;
import app.widgets.FilterWidget;
import app.widgets.FolderNode;
import app.widgets.L2PujaInclusionItemPayload;
import app.widgets.ReviewCarouselWidget;
import app.widgets.ScreenContent;
import app.widgets.SectionTitle;
import app.widgets.Setting;
import app.widgets.SkuCardWidget;
import app.widgets.SkuCartSectionWidget;
import app.widgets.SkuCarouselWidget;
import app.widgets.SkuComboCardWidget;
import app.widgets.StoreCardWidget;

import teltaza.data.FeaturedStoresCardWidgetV0;
import teltaza.data.LiveSlotStatusBottomSheetV0;

import kotlin.jvm.internal.Reflection;

import paywall.model.CouponState;
import paywall.model.FooterWidgetV0;
import paywall.model.GenericMediaWidgetV0;
import paywall.model.Header;
import paywall.model.HeaderBarWidgetV0;
import paywall.model.MembershipStatusWidgetV0;
import paywall.model.PlanData;
import paywall.model.PriceSummaryState;
import paywall.model.ProductCardState;
import paywall.model.RatingState;
import paywall.model.SectionHeaderWidgetV1;
import paywall.model.SkuSelection2;
import paywall.model.TabList;
import paywall.model.TimelineWidgetV0;
import paywall.model.TrustMarkerStripState;
import paywall.model.TrustMarkerStripV1State;

/**
 * The class is abstract, has only static members and shows no constructor, so it works as a
 * holder. The first access to either field triggers the static block below, which runs once per
 * class loader before either field can be read.
 */
public abstract class SerializersModules {
    /**
     * Holds the result of builder.f(). As a static final field it is set exactly once, and only
     * after both lr.g objects have received the builder through their j calls.
     */
    public static final ba0.d_2 phases;
    /**
     * Holds whatever AashirwaadBannerKt.createJson returns when given SetupLambdas(3). Despite the
     * name, the code fills it from that call and not from phases or the builder directly.
     */
    public static final z90.u_2 polymorphicModule;

    static {
        // A single builder is shared by both blocks. It must exist before either lr.g object is
        // given it and must not be replaced between the two j calls, or the two calls would not
        // both reach the object that f() is later called on.
        ba0.d_2 builder = new ba0.d_2();

        // polymorphic subtypes registered under ScreenElement
        lr.g base1 = new lr.g(
                Reflection.getOrCreateKotlinClass(ScreenElement.class)
        );
        // Each line follows one pattern: the model's Kotlin KClass, obtained through
        // Reflection.getOrCreateKotlinClass, goes to base1 together with that same model's
        // companion serializer(). Keeping the class and the serializer from one type on one line
        // prevents pairing a class with another type's serializer, so when adding a model, copy a
        // whole line and change both names.
        base1.U(Reflection.getOrCreateKotlinClass(PhotoDarshanComponent.class), PhotoDarshanComponent.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(Darshan.class), Darshan.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(DarshanTeaserComponent.class), DarshanTeaserComponent.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(ImageCarouselWidget.class), ImageCarouselWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(SpecialsWidget.class), SpecialsWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(CustomWidgetHolder.class), CustomWidgetHolder.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(FeaturedCardWidget.class), FeaturedCardWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(MarketingBannerCarouselWidget.class), MarketingBannerCarouselWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(MediaWidget.class), MediaWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(UpcomingLorsanixWidget.class), UpcomingLorsanixWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(BooksWidget.class), BooksWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(PopularVratWidget.class), PopularVratWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(DharmaGranthWidget.class), DharmaGranthWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(ItemListWidget.class), ItemListWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(AstroConsultationWidget.class), AstroConsultationWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(RebookAstrologerWidget.class), RebookAstrologerWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(StatusWidget.class), StatusWidget.Companion.serializer());
        // ApiModel, Session and Track sit in the same list as the widget classes, so base1
        // receives them exactly as it receives the widgets. Removing one here changes only the
        // ScreenElement block, not the matching line in the BaseWidget block.
        base1.U(Reflection.getOrCreateKotlinClass(ApiModel.class), ApiModel.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(MusicSongWidget.class), MusicSongWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(Session.class), Session.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(Track.class), Track.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(FolderNode.class), FolderNode.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(Setting.class), Setting.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(CartNudgeWidget.class), CartNudgeWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(DonationWidget.class), DonationWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(SkuCartSectionWidget.class), SkuCartSectionWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(SkuCarouselWidget.class), SkuCarouselWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(ScreenContent.class), ScreenContent.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(SkuComboCardWidget.class), SkuComboCardWidget.Companion.serializer());
        // SkuCardWidget comes right after SkuComboCardWidget here, while the BaseWidget block
        // lists it after SectionTitle. The two lists therefore line up by name, not by position,
        // so compare them by class name when checking that they hold the same set.
        base1.U(Reflection.getOrCreateKotlinClass(SkuCardWidget.class), SkuCardWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(FilterWidget.class), FilterWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(BannerList.class), BannerList.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(StoreCardWidget.class), StoreCardWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(LiveSlotStatusBottomSheetV0.class), LiveSlotStatusBottomSheetV0.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(L2PujaInclusionItemPayload.class), L2PujaInclusionItemPayload.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(ReviewCarouselWidget.class), ReviewCarouselWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(SectionTitle.class), SectionTitle.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(CardData.class), CardData.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(FeaturedStoresCardWidgetV0.class), FeaturedStoresCardWidgetV0.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(AstroAddOnWidget.class), AstroAddOnWidget.Companion.serializer());
        // Divider, Spacer, HorizontalListComponent and MutableBoolState, on these four lines,
        // appear only in the ScreenElement block, and every other class in this block is also
        // passed to base2. A class added to just one block is given to only that block's lr.g
        // object.
        base1.U(Reflection.getOrCreateKotlinClass(Divider.class), Divider.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(Spacer.class), Spacer.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(HorizontalListComponent.class), HorizontalListComponent.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(MutableBoolState.class), MutableBoolState.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(BannerComponent.class), BannerComponent.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(BannerWidget.class), BannerWidget.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(Chip.class), Chip.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(CtaComponent.class), CtaComponent.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(Interaction.class), Interaction.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(TextComponent.class), TextComponent.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(ImageComponent.class), ImageComponent.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(Puja.class), Puja.Companion.serializer());
        // The paywall.model classes from here down to TimelineWidgetV0 run in the same order in
        // both blocks, so the tails of the two lists can be compared line for line.
        base1.U(Reflection.getOrCreateKotlinClass(HeaderBarWidgetV0.class), HeaderBarWidgetV0.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(Header.class), Header.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(GenericMediaWidgetV0.class), GenericMediaWidgetV0.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(TrustMarkerStripState.class), TrustMarkerStripState.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(TrustMarkerStripV1State.class), TrustMarkerStripV1State.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(ProductCardState.class), ProductCardState.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(PriceSummaryState.class), PriceSummaryState.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(MembershipStatusWidgetV0.class), MembershipStatusWidgetV0.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(PlanData.class), PlanData.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(TabList.class), TabList.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(RatingState.class), RatingState.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(SectionHeaderWidgetV1.class), SectionHeaderWidgetV1.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(FooterWidgetV0.class), FooterWidgetV0.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(SkuSelection2.class), SkuSelection2.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(CouponState.class), CouponState.Companion.serializer());
        base1.U(Reflection.getOrCreateKotlinClass(TimelineWidgetV0.class), TimelineWidgetV0.Companion.serializer());
        // ChatMessage is the last of the 69 pairs given to base1. The n and j calls come after all
        // of them, so base1 has received every pair before it is given the builder.
        base1.U(Reflection.getOrCreateKotlinClass(ChatMessage.class), ChatMessage.Companion.serializer());
        // The integer passed to SetupLambdas is the only argument that differs between the three
        // instances created here: 1 for this block, 2 for the BaseWidget block and 3 for the
        // createJson call.
        base1.n(new SetupLambdas(1));
        // base1 receives the shared builder as its last call. After this line nothing else is
        // called on base1, and base1 itself is not stored in any field.
        base1.j(builder);

        // polymorphic subtypes registered under BaseWidget
        lr.g base2 = new lr.g(
                Reflection.getOrCreateKotlinClass(BaseWidget.class)
        );
        // Follows the same pattern as the ScreenElement block, using a separate lr.g built from
        // the KClass of BaseWidget. It receives 65 pairs: the same classes as above except
        // Divider, Spacer, HorizontalListComponent and MutableBoolState.
        base2.U(Reflection.getOrCreateKotlinClass(PhotoDarshanComponent.class), PhotoDarshanComponent.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(Darshan.class), Darshan.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(DarshanTeaserComponent.class), DarshanTeaserComponent.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(ImageCarouselWidget.class), ImageCarouselWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(SpecialsWidget.class), SpecialsWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(CustomWidgetHolder.class), CustomWidgetHolder.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(FeaturedCardWidget.class), FeaturedCardWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(MarketingBannerCarouselWidget.class), MarketingBannerCarouselWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(MediaWidget.class), MediaWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(UpcomingLorsanixWidget.class), UpcomingLorsanixWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(BooksWidget.class), BooksWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(PopularVratWidget.class), PopularVratWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(DharmaGranthWidget.class), DharmaGranthWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(ItemListWidget.class), ItemListWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(AstroConsultationWidget.class), AstroConsultationWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(RebookAstrologerWidget.class), RebookAstrologerWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(StatusWidget.class), StatusWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(ApiModel.class), ApiModel.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(MusicSongWidget.class), MusicSongWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(Session.class), Session.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(Track.class), Track.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(FolderNode.class), FolderNode.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(Setting.class), Setting.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(CartNudgeWidget.class), CartNudgeWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(DonationWidget.class), DonationWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(SkuCartSectionWidget.class), SkuCartSectionWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(SkuCarouselWidget.class), SkuCarouselWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(ScreenContent.class), ScreenContent.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(SkuComboCardWidget.class), SkuComboCardWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(FilterWidget.class), FilterWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(BannerList.class), BannerList.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(StoreCardWidget.class), StoreCardWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(LiveSlotStatusBottomSheetV0.class), LiveSlotStatusBottomSheetV0.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(L2PujaInclusionItemPayload.class), L2PujaInclusionItemPayload.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(ReviewCarouselWidget.class), ReviewCarouselWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(SectionTitle.class), SectionTitle.Companion.serializer());
        // SkuCardWidget sits after SectionTitle here rather than after SkuComboCardWidget as in
        // the ScreenElement block. The set of classes in this stretch is still the same in both
        // lists.
        base2.U(Reflection.getOrCreateKotlinClass(SkuCardWidget.class), SkuCardWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(CardData.class), CardData.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(FeaturedStoresCardWidgetV0.class), FeaturedStoresCardWidgetV0.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(AstroAddOnWidget.class), AstroAddOnWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(BannerComponent.class), BannerComponent.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(BannerWidget.class), BannerWidget.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(Chip.class), Chip.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(CtaComponent.class), CtaComponent.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(Interaction.class), Interaction.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(TextComponent.class), TextComponent.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(ImageComponent.class), ImageComponent.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(Puja.class), Puja.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(HeaderBarWidgetV0.class), HeaderBarWidgetV0.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(Header.class), Header.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(GenericMediaWidgetV0.class), GenericMediaWidgetV0.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(TrustMarkerStripState.class), TrustMarkerStripState.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(TrustMarkerStripV1State.class), TrustMarkerStripV1State.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(ProductCardState.class), ProductCardState.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(PriceSummaryState.class), PriceSummaryState.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(MembershipStatusWidgetV0.class), MembershipStatusWidgetV0.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(PlanData.class), PlanData.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(TabList.class), TabList.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(RatingState.class), RatingState.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(SectionHeaderWidgetV1.class), SectionHeaderWidgetV1.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(FooterWidgetV0.class), FooterWidgetV0.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(SkuSelection2.class), SkuSelection2.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(CouponState.class), CouponState.Companion.serializer());
        base2.U(Reflection.getOrCreateKotlinClass(TimelineWidgetV0.class), TimelineWidgetV0.Companion.serializer());
        // ChatMessage ends this list just as it ends the ScreenElement list. To keep the shared
        // part of the two lists aligned, append a new shared model after it in both blocks.
        base2.U(Reflection.getOrCreateKotlinClass(ChatMessage.class), ChatMessage.Companion.serializer());
        // SetupLambdas(2) is the BaseWidget counterpart of the instance given to base1. Each lr.g
        // object receives its own newly constructed instance rather than a shared one.
        base2.n(new SetupLambdas(2));
        // base2 is given the same builder as base1, so the single f() call that follows runs on a
        // builder both lr.g objects have received. The top-to-bottom order of the static block
        // guarantees this call happens before f().
        base2.j(builder);

        // Called once, after both j(builder) calls. Moving it above either block would compute
        // phases before that block had passed anything to the builder.
        phases = builder.f();

        // Runs after phases is assigned, because a static block executes in source order.
        // createJson is given a third SetupLambdas instance, and its result is typed as z90.u_2,
        // the same type as polymorphicModule.
        z90.u_2 json = AashirwaadBannerKt.createJson(
                new SetupLambdas(3)
        );
        // Assigned last, so polymorphicModule is the final static value set. If any earlier step
        // throws, for example a serializer() call, the static block aborts: the first access fails
        // with ExceptionInInitializerError, and later accesses fail with NoClassDefFoundError.
        polymorphicModule = json;
    }
}
