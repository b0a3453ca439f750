/*
 * Empty final class with no fields or methods; instances differ only by identity.
 */
package app.lifecycle2;

public final class Sentinel {}
