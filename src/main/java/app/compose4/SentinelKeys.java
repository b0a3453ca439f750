/*
 * Two shared instances built at class load from the same argument, kept as separate objects.
 */
package app.compose4;

import alarm.FacebookLoginCallback;

public abstract class SentinelKeys {
    public static final FacebookLoginCallback primarySentinel = new FacebookLoginCallback(29);
    public static final FacebookLoginCallback secondarySentinel = new FacebookLoginCallback(29);
}
