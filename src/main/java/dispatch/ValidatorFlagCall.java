/*
 * Defers a static call on a ConditionValidator that also takes a boolean stored at construction;
 * invoke() passes both to the method kind picks and returns its result.
 */
package dispatch;

import com.moengage.pushbase.internal.ConditionValidator;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class ValidatorFlagCall implements Function0 {

  public final ConditionValidator validator;
  public final boolean flag;
  /**
   * 0, 1 and 2 pick j, c and a; 3 and any other value pick m.
   */
  public final int kind;

  public ValidatorFlagCall(ConditionValidator validator, boolean flag, int kind) {
    this.kind = kind;
    this.validator = validator;
    this.flag = flag;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return ConditionValidator.j(validator, flag);
      case 1:
        return ConditionValidator.c(validator, flag);
      case 2:
        return ConditionValidator.a(validator, flag);
      default:
        return ConditionValidator.m(validator, flag);
    }
  }
}
