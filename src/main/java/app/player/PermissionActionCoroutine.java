/*
 * Runs one of four small actions, chosen by actionKind, as a three-argument callable. invoke casts
 * its arguments for that kind, builds a fresh instance of the same kind with the third argument as
 * its continuation, stores a value in it and calls that instance's invokeSuspend with Unit at
 * once. invokeSuspend then works on the stored value: kind 0 returns the string, kind 2 runs the
 * SongState callback, and the other kinds end with Unit or null.
 */
package app.player;

import app.compose3.SongState;
import app.puja.common.PujaUiUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import na.RequestState;

public final class PermissionActionCoroutine extends a80.h implements j80.l_2 {

    public final int actionKind;
    /**
     * Holds the input for each kind: a String for kind 0, a RequestState for kind 1, a SongState
     * for kind 2 and the request for any other kind; kinds 1 and 2 read it from the instance
     * receiving invoke, so that instance must already hold it.
     */
    public Object value;

    /**
     * Fixes the arity at 3 and stores the value up front, which is how invoke builds the instance
     * for kinds 1 and 2.
     */
    public PermissionActionCoroutine(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        actionKind = i;
        this.value = obj;
    }

    public PermissionActionCoroutine(int arity, int actionKind, Continuation completion) {
        super(arity, completion);
        this.actionKind = actionKind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a90.j_2 flowCollector;
        switch (actionKind) {
            case 0:
                // The second argument must be a Number or the cast throws; its int value is read
                // and dropped, so the string comes back unchanged from invokeSuspend.
                String text = (String) obj;
                ((Number) obj2).intValue();
                PermissionActionCoroutine textCoroutine = new PermissionActionCoroutine(3, 0, (Continuation) obj3);
                textCoroutine.value = text;
                return textCoroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                flowCollector = (a90.j_2) obj;
                Throwable th = (Throwable) obj2;
                Continuation action = (Continuation) obj3;
                return new PermissionActionCoroutine((RequestState) this.value, action, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                CoroutineScope scope = (CoroutineScope) obj;
                ((Number) obj2).floatValue();
                Continuation action2 = (Continuation) obj3;
                return new PermissionActionCoroutine((SongState) this.value, action2, 2).invokeSuspend(Unit.INSTANCE);
            default:
                v50.d_2 request = (v50.d_2) obj;
                c60.e_2 content = (c60.e_2) obj2;
                PermissionActionCoroutine requestCoroutine = new PermissionActionCoroutine(3, 3, (Continuation) obj3);
                requestCoroutine.value = request;
                // The result of invokeSuspend is dropped here, so this kind returns null from
                // invoke unless that call throws.
                requestCoroutine.invokeSuspend(Unit.INSTANCE);
                return null;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String text;
        switch (actionKind) {
            case 0: {
                text = (String) value;
                z70.a_2 suspended = z70.a_2.COROUTINE_SUSPENDED;
                app.puja.common.PujaUiUtils.throwIfFailed(obj);
                return text;
            }
            case 1: {
                z70.a_2 suspended = z70.a_2.COROUTINE_SUSPENDED;
                // Only the RequestState's class is read, so a null value throws
                // NullPointerException; otherwise this kind returns Unit.
                PujaUiUtils.throwIfFailed(obj);
                ((RequestState) value).getClass();
                return Unit.INSTANCE;
            }
            case 2: {
                z70.a_2 suspended = z70.a_2.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                ((SongState) value).callback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                v50.d_2 request = (v50.d_2) value;
                z70.a_2 suspended = z70.a_2.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                // Any stored value here cannot have the expected type
                if (request.f.e(o50.c_2.a) != null) {
                    throw new ClassCastException();
                }
                return null;
            }
        }
    }
}
