/*
 * Saves the state of a suspended TempleBellUiKt.playBellAndRing call. It keeps the Animatable, the
 * target scale and the onEnd callback across suspension. On resume it stores the result, sets the
 * sign bit of state and re-enters playBellAndRing with nulls, 0.0f and itself.
 */
package app.mandir2;

import androidx.compose.animation.core.Animatable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class ScaleResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public float scale;
    public Function0 onEnd;
    public Animatable animator;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return TempleBellUiKt.playBellAndRing(null, null, null, null, null, 0.0f, this);
    }

    public ScaleResume(Continuation continuation) {
        super(continuation);
    }
}
