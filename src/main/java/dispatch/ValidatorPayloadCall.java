/*
 * Defers a static call on a ConditionValidator that also takes a NotificationPayload; the pair and
 * kind are fixed at construction, and each invoke() passes the same two values to the chosen
 * method and returns its result.
 */
package dispatch;

import com.moengage.pushbase.internal.ConditionValidator;
import com.moengage.pushbase.model.NotificationPayload;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class ValidatorPayloadCall implements Function0 {

  public final ConditionValidator validator;
  public final NotificationPayload payload;
  /**
   * 0 to 4 pick e, i, f, g and h; 5 and any other value pick l.
   */
  public final int kind;

  public ValidatorPayloadCall(
      ConditionValidator validator, NotificationPayload payload, int kind) {
    this.kind = kind;
    this.validator = validator;
    this.payload = payload;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return ConditionValidator.e(validator, payload);
      case 1:
        return ConditionValidator.i(validator, payload);
      case 2:
        return ConditionValidator.f(validator, payload);
      case 3:
        return ConditionValidator.g(validator, payload);
      case 4:
        return ConditionValidator.h(validator, payload);
      default:
        return ConditionValidator.l(validator, payload);
    }
  }
}
