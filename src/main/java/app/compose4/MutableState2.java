/*
 * Extends ReadableState with an untyped setter for writable state.
 */
package app.compose4;

public interface MutableState2 extends ReadableState {
    void setValue(Object value);
}
