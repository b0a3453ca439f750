/*
 * Four-argument composable content that does nothing. invoke casts its arguments to
 * AnimatedContentScope, NavBackStackEntry, Composer and Number, reads the number and returns Unit.
 */
package app.callbacks;

import i1.AnimatedContentScope;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

public final class EmptyFourArgAction implements functions.AnimatedPaymentContent {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final EmptyFourArgAction INSTANCE = new EmptyFourArgAction();

    @Override // functions.AnimatedPaymentContent
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        return Unit.INSTANCE;
    }
}
