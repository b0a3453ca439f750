/*
 * Focus queries implemented by FocusState, where getHasFocus is broader than isFocused.
 */
package app.focus;

public interface Focusable
{
    boolean getHasFocus();

    boolean isFocused();
}
