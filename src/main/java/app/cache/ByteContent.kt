/*
 * Holds a byte array as a TimeoutState; SplashScreen reads it from loaded content.
 */
package app.cache

internal class ByteContent(val bytes: ByteArray): TimeoutState
