/*
 * A checked exception with no message, fields or cause of its own.
 */
package app.download;

public final class LoadException extends Exception {}
