/*
 * Scale rule chosen by kind, which also acts as a slot-equivalence policy that never treats two
 * slots as equivalent and resets by clearing the channel. computeScale splits the packed sizes
 * into width and height floats, forms destination-over-source ratios and packs the chosen ratio
 * back into a long. DEFAULT has kind 0 and so takes the default branch.
 */
package app.compose.lambdas;

public final class SlotPolicy implements SlotEquivalence, Parser {
   public static final SlotPolicy DEFAULT;
   // Selects the scaling rule and the toString text.
   public final int kind;

   static {
      SlotPolicy policy = new SlotPolicy(0);
      DEFAULT = policy;
   }

   public SlotPolicy(int kind) {
      super();
      this.kind = kind;
   }

   // Sizes and the result are two floats packed into one long (high bits x, low bits y).
   @Override
   public long computeScale(long srcSize, long dstSize) {
      switch (this.kind) {
         // Larger ratio on both axes: a 100x50 source into 200x200 gives ratios 2 and 4, so the
         // result is (4,4) and the source covers the destination.
         case 1: {
            float max = Math.max(
               Float.intBitsToFloat((int)(dstSize >> 32)) / Float.intBitsToFloat((int)(srcSize >> 32)),
               Float.intBitsToFloat((int)(dstSize & 4294967295L)) / Float.intBitsToFloat((int)(srcSize & 4294967295L))
            );
            // Masking the low half with 4294967295L stops the sign-extended int from overwriting
            // the x bits.
            long scale = (long)Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 4294967295L;
            int unused = CartResult.defaultValue;
            return scale;
         }
         // Each axis keeps its own ratio, so the same example gives (2,4).
         case 2: {
            float scaleX = Float.intBitsToFloat((int)(dstSize >> 32)) / Float.intBitsToFloat((int)(srcSize >> 32));
            float scaleY = Float.intBitsToFloat((int)(dstSize & 4294967295L)) / Float.intBitsToFloat((int)(srcSize & 4294967295L));
            long scale = (long)Float.floatToRawIntBits(scaleX) << 32 | Float.floatToRawIntBits(scaleY) & 4294967295L;
            int unused = CartResult.defaultValue;
            return scale;
         }
         // Height ratio on both axes, giving (4,4) in the example.
         case 3: {
            float scaleY = Float.intBitsToFloat((int)(dstSize & 4294967295L)) / Float.intBitsToFloat((int)(srcSize & 4294967295L));
            long scale = (long)Float.floatToRawIntBits(scaleY) << 32 | Float.floatToRawIntBits(scaleY) & 4294967295L;
            int unused = CartResult.defaultValue;
            return scale;
         }
         // Width ratio on both axes, giving (2,2) in the example.
         case 4: {
            float scaleX = Float.intBitsToFloat((int)(dstSize >> 32)) / Float.intBitsToFloat((int)(srcSize >> 32));
            long scale = (long)Float.floatToRawIntBits(scaleX) << 32 | Float.floatToRawIntBits(scaleX) & 4294967295L;
            int unused = CartResult.defaultValue;
            return scale;
         }
         case 5: {
            float min = GenericMediaWidgetV0.minScale(srcSize, dstSize);
            long scale = (long)Float.floatToRawIntBits(min) << 32 | Float.floatToRawIntBits(min) & 4294967295L;
            int unused = CartResult.defaultValue;
            return scale;
         }
         // Scale 1 when the source fits on both axes, else GenericMediaWidgetV0.minScale on both;
         // 100x50 into 200x200 gives (1,1), so this branch never enlarges.
         default: {
            long scale;
            if (Float.intBitsToFloat((int)(srcSize >> 32)) <= Float.intBitsToFloat((int)(dstSize >> 32))
               && Float.intBitsToFloat((int)(srcSize & 4294967295L)) <= Float.intBitsToFloat((int)(dstSize & 4294967295L))) {
               scale = (long)Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 4294967295L;
               int unused = CartResult.defaultValue;
            } else {
               float min = GenericMediaWidgetV0.minScale(srcSize, dstSize);
               scale = (long)Float.floatToRawIntBits(min) << 32 | Float.floatToRawIntBits(min) & 4294967295L;
               int unused = CartResult.defaultValue;
            }

            return scale;
         }
      }
   }

   @Override
   public boolean isEquivalent(Object slotId, Object reusableSlotId) {
      // Always false, so no existing slot is ever reused under this policy.
      return false;
   }

   @Override
   public void reset(EventChannel channel) {
      channel.clear();
   }

   @Override
   public String toString() {
      // Only kind 7 has its own name; every other kind uses Object's default text.
      switch (this.kind) {
         case 7:
            return "ReusedSlotId";
         default:
            return super.toString();
      }
   }
}
