/*
 * Holds one shared JsonFormat, built once at class load by createJson from a NavigationLambda(29).
 */
package app.booking;

import app.dralarix.AashirwaadBannerKt;
import app.navigation3.NavigationLambda;
import jsonmodel.JsonFormat;

public abstract class AltSerializerCache {
    public static final JsonFormat serializer = AashirwaadBannerKt.createJson(new NavigationLambda(29));
}
