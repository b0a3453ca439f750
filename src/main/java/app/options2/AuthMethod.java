/*
 * Lists three authentication choices, with ordinals 0 to 2: Implicit, API, GCM.
 */
package app.options2;

public enum AuthMethod {
    Implicit,
    API,
    GCM
}
