/*
 * Base type whose only member is a shared DefaultState instance, created when the class loads.
 */
package app.ui.state;

public abstract class BaseState {

    public static final DefaultState DEFAULT = new DefaultState();
}
