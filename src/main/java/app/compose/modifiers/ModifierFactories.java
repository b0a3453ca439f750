/*
 * Static entry points that pick which toggle node to build from the arguments given. A node is
 * either created directly or wrapped in a composed block that remembers its own SplashAction. The
 * first two methods append their node to the incoming modifier with then, so existing modifiers
 * stay earlier in the chain. The third returns the controller on its own.
 */
package app.compose.modifiers;

import app.compose3.ComposeSlot;
import app.coroutine.state.ListenerCallback;

import androidx.compose.ui.Modifier;
import app.modifier.ModifierKt;

import app.inspector.InspectorDefaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.semantics.SemanticsConfig;

import app.interaction.SplashAction;

import app.toggle.ToggleState;

public abstract class ModifierFactories {
    /**
     * A non-null listenerCallback is handed straight to ModifierNode with no SplashAction. A null
     * one yields a node with neither.
     */
    public static final Modifier createModifier(Modifier paintSpec, boolean z, ListenerCallback listenerCallback, boolean z2, SemanticsConfig semanticsConfig, Function0 function0) {
        Modifier toggleNode;
        if (listenerCallback instanceof ListenerCallback) {
            toggleNode = new ModifierNode(z, null, listenerCallback, z2, semanticsConfig, function0);
        } else if (listenerCallback == null) {
            toggleNode = new ModifierNode(z, null, null, z2, semanticsConfig, function0);
        } else {
            toggleNode = ModifierKt.composed(Modifier.Companion, InspectorDefaults.NONE, new ComposeBlockFunction(listenerCallback, z, z2, semanticsConfig, function0));
        }
        return paintSpec.then(toggleNode);
    }

    /**
     * Always builds a ModifierBlockNode from the given SplashAction without entering composition,
     * and appends it to paintSpec.
     */
    public static final Modifier createModifierWithBlock(Modifier paintSpec, boolean z, SplashAction splashAction, boolean z2, SemanticsConfig semanticsConfig, Function1 function1) {
        ModifierBlockNode modifierBlockNode = new ModifierBlockNode(z, splashAction, z2, semanticsConfig, function1);
        return paintSpec.then(modifierBlockNode);
    }

    /**
     * Returns a bare DorreTroController that is not chained onto any modifier, so the caller must
     * combine it. A non-null slot is passed as its third argument, and null otherwise.
     */
    public static final Modifier createModifierFromSlot(ToggleState toggleState, ComposeSlot composeSlot, boolean z, SemanticsConfig semanticsConfig, Function0 function0) {
        if (composeSlot != null) {
            return new DorreTroController(toggleState, null, composeSlot, z, semanticsConfig, function0);
        }
        if (composeSlot == null) {
            return new DorreTroController(toggleState, null, null, z, semanticsConfig, function0);
        }
        ModifierBlockFunction modifierBlockFunction = new ModifierBlockFunction(composeSlot, toggleState, z, semanticsConfig, function0);
        return ModifierKt.composed(Modifier.Companion, InspectorDefaults.NONE, modifierBlockFunction);
    }
}
