/*
 * Captures a composable call as a Function2 of (composer, flag) so that it can be replayed later.
 * The fields store every argument, and invoke chooses the call by kind. Kinds 0, 1 and 2 hold
 * RiveAnimation arguments set through the first constructor. The second constructor fixes kind at
 * 3, and any kind outside 0 to 2 goes to AnimationSpecs.animate. The arg fields are typed Object
 * and cast back in invoke, so the constructor used must match the branch its kind selects, or
 * those casts throw ClassCastException.
 */
package app.components;

import androidx.compose.animation.core.AnimationSpec;
import app.compose3.AnimationSpecs;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.coroutines3.CoroutineContextHolder;
import base.FunctionLike;
import androidx.compose.ui.Modifier;
import functions.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.core.AnimationState;
import composable.ComposableLambda;

public final class SparkleAnimationAction implements Function2 {
    /**
     * Chooses the call in invoke: 0, 1 and 2 all run the same RiveAnimation call, and every other
     * value runs animate.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final boolean flag;
    public final Object arg9;
    public final Object arg10;
    public final FunctionLike arg11;
    public final FunctionLike arg12;
    public final Object arg13;
    /**
     * changed and changed2 are the recomposition bitmasks handed back through updateChangedFlags
     * when the call is replayed.
     */
    public final int changed;
    public final int changed2;

    /**
     * Stores the RiveAnimation arguments in call order. kind is chosen by the caller and must be
     * 0, 1 or 2 for invoke to read these fields back as RiveAnimation arguments.
     */
    public SparkleAnimationAction(Modifier modifier,  Object uri,  SparkleFit fit, Boolean loop, String artboard,String stateMachine,String animation,  boolean autoplay,String contentDescription,
             String id,Function0 callback, Function0 content,Function1 callback1
            , int changed, int changed2,int kind) {
        this.kind = kind;
        arg1 = modifier;
        arg2 = uri;
        arg3 = fit;
        arg4 = loop;
        arg5 = artboard;
        arg6 = stateMachine;
        arg7 = animation;
        flag = autoplay;
        arg9 = contentDescription;
        arg10 = id;
        arg11 = callback;
        arg12 = content;
        arg13 = callback1;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Stores the animate arguments in call order and fixes kind at 3, so invoke always takes the
     * default branch for objects built here.
     */
    public SparkleAnimationAction(Function2 content,
                           Function2 comp,
                           ActionCallback handlers, Function2 captions, Function2 overlay,
                           Function2 audio, Function2 share,  boolean guided,
                           AnimationSpec animationSpec,
                           CoroutineContextHolder state,
                           ComposableLambda spotlight, Function2 footer,
                           AnimationState filter,
                           int mode,
                           int preview) {
        kind = 3;
        this.arg1 = content;
        this.arg2 = comp;
        this.arg3 = handlers;
        this.arg4 = captions;
        this.arg5 = overlay;
        this.arg6 = audio;
        this.arg7 = share;
        this.flag = guided;
        this.arg9 = animationSpec;
        this.arg10 = state;
        this.arg11 = spotlight;
        this.arg12 = footer;
        this.arg13 = filter;
        this.changed = mode;
        this.changed2 = preview;
    }

    public final Object invoke(Object composer, Object forceRecomposition) {

        switch (kind) {

            case 0:

                // Bit 1 is forced on in changed before conversion, while changed2 is converted as
                // stored. For example, changed 4 is passed as updateChangedFlags(5).
                RiveAnimationKt.RiveAnimation((Modifier) this.arg1,(Object) this.arg2,(SparkleFit) this.arg3,(Boolean) this.arg4,(String) this.arg5,(String) this.arg6,(String) this.arg7,this.flag,(String) this.arg9,(String) this.arg10,(Function0) this.arg11,(Function0) this.arg12,(Function1) this.arg13, (Composer) composer, ComposeUtils.updateChangedFlags(this.changed | 1),ComposeUtils.updateChangedFlags(this.changed2));

                break;

            case 1:

                RiveAnimationKt.RiveAnimation((Modifier) this.arg1,(Object) this.arg2,(SparkleFit) this.arg3,(Boolean) this.arg4,(String) this.arg5,(String) this.arg6,(String) this.arg7,this.flag,(String) this.arg9,(String) this.arg10,(Function0) this.arg11,(Function0) this.arg12,(Function1) this.arg13, (Composer) composer, ComposeUtils.updateChangedFlags(this.changed | 1),ComposeUtils.updateChangedFlags(this.changed2));

                break;

            case 2:

                RiveAnimationKt.RiveAnimation((Modifier) this.arg1,(Object) this.arg2,(SparkleFit) this.arg3,(Boolean) this.arg4,(String) this.arg5,(String) this.arg6,(String) this.arg7,this.flag,(String) this.arg9,(String) this.arg10,(Function0) this.arg11,(Function0) this.arg12,(Function1) this.arg13, (Composer) composer, ComposeUtils.updateChangedFlags(this.changed | 1),ComposeUtils.updateChangedFlags(this.changed2));

                break;

            default:

                // The casts follow the second constructor's parameter order. arg11 comes back out
                // as the ComposableLambda that was stored in a FunctionLike field.
                AnimationSpecs.animate((Function2)this.arg1,(Function2)this.arg2,(ActionCallback)this.arg3,(Function2)this.arg4,(Function2)this.arg5,(Function2)this.arg6,(Function2)this.arg7,this.flag,(AnimationSpec)this.arg9,(CoroutineContextHolder)this.arg10,(ComposableLambda)this.arg11,(Function2)this.arg12,(AnimationState)this.arg13,(Composer) composer,ComposeUtils.updateChangedFlags(this.changed | 1),ComposeUtils.updateChangedFlags(this.changed2));

                break;

        }


        return Unit.a;
    }
}
