/*
 * Maps deltas through the Holder's function and records the sign of the result in the Holder's
 * isPositive and isNegative flags.
 */
package app.gesture2;

public final class ValueMapper implements ScopeWrapper {
    public final Holder owner;

    public ValueMapper(Holder holder) {
        this.owner = holder;
    }

    @Override
    public final float map(float value) {
        // NaN returns 0 at once, leaving the mapper and both flags untouched; a mapped 0 sets both
        // flags false.
        if (Float.isNaN(value)) {
            return 0.0f;
        }
        Holder holder = this.owner;
        float mapped = ((Number) holder.mapper.invoke(value)).floatValue();
        holder.isPositive.setValue(mapped > 0.0f);
        holder.isNegative.setValue(mapped < 0.0f);
        return mapped;
    }
}
