/*
 * Defers a single-argument static call on a ConditionValidator: kind 0 runs n, kind 1 runs b, and
 * 2 or any other value runs k, with invoke() returning the result.
 */
package dispatch;

import com.moengage.pushbase.internal.ConditionValidator;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class ValidatorCall implements Function0 {

  public final ConditionValidator validator;
  public final int kind;

  public ValidatorCall(ConditionValidator validator, int kind) {
    this.kind = kind;
    this.validator = validator;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return ConditionValidator.n(validator);
      case 1:
        return ConditionValidator.b(validator);
      default:
        return ConditionValidator.k(validator);
    }
  }
}
