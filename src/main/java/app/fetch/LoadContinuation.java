package app.fetch;

import a80.c_2;

import brush.BrushFactory;

/**
 * Resumption state for BrushFactory.load while it is suspended.
 */
public final class LoadContinuation extends c_2 {
   public Object result;
   public int label;
   public final BrushFactory owner;

   public LoadContinuation(BrushFactory owner, c_2 $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended load.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
