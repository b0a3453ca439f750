/*
 * Holds one static map shared by the whole app. Because it is a LinkedHashMap, iteration follows
 * insertion order.
 */
package app.ui6;

import java.util.LinkedHashMap;

public abstract class CacheHolder {
    public static final LinkedHashMap cache = new LinkedHashMap<>();
}
