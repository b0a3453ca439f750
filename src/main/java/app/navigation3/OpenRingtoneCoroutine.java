package app.navigation3;

import app.puja.common.PujaUiUtils;
import com.fennevia.common.navigation.Screen;
import navigation.NavController;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Opens the ringtone home screen with the query, when one is given.
 */
public final class OpenRingtoneCoroutine extends SuspendLambda implements Function2 {

    public final NavController navigator;
    public final String query;

    public OpenRingtoneCoroutine(NavController navController, String str, Continuation continuation) {
        super(2, continuation);
        this.navigator = navController;
        this.query = str;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        NavController navigator = this.navigator;
        String query = this.query;
        return new OpenRingtoneCoroutine(navigator, query, continuation);
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        OpenRingtoneCoroutine invoke = (OpenRingtoneCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        return invoke.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        PujaUiUtils.throwIfFailed(obj);
        String str = this.query;

        // A blank query becomes null so the screen opens without a preset search.
        if (StringsKt.T(str)) {
            str = null;
        }
        NavController navigator = this.navigator;

        final Screen.RingtoneHome navArgument = new Screen.RingtoneHome(null, str, 1, null);

        // NavigationLambda(19) sets the navigate options for this move.
        navigator.navigate(navArgument, new NavigationLambda(19));

        return Unit.INSTANCE;
    }
}
