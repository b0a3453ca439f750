/*
 * Contract for nodes that receive key-down and key-up events, each answered with a boolean.
 */
package app.keys;

import android.view.KeyEvent;

import node.ComposeNode;

public interface KeyEventListener extends ComposeNode {
    boolean onKeyDown(KeyEvent keyEvent);
    boolean onKeyUp(KeyEvent keyEvent);
}
