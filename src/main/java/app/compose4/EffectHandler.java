/*
 * Contract for obtaining a slot for a scope and value, releasing a value, and clearing all.
 */
package app.compose4;

public interface EffectHandler {
    void clearAll();

    SlotHandle obtainSlot(ScopeUpdateScope scopeUpdateScope, Object value);

    void release(Object value);
}
