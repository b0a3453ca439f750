/*
 * Supplies two composable bodies behind one two-argument function, and variant picks which one
 * runs. One calls AppScreens.ProgressBanner again with the stored arguments. The other emits a Box
 * node holding a padded Row, whose content depends on a progress State. The two constructors set
 * variant and decide what the shared Object fields hold, and invoke casts those fields to match.
 */
package app.ui6;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import actions.ActionFunction;
import draw.DrawModifiers;
import hashing.HashCombiner;
import layouts.Arrangements;
import layouts.BoxKt;
import layouts.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import layouts.RowPolicy;
import layouts.SizeKt;
import net.norvilor.ThemeLocals;
import androidx.compose.ui.layout.MeasurePolicy;
import modifiers.AlignmentCompanion;
import androidx.compose.ui.Modifier;
import modifiers.ModifierKt;
import modifiers.VerticalAlignment;
import nodes.ComposeFactory;
import nodes.ComposeLayoutFunc;
import nodes.ComposeNodeCompanion;
import nodes.ComposeRootCallback;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import scopes.ConstraintContent;
import text.TextAlignment;
import app.theme.ThemeHolder;
import app.theme.ThemeMarker;
import app.puja.common.PujaUiUtils;
import units.DpValue;

/**
 * Variant 0 forwards to {@link AppScreens#ProgressBanner}; variant 1 draws the banner row,
 * showing the text faded in once the progress passes 0.3.
 */
public final class BannerContent implements Function2 {
    /**
     * Set to 1 by the five-argument constructor and to 0 by the other one. Any value other than 0
     * takes the Box/Row branch.
     */
    public final int variant;
    public final float size;
    /**
     * Holds a ConstraintContent for variant 1 or a Modifier for variant 0. invoke casts it
     * according to variant, so the field and variant must agree or the cast throws.
     */
    public final Object scopeOrModifier;
    public final String $text;
    /**
     * Holds a progress State for variant 1 or a Function1 callback for variant 0, and is cast the
     * same way as the field above.
     */
    public final Object progressOrCallback;
    /**
     * Only the variant 0 constructor sets this; under variant 1 it keeps its default of 0.
     */
    private int $changed;

    public BannerContent(float size, long unused, ConstraintContent $this_BoxWithConstraintsScopeImpl, String $text, ConstraintContent $progress$delegate) {
        this.variant = 1;
        this.size = size;
        this.scopeOrModifier = $this_BoxWithConstraintsScopeImpl;
        this.$text = $text;
        this.progressOrCallback = $progress$delegate;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (variant) {
            case 0: {
                Modifier modifier = (Modifier) scopeOrModifier;
                Function1 callback = (Function1) this.progressOrCallback;
                Composer $composer = (Composer) o1;
                ((Integer) o2).getClass();
                // Passes the caller's changed flags with bit 0 set, forcing the restarted
                // ProgressBanner call to run.
                int scale = ComposeUtils.updateChangedFlags(this.$changed | 1);
                AppScreens.ProgressBanner(this.$text, modifier, this.size, callback, $composer, scale);
                return Unit.a;
            }
            default: {
                ConstraintContent scope = (ConstraintContent) scopeOrModifier;
                State progress = (State) this.progressOrCallback;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // The low two bits of changed decide whether to run. If they equal 2, shouldRender
                // is false. For example, changed 2 gives shouldRender false and forceFlag 0, while
                // changed 3 gives true and 1.
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl $composer = (ComposerImpl) composer;
                // When shouldExecute returns false, skipToGroupEnd leaves the earlier output in
                // place and emits no nodes.
                if ($composer.shouldExecute(forceFlag, shouldRender)) {
                    DpValue.isEqual(((DpValue) scope.sizeState.getValue()).value, this.size);
                    MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.boxAlignment, false);
                    int keyHash = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    Modifier boxModifier = ModifierKt.materialize(emptyModifier, $composer);
                    ComposeUiNode.Companion.getClass();
                    ComposeFactory constructor = ComposeNodeCompanion.constructor;
                    // On first composition (inserting) the node is created, and on later passes
                    // the existing node is reused. Each node started here must be closed by one
                    // endGroup(true) further down.
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    ComposeLayoutFunc setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy;
                    // Measure policy, locals, key hash and modifier are applied only after the
                    // node has been created or reused, so the setters always have a node to act
                    // on.
                    ComposeUtils.updateNode(boxPolicy, setMeasurePolicy, $composer);
                    ComposeLayoutFunc setLocalMap = ComposeNodeCompanion.setLocalMap;
                    ComposeUtils.updateNode(localMap, setLocalMap, $composer);
                    Integer keyHashValue = keyHash;
                    ComposeLayoutFunc setKeyHash = ComposeNodeCompanion.setKeyHash;
                    ComposeUtils.updateKeyHash($composer, keyHashValue, setKeyHash);
                    ComposeRootCallback nodeCallback = ComposeNodeCompanion.nodeCallback;
                    ComposeUtils.runNodeCallback($composer, nodeCallback);
                    ComposeLayoutFunc setModifier = ComposeNodeCompanion.setModifier;
                    ComposeUtils.updateNode(boxModifier, setModifier, $composer);
                    Modifier paddedModifier = PaddingKt.padding(emptyModifier, 20, 0.0F, 2);
                    VerticalAlignment rowAlignment = AlignmentCompanion.rowAlignment;
                    // The Row node is started before the Box group closes, so it becomes the Box's
                    // child.
                    RowPolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.rowDefault, rowAlignment, $composer, 54);
                    int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap rowLocalMap = $composer.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierKt.materialize(paddedModifier, $composer);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    ComposeUtils.updateNode(rowPolicy, setMeasurePolicy, $composer);
                    ComposeUtils.updateNode(rowLocalMap, setLocalMap, $composer);
                    HashCombiner.applyKeyHash(rowKeyHash, $composer, setKeyHash, $composer, nodeCallback);
                    ComposeUtils.updateNode(rowModifier, setModifier, $composer);
                    // For example, progress 0.5 draws the text, while progress 0.3 or lower takes
                    // the empty branch.
                    if (((Number) progress.getValue()).floatValue() > 0.3F) {
                        // The two branches use different group keys, so when progress crosses the
                        // threshold the text's slots stay separate from the empty branch.
                        $composer.startReplaceGroup(-1494186418);
                        ((ThemeHolder) (ThemeMarker) $composer.consume(ThemeLocals.typographyLocal)).getClass();
                        // The color comes from the static ThemeHolder; the value consumed from the
                        // typography local is only null-checked.
                        long textColor = ThemeHolder.colors.textPrimary;
                        // The text's alpha is the progress value itself, so at 0.5 it is drawn
                        // half transparent and it grows more opaque as progress rises toward 1.
                        Modifier textModifier = SizeKt.fillMaxWidth(PaddingKt.paddingSides(
                                DrawModifiers.alpha(emptyModifier, ((Number) progress.getValue()).floatValue()), 32, 0.0F,
                                0.0F, 0.0F, 14), 1.0F);
                        // The ActionFunction is created only when the slot is empty, on first
                        // composition, so later recompositions pass the same instance to the text.
                        Object it$iv$iv = $composer.rememberedValue();
                        if (it$iv$iv == Composer.Companion.getEmpty()) {
                            it$iv$iv = new ActionFunction(24);
                            $composer.updateRememberedValue(it$iv$iv);
                        }
                        Function1 function = (Function1) it$iv$iv;
                        TextAlignment alignment = new TextAlignment(3);
                        PujaUiUtils.StyledText(this.$text, null, function, textModifier, textColor, alignment, 0, false, 0, 0, null, $composer, 384, 0, 1986);
                        // Each branch closes its own replace group before the two node groups are
                        // closed.
                        $composer.endGroup(false);
                    } else {
                        $composer.startReplaceGroup(-1493825485);
                        $composer.endGroup(false);
                    }
                    // This closes the Row node and the next line closes the Box, in the reverse
                    // order of how they were started.
                    $composer.endGroup(true);
                    $composer.endGroup(true);
                } else {
                    // Skipping keeps the earlier layout, so progress is not read on this pass.
                    $composer.skipToGroupEnd();
                }
                return Unit.a;
            }
        }
    }

    public BannerContent(String $text, Modifier modifier, float size, Function1 callback, int changed) {
        this.variant = 0;
        this.$text = $text;
        this.scopeOrModifier = modifier;
        this.size = size;
        this.progressOrCallback = callback;
        this.$changed = changed;
    }
}
