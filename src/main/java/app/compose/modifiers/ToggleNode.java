/*
 * Node that reports only whether it is expanded. writeProperties sets the EXPANDED key from the
 * expanded field and writes no role, toggle state or action, unlike the sibling nodes.
 */
package app.compose.modifiers;

import kotlin.jvm.functions.Function0;

import app.coroutine.state.ListenerCallback;
import app.coroutine.state.SelectionHandler;

import app.semantics.AttributeCollector;
import app.semantics.PrefKey;
import app.semantics.PrefKeys;
import app.semantics.SemanticsConfig;
import app.semantics.SemanticsProperties;

import app.reflect.KTypeProjection2;

import app.interaction.SplashAction;

public final class ToggleNode extends SelectionHandler {

    /**
     * Starts false and is not set by the constructor. Callers assign it before semantics are
     * written.
     */
    public boolean expanded;

    public ToggleNode(SplashAction splashAction, ListenerCallback listenerCallback, boolean z, boolean z2, String str, SemanticsConfig semanticsConfig, Function0 function0) {
        super(splashAction, listenerCallback, z, z2, str, semanticsConfig, function0);
    }

    @Override
    public final void writeProperties(AttributeCollector attributeList) {
        boolean expanded = this.expanded;
        KTypeProjection2[] kProperty1Array = SemanticsProperties.PROPERTIES;
        PrefKey prefKey = PrefKeys.EXPANDED;
        attributeList.set(prefKey, expanded);
    }
}
