/*
 * Empty abstract base type, used as the return type of CompositionContext.createScope.
 */
package app.compose4;

public abstract class MarkerBase {
}
