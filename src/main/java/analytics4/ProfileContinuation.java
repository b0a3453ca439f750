/*
 * Stores the suspended state of UtmAttributionReader.readUtmAttribution: the resume label, the
 * last result and six string fields that keep values between calls. invokeSuspend records the
 * incoming result and re-enters readUtmAttribution with this same object.
 */
package analytics4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProfileContinuation extends ContinuationImpl {

  public Object result;
  public int resumeLabel;
  public final UtmAttributionReader owner;
  public String source;
  public String token;
  public String title;
  public String body;
  public String ctaText;
  public String campaignId;

  public ProfileContinuation(UtmAttributionReader utmPreferencesSink, Continuation continuation) {
    super(continuation);
    owner = utmPreferencesSink;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit marks this call as a resumption, following the usual Kotlin coroutine
    // label convention.
    this.resumeLabel |= Integer.MIN_VALUE;
    return this.owner.readUtmAttribution(this);
  }
}
