/*
 * Re-declares inject.Provider in this package without adding members.
 */
package provider;

public interface Provider extends inject.Provider {}
