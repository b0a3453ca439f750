/*
 * ComposeNode subtype with one callback that receives a Focusable state.
 */
package app.focus;

import g4.ComposeNode;

public interface FocusHandler extends ComposeNode
{
    void onFocusEvent(Focusable focusState);
}
