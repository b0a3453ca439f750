/*
 * Adapts int-backed state to the untyped MutableState2 API by casting itself to ActionState,
 * boxing reads and unboxing writes with Number.intValue.
 */
package app.compose4;

public interface IntStateHolder extends MutableState2, ReadableState {
    @Override
    default Object getValue() {
        return ((ActionState) this).readValue();
    }

    @Override
    default void setValue(Object value) {
        ((ActionState) this).writeValue(((Number) value).intValue());
    }
}
