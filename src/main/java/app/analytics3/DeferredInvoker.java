/*
 * Turns stored arguments into a composable call. invoke(composer, changed) forwards the saved
 * values, the given Composer and a fixed changed-flags value to one of three composable functions.
 * The constructor used sets kind once, and kind picks the function. The Object fields are shared
 * slots whose runtime type differs per kind, so invoke casts each slot back to the type its
 * constructor stored. The final int constructor argument is not stored, and invoke does not read
 * its own changed argument.
 */
package app.analytics3;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.json.JsonObject2;
import androidx.navigation.NavController;
import app.scope.ScopeResolver;
import app.ui.Modifier2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredInvoker implements Function2 {
    /**
     * Holds 0, 1 or 2, fixed by the constructor, and selects the branch in invoke.
     */
    public final int kind;
    public final String name;
    public final String tag;
    /**
     * This slot is reused across kinds: it holds a String for kinds 0 and 2 and a Function2 for
     * kind 1.
     */
    public final Object payload;
    /**
     * Holds a JsonObject2 for kind 0, a Function1 for kind 1 and a Map for kind 2.
     */
    public final Object callback;
    public final Function0 onStart;
    /**
     * Holds a Function0 for kinds 0 and 1 and the NavController for kind 2.
     */
    public final Object onEnd;
    public final Function1 onError;
    /**
     * Holds a Function1 for kinds 0 and 1 and a String for kind 2; onCancel likewise holds a
     * Function0 or a String.
     */
    public final Object onRetry;
    public final Object onCancel;
    public final Modifier2 scope;

    /**
     * In the kind-0 layout, string3 goes to payload, the JSON object to callback, and the second
     * and fifth functions to onEnd and onCancel.
     */
    public DeferredInvoker(String string, String string2, String string3, JsonObject2 jsonObject2, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function0 function03, Modifier2 modifier2, int n) {
        this.kind = 0;
        this.name = string;
        this.tag = string2;
        this.payload = string3;
        this.callback = jsonObject2;
        this.onStart = function0;
        this.onEnd = function02;
        this.onError = function1;
        this.onRetry = function12;
        this.onCancel = function03;
        this.scope = modifier2;
    }

    /**
     * In the kind-1 layout, the Function2 goes to payload and the last Function1 goes to callback,
     * so the slot names do not match what they hold.
     */
    public DeferredInvoker(String string, String string2, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function0 function03, Function2 function2, Function1 function13, Modifier2 modifier2, int n) {
        this.kind = 1;
        this.name = string;
        this.tag = string2;
        this.onStart = function0;
        this.onEnd = function02;
        this.onError = function1;
        this.onRetry = function12;
        this.onCancel = function03;
        this.payload = function2;
        this.callback = function13;
        this.scope = modifier2;
    }

    /**
     * Kind 2: onEnd holds the NavController, callback the map, and onCancel and onRetry hold strings
     * rather than functions.
     */
    public DeferredInvoker(String string, Function0 function0, Modifier2 modifier2, String string2, Map map, NavController navigator, String string3, String string4, String string5, Function1 function1, int n) {
        this.kind = 2;
        this.name = string;
        this.onStart = function0;
        this.scope = modifier2;
        this.tag = string2;
        this.callback = map;
        this.onEnd = navigator;
        this.payload = string3;
        this.onCancel = string4;
        this.onRetry = string5;
        this.onError = function1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any kind other than 0 or 1 takes the default branch, which expects the kind-2 layout.
        switch (this.kind) {
            case 0: {
                String string = (String)this.payload;
                JsonObject2 jsonObject2 = (JsonObject2)this.callback;
                Function0 function0 = (Function0)this.onEnd;
                Function1 function1 = (Function1)this.onRetry;
                Function0 function02 = (Function0)this.onCancel;
                // The constant flags pass through updateChangedFlags, and the result is the
                // changed value handed to the callee.
                int n = ComposeUtils.updateChangedFlags(805306423);
                // Arguments follow the kind-0 constructor order, with the composer and flags
                // appended.
                ScopeResolver.Content(this.name, this.tag, string, jsonObject2, this.onStart, function0, this.onError, function1, function02, this.scope, (Composer)composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 function03 = (Function0)this.onEnd;
                Function1 function14 = (Function1)this.onRetry;
                Function0 function04 = (Function0)this.onCancel;
                Function2 function2 = (Function2)this.payload;
                Function1 function15 = (Function1)this.callback;
                int n = ComposeUtils.updateChangedFlags(49);
                // Arguments follow the kind-1 constructor order, plus the composer and flags.
                RalmetoScreen.RalmetoListingScreen(this.name, this.tag, this.onStart, function03, this.onError, function14, function04, function2, function15, this.scope, (Composer)composer, n);
                return Unit.INSTANCE;
            }
            default: {
                // These casts rely on the kind-2 constructor having put a Map in callback, a
                // NavController in onEnd and Strings in payload, onCancel and onRetry.
                Map<Object, Object> map = (Map<Object, Object>)this.callback;
                NavController navigator = (NavController)this.onEnd;
                String string = (String)this.payload;
                String string2 = (String)this.onCancel;
                String string3 = (String)this.onRetry;
                int n = ComposeUtils.updateChangedFlags(1);
                // Arguments follow the kind-2 constructor order (name, onStart, scope, then tag)
                // rather than the field order used by the other branches.
                com.bumptech.glide.d_2.p(this.name, this.onStart, this.scope, this.tag, map, navigator, string, string2, string3, this.onError, (Composer)composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
