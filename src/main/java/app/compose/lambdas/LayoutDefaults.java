/*
 * Exposes LazyInitializer.DEFAULT as a shared constant on the interface.
 */
package app.compose.lambdas;

public interface LayoutDefaults {
   LazyInitializer defaultResult = LazyInitializer.DEFAULT;
}
