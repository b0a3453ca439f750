/*
 * Extends j50.g with one mutable Function1 slot that nothing here sets or calls.
 */
package app.http.client;

import kotlin.jvm.functions.Function1;

public final class HttpClientBuilder extends j50.g {
    public Function1 transform;
}
