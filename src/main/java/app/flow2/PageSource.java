/*
 * Empty interface with no methods, used only as a type.
 */
package app.flow2;

public interface PageSource {
}
