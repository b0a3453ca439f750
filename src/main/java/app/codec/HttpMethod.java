/*
 * The two request methods, GET and POST.
 */
package app.codec;

public enum HttpMethod {
   GET,
   POST
}
