package app.ui;

import app.base.AnyFunction;
import app.compose.ComposeFactory;
import app.compose.ComposeUiNode;
import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.constraints.DpConverter;
import app.coroutines3.SuspendRunner;
import app.layout.BoxKt;
import app.layout.SizeKt;
import app.ralravia.PollingEffects;
import androidx.compose.ui.layout.MeasurePolicy;
import app.modifier.AlignmentCompanion;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable lambda over a Composer and an int, carrying a long and a content object
 * whose type depends on kind. Kind 0 decides during composition whether to wrap a modifier-driven
 * child in a size-constrained Box node emitted by hand, or to render it directly. Kind 1 starts
 * polling while resumed, using the stored long and a callback. Any other kind runs a suspend
 * content block with the stored long.
 */
public final class SwitchableLambda implements Function2 {
    public final Object content;
    public final int kind;
    public final long packedSize;

    /**
     * kind comes from the last parameter and the third int is ignored. Content is cast to
     * Function1 for kind 1 and to Function2 for kinds 2 and up.
     */
    public SwitchableLambda(long packedSize, AnyFunction content, int i, int kind) {
        this.kind = kind;
        this.packedSize = packedSize;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier copiedWith = (Modifier) this.content;
                Composer composer = (Composer) obj;
                // z is true unless the two low bits of flags are exactly 2. For example, flags 6
                // gives 6&3 = 2 and z false, while flags 7 gives 3 and z true. shouldExecute
                // receives the lowest bit and z, and a false answer skips the group.
                int flags = ((Integer) obj2).intValue();
                boolean z;
                if ((flags & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                int i = flags & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.shouldExecute(i, z)) {
                    long packed = this.packedSize;
                    // A packedSize equal to this constant takes the direct branch. Any other value
                    // is unpacked into width and height and passed as the first two size bounds of
                    // the required-size modifier.
                    if (packed != 9205357640488583168L) {
                        composerImpl2.startReplaceGroup(-1244013944);
                        Modifier inContainer = SizeKt.requiredSizeIn(copiedWith,
                                DpConverter.width(packed), DpConverter.height(packed),
                                0.0f, 0.0f, 12);
                        // Uses a center-aligned Box measure policy; the false argument is passed
                        // through unchanged.
                        MeasurePolicy measurePolicy = BoxKt.measurePolicy(
                                AlignmentCompanion.center, false);
                        int currentGroupId = Long.hashCode(
                                composerImpl2.compositeKeyHash);
                        CompositionLocalMap compositionLocals =
                                composerImpl2.currentCompositionLocalMap();
                        Modifier materialized =
                                ModifierKt.materialize(inContainer, composerImpl2);
                        ComposeFactory constructor =
                                ComposeUiNode.constructor;
                        // Emits the layout node by hand. The node is created when inserting and
                        // reused otherwise. Then the measure policy, composition locals,
                        // composite-key id, init marker and materialised modifier are pushed into
                        // it.
                        composerImpl2.startReusableNode();
                        if (composerImpl2.inserting) {
                            composerImpl2.createNode(constructor);
                        } else {
                            composerImpl2.useNode();
                        }
                        ComposeUtils.update(measurePolicy,
                                ComposeUiNode.SetMeasurePolicy, composerImpl2);
                        ComposeUtils.update(compositionLocals,
                                ComposeUiNode.SetCompositionLocals, composerImpl2);
                        ComposeUtils.setInt(composerImpl2, currentGroupId,
                                ComposeUiNode.SetId);
                        ComposeUtils.setFlag(composerImpl2,
                                ComposeUiNode.SetNodeInit);
                        ComposeUtils.update(materialized,
                                ComposeUiNode.SetModifier, composerImpl2);
                        // The child is rendered with a null modifier because the wrapping node
                        // carries the sizing. endGroup(true) closes the node and endGroup(false)
                        // closes the replace group opened above.
                        DorreTroController.show(0, 1, null, composerImpl2);
                        composerImpl2.endGroup(true);
                        composerImpl2.endGroup(false);
                    } else {
                        composerImpl2.startReplaceGroup(-1243644858);
                        // In this branch the stored modifier goes straight to show(), so only the
                        // replace group needs closing.
                        DorreTroController.show(0, 0, copiedWith,
                                composerImpl2);
                        composerImpl2.endGroup(false);
                    }
                } else {
                    // When execution is skipped, no node is emitted and the previously composed
                    // group is left as it was.
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Function1 state = (Function1) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = ComposeUtils.updateChangedFlags(1);
                // Kind 1 ignores the incoming flags and passes fixed changed flags built from 1,
                // along with packedSize and the stored function.
                PollingEffects.PollWhileResumed(this.packedSize, state, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Function2 content = (Function2) this.content;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = ComposeUtils.updateChangedFlags(1);
                SuspendRunner.run(this.packedSize, content, composer3, flags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 0 with a modifier as content, matching the Modifier cast in that branch.
     */
    public SwitchableLambda(long size, Modifier modifier) {
        this.kind = 0;
        this.packedSize = size;
        this.content = modifier;
    }
}
