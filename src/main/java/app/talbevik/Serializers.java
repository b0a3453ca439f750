/*
 * Holds one JsonFormat, built once when the class loads by passing a LambdaFactoryG configuration
 * to createJson.
 */
package app.talbevik;

import app.dralarix.AashirwaadBannerKt;

import json.JsonFormat;

import textaction.LambdaFactoryG;

public abstract class Serializers {
    public static final JsonFormat serializerFactory = AashirwaadBannerKt.createJson(new LambdaFactoryG(6));
}
