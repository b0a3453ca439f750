/*
 * Draws the paywall's confirmation dialog for cancelling a membership, in Compose. With class id
 * 0, invoke emits the layout by hand: a full-width tappable box, a themed rounded card, the step's
 * title and body, and a row holding a confirm-cancel button and a keep-plan button. It skips all
 * of this when the composer allows. With class id 1 it acts as a restart block that calls
 * PaywallScreensKt.renderConfirmDialog with the captured step and callbacks. Each constructor
 * fixes the id, so an instance always takes the same branch.
 */
package paywall2;

import app.player2.DispatchFunction;
import app.player2.ModuleFactory;

import app.coroutine.state.BackgroundKt;
import foundation.ClickableKt;

import groups.HashCombiner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layouts.Arrangement;
import layouts.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import layouts.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import layouts.SizeKt;
import layouts.WeightModifier;

import androidx.compose.ui.layout.MeasurePolicy;

import app.membership.MembershipCancelStep;

import node.ComposeFactory;
import node.ComposeNodeCompanion;
import node.ComposeUiNode;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.runtime.PreconditionsKt;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;

import shape.CornerShapes;

import app.status.AnalyticsEventAction;

import text.TextAlignment;

import app.theme.ThemeHolder;

import net.norvilor.ThemeLocals;

import ui.AlignmentCompanion;
import androidx.compose.ui.Modifier;
import ui.ModifierKt;

import app.puja.common.PujaUiUtils;

public final /* synthetic */ class MembershipConfirmDialog implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MembershipCancelStep data;
    public final /* synthetic */ Function0 onConfirmCancel;
    public final /* synthetic */ Function0 onKeepPlan;
    public final /* synthetic */ Function1 onDismiss;

    /**
     * Sets the id to 1, so instances made here take the default branch of invoke and call
     * renderConfirmDialog again.
     */
    public /* synthetic */ MembershipConfirmDialog(MembershipCancelStep membershipCancelStep, Function0 function0, Function0 function02, Function1 function1, int i) {
        this.$r8$classId = 1;
        this.data = membershipCancelStep;
        this.onConfirmCancel = function0;
        this.onKeepPlan = function02;
        this.onDismiss = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // z is false only when the low two bits of the flags are exactly 2. For example,
                // flags of 2 give false, while 0, 1 or 3 give true. shouldExecute receives z and
                // the lowest bit, and when it declines, skipToGroupEnd below keeps the previous
                // output.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, z)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    Function1 function1 = this.onDismiss;
                    // The dismiss action is remembered in this slot. It is rebuilt only when
                    // onDismiss differs from the last composition or nothing has been stored yet,
                    // so recomposition keeps the same callback object.
                    boolean changed = composerImpl.changed(function1);
                    Object rememberedValue = composerImpl.rememberedValue();
                    Object composerEmpty = Composer.Companion.getEmpty();
                    if (changed || rememberedValue == composerEmpty) {
                        rememberedValue = new AnalyticsEventAction(21, function1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The outer tap target fills the width and runs the remembered action built
                    // around onDismiss.
                    Modifier composed2 = ClickableKt.composed2(fillMaxWidth, null, null, false, null, (Function0) rememberedValue, 28);
                    MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(AlignmentCompanion.center, false);
                    // Long.hashCode folds the composer's 64-bit key hash into the int that the
                    // node stores.
                    int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                    Modifier materialize = ModifierKt.materialize(composed2, composerImpl);
                    ComposeUiNode.Companion.getClass();
                    ComposeFactory composeFactory = ComposeNodeCompanion.constructor;
                    // On first composition (inserting), a new layout node is created. On
                    // recomposition, the node already in the slot table is reused, and the updates
                    // that follow apply to whichever one is current. Every node below repeats this
                    // pattern.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, resolved locals, key hash, init block and finally the
                    // modifier are written to the node in this order. Later nodes set the hash and
                    // init block together through HashCombiner.updateHashBlock.
                    ComposeUtils.update(rememberBoxMeasurePolicy, ComposeNodeCompanion.setMeasurePolicy, composerImpl);
                    ComposeUtils.update(currentCompositionLocalMap, ComposeNodeCompanion.setResolvedLocals, composerImpl);
                    ComposeUtils.setHash(composerImpl, Integer.valueOf(compositeKeyHash), ComposeNodeCompanion.setCompositeKeyHash);
                    ComposeUtils.applyNodeBlock(composerImpl, ComposeNodeCompanion.initBlock);
                    ComposeUtils.update(materialize, ComposeNodeCompanion.setModifier, composerImpl);
                    // The card fills the box with a horizontal padding of 16 and gets its own
                    // click action. That action is remembered once, since it has no key.
                    Modifier paddingHorizontal = PaddingKt.paddingHorizontal(SizeKt.fillMaxSize(modifierCompanion, 1.0f), 16, 0.0f, 2);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (rememberedValue2 == composerEmpty) {
                        rememberedValue2 = new ModuleFactory(19);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    Modifier composed22 = ClickableKt.composed2(paddingHorizontal, null, null, false, null, (Function0) rememberedValue2, 28);
                    // The theme local is read through the composer, while the card colour itself
                    // is taken from ThemeHolder.colors.surfaceColor.
                    composerImpl.consume(ThemeLocals.localTheme);
                    long surfaceColor = ThemeHolder.colors.surfaceColor;
                    // Order matters here. The horizontal padding applied before the background
                    // leaves a margin outside it. The background and the rounded shape of 12 come
                    // next. The 16 by 12 padding added after them insets the content inside the
                    // background, and the test tag lets UI tests find the card.
                    Modifier testTag = TestTagKt.testTag(PaddingKt.padding(BackgroundKt.background2(composed22, surfaceColor, CornerShapes.rounded(12)), 16, 12), "paywall_membership_confirm_dialog");
                    // The card column spaces its children 24 apart and centres them horizontally:
                    // the text column first, the button row second.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(24), AlignmentCompanion.centerHorizontally, composerImpl, 54);
                    int compositeKeyHash2 = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
                    Modifier materialize2 = ModifierKt.materialize(testTag, composerImpl);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUtils.update(columnMeasurePolicy, ComposeNodeCompanion.setMeasurePolicy, composerImpl);
                    ComposeUtils.update(currentCompositionLocalMap2, ComposeNodeCompanion.setResolvedLocals, composerImpl);
                    HashCombiner.updateHashBlock(compositeKeyHash2, composerImpl, ComposeNodeCompanion.setCompositeKeyHash, composerImpl, ComposeNodeCompanion.initBlock);
                    ComposeUtils.update(materialize2, ComposeNodeCompanion.setModifier, composerImpl);
                    // The inner column holds the title and body, 16 apart and aligned to the start
                    // edge.
                    ColumnMeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(16), AlignmentCompanion.start, composerImpl, 6);
                    int compositeKeyHash3 = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap3 = composerImpl.currentCompositionLocalMap();
                    Modifier materialize3 = ModifierKt.materialize(modifierCompanion, composerImpl);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUtils.update(columnMeasurePolicy2, ComposeNodeCompanion.setMeasurePolicy, composerImpl);
                    ComposeUtils.update(currentCompositionLocalMap3, ComposeNodeCompanion.setResolvedLocals, composerImpl);
                    HashCombiner.updateHashBlock(compositeKeyHash3, composerImpl, ComposeNodeCompanion.setCompositeKeyHash, composerImpl, ComposeNodeCompanion.initBlock);
                    ComposeUtils.update(materialize3, ComposeNodeCompanion.setModifier, composerImpl);
                    MembershipCancelStep membershipCancelStep = this.data;
                    // A missing title falls back to an empty string, and so do the body and both
                    // button labels below, so the text and button calls never receive null.
                    String str = membershipCancelStep.title;
                    if (str == null) {
                        str = "";
                    }
                    long accentColor = PaywallScreensKt.accentColor;
                    Modifier fillMaxSize = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (rememberedValue3 == composerEmpty) {
                        rememberedValue3 = new DispatchFunction(13);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    // The title and body share the same accent colour, full-size modifier and
                    // alignment. Each gets its own remembered DispatchFunction, created once per
                    // slot.
                    PujaUiUtils.StyledText(str, null, (Function1) rememberedValue3, fillMaxSize, accentColor, new TextAlignment(3), 0, false, 0, 0, null, composerImpl, 28032, 0, 1986);
                    String str2 = membershipCancelStep.body;
                    if (str2 == null) {
                        str2 = "";
                    }
                    Modifier fillMaxSize2 = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (rememberedValue4 == composerEmpty) {
                        rememberedValue4 = new DispatchFunction(14);
                        composerImpl.updateRememberedValue(rememberedValue4);
                    }
                    PujaUiUtils.StyledText(str2, null, (Function1) rememberedValue4, fillMaxSize2, accentColor, new TextAlignment(3), 0, false, 0, 0, null, composerImpl, 28032, 0, 1986);
                    // Closes the text column, so the button row becomes the card column's second
                    // child.
                    composerImpl.endNode(true);
                    Modifier fillMaxSize3 = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                    RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(12), AlignmentCompanion.centerVertically, composerImpl, 6);
                    int compositeKeyHash4 = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap4 = composerImpl.currentCompositionLocalMap();
                    Modifier materialize4 = ModifierKt.materialize(fillMaxSize3, composerImpl);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUtils.update(rowMeasurePolicy, ComposeNodeCompanion.setMeasurePolicy, composerImpl);
                    ComposeUtils.update(currentCompositionLocalMap4, ComposeNodeCompanion.setResolvedLocals, composerImpl);
                    HashCombiner.updateHashBlock(compositeKeyHash4, composerImpl, ComposeNodeCompanion.setCompositeKeyHash, composerImpl, ComposeNodeCompanion.initBlock);
                    ComposeUtils.update(materialize4, ComposeNodeCompanion.setModifier, composerImpl);
                    String str4 = membershipCancelStep.confirmCta;
                    String str5 = str4 == null ? "" : str4;
                    // With the literal weight 1.0, this check passes and the clamp below yields
                    // 1.0. Both buttons use the same weight, so they split the row's width
                    // equally.
                    if (!(1.0f > 0.0d)) {
                        PreconditionsKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    Modifier testTag2 = TestTagKt.testTag(new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), "paywall_membership_confirm_cancel");
                    // The two button calls differ only in label, the boolean second argument
                    // (false here, true for keep-plan), callback and test tag.
                    PaywallScreensKt.renderLinkButton(str5, false, this.onConfirmCancel, testTag2, composerImpl, 48);
                    String str6 = membershipCancelStep.keepCta;
                    String str7 = str6 == null ? "" : str6;
                    if (!(1.0f > 0.0d)) {
                        PreconditionsKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    Modifier testTag3 = TestTagKt.testTag(new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), "paywall_membership_keep_plan");
                    PaywallScreensKt.renderLinkButton(str7, true, this.onKeepPlan, testTag3, composerImpl, 48);
                    // Three true flags are passed here, one for each node still open at this
                    // point: the row, the card column and the outer box.
                    HashCombiner.endGroups(composerImpl, true, true, true);
                } else {
                    // Nothing changed, so the whole group is skipped and its previous contents
                    // stay as they were.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Restart form: calls renderConfirmDialog again with the captured step and
                // callbacks. The change flags come from the constant 1, and the int argument is
                // only checked to be a Number.
                PaywallScreensKt.renderConfirmDialog(this.data, this.onConfirmCancel, this.onKeepPlan, this.onDismiss, composer2, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets id 0, which draws the dialog body. The argument order differs from the other
     * constructor, with onDismiss first.
     */
    public /* synthetic */ MembershipConfirmDialog(Function1 function1, MembershipCancelStep membershipCancelStep, Function0 function0, Function0 function02) {
        this.$r8$classId = 0;
        this.onDismiss = function1;
        this.data = membershipCancelStep;
        this.onConfirmCancel = function0;
        this.onKeepPlan = function02;
    }
}
