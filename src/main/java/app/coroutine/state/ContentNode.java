/*
 * Delegating node that holds one mutable ComposeNode in value.
 */
package app.coroutine.state;

import node.ComposeNode;
import node.DelegatorNode;

public final class ContentNode extends DelegatorNode {
    public ComposeNode value;
}
