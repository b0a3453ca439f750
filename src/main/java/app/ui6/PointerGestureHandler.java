/*
 * Pointer-input handler for a Compose modifier; mode chooses how a gesture detector runs over five
 * state holders. Modes 0 and 2 wrap a PagerContent in j4 and run it through i4_2.d. Mode 1 passes
 * a SwitchLambda straight to h4_2.d, with 14 as the last argument. The six-argument constructor
 * takes the mode and stores the start and end states as r2.e1_2. The five-argument constructor
 * fixes mode 2 and stores them as r2.y0_2. Each branch returns the suspension marker if the
 * detector suspends, and Unit otherwise.
 */
package app.ui6;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import n1.h4_2;
import n1.i4_2;
import n1.j4;

import app.lanvomex.PagerContent;
import app.ui.SwitchLambda;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final r2.e1_2 dragState;
    /**
     * Declared as r2.z0_2 so it can hold either r2.e1_2 or r2.y0_2; invoke's casts depend on mode
     * matching the constructor that filled it.
     */
    public final r2.z0_2 startState;
    public final r2.z0_2 endState;
    public final int mode;
    public final r2.e1_2 pressState;
    public final r2.e1_2 releaseState;

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (mode) {
            case 0: {
                // These casts hold because only the six-argument constructor, which stores r2.e1_2
                // values, supplies modes 0 and 1.
                r2.e1_2 startState = (r2.e1_2) this.startState;
                r2.e1_2 endState = (r2.e1_2) this.endState;
                // Arguments go in the order drag, press, release, start, end, 6, unlike the mode-2
                // call below.
                PagerContent pagerContent = new PagerContent(this.dragState, this.pressState, this.releaseState, startState, endState, 6);
                Object unit = i4_2.d(pointerInputScope, new j4(pagerContent, null), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A result that did not suspend is collapsed to Unit; the suspension marker is
                // returned as is so the coroutine can be resumed later.
                if (unit != coroutineSingletons) {
                    unit = Unit.INSTANCE;
                }
                return unit == coroutineSingletons ? unit : Unit.INSTANCE;
            }
            case 1: {
                r2.e1_2 startState = (r2.e1_2) this.startState;
                r2.e1_2 endState = (r2.e1_2) this.endState;
                SwitchLambda switchLambda = new SwitchLambda(this.dragState, this.pressState, this.releaseState, startState, endState, 27);
                // No j4 wrapper here: the SwitchLambda goes straight to h4_2.d, with null and 14
                // passed as given.
                Object unit = h4_2.d(pointerInputScope, switchLambda, null, null, continuation, 14);
                return unit == CoroutineSingletons.COROUTINE_SUSPENDED ? unit : Unit.INSTANCE;
            }
            default: {
                r2.y0_2 startState = (r2.y0_2) this.startState;
                r2.y0_2 endState = (r2.y0_2) this.endState;
                // The five-argument PagerContent constructor takes the r2.y0_2 start and end
                // states between drag and press.
                PagerContent pagerContent = new PagerContent(this.dragState, startState, endState, this.pressState, this.releaseState);
                Object unit = i4_2.d(pointerInputScope, new j4(pagerContent, null), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (unit != coroutineSingletons) {
                    unit = Unit.INSTANCE;
                }
                return unit == coroutineSingletons ? unit : Unit.INSTANCE;
            }
        }
    }

    /**
     * Callers pass 0 or 1 here; the default branch needs r2.y0_2 values, which only the other
     * constructor stores.
     */
    public PointerGestureHandler(r2.e1_2 dragState, r2.e1_2 pressState, r2.e1_2 releaseState, r2.e1_2 startState, r2.e1_2 endState, int mode) {
        this.mode = mode;
        this.dragState = dragState;
        this.pressState = pressState;
        this.releaseState = releaseState;
        this.startState = startState;
        this.endState = endState;
    }

    /**
     * Fixes mode 2 so that the r2.y0_2 start and end states always meet the default branch's
     * casts.
     */
    public PointerGestureHandler(r2.e1_2 dragState, r2.y0_2 startState, r2.y0_2 endState, r2.e1_2 pressState, r2.e1_2 releaseState) {
        this.mode = 2;
        this.dragState = dragState;
        this.startState = startState;
        this.endState = endState;
        this.pressState = pressState;
        this.releaseState = releaseState;
    }
}
