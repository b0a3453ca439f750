/*
 * Holds the resume state for a suspending Logger2.execute call: the label and the last result. It
 * also has fields for an AppPreferences, a TokenManager and a string, which this class never sets.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.logging2.Logger2;
import app.preferences.AppPreferences;
import app.preferences.TokenManager;

public final class ContinuationState
  extends ContinuationImpl
{
  public AppPreferences gateway;
  public TokenManager session;
  public String text;
  public Object result;
  public int label;
  
  public ContinuationState(Continuation paramContinuation)
  {
    super(paramContinuation);
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    result = paramObject;
    // Marks the continuation as resumed before re-entering the suspend function
    label = (1 << 31 | label);
    return Logger2.execute(this, null, null);
  }
}
