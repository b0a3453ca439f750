/*
 * Holds the two optional string navigation arguments of the image-selection screen, source and
 * action, in one private map keyed by argument name. Instances come only from fromBundle,
 * fromSavedStateHandle or the nested Builder. The two readers fill a missing source with an empty
 * string and a missing action with null, so their results always hold both keys. toBundle and
 * toSavedStateHandle write the same two keys back with the same defaults, so an object read from a
 * container survives a round trip unchanged. The getters read straight from the map and return
 * null for a key that was never put.
 */
package com.fennevia.v2.greetingscard.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class GreetingCardImageSelectionFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to String value; equals checks key presence, so an absent key and
     * a key mapped to null count as different states.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static GreetingCardImageSelectionFragmentArgs fromBundle(Bundle bundle) {
        GreetingCardImageSelectionFragmentArgs __result = new GreetingCardImageSelectionFragmentArgs();
        // Sets the loader the Bundle uses to unparcel its contents, before any key is read.
        bundle.setClassLoader(GreetingCardImageSelectionFragmentArgs.class.getClassLoader());
        // A key present with a null value takes this branch and stores null, not the empty-string
        // default.
        if (bundle.containsKey("source")) {
            String source;
            source = bundle.getString("source");
            __result.arguments.put("source", source);
        } else {
            __result.arguments.put("source", "");
        }
        if (bundle.containsKey("action")) {
            String action;
            action = bundle.getString("action");
            __result.arguments.put("action", action);
        } else {
            // action has no non-null default, so an absent action and one passed as null read back
            // the same, but the key is still put.
            __result.arguments.put("action", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static GreetingCardImageSelectionFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        GreetingCardImageSelectionFragmentArgs __result = new GreetingCardImageSelectionFragmentArgs();
        if (savedStateHandle.contains("source")) {
            String source;
            // Same defaults as fromBundle; the cast throws ClassCastException if the handle holds
            // a non-String under the key.
            source = (String) savedStateHandle.get("source");
            __result.arguments.put("source", source);
        } else {
            __result.arguments.put("source", "");
        }
        if (savedStateHandle.contains("action")) {
            String action;
            action = (String) savedStateHandle.get("action");
            __result.arguments.put("action", action);
        } else {
            __result.arguments.put("action", null);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Uses getClass rather than instanceof, so only objects of exactly this class can be
        // equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GreetingCardImageSelectionFragmentArgs that = (GreetingCardImageSelectionFragmentArgs) object;
        // Presence is compared before value, so an object built after setAction(null) differs from
        // one where setAction was never called, although both getters return null.
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
            return false;
        }
        if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
            return false;
        }
        if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public String getAction() {
        return (String) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
        return (String) arguments.get("source");
    }

    @Override
    public int hashCode() {
        // Only values are hashed, not presence; for source "" and action null the result is 31 *
        // (31 * 1 + 0) + 0 = 961, since "".hashCode() is 0.
        int result = 1;
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Missing keys get the same defaults fromBundle applies, so the Bundle always carries both
        // keys; an object built without setSource returns null from getSource yet writes "" here.
        if (arguments.containsKey("source")) {
            String source = (String) arguments.get("source");
            __result.putString("source", source);
        } else {
            __result.putString("source", "");
        }
        if (arguments.containsKey("action")) {
            String action = (String) arguments.get("action");
            __result.putString("action", action);
        } else {
            __result.putString("action", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle key by key into a fresh SavedStateHandle, so fromSavedStateHandle reads
        // it back with the same defaults.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("source")) {
            String source = (String) arguments.get("source");
            __result.set("source", source);
        } else {
            __result.set("source", "");
        }
        if (arguments.containsKey("action")) {
            String action = (String) arguments.get("action");
            __result.set("action", action);
        } else {
            __result.set("action", null);
        }
        return __result;
    }

    @Override
    public String toString() {
        return "GreetingCardImageSelectionFragmentArgs{"
                + "source=" + getSource()
                + ", action=" + getAction()
                + "}";
    }

    private GreetingCardImageSelectionFragmentArgs() {
    }

    private GreetingCardImageSelectionFragmentArgs(HashMap argumentsMap) {
        // Copies entries into this object's own map, so later Builder changes do not reach an
        // instance already built.
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Mutable collector for the two arguments; the no-arg form starts with neither key, and build
     * applies no defaults, so an unset getter returns null.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(GreetingCardImageSelectionFragmentArgs original) {
            // Copies the original's entries into this Builder's own map, so the setters never
            // change the original.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public GreetingCardImageSelectionFragmentArgs build() {
            GreetingCardImageSelectionFragmentArgs __result = new GreetingCardImageSelectionFragmentArgs(  arguments);
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getAction() {
            return (String) arguments.get("action");
        }

        @SuppressWarnings("unchecked")
        public String getSource() {
            return (String) arguments.get("source");
        }

        @SuppressWarnings("unchecked")
        public Builder setAction(String action) {
            this.arguments.put("action", action);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }
    }
}
