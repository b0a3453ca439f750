/*
 * Handle for a subcomposed slot; only dispose is required, and the defaults report no slots, zero
 * ids and ignore callbacks.
 */
package app.compose.lambdas;

import app.util.SlotVisitor;

public interface SubcomposeSlot {
   void dispose();

   default int getCount() {
      return 0;
   }

   default long getSlotId(int index) {
      return 0L;
   }

   default void onSlotAdded(SlotVisitor visitor) {
   }

   default void onSlotSize(int index, long size) {
   }
}
