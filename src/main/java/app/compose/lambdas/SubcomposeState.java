/*
 * Holds the slot policy, three SlotCallback instances bound to this state with kinds 2, 0 and 1,
 * and the layout it is attached to.
 */
package app.compose.lambdas;

public final class SubcomposeState {
   public DragLambda boundLayout;
   public final SlotEquivalence policy;
   public final SlotCallback reuseSlotCallbacks;
   public final SlotCallback measureSlots;
   public final SlotCallback disposeSlots;

   public SubcomposeState(SlotEquivalence policy) {
      super();
      this.policy = policy;
      this.reuseSlotCallbacks = new SlotCallback(this, 2);
      this.measureSlots = new SlotCallback(this, 0);
      this.disposeSlots = new SlotCallback(this, 1);
   }

   /**
    * Returns the bound layout, throwing IllegalArgumentException while boundLayout is still null,
    * so a layout must be attached before this is called.
    */
   public final DragLambda requireLayout() {
      DragLambda layout = this.boundLayout;
      if (layout == null) {
         throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
      } else {
         return layout;
      }
   }
}
