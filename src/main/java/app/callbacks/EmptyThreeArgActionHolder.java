/*
 * Holds one shared ComposableLambda around the empty three-argument action, created when the class
 * loads.
 */
package app.callbacks;

public abstract class EmptyThreeArgActionHolder {
    public static final app.composition.ComposableLambda lambdaInstance = new app.composition.ComposableLambda(EmptyThreeArgAction.INSTANCE, false, -1092249270);
}
