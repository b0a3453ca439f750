/*
 * Mutable pair of string fields, both null until assigned.
 */
package app.analytics5;

public final class KeyValuePair {
    public String key;
    public String value;
}
