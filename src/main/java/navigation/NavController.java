/*
 * Concrete Navigator built from an Android Context, adding nothing to its parent.
 */
package navigation;

import android.content.Context;

public final class NavController extends Navigator
{
    public NavController(final Context context) {
        super(context);
    }
}
