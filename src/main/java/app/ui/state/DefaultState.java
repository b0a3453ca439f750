/*
 * Empty subclass of BaseState; its shared instance is BaseState.DEFAULT.
 */
package app.ui.state;

public final class DefaultState extends BaseState {
}
