/*
 * Three-argument composable content that ignores a back stack entry, a Composer and a Number and
 * returns Unit. A wrong type throws ClassCastException, and a null third argument throws
 * NullPointerException.
 */
package app.callbacks;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

public final class EmptyThreeArgAction implements kotlin.jvm.functions.Function3 {
    public static final EmptyThreeArgAction INSTANCE = new EmptyThreeArgAction();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        return Unit.INSTANCE;
    }
}
