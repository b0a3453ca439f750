/*
 * Empty type. ScreenRenderer only carries a value of this type and passes it on to the status
 * section.
 */
package app.status;

public interface ActionMarker {
}
