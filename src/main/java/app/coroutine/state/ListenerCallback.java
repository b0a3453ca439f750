/*
 * Creates a ComposeNode for a given SplashAction interaction source.
 */
package app.coroutine.state;

import interaction.SplashAction;

import node.ComposeNode;

public interface ListenerCallback {
    @Override
    int hashCode();

    ComposeNode create(SplashAction interactionSource);
}
