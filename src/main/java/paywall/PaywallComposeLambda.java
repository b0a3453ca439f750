/*
 * Packs a variant number, one int and two untyped objects, and on invoke casts the objects to
 * whatever the chosen case expects before calling one composable; a pair that does not match its
 * variant fails with ClassCastException. The int plays different roles: most cases treat it as a
 * changed mask, combined with bit 0 and passed through updateChangedFlags, cases 3, 4, 5, 10 and
 * 12 pass it as a leading int argument, and case 14 compares it with a selected index. Two general
 * constructors take the variant, while three others fix it at 12, 14 or 5.
 */
package paywall;

import androidx.compose.ui.platform.TestTagKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import paywall.model.MembershipStatusWidgetV0;
import paywall.model.TrustMarkerStripV1State;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose4.ComposeUtils;
import app.compose4.IntStateHolder;
import runtime.IntStateImpl;

import membership.MembershipWidgetsKt;

import app.membership.MembershipManageData;

import app.puja.common.PujaUiUtils;

import app.cart.addon.DralaRixScreensKt;

import app.profile2.ProfileComposablesKt;

import app.reel.ReelComposables;

import pager.ScopeRenderer;

import dralarix.model.CartSection;
import dralarix.model.CartSectionItem;
import dralarix.model.CartTipSection;

import layout.LazyItemProvider;

import androidx.compose.ui.Modifier;

import graphics.ColorKt;

import story.StoryDetailsBuilder;

import callbacks.ReferralContactLambda;

import lazylayout.LazyItemRenderer;

import lazystaggered.ContentRenderer;

import lambdas.ComposableLambda;

// Dispatches to one of several composable calls, chosen by variant.
public final class PaywallComposeLambda implements Function2 {
    public final int variant;
    public final int intArg;
    public final Object first;
    /**
     * Second object, cast per case to a Modifier, a function, a state holder or the item handed to
     * renderItem.
     */
    public final Object second;

    /**
     * Unlike the other general constructor, this one takes the int before the second object and
     * requires a ContentRenderer as first.
     */
    public PaywallComposeLambda(ContentRenderer contentRenderer, int intArg, Object second, int flags, int variant) {
        this.variant = variant;
        this.first = contentRenderer;
        this.intArg = intArg;
        this.second = second;
    }

    public PaywallComposeLambda(Object first, Object second, int intArg, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int i = this.intArg;
        Object second = this.second;
        Object first = this.first;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            // Cases like this one build the mask from the captured int rather than the incoming
            // one; e.g. a stored 4 becomes 5 before updateChangedFlags is applied.
            case 0:
                ((Integer) changedArg).intValue();
                PaywallTrustMarkers.renderTrustMarkerStrip((TrustMarkerStripV1State) first, (Modifier) second, composer, ComposeUtils.updateChangedFlags(i | 1));
                return unit;
            case 1:
                ((Integer) changedArg).intValue();
                MembershipWidgetsKt.ManageMembership((MembershipManageData) first, (Function0) second, composer, ComposeUtils.updateChangedFlags(i | 1));
                return unit;
            case 2:
                ((Integer) changedArg).intValue();
                MembershipWidgetsKt.StatusWidget((MembershipStatusWidgetV0) first, (Modifier) second, composer, ComposeUtils.updateChangedFlags(i | 1));
                return unit;
            // Item renderers get the int as their index and a fresh mask built from 1 alone, so no
            // captured changed bits are forwarded.
            case 3:
                ((Integer) changedArg).intValue();
                ((LazyItemRenderer) first).renderItem(i, second, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
            case 4:
                ((Integer) changedArg).intValue();
                ((LazyItemProvider) first).renderItem(i, second, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
            // Only this case and case 14 read the incoming mask: with low bits 2, shouldExecute
            // gets false as its second argument, and when it declines the group is skipped.
            case 5:
                int intValue = ((Integer) changedArg).intValue();
                if (((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ((ContentRenderer) first).renderItem(i, second, (ComposerImpl) composer, 0);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            case 6:
                ((Integer) changedArg).intValue();
                DralaRixScreensKt.tipSection((CartTipSection) first, (Function1) second, composer, ComposeUtils.updateChangedFlags(i | 1));
                return unit;
            case 7:
                ((Integer) changedArg).intValue();
                DralaRixScreensKt.cartItemSection((CartSection) first, (Function2) second, composer, ComposeUtils.updateChangedFlags(i | 1));
                return unit;
            case 8:
                ((Integer) changedArg).intValue();
                ReelComposables.PromptLabel((String) first, (Function1) second, composer, ComposeUtils.updateChangedFlags(i | 1));
                return unit;
            case 9:
                ((Integer) changedArg).intValue();
                ReelComposables.OverlayButton((Function0) first, (ComposableLambda) second, composer, ComposeUtils.updateChangedFlags(i | 1));
                return unit;
            case 10:
                ((Integer) changedArg).intValue();
                ((ScopeRenderer) first).renderItem(i, second, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
            case 11:
                ((Integer) changedArg).intValue();
                StoryDetailsBuilder.SectionItem((CartSectionItem) first, (Function2) second, composer, ComposeUtils.updateChangedFlags(i | 1));
                return unit;
            // ActionRow takes the int as its first argument and the two Function0 objects in
            // first-then-second order, with a mask built from 1 alone.
            case 12:
                ((Integer) changedArg).intValue();
                StoryDetailsBuilder.ActionRow(i, (Function0) first, (Function0) second, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
            case 13:
                ((Integer) changedArg).intValue();
                ProfileComposablesKt.ContactList((List) first, (Function0) second, composer, ComposeUtils.updateChangedFlags(i | 1));
                return unit;
            // Renders one contact title, choosing its color by whether the int equals the index
            // currently held in the state.
            case 14:
                String str = (String) first;
                IntStateHolder intStateHolder = (IntStateHolder) second;
                int intValue2 = ((Integer) changedArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Casts the holder to IntStateImpl; any other IntStateHolder implementation
                    // fails with ClassCastException.
                    int selectedIndex = ((IntStateImpl) intStateHolder).getIntValue();
                    // Selected and unselected text colors
                    long color = ColorKt.color(selectedIndex == i ? 4280558628L : 4288455599L);
                    Modifier modifier = TestTagKt.testTag(Modifier.Companion, "profile_referral_contacts_screen_title");
                    // changedInt compares the int with the value recorded for this slot last time,
                    // so the handler is rebuilt after the index changes, e.g. from 2 to 3.
                    boolean indexChanged = composerImpl.changedInt(i);
                    Object onClick = composerImpl.rememberedValue();
                    // Empty marks the first composition, where nothing has been remembered yet.
                    if (indexChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ReferralContactLambda(i, intStateHolder, 6);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    // The remembered handler goes in as the click argument, with the title test
                    // tag; the other styling arguments are null, 0 or false.
                    PujaUiUtils.StyledText(str, null, (Function1) onClick, modifier, color, null, 0, false, 0, 0, null, composerImpl, 3072, 0, 2018);
                    return unit;
                }
                composerImpl.skipToGroupEnd();
                return unit;
            // The int is passed through updateChangedFlags first and bit 0 is added to the result,
            // unlike the other cases, which add it before the update.
            default:
                ((Integer) changedArg).intValue();
                ((ComposableLambda) first).call(second, composer, ComposeUtils.updateChangedFlags(i) | 1);
                return unit;
        }
    }

    /**
     * Fixes variant 12, the ActionRow case; intArg becomes ActionRow's first argument.
     */
    public PaywallComposeLambda(int intArg, int i, Function0 first, Function0 second) {
        this.variant = 12;
        this.intArg = intArg;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes variant 14, the contact-title case; intArg is the contact's index compared with the
     * selected one.
     */
    public PaywallComposeLambda(int intArg, String first, IntStateHolder second) {
        this.variant = 14;
        this.intArg = intArg;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes variant 5, where the ContentRenderer draws the item at intArg only when shouldExecute
     * allows it.
     */
    public PaywallComposeLambda(int intArg, Object second, ContentRenderer first) {
        this.variant = 5;
        this.first = first;
        this.intArg = intArg;
        this.second = second;
    }
}
