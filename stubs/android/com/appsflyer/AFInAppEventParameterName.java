// Stand-in for AppsFlyer's SDK (see AppsFlyerLib): the names of the event parameters the app sends.
package com.appsflyer;

public interface AFInAppEventParameterName {
    String CONTENT_TYPE = "af_content_type";
}
