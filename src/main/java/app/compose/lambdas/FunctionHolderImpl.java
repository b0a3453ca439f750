/*
 * Concrete FunctionHolder that only passes the function on to its base.
 */
package app.compose.lambdas;

import kotlin.jvm.functions.Function2;

public final class FunctionHolderImpl extends FunctionHolder {
   public FunctionHolderImpl(Function2 function) {
      super(function);
   }
}
