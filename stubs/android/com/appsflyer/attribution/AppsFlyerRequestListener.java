// Stand-in for AppsFlyer's SDK (see com.appsflyer.AppsFlyerLib): the result of a request to its server.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String errorDesc);
}
