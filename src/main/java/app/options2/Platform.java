package app.options2;

/**
 * Lists four host platforms, with ordinals from 0 for Native to 3 for Ionic.
 */
public enum Platform {
    Native,
    Cordova,
    ReactNative,
    Ionic
}
