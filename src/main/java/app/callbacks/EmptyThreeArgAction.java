package app.callbacks;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

/**
 * Ignores all three arguments; the casts fail on arguments of the wrong type.
 */
public final class EmptyThreeArgAction implements functions.ActionCallback {
    public static final EmptyThreeArgAction INSTANCE = new EmptyThreeArgAction();

    @Override // functions.ActionCallback
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        return Unit.INSTANCE;
    }
}
