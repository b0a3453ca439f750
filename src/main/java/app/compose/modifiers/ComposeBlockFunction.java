/*
 * Builds a clickable toggle modifier inside composition. On first composition it remembers a
 * SplashAction, then chains a paint step and a ModifierNode that share that same action. The five
 * constructor values are captured once and reused on every recomposition.
 * ModifierFactories.createModifier hands instances to ModifierKt.composed.
 */
package app.compose.modifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.coroutine.state.ListenerCallback;
import app.coroutine.state.PaintSpec;

import androidx.compose.ui.Modifier;

import i1.HashCombiner;

import kotlin.jvm.functions.Function0;

import app.semantics.SemanticsConfig;

import app.interaction.SplashAction;

// Composed factory: remembers a SplashAction in the composer, then adds a ModifierNode.
public final class ComposeBlockFunction implements functions.ActionCallback {

    public final ListenerCallback state;
    public final boolean enabled;
    public final boolean visible;
    public final SemanticsConfig options;
    public final Function0 action;

    public ComposeBlockFunction(ListenerCallback paintSpec, boolean z, boolean z2, SemanticsConfig semanticsConfig, Function0 function0) {
        this.state = paintSpec;
        this.enabled = z;
        this.visible = z2;
        this.options = semanticsConfig;
        this.action = function0;
    }

    /**
     * The third argument is unboxed and discarded; only the Modifier and the Composer are used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier2 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-1525724089);
        // The slot holds the remembered SplashAction. It is created only when the slot is empty,
        // so later recompositions reuse the same instance.
        Object object0 = composerImpl.readSlot();
        if (object0 == Composer.Companion.getEmpty()) {
            object0 = HashCombiner.rememberSource(composerImpl);
        }
        // Builds from Modifier.Companion rather than from the first argument.
        Modifier modifier3 = PaintSpec.paint(Modifier.Companion, (SplashAction) object0, this.state);
        SemanticsConfig semanticsConfig = this.options;
        boolean z = this.visible;
        // The remembered SplashAction goes in as the second argument and null as the third, so the
        // node and the paint step use one interaction source.
        ModifierNode modifierNode = new ModifierNode(this.enabled, (SplashAction) object0, null, z, semanticsConfig, this.action);
        modifier3 = modifier3.then(modifierNode);
        // Closes the group opened by startGroup. Each startGroup must be paired with an endGroup,
        // or the composer's slot table goes out of step.
        composerImpl.endGroup(false);
        return modifier3;
    }
}
