// Stand-in for AppsFlyer's SDK (see com.appsflyer.AppsFlyerLib): the unified deep link callback.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
