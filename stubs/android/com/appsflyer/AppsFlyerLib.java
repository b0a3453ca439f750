// Stand-in for AppsFlyer's SDK (com.appsflyer:af-android-sdk). The served SDK can't run on the JVM: its
// classes load their own code at start as Android (dex) bytecode, which Robolectric can't run, and each
// call then fails on the SDK's threads (ExceptionInInitializerError in com.appsflyer.internal). Only the
// members the app calls. No attribution server stands behind it: the app is never attributed, no deep
// link is ever found for a link (the app then opens the link itself, as when the SDK finds none), and
// events go nowhere.
package com.appsflyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private DeepLinkListener deepLinkListener;
    private String customerUserId;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        return this;
    }

    public void start(Context context) {
    }

    public void start(Context context, String devKey) {
    }

    /** The launch request reaches no server: the listener hears that it failed. */
    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (listener != null) listener.onError(0, "no attribution server");
    }

    public void setDebugLog(boolean debug) {
    }

    public void setOneLinkCustomDomain(String... domains) {
    }

    public void setAdditionalData(Map<String, Object> data) {
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void waitForCustomerUserId(boolean wait) {
    }

    public void setCustomerIdAndLogSession(String id, Context context) {
        customerUserId = id;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values, AppsFlyerRequestListener listener) {
        if (listener != null) listener.onError(0, "no attribution server");
    }

    public void updateServerUninstallToken(Context context, String token) {
    }

    /** This install's id: made once, then kept in the app's preferences as the SDK keeps its own. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = prefs.getString("AF_INSTALLATION", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getLeastSignificantBits());
            prefs.edit().putString("AF_INSTALLATION", uid).apply();
        }
        return uid;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    public void subscribeForDeepLink(DeepLinkListener listener, long timeout) {
        deepLinkListener = listener;
    }

    /** A link the app was opened with: no OneLink resolves here, so the subscriber hears NOT_FOUND. */
    public void performOnDeepLinking(Intent intent, Context context) {
        if (deepLinkListener != null) deepLinkListener.onDeepLinking(new DeepLinkResult(null, null));
    }
}
