/*
 * ComposeNode subtype; canFocus casts the target to FocusNode and tests hasFlag(7).
 */
package app.focus;

import g4.ComposeNode;

public interface FocusTarget extends ComposeNode
{
    static boolean canFocus(FocusTarget target) {
        return ((FocusNode) target).hasFlag(7);
    }
}
