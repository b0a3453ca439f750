/*
 * Marker interface extending ComposeNode, adding no members of its own.
 */
package app.focus;

import g4.ComposeNode;

public interface FocusAware extends ComposeNode
{
}
