package app.compose.lambdas;

import layoutnode.ElementWrapper;

public abstract class LayoutConfig {
   /**
    * Java inlines this constant zero into any class that reads it.
    */
   public static final int DEFAULT_ID = 0;

   static {
      // The wrapper is created during class initialization and not kept.
      new ElementWrapper(DefaultElement.INSTANCE);
   }
}
