/*
 * Declares descriptor c, which reads android.support.customtabs.ICustomTabsCallback once each $
 * becomes a dot.
 */
package e0;

import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {
    String c = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');
}
