/*
 * Holds one CharMatcherHolder created at class load, whose value is filled only when
 * ConfigSettings reports enabled.
 */
package app.text;

import app.charmatch.CharMatcherHolder;

import deeplink.referrer.ConfigSettings;

public final class CacheHolder {

    public static final CharMatcherHolder cache;

    static {
        final CharMatcherHolder $this$cache_u24lambda_u240 = new CharMatcherHolder();
        // The check runs only once, during class initialisation, so later changes to the setting
        // leave the cache as it was.
        $this$cache_u24lambda_u240.value = ConfigSettings.isEnabled() ? $this$cache_u24lambda_u240.createInstance() : null;
        cache = $this$cache_u24lambda_u240;
    }
}
