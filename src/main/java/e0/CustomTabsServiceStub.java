/*
 * Abstract Binder that implements ICustomTabsService; its static g is set to 0.
 */
package e0;

import android.os.Binder;

public abstract class CustomTabsServiceStub extends Binder implements ICustomTabsService {
    public static final int g;

    static {
        g = 0;
    }
}
