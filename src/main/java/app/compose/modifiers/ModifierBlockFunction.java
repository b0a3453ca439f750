/*
 * Builds a tri-state toggle modifier inside composition. On first composition it remembers a
 * SplashAction, then chains a paint step and a DorreTroController that share it and carry the
 * given ToggleState. The constructor values are captured once and reused on recomposition. It uses
 * the same group key as ComposeBlockFunction. ModifierFactories.createModifierFromSlot hands
 * instances to ModifierKt.composed.
 */
package app.compose.modifiers;

import androidx.compose.ui.Modifier;

import i1.HashCombiner;

import app.coroutine.state.ListenerCallback;
import app.coroutine.state.PaintSpec;

import kotlin.jvm.functions.Function0;

import app.semantics.SemanticsConfig;

import app.interaction.SplashAction;

import app.toggle.ToggleState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

// Composed factory: remembers a SplashAction in the composer, then adds a DorreTroController.
public final class ModifierBlockFunction implements functions.ActionCallback {

    public final ListenerCallback state;
    public final ToggleState mode;
    public final boolean enabled;
    public final SemanticsConfig options;
    public final Function0 action;

    public ModifierBlockFunction(ListenerCallback paintSpec, ToggleState toggleState, boolean z, SemanticsConfig semanticsConfig, Function0 function0) {
        this.state = paintSpec;
        this.mode = toggleState;
        this.enabled = z;
        this.options = semanticsConfig;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier2 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-1525724089);
        // Reuses the SplashAction stored in the slot; a new one is remembered only when the slot
        // is empty.
        Object object0 = composerImpl.readSlot();
        if (object0 == Composer.Companion.getEmpty()) {
            object0 = HashCombiner.rememberSource(composerImpl);
        }
        // Builds from Modifier.Companion rather than from the first argument.
        Modifier modifier3 = PaintSpec.paint(Modifier.Companion, (SplashAction) object0, this.state);
        SemanticsConfig semanticsConfig = this.options;
        ToggleState toggleState = this.mode;
        // Receives the remembered SplashAction and null for the third argument, so the controller
        // and the paint step share one interaction source.
        DorreTroController dorreTroController = new DorreTroController(toggleState, (SplashAction) object0, null, this.enabled, semanticsConfig, this.action);
        modifier3 = modifier3.then(dorreTroController);
        // Must pair with startGroup above to keep the composer's group structure balanced.
        composerImpl.endGroup(false);
        return modifier3;
    }
}
