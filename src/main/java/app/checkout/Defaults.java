/*
 * Builds one shared JsonFormat when the class loads, by passing a SelectorFunction built with 0 to
 * createJson.
 */
package app.checkout;

import json.JsonFormat;

import app.dralarix.AashirwaadBannerKt;

public abstract class Defaults {
    public static final JsonFormat logger;

    static {
        logger = AashirwaadBannerKt.createJson(new SelectorFunction(0));
    }
}
