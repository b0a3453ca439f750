// Stand-in for AppsFlyer's SDK (see com.appsflyer.AppsFlyerLib): a found deep link's values.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final JSONObject values;

    public DeepLink(JSONObject values) {
        this.values = values;
    }

    public String getStringValue(String key) {
        return values.has(key) ? values.optString(key) : null;
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
