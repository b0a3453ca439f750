/*
 * Holds the suspended state of StringCache.loadValue: the resume label, the last result, an
 * AppPreferences reference and an int index. invokeSuspend stores the result, sets the sign bit of
 * the label and re-enters loadValue with two null arguments and this continuation.
 */
package analytics4;

import app.preferences.AppPreferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {

  public Object result;
  public int resumeLabel;
  public final StringCache owner;
  public AppPreferences collector;
  public int index;

  public ResultContinuation(
      StringCache utmRepository, Continuation continuation) {
    super(continuation);
    this.owner = utmRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.resumeLabel |= Integer.MIN_VALUE;
    return this.owner.loadValue(null, null, this);
  }
}
