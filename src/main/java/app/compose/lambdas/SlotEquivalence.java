/*
 * Policy for clearing state on a channel and deciding whether one slot id may take over another.
 */
package app.compose.lambdas;

public interface SlotEquivalence {
   void reset(EventChannel channel);

   boolean isEquivalent(Object slotId, Object reusableSlotId);
}
