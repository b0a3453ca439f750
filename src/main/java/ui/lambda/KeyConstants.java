/*
 * Creates two ComposableLambda constants once, when the class is initialized, by wrapping the
 * ItemLambda and ModifierContentLambda singletons. Each gets its own fixed key and false as the
 * second argument.
 */
package ui.lambda;

import app.composition.ComposableLambda;

public abstract class KeyConstants {
    public static final ComposableLambda primaryKey;
    public static final ComposableLambda secondaryKey;

    static {
        ItemLambda composableLambdaImpl;
        ModifierContentLambda composableLambdaImpl2;
        composableLambdaImpl = ItemLambda.INSTANCE;
        // The key is fixed, so the same lambda instance is used on every access.
        primaryKey = new ComposableLambda(composableLambdaImpl, false, 742240695);
        composableLambdaImpl2 = ModifierContentLambda.INSTANCE;
        secondaryKey = new ComposableLambda(composableLambdaImpl2, false, -398669803);
    }
}
