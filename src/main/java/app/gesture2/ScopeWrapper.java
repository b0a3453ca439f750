/*
 * Single-method contract for turning one float into another.
 */
package app.gesture2;

public interface ScopeWrapper {
    public float map(float value);
}
