/*
 * Builds a pointer-input handler for one of three gesture setups, picked by kind, and runs it in
 * the given PointerInputScope. Kind 0 wraps three e1_2 values in a BounceAnimationLambda, kind 1
 * wraps the states in a CoroutineCallback, and every other kind wraps AnimatedValues and a
 * CoroutineScope in a DragGestureCollector. Each branch hands back the suspension marker unchanged
 * and otherwise returns Unit.
 */
package app.lanvomex;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.mandir.SwitchThunk;
import app.lorsanix.detail.AnimatedValues;
import app.lorsanix.detail.DragGestureCollector;
import app.ui3.CoroutineCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import n1.h4_2;
import n1.i4_2;

import app.compose4.e1_2;
import androidx.compose.runtime.MutableState;

public final class GestureInputHandler
  implements PointerInputEventHandler
{
  // Selects which gesture detector this handler installs
  public final int kind;
  public final Object first;
  public final Object second;
  public final MutableState state;
  
  /**
   * Generic constructor with kind last. For kind 0, invoke casts first, second and state to e1_2.
   * For kinds other than 0 and 1, it casts first to AnimatedValues and second to CoroutineScope. A
   * field of any other type throws ClassCastException.
   */
  public GestureInputHandler(Object obj, Object obj2, MutableState state, int r)
  {
    kind = r;
    this.first = obj;
    this.second = obj2;
    this.state = state;
  }
  
  /**
   * The parameters arrive swapped: the first one is stored in second and the second one in first,
   * and kind is fixed at 1.
   */
  public GestureInputHandler(MutableState second, e1_2 first, MutableState state)
  {
    kind = 1;
    this.second = second;
    this.first = first;
    this.state = state;
  }
  
  public final Object invoke(PointerInputScope paramPointerInputScope, Continuation paramContinuation)
  {
    switch (kind)
    {
    case 0: 
    {
      e1_2 firstValue = (e1_2)first;
      e1_2 secondValue = (e1_2)second;
      e1_2 thirdValue = (e1_2)state;
      Object result = h4_2.d(paramPointerInputScope, new BounceAnimationLambda(firstValue, secondValue, thirdValue, 0), null, null, paramContinuation, 14);
      // COROUTINE_SUSPENDED is returned as is, so the caller stays suspended; any finished result
      // becomes Unit.
      return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
    case 1: 
    {
      Object result = i4_2.d(paramPointerInputScope, new CoroutineCallback((MutableState)second, (e1_2)first, state, null), paramContinuation);
      return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
    default: 
    {
      AnimatedValues values = (AnimatedValues)first;
      CoroutineScope scope = (CoroutineScope)second;
      SwitchThunk thunk = new SwitchThunk(state, 28);
      Object result = i4_2.d(paramPointerInputScope, new DragGestureCollector(thunk, scope, values, null), paramContinuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result != suspended) {
        result = Unit.INSTANCE;
      }
      return result != suspended ? Unit.INSTANCE : result;
    }
    }
  }
}
