/*
 * Two-state switch node that exposes its enabled flag as semantics: toggle state On or Off, role
 * TOGGLE, a boolean STATE, and an action. The base class gets a ToggleBooleanAction built from the
 * change function, and this node keeps that function in onChange. enabled and onChange are public
 * mutable fields, so writeProperties reports their values at the time it runs.
 */
package app.compose.modifiers;

import app.ui3.ToggleBooleanAction;

import app.coroutines3.PropertyAction;

import app.preferences.PreferenceCallback;

import app.role.Role;
import app.role.StateValue;

import kotlin.jvm.functions.Function1;

import app.coroutine.state.SelectionHandler;

import app.semantics.AttributeCollector;
import app.semantics.PrefKey;
import app.semantics.PrefKeys;
import app.semantics.SemanticsConfig;
import app.semantics.SemanticsProperties;

import app.state.StateValueFactory;

import app.reflect.KTypeProjection2;

import app.interaction.SplashAction;

import app.toggle.ToggleState;

public final class SwitchNode extends SelectionHandler {

    /**
     * Created in the constructor with this node and code 15, after enabled and onChange are set.
     */
    public final PreferenceCallback callback;
    public boolean enabled;
    public kotlin.jvm.functions.Function1 onChange;

    /**
     * The base class receives a null listener, false, a null string, and a click action built from
     * function1 and the enabled value passed at construction.
     */
    public SwitchNode(boolean enabled, SplashAction splashAction, boolean z, SemanticsConfig semanticsConfig, Function1 function1) {
        super(splashAction, null, false, z, null, semanticsConfig, new ToggleBooleanAction(function1, enabled, 5));
        this.enabled = enabled;
        this.onChange = function1;
        this.callback = new PreferenceCallback(this, 15);
    }

    @Override
    public final void writeProperties(AttributeCollector attributeList) {
        // Only On or Off is ever written here; Indeterminate never occurs.
        SemanticsProperties.setToggleState(attributeList, this.enabled ? ToggleState.On : ToggleState.Off);
        PrefKey prefKey = PrefKeys.ROLE;
        KTypeProjection2[] kProperty1Array = SemanticsProperties.PROPERTIES;
        attributeList.set(prefKey, Role.TOGGLE);
        StateValue tristate = StateValueFactory.fromBoolean(this.enabled);
        if (tristate != null) {
            attributeList.set(PrefKeys.STATE, tristate);
        }
        // Adds a PropertyAction over the collector with code 1.
        SemanticsProperties.addAction(attributeList, new PropertyAction(attributeList, 1));
    }
}
