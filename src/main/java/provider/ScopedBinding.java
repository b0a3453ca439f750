/*
 * Marks a Provider that ScopedProvider.of accepts for caching; it adds no members.
 */
package provider;

public interface ScopedBinding extends Provider {}
