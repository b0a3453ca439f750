/*
 * Empty BaseState subclass, exposed through the shared INSTANCE field.
 */
package app.ui.state;

public final class ObjectState extends BaseState {

    public static final ObjectState INSTANCE = new ObjectState();
}
