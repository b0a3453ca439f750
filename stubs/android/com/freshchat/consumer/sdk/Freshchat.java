// Stand-in for the Freshchat support-chat SDK (com.freshchat.consumer.sdk, served on JitPack only, not here). Only
// the members this app calls: init keeps the config and the user properties are kept on the instance; there is no
// chat service to reach, so showConversations opens no chat screen and showFAQs no FAQ screen.
package com.freshchat.consumer.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Freshchat {

    private static Freshchat instance;

    private final Map<String, String> userProperties = new HashMap<>();
    private FreshchatConfig config;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatConfig getConfig() {
        return config;
    }

    public void setUserProperties(Map<String, String> properties) {
        if (properties != null) {
            userProperties.putAll(properties);
        }
    }

    public Map<String, String> getUserProperties() {
        return userProperties;
    }

    public static void showConversations(Context context, ConversationOptions options) {
    }

    public static void showFAQs(Context context, FaqOptions options) {
    }
}
