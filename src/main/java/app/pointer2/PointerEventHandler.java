/*
 * A Compose node that receives pointer events for each pass and is told when input is cancelled.
 */
package app.pointer2;

import androidx.compose.ui.input.pointer.PointerEventPass;

import app.util.RangeHolder;

import node.ComposeNode;

public interface PointerEventHandler extends ComposeNode {
    void onPointerEvent(RangeHolder event, PointerEventPass pass);

    void onCancel();
}
