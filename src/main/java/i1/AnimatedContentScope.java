/*
 * Empty ControlLambda implementation that adds no members of its own.
 */
package i1;

public final class AnimatedContentScope implements ControlLambda {}
