/*
 * Declares descriptor d, which reads android.support.customtabs.ICustomTabsService once each $
 * becomes a dot.
 */
package e0;

import android.os.IInterface;

public interface ICustomTabsService extends IInterface {
    String d = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
