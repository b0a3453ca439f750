/*
 * Lays out one CartFaqSection as a list of FAQ entries, or composes that section again, depending
 * on which constructor built the object. Kind 0 walks the section's items in order. For each item
 * it emits one layout node holding the question text and a small arrow icon, then a spacer divider
 * unless the item is the last. Any other kind calls DralaRixScreensKt.faqSection with the same
 * section and the composer, and passes changed flags built from 1. Both paths return Unit, and the
 * second argument is read only by kind 0.
 */
package app.cart.addon;

import app.analytics7.SetupLambdas;
import app.compose3.AnimationSpecs;
import app.compose3.BottomNavIcon;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.puja.common.PujaUiUtils;
import app.theme.ChipColors;
import dralarix.model.CartFaqItem;
import dralarix.model.CartFaqSection;
import graphics.IconPainter;
import icons.EmojiCallback;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.Arrangement;
import layout.ColumnMeasure;
import layout.PaddingKt;
import layout.RowMeasureResult;
import layout.SizeKt;
import preconditions.PreconditionsKt;
import androidx.compose.ui.platform.TestTagKt;
import uicore.AlignmentCompanion;
import uicore.HorizontalAlignment;
import uicore.Modifier2;
import androidx.compose.ui.Modifier;
import uicore.ModifierMaterializer;
import uinode.ComposeFactory;
import uinode.ComposeNodeCompanion;
import weighting.LayoutWeight;

public final class DralaRixFaqLambda implements Function2 {

    /**
     * Chooses the branch in invoke. The one-argument constructor sets 0, the two-argument one sets
     * 1, and any nonzero value takes the default branch.
     */
    public final int kind;
    public final CartFaqSection faqSection;

    public DralaRixFaqLambda(CartFaqSection cartFaqSection) {
        this.kind = 0;
        this.faqSection = cartFaqSection;
    }

    /**
     * The int argument is ignored. This constructor always sets kind 1, which selects the branch
     * that composes the section again.
     */
    public DralaRixFaqLambda(CartFaqSection cartFaqSection, int i) {
        this.kind = 1;
        this.faqSection = cartFaqSection;
    }

    @Override
    public final Object invoke(Object first, Object second) {

        switch (this.kind) {

            // kind 0 renders the FAQ rows, other kinds recompose the whole section
            case 0: {

                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Rendering is wanted unless the low two bits equal 2. For example, changed 2
                // gives false, while changed 0 or 3 gives true.
                boolean shouldRender = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;

                // When shouldExecute, given bit 0 and shouldRender, says no, nothing below runs
                // and skipToGroupEnd keeps the content composed earlier.
                if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
                    CartFaqSection section = this.faqSection;
                    // The zero-based index is needed to find the last item for the divider check.
                    // A negative value means the counter passed Integer.MAX_VALUE, which is handed
                    // to CollectionsKt.throwIndexOverflow.
                    int index = 0;
                    for (Object item : section.items) {
                        int it = index;
                        index = index + 1;
                        if (it < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        CartFaqItem faq = (CartFaqItem) item;
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // Each entry fills the available width, gets padding and carries the test
                        // tag dralarix_faq_item.
                        Modifier2 modifier3 = TestTagKt.testTag(PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 10, 1), "dralarix_faq_item");
                        HorizontalAlignment alignment = AlignmentCompanion.start;
                        // The measure policy uses top arrangement and start alignment. The value
                        // 54 is passed in the changed-flags position.
                        RowMeasureResult rowPolicy = ColumnMeasure.columnPolicy(Arrangement.top, alignment, composerImpl, 54);
                        int compoundKeyHash = Long.hashCode(composerImpl.compositeKey);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier2 materialized = ModifierMaterializer.materialize(modifier3, composerImpl);
                        ComposeFactory factory = ComposeNodeCompanion.constructor;
                        // startNode must be balanced by end(true) after the icon. createNode
                        // builds the node while inserting, and useNode reuses the existing node
                        // otherwise.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        // Measure policy, composition locals, key hash, the update and the
                        // modifier are written to the node in this order.
                        ComposeUtils.set(rowPolicy, ComposeNodeCompanion.setMeasurePolicy, composerImpl);
                        ComposeUtils.set(localMap, ComposeNodeCompanion.setLocals, composerImpl);
                        ComposeUtils.setKeyHash(composerImpl, compoundKeyHash, ComposeNodeCompanion.setCompositeKeyHash);
                        ComposeUtils.applyUpdate(composerImpl, ComposeNodeCompanion.nodeUpdate);
                        ComposeUtils.set(materialized, ComposeNodeCompanion.setModifier, composerImpl);
                        String str = faq.question;
                        long color = ChipColors.CHIP_HIGHLIGHT;
                        // The weight used below is the constant 1.0f, so this check does not
                        // throw.
                        if (!(1.0f > 0.0)) {
                            PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        Modifier2 modifier = LayoutWeight.weight(1.0f, true, "dralarix_faq_section_question");
                        // The SetupLambdas(21) callback is built only when the remembered slot
                        // still holds the empty sentinel. After that it is stored, so later
                        // recompositions pass the same instance to StyledText.
                        Object obj = composerImpl.rememberedValue();
                        if (obj == Composer.Companion.getEmpty()) {
                            obj = new SetupLambdas(21);
                            composerImpl.updateRememberedValue(obj);
                        }
                        // Draws the question in CHIP_HIGHLIGHT with the weighted modifier and the
                        // remembered callback. The trailing ints are flag masks.
                        PujaUiUtils.StyledText(str, null, (Function1) obj, modifier, color, null, 0, false, 0, 0, null, composerImpl, 384, 0, 2018);
                        IconPainter arrowIcon = EmojiCallback.icon();
                        long iconColor = ChipColors.CHIP_ICON;
                        // The arrow icon is size 14, tinted CHIP_ICON and tagged for tests.
                        BottomNavIcon.draw(arrowIcon, null, TestTagKt.testTag(SizeKt.size(modifierCompanion, 14), "dralarix_faq_section_ic_arrow_right"), iconColor, composerImpl, 432, 0);
                        composerImpl.end(true);
                        // Divider between items, none after the last one
                        if (it != CollectionsKt.getLastIndex(section.items)) {
                            // Each branch opens a replace group under its own key and then closes
                            // it. With three items, indices 0 and 1 get a CHIP_SHADOW spacer, and
                            // index 2 gets only the empty group.
                            composerImpl.startReplaceGroup(356852567);
                            AnimationSpecs.spacer(0.0f, 0, 3, ChipColors.CHIP_SHADOW, null, composerImpl);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(356917915);
                            composerImpl.end(false);
                        }
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {

                Composer composer = (Composer) first;
                // Only the composer is read here. The second invoke argument is ignored, and the
                // flags come from updateChangedFlags(1).
                DralaRixScreensKt.faqSection(this.faqSection,

                        composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
