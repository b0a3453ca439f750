/*
 * Holds one shared ComposableLambda around the empty four-argument action, created when the class
 * loads.
 */
package app.callbacks;

public abstract class EmptyFourArgActionHolder {
    public static final app.composition.ComposableLambda lambdaInstance = new app.composition.ComposableLambda(EmptyFourArgAction.INSTANCE, false, 127448943);
}
