/*
 * Toggle node for a tri-state control. It writes the current mode as semantics: the toggle state,
 * role TOGGLE, a boolean STATE when one can be derived, and an action. mode is a public mutable
 * field, so the values written reflect whatever was last assigned before writeProperties runs.
 */
package app.compose.modifiers;

import app.role.Role;
import app.role.StateValue;

import kotlin.jvm.functions.Function0;

import app.coroutine.state.ListenerCallback;
import app.coroutine.state.SelectionHandler;

import app.coroutines3.PropertyAction;

import app.semantics.AttributeCollector;
import app.semantics.PrefKey;
import app.semantics.PrefKeys;
import app.semantics.SemanticsConfig;
import app.semantics.SemanticsProperties;

import app.state.StateValueFactory;

import app.reflect.KTypeProjection2;

import app.interaction.SplashAction;

import app.toggle.ToggleState;

public final class IndeterminateNode extends SelectionHandler {

    /**
     * Read on every writeProperties call; it is not set by the constructor.
     */
    public ToggleState mode;

    public IndeterminateNode(SplashAction splashAction, ListenerCallback listenerCallback, boolean z, boolean z2, String str, SemanticsConfig semanticsConfig, Function0 function0) {
        super(splashAction, listenerCallback, z, z2, str, semanticsConfig, function0);
    }

    @Override
    public final void writeProperties(AttributeCollector attributeList) {
        SemanticsProperties.setToggleState(attributeList, this.mode);
        PrefKey prefKey = PrefKeys.ROLE;
        KTypeProjection2[] kProperty1Array = SemanticsProperties.PROPERTIES;
        attributeList.set(prefKey, Role.TOGGLE);
        // On maps to true, and Off and Indeterminate map to false. STATE is written only when
        // fromBoolean returns non-null.
        StateValue tristate = StateValueFactory.fromBoolean(this.mode == ToggleState.On);
        if (tristate != null) {
            attributeList.set(PrefKeys.STATE, tristate);
        }
        // Registers a PropertyAction over the same collector with code 2; SwitchNode passes code 1
        // instead.
        SemanticsProperties.addAction(attributeList, new PropertyAction(attributeList, 2));
    }
}
