/*
 * A suspending block that publishes a page title into titleState. It finds a title only when the
 * captured screen matches Screen.Generic and the navigator has a current back stack entry from
 * which c_2.P returns a Screen.Generic; the value of getPageTitle is then stored. In every other
 * case, including a null screen, titleState is set to null, so a stale title is cleared instead of
 * kept.
 */
package app.navigation3;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.compose4.MutableState2;
import app.puja.common.PujaUiUtils;
import com.bumptech.glide.c_2;
import com.fennevia.common.navigation.Screen;
import navigation.NavArgument2;
import androidx.navigation.NavBackStackEntry;
import navigation.NavRouteMatcher;
import navigation.Navigator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResolveTitleCoroutine extends SuspendLambda implements Function2 {
    /**
     * Used only to decide whether to look for a title; the title itself is never read from it.
     */
    public final NavArgument2 screen;
    public final Navigator navigator;

    /**
     * Written exactly once per run, with a string or with null.
     */
    public final MutableState2 titleState;

    public ResolveTitleCoroutine(NavArgument2 screen,
                                 Navigator navigator,
                                 MutableState2 mutableState,
                                 Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
        this.navigator = navigator;
        this.titleState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavArgument2 screen = this.screen;
        MutableState2 titleState = this.titleState;
        Navigator navigator = this.navigator;
        // The copy keeps the same screen, navigator and state, so repeated runs write to the same
        // holder.
        return new ResolveTitleCoroutine(screen, navigator, titleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResolveTitleCoroutine continuation = (ResolveTitleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        PujaUiUtils.throwIfFailed(obj);
        // Stays null unless every check below succeeds, which is what makes null the default
        // result.
        String str = null;
        final NavArgument2 navArgument = this.screen;
        if (navArgument != null) {
            int i = NavArgument2.DEFAULT_ID;
            if (NavRouteMatcher.matches(navArgument, Reflection.getOrCreateKotlinClass(Screen.Generic.class))) {
                // The current entry, not the screen argument, is the source of the title.
                NavBackStackEntry directLastBackStackEntry = navigator.impl.getCurrentBackStackEntry();
                if (directLastBackStackEntry != null) {
                    Screen.Generic obj2 = (Screen.Generic) c_2.P(directLastBackStackEntry, Reflection.getOrCreateKotlinClass(Screen.Generic.class));
                    // A current entry whose route c_2.P cannot turn into a Screen.Generic gives a
                    // null title instead of failing.
                    if(obj2 == null) {
                        str = null;
                    } else {
                        str = obj2.getPageTitle();
                    }
                }
            }
        }
        List allowedHosts = DeeplinkScreensKt.allowedHosts;

        // Runs on every path, so a screen without a title overwrites whatever the previous screen
        // left.
        this.titleState.setValue(str);
        return Unit.INSTANCE;
    }
}
