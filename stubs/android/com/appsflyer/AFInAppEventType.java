// Stand-in for AppsFlyer's SDK (see AppsFlyerLib): the names of the in-app events the app logs.
package com.appsflyer;

public interface AFInAppEventType {
    String COMPLETE_REGISTRATION = "af_complete_registration";
    String PURCHASE = "af_purchase";
}
