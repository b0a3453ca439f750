/*
 * Empty marker interface with no methods; implementing it adds no behavior by itself.
 */
package serialization;

public interface SerialMarker { }
