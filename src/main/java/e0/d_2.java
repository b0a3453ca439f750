package e0;

import android.os.IInterface;

public interface d_2 extends IInterface {
    /**
     * Service descriptor, dotted the same way; every proxy call in b_2 writes it as its token.
     */
    String d = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
