/*
 * Holds five static ComposableLambda holders, each wrapping a different lambda with false and a
 * fixed integer. They are created once when the class loads and shared by every user.
 */
package app.navigation3;

import app.ringtone2.DiModuleLambda;
import app.textaction.DispatchingLambda;
import composable.ComposableLambda;
import paywall.ScreenContent;

public abstract class ScreenStateHolders {
    public static final ComposableLambda homeState = new ComposableLambda(

            new DispatchingLambda(10), false, -960857352
    );
    public static final ComposableLambda searchState = new ComposableLambda(
            new DiModuleLambda(7), false, -1819684035
    );
    /**
     * This ScreenContent is the class imported from paywall, not the class of that name in this
     * package.
     */
    public static final ComposableLambda bookingState = new ComposableLambda(
            new ScreenContent(21), false, -103742501
    );

    /**
     * The same paywall ScreenContent class is used again here, with 22 instead of 21.
     */
    public static final ComposableLambda ringtoneState = new ComposableLambda(
            new ScreenContent(
                    22
            ), false, 1327531666
    );
    public static final ComposableLambda astroState = new ComposableLambda(
            new DiModuleLambda(8), false, 481818229
    );
}
