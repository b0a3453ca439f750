/*
 * Abstract base that keeps one two-argument function, fixed at construction, for subclasses to
 * read.
 */
package app.compose.lambdas;

import kotlin.jvm.functions.Function2;

public abstract class FunctionHolder {
   public final Function2 function;

   public FunctionHolder(Function2 function) {
      super();
      this.function = function;
   }
}
