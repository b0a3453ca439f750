/*
 * Callback contract with one method receiving a focus target and its node.
 */
package app.focus;

public interface FocusEventListener {
    void dispatchFocusEvent(FocusTarget focusTarget, FocusNode node);
}
