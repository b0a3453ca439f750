/*
 * Marker interface that adds no members to ComposeNode.
 */
package app.compose.lambdas;

import node.ComposeNode;

public interface ModifierLayout extends ComposeNode {
}
